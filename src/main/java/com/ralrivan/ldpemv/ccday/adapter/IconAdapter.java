/*
 * An IconTypeAdapter created with no list; icons show only once data is set.
 */
package com.ralrivan.ldpemv.ccday.adapter;

/**
 * The icon grid of the Icons tab; starts empty.
 */
public class IconAdapter extends IconTypeAdapter {
    public IconAdapter() {
        super(null);
    }
}
