/*
 * Draws a quarter ring that turns. runAnimate drives startAngle from 0 to 360 once a second,
 * without end, and redraws the view on every step; onDraw draws the arc at that angle.
 * cancelAnimate stops it, and detaching the view from its window also stops it.
 */
package com.quavatec.android.client.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring segment turning around the unlock button while the lock is being reached, and around the
 * progress of an upgrade.
 */
public class MyArcView extends View {

    /**
     * SWEEP is a quarter of the circle, in degrees; TURN is milliseconds per full turn.
     */
    private static final float SWEEP = 90f;
    private static final long TURN = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startAngle;
    private ValueAnimator animator;

    public MyArcView(Context context) {
        this(context, null);
    }

    public MyArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFF1E90FF);
    }

    /**
     * Starts turning the arc.
     */
    public void runAnimate() {
        // Any earlier animator is stopped first, so two animators never both write startAngle.
        cancelAnimate();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /**
     * Stops the arc.
     */
    public void cancelAnimate() {
        if (animator != null) {
            animator.cancel();
            // Setting the field to null makes isAnimating false and makes a second cancel do
            // nothing.
            animator = null;
        }
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats without end, so it must stop once the view leaves the window.
        cancelAnimate();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke is not clipped at the edges. At
        // density 2 the stroke is 8 px, so in a 100 px view the oval runs from 4 to 96.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // useCenter is false, so only the ring segment is drawn, with no wedge to the centre. An
        // angle of 0 is at three o'clock, and angles grow clockwise.
        canvas.drawArc(oval, startAngle, SWEEP, false, paint);
    }
}
