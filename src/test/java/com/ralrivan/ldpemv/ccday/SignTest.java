/*
 * Checks the sign tab's picture editor under Robolectric. Each test drives the MainActivity held
 * in editor through helpers inherited from AppTest. It then reads the outcome from the
 * BeautifyImageView's bitmap, the latest dialog or toast, a result intent or the pictures.db file.
 * JUnit builds a new instance for every test method, so the field initialisers give each test a
 * fresh editor.
 */
package com.ralrivan.ldpemv.ccday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralrivan.ldpemv.ccday.activity.MainActivity;
import com.ralrivan.ldpemv.ccday.activity.SuckActivity;
import com.yyx.beautifylib.view.BeautifyImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import ysyp.ldpemv.ccday.R;

public class SignTest extends AppTest {
    private final MainActivity editor = main(R.id.tab_sign);
    private final Context context = RuntimeEnvironment.getApplication();

    private Bitmap picture() {
        return ((BeautifyImageView) editor.findViewById(R.id.biv_picture_edit)).getImageBitmap();
    }

    /**
     * Returns true at the first pixel whose ARGB value equals color exactly, scanning column by
     * column; blended anti-aliased edges never match, so only fully coloured pixels count.
     */
    private static boolean shows(Bitmap bitmap, int color) {
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Types into the text dialog and taps its OK. */
    private static Dialog answer(String text) {
        // Relies on the dialog layout: in the content view's first child, index 0 is the EditText
        // and index 1 the row of action buttons, whose second button is taken as OK. The dialog is
        // returned so callers can check isShowing() to see whether the answer was accepted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) content.getChildAt(0)).setText(text);
        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
        idle();
        return dialog;
    }

    /**
     * Accepts the colour dialog with its positive button and no other input, so the colour it
     * opens with becomes the choice; the test using it expects colora4.
     */
    private void pickDefaultColor() {
        click(editor, R.id.qib_color);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void colourTapThenTextAddsTextInThatColour() {
        tap(editor.findViewById(R.id.rv_background), 2);
        assertFalse(answer("Hi").isShowing());
        assertTrue(shows(picture(), context.getColor(R.color.text_color_03)));
    }

    @Test
    public void blankTextKeepsDialogOpenAndPictureAsItWas() {
        Bitmap before = picture();
        tap(editor.findViewById(R.id.rv_background), 2);
        // Whitespace-only input counts as blank: the dialog must stay open, the warning toast must
        // show, and sameAs must find the picture unchanged pixel for pixel.
        assertTrue(answer("   ").isShowing());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(picture().sameAs(before));
    }

    @Test
    public void pickedColourWritesTextOrFillsBackground() {
        int color = context.getColor(R.color.colora4);
        pickDefaultColor();
        answer("Hi");
        assertTrue(shows(picture(), color));

        click(editor, R.id.cb_picture_edit3);
        pickDefaultColor();
        // Going through an RGB_565 bitmap rounds colora4 to 5, 6 and 5 bits per channel, so the
        // check passes only if the filled background holds the colour at that depth.
        Bitmap expected = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        expected.eraseColor(color);
        assertEquals(800, picture().getWidth());
        assertEquals(expected.getPixel(0, 0), picture().getPixel(400, 400));
    }

    @Test
    public void chosenStickerIsAdded() {
        click(editor, R.id.cb_picture_edit2);
        Intent intent = next(editor);
        SuckActivity suck = start(SuckActivity.class, intent);
        ViewGroup groups = (ViewGroup) ((ViewGroup) suck.findViewById(android.R.id.content)).getChildAt(0);
        // Taps the second item of the first group on the sticker screen, which must report pos 1
        // and flag 2.
        tap(((ViewGroup) groups.getChildAt(0)).getChildAt(1), 2);
        Intent result = shadowOf(suck).getResultIntent();
        assertEquals(1, result.getIntExtra("pos", -1));
        assertEquals(2, result.getIntExtra("flag", -1));
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, result);
        assertEquals(Color.parseColor("#2196F3"), picture().getPixel(200, 200));
    }

    @Test
    public void backgroundThumbOrDevicePictureBecomesThePicture() throws Exception {
        click(editor, R.id.cb_picture_edit3);
        tap(editor.findViewById(R.id.rv_background), 2);
        assertTrue(picture().sameAs(BitmapFactory.decodeResource(editor.getResources(), R.mipmap.bg_03)));

        click(editor, R.id.qib_pics);
        Intent pick = next(editor);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A 30 by 20 PNG in the cache folder is offered as the picked picture; only that size in
        // the editor proves the picked file itself became the picture.
        File file = new File(context.getCacheDir(), "device.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(30, picture().getWidth());
        assertEquals(20, picture().getHeight());
    }

    @Test
    public void cropConfirmKeepsCutAndCancelResets() {
        View panel = editor.findViewById(R.id.fl_picture_edit);
        click(editor, R.id.cb_picture_edit4);
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(editor.findViewById(R.id.rv), 3);
        click(editor, R.id.crop_confirm);
        assertEquals(View.GONE, panel.getVisibility());
        // With the 16:9 frame on a picture 400 wide, the frame step is 400 / 16 = 25, so the cut
        // is 25 × 9 = 225 high.
        assertEquals(400, picture().getWidth());
        assertEquals(225, picture().getHeight());

        click(editor, R.id.cb_picture_edit4);
        click(editor, R.id.crop_cancel);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(400, picture().getHeight());
    }

    @Test
    public void aspectGridReshapesPictureArea() {
        View area = editor.findViewById(R.id.rlall);
        ViewGroup.LayoutParams size = area.getLayoutParams();
        assertEquals(area.getWidth(), size.height);
        tap(editor.findViewById(R.id.rv_scale), 1);
        // Item 1 gives 2:3 in integer steps, so a height of 1000 would give 1000 / 3 * 2 = 666,
        // not 667.
        assertEquals(size.height / 3 * 2, size.width);
        // Narrowed by 2:3, the area takes its 9:16 width from its height again.
        tap(editor.findViewById(R.id.rv_scale), 3);
        // With a height of 1000 this is 1000 / 16 * 9 = 62 * 9 = 558.
        assertEquals(size.height / 16 * 9, size.width);
    }

    private File database() {
        return context.getDatabasePath("pictures.db");
    }

    @Test
    public void saveWritesComposedPictureAndStoresItsPath() {
        // Granting MANAGE_EXTERNAL_STORAGE on the application first lets the save run without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        click(editor, R.id.qib_save);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(database().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             android.database.Cursor rows = db.rawQuery("SELECT path FROM picture", null)) {
            assertTrue(rows.moveToFirst());
            // The stored path must decode to the same pixels as the editor's bitmap; PNG is
            // lossless, so an exact sameAs match is expected.
            assertTrue(BitmapFactory.decodeFile(rows.getString(0)).sameAs(picture()));
        }
    }

    @Test
    public void saveWithoutPermissionRequestsItAndWritesNothing() {
        click(editor, R.id.qib_save);
        assertEquals(context.getString(R.string.permission_storage), ShadowToast.getTextOfLatestToast());
        assertEquals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, shadowOf(editor).getLastRequestedPermission().requestedPermissions[0]);
        // No pictures.db file at all means the refused save wrote no row and never created the
        // database.
        assertFalse(database().exists());
    }
}
