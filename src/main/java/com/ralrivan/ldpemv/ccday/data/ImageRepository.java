package com.ralrivan.ldpemv.ccday.data;

import com.ralrivan.ldpemv.ccday.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pictures bundled for each category, in assets/<folder>/ (aapt takes no Chinese folder names).
 */
public final class ImageRepository {
    /** Category title to its assets folder, in display order. */
    public static final Map<String, String> FOLDERS = new LinkedHashMap<>();

    static {
        // Insertion order sets the category order that TypeModel.getData and the Home tab use;
        // HomeTest selects categories by these positions.
        FOLDERS.put("美女", "beauty");
        FOLDERS.put("明星", "star");
        FOLDERS.put("风景", "scenery");
        FOLDERS.put("动漫", "anime");
        FOLDERS.put("萌宠", "pets");
    }

    /** Paths of the category's pictures; empty for an unknown category. */
    public static List<String> getImages(String category) {
        List<String> paths = new ArrayList<>();
        String folder = FOLDERS.get(category);
        if (folder == null) {
            return paths;
        }
        try {
            for (String name : App.getContext().getAssets().list(folder)) {
                paths.add("file:///android_asset/" + folder + "/" + name);
            }
        } catch (IOException e) {
            // An unreadable asset folder is rethrown unchecked instead of being returned as an
            // empty list.
            throw new IllegalStateException("assets unreadable", e);
        }
        return paths;
    }
}
