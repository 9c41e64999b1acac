// Stands in for the preview library's preview screen: a full-screen dialog showing the images through the app's loader; a fling pages, a tap closes.
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public class PreviewFragment extends Fragment {
    static final String TAG = "com.previewlibrary.PreviewFragment";
    private static final String KEY_DATA = "data";
    private static final String KEY_INDEX = "index";
    private static final String KEY_DOTS = "dots";

    private Dialog dialog;
    private ImageView image;
    private LinearLayout indicator;
    private List<IThumbViewInfo> data;
    private int index;
    private boolean flung;

    static Bundle arguments(ArrayList<IThumbViewInfo> data, int index, boolean dots) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_DATA, data);
        args.putInt(KEY_INDEX, index);
        args.putBoolean(KEY_DOTS, dots);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            open(getArguments());
        }
    }

    /** Shows the images of the arguments, starting at their index. */
    void open(Bundle args) {
        if (dialog != null) {
            dialog.dismiss();
        }
        data = args.getParcelableArrayList(KEY_DATA);
        if (data == null || data.isEmpty()) {
            return;
        }
        // One plain ImageView with no pinch zoom and no transition from the thumbnail's bounds,
        // which the library's preview screen animates; paging is by fling instead of a swipeable
        // pager.
        Activity activity = getActivity();
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.BLACK);
        image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(activity);
        indicator.setVisibility(args.getBoolean(KEY_DOTS) && data.size() > 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < data.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.setMargins(8, 8, 8, 32);
            indicator.addView(new View(activity), params);
        }
        frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        GestureDetector detector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    flung = true;
                    showImage(index + (velocityX < 0 ? 1 : -1));
                }
                return flung;
            }
        });
        frame.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                flung = false;
            }
            detector.onTouchEvent(event);
            return false;
        });
        frame.setOnClickListener(v -> {
            if (!flung) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(frame);
        dialog.setOnDismissListener(d -> ZoomMediaLoader.getInstance().getLoader().onStop(this));
        dialog.show();
        showImage(args.getInt(KEY_INDEX));
    }

    private void showImage(int position) {
        final int shown = Math.max(0, Math.min(position, data.size() - 1));
        index = shown;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == shown ? Color.WHITE : Color.GRAY);
        }
        image.setImageDrawable(null);
        ZoomMediaLoader.getInstance().getLoader().displayImage(this, data.get(shown).getUrl(),
                new MySimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource) {
                        if (index == shown) {
                            image.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadStarted() {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (index == shown) {
                            image.setImageDrawable(errorDrawable);
                        }
                    }
                });
    }
}
