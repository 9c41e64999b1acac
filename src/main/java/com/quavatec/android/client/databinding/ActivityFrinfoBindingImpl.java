/*
 * Shows one FRInfo's name, number and formatted creation date in three text views that have no
 * ids, and maps nine other id-bearing views for the parent class. setFRInfo sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes a snapshot of the flags under the lock and, when
 * either bit is set, reads the three values from mFRInfo and writes them with
 * TextViewBindingAdapter.setText. Nothing is observed, so changes inside an FRInfo appear only
 * after setFRInfo or invalidateAll is called again.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.utils.DateUtil;

public class ActivityFrinfoBindingImpl extends ActivityFrinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 12 are the views with ids; slots 1 to 3 are the three expression text views,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_name, 4);
        sViewsWithIds.put(R.id.rl_validity, 5);
        sViewsWithIds.put(R.id.text_validity, 6);
        sViewsWithIds.put(R.id.ll_cyclic_content, 7);
        sViewsWithIds.put(R.id.tv_valid_time, 8);
        sViewsWithIds.put(R.id.tv_valid_day, 9);
        sViewsWithIds.put(R.id.adder, 10);
        sViewsWithIds.put(R.id.rl_record, 11);
        sViewsWithIds.put(R.id.delete, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityFrinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the three expression views and the nine id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFrinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the FRInfo is stored but never registered for change callbacks.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each expression view's mapping tag is cleared once the view is held in a field.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; it alone is enough to pass the 0x3 mask in
                // executeBindings.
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
        // Id 1 is the same id setFRInfo passes to notifyPropertyChanged; any other id returns
        // false.
        if (1 == variableId) {
            setFRInfo((FRInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFRInfo(@Nullable FRInfo FRInfo) {
        // There is no equality check, so passing the same object again still forces a pass that
        // rereads its fields.
        this.mFRInfo = FRInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            mDirtyFlags = 0;
        }
        // Read once into a local so all three texts come from one object even if setFRInfo runs
        // during the pass.
        FRInfo frInfo = mFRInfo;
        String mboundView1Text = null;
        String mboundView2Text = null;
        String mboundView3Text = null;

        // Mask 0x3 covers both bits; for example, after setFRInfo the flags are 0x1 and the texts
        // are recomputed, and after invalidateAll they are 0x2 with the same effect.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null FRInfo all three strings stay null, so the views are given null text.
            if (frInfo != null) {
                // read frInfo.fingerprintName
                mboundView1Text = frInfo.fingerprintName;
            }
            if (frInfo != null) {
                // read frInfo.fingerprintNumber
                mboundView2Text = frInfo.fingerprintNumber;
            }
            if (frInfo != null) {
                // read DateUtil.getyyMMddHHmm(frInfo.createDate)
                mboundView3Text = DateUtil.getyyMMddHHmm(frInfo.createDate);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three are written together under the same mask, so none can lag behind the
            // others.
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2Text);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): FRInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
