// Stands in for the preview library's GPreviewBuilder: opens the full-screen preview of a list of images.
package com.previewlibrary;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewBuilder {
    /** Dot: one dot an image under the preview, the current one lit. */
    public enum IndicatorType {
        Dot
    }

    private final Activity activity;
    private final ArrayList<IThumbViewInfo> data = new ArrayList<>();
    private int currentIndex;
    private IndicatorType type;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        data.clear();
        data.addAll(list);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        currentIndex = index;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    /** Shows the preview over the activity, which must be a FragmentActivity: the loader loads for a fragment. */
    public void start() {
        Bundle args = PreviewFragment.arguments(data, currentIndex, type == IndicatorType.Dot);
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        Object shown = fm.findFragmentByTag(PreviewFragment.TAG);
        if (shown instanceof PreviewFragment) {
            ((PreviewFragment) shown).open(args);
            return;
        }
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(args);
        fm.beginTransaction().add(fragment, PreviewFragment.TAG).commitAllowingStateLoss();
    }
}
