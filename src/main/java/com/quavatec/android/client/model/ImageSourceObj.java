/*
 * Image entry for the preview library that supplies a URL and a bounds Rect through the
 * IThumbViewInfo methods; it can also be written to a Parcel and rebuilt from one.
 */
package com.quavatec.android.client.model;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

@SuppressLint("ParcelCreator")
public class ImageSourceObj implements IThumbViewInfo {

    private String url;
    /**
     * Null until setmBounds is called, and getBounds returns null until then.
     */
    private Rect mBounds;

    public ImageSourceObj() {
        super();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setmBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the URL first and then the Rect, and the Parcel constructor reads them in the
        // same order.
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, flags);
    }

    protected ImageSourceObj(Parcel in) {
        this.url = in.readString();
        // Passes Rect's class loader so the platform can find the Rect class when it reads the
        // value back.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public static final Parcelable.Creator<ImageSourceObj> CREATOR = new Parcelable.Creator<ImageSourceObj>() {
        @Override
        public ImageSourceObj createFromParcel(Parcel source) {
            return new ImageSourceObj(source);
        }

        @Override
        public ImageSourceObj[] newArray(int size) {
            return new ImageSourceObj[size];
        }
    };
}
