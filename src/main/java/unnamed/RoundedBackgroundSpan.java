/*
 * A text span that paints its characters over a rounded, filled rectangle.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.style.ReplacementSpan;

/**
 * The framework calls getSize before draw for a span. draw relies on the width and padding cached
 * by that call, so both methods share mutable state.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * Radius in pixels passed to GradientDrawable.
     */
    private static final float cornerRadius = 10.0F;
    private Drawable background;
    private float padding;
    private int width;

    public RoundedBackgroundSpan(int backgroundColor) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(cornerRadius);
        background = bg;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The rectangle spans the full top-to-bottom line extent, from x to x plus the cached
        // width.
        background.setBounds((int) x, top, (int) x + width, bottom);
        background.draw(canvas);
        // The text is shifted right by one padding so it sits centred in the wider background.
        canvas.drawText(text, start, end, x + padding, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        padding = paint.measureText("t");
        width = (int) (paint.measureText(text, start, end) + padding * 2);
        return width;
    }

}
