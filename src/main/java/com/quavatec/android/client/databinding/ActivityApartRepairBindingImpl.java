/*
 * Fills the repair screen header from a BannerInfo. setInfo stores the object, sets dirty bit 0x1,
 * notifies property 20 and requests a rebind; executeBindings then writes the company name and
 * point text into two TextViews and passes the banner image URL to DataBindingAdapter.loadImage.
 * The constructor maps eight views, keeps slots 1 to 3 as the data-driven views and passes the
 * toolbar, phone icon, tabs and pager to the superclass. Bit 0x2 stands for a full invalidation,
 * and flags are read and reset under the object lock, so a change made during a pass sets bits
 * again for the next one.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.BannerInfo;
import com.quavatec.android.client.utils.DataBindingAdapter;

public class ActivityApartRepairBindingImpl extends ActivityApartRepairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 4 to 7, after the root at 0 and the three data-driven views at
        // 1 to 3; that is why mapBindings is sized 8.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_phone, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityApartRepairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityApartRepairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is ivPhone, tabLayout, toolbar, viewPager, so slots are passed as
        // 5, 6, 4, 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TabLayout) bindings[6]
            , (Toolbar) bindings[4]
            , (ViewPager) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each data-driven view has its layout tag cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing a pending 0x1; the 0x3 mask in executeBindings
                // still matches it, so all three views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 is the same id setInfo notifies with; for any other id nothing is stored and false
        // is returned.
        if (20 == variableId) {
            setInfo((BannerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable BannerInfo Info) {
        // The field is assigned before the bit is set, so the pass scheduled below reads the new
        // object.
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property listeners of the change to property 20 before the rebind is
        // queued.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets in one locked step; a setInfo arriving after this sets its bit
            // afresh and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mInfo is read once, so all three values come from the same object even if setInfo runs
        // meanwhile.
        BannerInfo info = mInfo;
        String infoCompanyName = null;
        String infoBannerImgUrl = null;
        String infoPointInfo = null;

        // Either bit triggers the reads: after setInfo, 0x1 & 0x3 = 1; after invalidateAll, 0x2 &
        // 0x3 = 2; both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null info all three values stay null and are still written to the views
            // below.
            if (info != null) {
                // read info.getCompanyName()
                infoCompanyName = info.getCompanyName();
            }
            if (info != null) {
                // read info.getBannerImgUrl()
                infoBannerImgUrl = info.getBannerImgUrl();
            }
            if (info != null) {
                // read info.getPointInfo()
                infoPointInfo = info.getPointInfo();
            }
        }
        // Same mask as above, so the views are written exactly when the values were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, infoCompanyName);
            // The image view receives the URL string through the app's adapter rather than a
            // platform setter.
            DataBindingAdapter.loadImage(this.mboundView2, infoBannerImgUrl);
            TextViewBindingAdapter.setText(this.mboundView3, infoPointInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
