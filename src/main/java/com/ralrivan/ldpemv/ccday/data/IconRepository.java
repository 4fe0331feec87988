/*
 * Finds resources by building their names instead of holding ids: each getter calls numbered with
 * a name prefix and a resource type and gets a fresh list of ids. Lookups go through
 * App.getContext, so they work only after the Application has been created.
 */
package com.ralrivan.ldpemv.ccday.data;

import android.content.Context;

import com.ralrivan.ldpemv.ccday.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The icons, crop ratios, stickers, backgrounds and text colours that ship with the app.
 */
public final class IconRepository {

    /** The labels of the crop ratios, in CropFragment's position order. */
    public static List<String> getCropItems() {
        // Arrays.asList gives a fixed-size list, so callers may read it but not add or remove
        // entries.
        return Arrays.asList("1:1", "4:3", "3:4", "16:9");
    }

    public static ArrayList<Integer> getMenu1Icons() {
        return numbered("ic_icons1_", "mipmap");
    }

    public static ArrayList<Integer> getMenu2Icons() {
        return numbered("ic_icons2_", "mipmap");
    }

    public static ArrayList<Integer> getMenu3Icons() {
        return numbered("ic_icons3_", "mipmap");
    }

    public static ArrayList<Integer> getMenu4Icons() {
        return numbered("ic_icons4_", "mipmap");
    }

    /** The stickers of group pos (0-based); empty past the last group. */
    public static ArrayList<Integer> gettz(int pos) {
        // pos is 0-based but the names are 1-based: gettz(0) reads tz1_01, tz1_02 and so on.
        return numbered("tz" + (pos + 1) + "_", "mipmap");
    }

    public static ArrayList<Integer> getbg() {
        return numbered("bg_", "mipmap");
    }

    /** One thumb per getbg() picture, in the same order. */
    public static ArrayList<Integer> getbgthumbs() {
        return numbered("bg_thumb_", "mipmap");
    }

    /** Colour resource ids of the text palette. */
    public static ArrayList<Integer> getcolors() {
        return numbered("text_color_", "color");
    }

    /** The ids of the resources prefix01, prefix02, ... up to the first one missing. */
    private static ArrayList<Integer> numbered(String prefix, String type) {
        Context context = App.getContext();
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 1; ; i++) {
            // Locale.ROOT keeps the digits ASCII whatever the device locale; with prefix bg_, i =
            // 1 gives bg_01, and i = 100 gives three digits.
            String name = prefix + String.format(Locale.ROOT, "%02d", i);
            int id = context.getResources().getIdentifier(name, type, context.getPackageName());
            // getIdentifier returns 0 for an unknown name, so the first gap ends the list: with
            // 01, 02 and 04 present, only two ids come back.
            if (id == 0) {
                return ids;
            }
            ids.add(id);
        }
    }
}
