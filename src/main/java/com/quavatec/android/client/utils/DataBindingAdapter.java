package com.quavatec.android.client.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Binding adapters of the layouts: images loaded from a url or a picked file.
 */
public class DataBindingAdapter {

    /**
     * Loads the picture at the url into the view; leaves the view as it is when there is no url.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view.getContext()).load(url).into(view);
    }

    /**
     * Shows a thumbnail of the picture file, or the placeholder while there is none.
     */
    @BindingAdapter({"imagePath", "placeholder"})
    public static void showThumbnal(ImageView view, String path, Drawable placeholder) {
        if (TextUtils.isEmpty(path)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view.getContext()).load(new File(path)).placeholder(placeholder).centerCrop().into(view);
    }
}
