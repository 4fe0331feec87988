package com.ralrivan.ldpemv.ccday;

import ysyp.ldpemv.ccday.R;

/**
 * The view ids that CropFragment and IconsPickerFragment look up, equal to R.id's.
 */
public final class R$id {
    public static final int crop_cancel = R.id.crop_cancel;
    public static final int crop_confirm = R.id.crop_confirm;
    public static final int rv = R.id.rv;
    public static final int recycler_icons_picker = R.id.recycler_icons_picker;
}
