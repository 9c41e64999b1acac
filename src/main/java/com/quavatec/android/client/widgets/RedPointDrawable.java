/*
 * Wraps another drawable and paints a filled circle over it, placed inside the bounds by Gravity
 * flags. Bounds, alpha and colour filter pass through to the wrapped drawable; the dot takes only
 * the alpha. The wrapped drawable may be null, in which case only the dot is drawn and the
 * intrinsic size shrinks to the dot's diameter.
 */
package com.quavatec.android.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;

/**
 * A drawable with a small red dot on it (unread messages).
 */
public class RedPointDrawable extends Drawable {

    private final Drawable drawable;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius;
    private int gravity = Gravity.TOP | Gravity.RIGHT;
    private boolean showPoint = true;

    public RedPointDrawable(Context context, Drawable drawable) {
        this.drawable = drawable;
        paint.setColor(0xFFFF3B30);
        // Three dp, rounded to the nearest pixel: at density 2.75 this is 8.75 + 0.5, which
        // truncates to 8.
        radius = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        if (drawable != null) {
            // Starts at the wrapped drawable's intrinsic size so it can be drawn before a caller
            // sets bounds; setBounds reaches onBoundsChange, which forwards them.
            setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    /**
     * Where the dot sits on the drawable (Gravity flags).
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidateSelf();
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            // Keeps the wrapped drawable in the same bounds, so both scale together.
            drawable.setBounds(bounds);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
        if (!showPoint) {
            return;
        }
        Rect bounds = getBounds();
        Rect dot = new Rect();
        // Places a square of the dot's diameter inside the bounds by gravity. With the default
        // TOP|RIGHT, bounds 0,0,48,48 and a radius of 8, the square covers x 32..48 and y 0..16,
        // centred at (40, 8).
        Gravity.apply(gravity, radius * 2, radius * 2, bounds, dot);
        canvas.drawCircle(dot.exactCenterX(), dot.exactCenterY(), radius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : radius * 2;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : radius * 2;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The filter reaches only the wrapped drawable, so the dot keeps its own colour.
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Translucent because the area around the circle is transparent, whatever the wrapped
        // drawable is.
        return PixelFormat.TRANSLUCENT;
    }
}
