// Stands in for the guide library's GuideBuilder: the settings of a guide overlay around one or two target views.
package com.blog.www.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    /** The highlight's shapes: a (rounded) rectangle or a circle. */
    static final int STYLE_RECT = 0;
    static final int STYLE_CIRCLE = 1;

    final List<View> targets = new ArrayList<>();
    int alpha = 150;
    int graphStyle = STYLE_RECT;
    int padding;
    int paddingBottom;
    int corner;
    boolean radiusLarge;
    boolean overlayTarget;
    boolean outsideTouchable;
    OnVisibilityChangedListener listener;
    final List<Component> components = new ArrayList<>();

    public GuideBuilder setTargetView(View view) {
        targets.clear();
        targets.add(view);
        return this;
    }

    /** Highlights the area that both views cover. */
    public GuideBuilder setTargetView(View first, View second) {
        targets.clear();
        targets.add(first);
        targets.add(second);
        return this;
    }

    /** The dimming, 0 (none) to 255 (black). */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        graphStyle = style;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        paddingBottom = padding;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        this.corner = corner;
        return this;
    }

    /** A circle through the target's corners rather than one on its longer side. */
    public GuideBuilder setRadiusLarge(boolean large) {
        radiusLarge = large;
        return this;
    }

    /** Whether the dimming covers the target too. */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /** Whether the tap that closes the guide also reaches the views below. */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }
}
