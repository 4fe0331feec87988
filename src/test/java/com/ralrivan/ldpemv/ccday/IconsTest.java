/*
 * Covers the icon flow across its activities: the Icons tab starts ThActivity with an id, the
 * picker and crop screens return results, and ThActivity shows the icon it gets back. Results are
 * read through Robolectric's shadow instead of a real caller.
 */
package com.ralrivan.ldpemv.ccday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrivan.ldpemv.ccday.activity.HbActivity;
import com.ralrivan.ldpemv.ccday.activity.IconsPickerActivity;
import com.ralrivan.ldpemv.ccday.activity.MainActivity;
import com.ralrivan.ldpemv.ccday.activity.ThActivity;
import com.ralrivan.ldpemv.ccday.data.IconRepository;

import org.junit.Test;

import ysyp.ldpemv.ccday.R;

public class IconsTest extends AppTest {

    @Test
    public void iconTapOpensIconScreenWithThatIcon() {
        MainActivity activity = main(R.id.tab_icon);
        // Position 1 of the set row is the second set, so the icon grid's position 3 must be
        // getMenu2Icons().get(3).
        tap(activity.findViewById(R.id.recycler_mb), 1);
        assertTrue(((ViewGroup) activity.findViewById(R.id.recycler_mb)).getChildAt(1).isSelected());
        tap(activity.findViewById(R.id.recycler_sc), 3);
        Intent screen = next(activity);
        assertEquals(ThActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals((int) IconRepository.getMenu2Icons().get(3), screen.getIntExtra("path", 0));
    }

    @Test
    public void pickerReturnsTappedIconOfChosenSet() {
        // Tabs are added for sets 1 to 5 in order, so child 2 is set 3; position 4 is that set's
        // fifth icon, ic_icons3_05, because numbering starts at 01.
        IconsPickerActivity picker = start(IconsPickerActivity.class, new Intent());
        ((ViewGroup) picker.findViewById(R.id.tabs)).getChildAt(2).performClick();
        idle();
        tap(picker.findViewById(R.id.recycler_icons_picker), 4);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(R.mipmap.ic_icons3_05, shadowOf(picker).getResultIntent().getIntExtra("path", 0));
    }

    private static HbActivity crop() {
        // bg_01 is a drawable id, the form HbActivity's path extra expects.
        return start(HbActivity.class, new Intent().putExtra("path", R.mipmap.bg_01));
    }

    @Test
    public void cropConfirmReturnsPictureCutToRatio() {
        HbActivity hb = crop();
        // Position 3 is 16:9 in getCropItems, so a frame 400 wide is 400 / 16 × 9 = 225 tall.
        tap(hb.findViewById(R.id.rv), 3);
        click(hb, R.id.crop_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(hb).getResultCode());
        // The result carries a file path, so the PNG is decoded from disk to check its size.
        Bitmap cut = BitmapFactory.decodeFile(shadowOf(hb).getResultIntent().getStringExtra("path"));
        assertEquals(400, cut.getWidth());
        assertEquals(225, cut.getHeight());
    }

    @Test
    public void cropCancelReturnsCanceled() {
        HbActivity hb = crop();
        click(hb, R.id.crop_cancel);
        assertTrue(hb.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hb).getResultCode());
    }

    @Test
    public void iconScreenShowsPickedIcon() {
        ThActivity screen = start(ThActivity.class, new Intent().putExtra("path", R.mipmap.ic_icons1_01));
        click(screen, R.id.btn_pick);
        Intent pick = next(screen);
        assertEquals(IconsPickerActivity.class.getName(), pick.getComponent().getClassName());
        // Delivers the reply for that exact Intent, so ThActivity gets the request code it used,
        // REQUEST_PICK.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", R.mipmap.ic_icons5_02));
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_icon)).getDrawable();
        // sameAs compares pixels, because the ImageView keeps no resource id to compare against.
        assertTrue(shown.getBitmap().sameAs(BitmapFactory.decodeResource(screen.getResources(), R.mipmap.ic_icons5_02)));
    }
}
