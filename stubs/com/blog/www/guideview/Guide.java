// Stands in for the guide library's Guide: dims the activity but for the target, shows the components beside it, and closes on a tap.
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    private final GuideBuilder config;
    private boolean checkLocInWindow = true;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** Whether target positions are read in the window (true) or on the screen. */
    public void setShouldCheckLocInWindow(boolean inWindow) {
        checkLocInWindow = inWindow;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] rootLoc = location(root);
        Rect target = null;
        for (View view : config.targets) {
            int[] loc = location(view);
            Rect rect = new Rect(loc[0] - rootLoc[0], loc[1] - rootLoc[1],
                    loc[0] - rootLoc[0] + view.getWidth(), loc[1] - rootLoc[1] + view.getHeight());
            if (target == null) {
                target = rect;
            } else {
                target.union(rect);
            }
        }
        if (target == null) {
            target = new Rect();
        }
        target.inset(-config.padding, -config.padding);
        target.bottom += config.paddingBottom;
        mask = new MaskView(activity, target);
        for (Component component : config.components) {
            mask.components.add(component);
            mask.addView(component.getView(activity.getLayoutInflater()));
        }
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    private int[] location(View view) {
        int[] loc = new int[2];
        if (checkLocInWindow) {
            view.getLocationInWindow(loc);
        } else {
            view.getLocationOnScreen(loc);
        }
        return loc;
    }

    void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    // the dimmed layer: a hole over the target, the component views placed around it
    private class MaskView extends ViewGroup {
        private final Rect target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        final List<Component> components = new ArrayList<>();

        MaskView(Context context, Rect target) {
            super(context);
            this.target = target;
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childWidth, childHeight);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int fit = component.getFitPosition();
                // along the target's side: start, centre or end
                int x = fit == Component.FIT_START ? target.left
                        : fit == Component.FIT_END ? target.right - w : target.centerX() - w / 2;
                int y = fit == Component.FIT_START ? target.top
                        : fit == Component.FIT_END ? target.bottom - h : target.centerY() - h / 2;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - w;
                        break;
                    case Component.ANCHOR_TOP:
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        y = target.bottom;
                        break;
                    default:
                        x = target.centerX() - w / 2;
                        y = target.centerY() - h / 2;
                        break;
                }
                x = Math.max(0, Math.min(x, getWidth() - w));
                y = Math.max(0, Math.min(y, getHeight() - h));
                child.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!config.overlayTarget) {
                if (config.graphStyle == GuideBuilder.STYLE_CIRCLE) {
                    float half = Math.max(target.width(), target.height()) / 2f;
                    float radius = config.radiusLarge
                            ? (float) Math.hypot(target.width(), target.height()) / 2f : half;
                    path.addCircle(target.exactCenterX(), target.exactCenterY(), radius, Path.Direction.CW);
                } else {
                    path.addRoundRect(new RectF(target), config.corner, config.corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        // a tap anywhere, on the components too, is the guide's
        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && config.outsideTouchable) {
                dismiss();
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
