package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView 2.x's {@code com.github.chrisbanes.photoview.PhotoView} (the library is
 * not served here): an image view that shows its whole image centred in its bounds, as PhotoView
 * shows it before any zoom. Pinch and double-tap zoom are not rebuilt.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set on the view itself here. PhotoView keeps the view in MATRIX mode and applies its
        // fit-centre scaling through its own matrix.
        setScaleType(ScaleType.FIT_CENTER);
    }
}
