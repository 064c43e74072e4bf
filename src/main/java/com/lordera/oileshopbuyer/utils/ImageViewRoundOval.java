/*
 * Clips the image's drawing to a path rebuilt on every onDraw from the current size and type, so a
 * resize needs no extra call. setType invalidates the view so it redraws in the new shape.
 */
package com.lordera.oileshopbuyer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image cut to a circle (type 0) or to a rectangle with rounded corners (type 1). */
public class ImageViewRoundOval extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    private final Path clip = new Path();
    private int type = TYPE_CIRCLE;

    public ImageViewRoundOval(Context context) {
        super(context);
    }

    public ImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        if (type == TYPE_CIRCLE) {
            // Uses the shorter side: a 200×100 view gets a centred circle of radius 50, and the
            // ends of the longer side are cut off.
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            // A radius of 8 dp converted to pixels: on a density-3 screen that is 24 px.
            float radius = 8 * getResources().getDisplayMetrics().density;
            clip.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
