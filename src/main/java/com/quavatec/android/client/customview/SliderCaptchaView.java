/*
 * A slider captcha built in code: a FrameLayout holds the background with the piece on top of it,
 * and a SeekBar sits below. The slider's range is in pixels of the source image. scale() turns
 * progress into on-screen pixels to move the piece, and letting go reports the raw progress.
 * setBitmap has to run before slides mean anything, since it sets both the range and the image
 * that scale() uses.
 */
package com.quavatec.android.client.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * The slider captcha: the background image with the piece at its height, and a slider that moves
 * the piece; letting go hands the piece's offset, in image pixels, to the callback.
 */
public class SliderCaptchaView extends LinearLayout {

    public interface Callback {
        /**
         * xWidth is the piece's offset in pixels of the source image, not of the screen.
         */
        void onSlide(int xWidth);
    }

    private final ImageView background;
    private final ImageView piece;
    private final SeekBar slider;
    /**
     * The source image is kept only to work out the display scale.
     */
    private Bitmap image;
    private Callback callback;

    public SliderCaptchaView(Context context) {
        this(context, null);
    }

    public SliderCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(context);
        background = new ImageView(context);
        background.setAdjustViewBounds(true);
        piece = new ImageView(context);
        frame.addView(background, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        frame.addView(piece, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slider = new SeekBar(context);
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, with a 300 px image shown 600 px wide the scale is 2, so progress
                // 50 moves the piece 100 px.
                piece.setTranslationX(scale() * progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (callback != null) {
                    // The offset is reported without scaling, in image pixels.
                    callback.onSlide(seekBar.getProgress());
                }
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Shows the images; the piece sits at yHeight pixels of the background image. */
    public void setBitmap(Bitmap big, Bitmap small, int yHeight) {
        image = big;
        background.setImageBitmap(big);
        piece.setImageBitmap(small);
        // The range is the background width minus the piece width, for example 300 − 60 = 240, so
        // the piece stops at the right edge.
        slider.setMax(big.getWidth() - small.getWidth());
        reset(false);
        // This waits until layout so the background width matches the new bitmap. Before layout
        // the width is 0, and scale() would give 1.
        post(() -> piece.setTranslationY(scale() * yHeight));
    }

    /** Puts the piece back at the start. */
    public void reset(boolean enabled) {
        slider.setProgress(0);
        slider.setEnabled(enabled || image != null);
    }

    private float scale() {
        // Falls back to 1 when there is no image or the view has not been laid out yet.
        return image == null || background.getWidth() == 0 ? 1f : (float) background.getWidth() / image.getWidth();
    }
}
