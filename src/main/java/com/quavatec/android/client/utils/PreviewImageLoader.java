/*
 * Supplies images to the preview library through Glide. displayImage loads a URL as a bitmap and
 * relays Glide's start, ready and failure events to the library's MySimpleTarget. onStop and
 * clearMemory pass fragment lifecycle and memory pressure on to Glide.
 */
package com.quavatec.android.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.quavatec.android.client.R;

public class PreviewImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment fragment, String absUrl, MySimpleTarget<Bitmap> myTarget) {

        // Scoping the request to the fragment ties it to that fragment's lifecycle; the image is
        // center-cropped, its source data is kept in the disk cache, and the blank-room drawable
        // is shown on error.
        Glide.with(fragment)
                .load(absUrl)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE )
                .error(R.drawable.ic_vacancy_room_blank)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        myTarget.onResourceReady(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        // The super calls keep SimpleTarget's own handling before the library's
                        // target is told.
                        super.onLoadStarted(placeholder);
                        myTarget.onLoadStarted();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // Forwards the error drawable set above, not the exception.
                        myTarget.onLoadFailed(errorDrawable);
                    }
                });
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        // Pauses the requests Glide is running for this fragment.
        Glide.with(fragment).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        Glide.get(c).clearMemory();
    }
}
