/*
 * Fills a detail row with a title and a formatted date taken from a PointDetail.ListBean.
 * setDetail stores the bean, sets dirty bit 0x1 under the lock and requests a rebind;
 * invalidateAll sets the full-rebind bit 0x2 instead. executeBindings takes and clears the bits,
 * reads the title and the numeric date, and formats the date through DateUtil. The point view is
 * exposed to callers but is never written here.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.PointDetail;

public class ItemPointDetailBindingImpl extends ItemPointDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the point view is registered by id, in slot 3. It is located through its id, unlike
        // the tagged views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.point, 3);
    }
    /**
     * The root LinearLayout and two unnamed text views, for title and date, are private, so only
     * this class writes them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemPointDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root, 1 the title, 2 the date, 3 the point view from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPointDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared on the three tagged views only; point was found by id, so its tag is
        // left as it is.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with a full bind so the title and date views are filled before any detail is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single full-rebind bit.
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
        // Id 36 matches the one setDetail passes to notifyPropertyChanged. Other ids return false
        // with nothing changed, and a value of the wrong type throws ClassCastException.
        if (36 == variableId) {
            setDetail((PointDetail.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable PointDetail.ListBean Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits in the same locked step keeps a detail set during this pass from
            // being dropped.
            mDirtyFlags = 0;
        }
        com.quavatec.android.client.model.PointDetail.ListBean detail = mDetail;
        java.lang.String detailTitle = null;
        // Stays 0 when detail is null, and that 0 is still passed to the formatter below.
        long detailDate = 0;
        java.lang.String detailDateString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Both getters are skipped for a null detail, so the title view gets null text.
            if (detail != null) {
                // read detail.getTitle()
                detailTitle = detail.getTitle();
                // read detail.getDate()
                detailDate = detail.getDate();
            }

                // format the date, 0 when there is no detail
                detailDateString = com.quavatec.android.client.utils.DateUtil.getyyMMddHHmm(detailDate);
        }
        // 0x3 is the detail bit or the full-rebind bit, and both views depend only on the detail.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, detailDateString);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll call reduces them to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
