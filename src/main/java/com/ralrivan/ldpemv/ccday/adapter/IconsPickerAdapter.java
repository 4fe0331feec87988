/*
 * An IconTypeAdapter over a fixed list; SuckActivity builds one per sticker group.
 */
package com.ralrivan.ldpemv.ccday.adapter;

import java.util.List;

public class IconsPickerAdapter extends IconTypeAdapter {
    public IconsPickerAdapter(List<Integer> data) {
        super(data);
    }
}
