package com.quavatec.android.client.customview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn with the app's icon font: its texts are the R.string.icon_* glyphs.
 */
public class FontTextView extends TextView {

    /** icon font in the assets */
    public static final String FONT_PATH = "sciener.ttf";

    private static Typeface iconFont;
    private static boolean fontMissing;

    public FontTextView(Context context) {
        super(context);
        init(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Typeface typeface = getIconFont(context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    private static synchronized Typeface getIconFont(Context context) {
        if (iconFont == null && !fontMissing) {
            try {
                iconFont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                // without the font the glyph codes show as plain text
                fontMissing = true;
            }
        }
        return iconFont;
    }
}
