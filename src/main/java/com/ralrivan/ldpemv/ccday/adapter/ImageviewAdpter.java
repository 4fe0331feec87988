/*
 * Adds setSelectedPosition as another name for setCheckPosition; ColorAdapter and
 * ColorPickerDialog use it to mark the tapped swatch.
 */
package com.ralrivan.ldpemv.ccday.adapter;

import java.util.List;

/**
 * Background thumbs, the chosen one selected.
 */
public class ImageviewAdpter extends IconTypeAdapter {
    public ImageviewAdpter(List<Integer> data) {
        super(data);
    }

    public void setSelectedPosition(int position) {
        setCheckPosition(position);
    }
}
