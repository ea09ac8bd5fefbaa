// Stand-in for lzy ImagePicker (com.lzy.imagepicker): only the crop frame shape names that callers pass to
// ImagePicker.setStyle; this stand-in does not crop, so there is no crop view.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        /**
         * The library's Style also has CIRCLE; this stub keeps only RECTANGLE.
         */
        RECTANGLE
    }
}
