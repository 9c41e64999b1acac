/*
 * Shows a repair entry's description and formatted creation date in two text views, and feeds the
 * view model's observable string list to rvList. Four dirty bits drive the work: 0x1 when the
 * observed list changes as a whole, 0x2 for setRepair, 0x4 for setViewModel and 0x8 for a full
 * refresh. executeBindings takes and clears them under the lock. It then uses mask 0xa (repair or
 * refresh) for the text views and mask 0xd (list, view model or refresh) for the list, and it
 * registers the list again in slot 0 so later changes arrive through onFieldChange.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRepairInfoBindingImpl extends ActivityRepairInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityRepairInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the two text views at 1 and 2, and rvList at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRepairInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the view model's items list, registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // rvList was filled from slot 3 by the super constructor, so its tag is cleared through
        // the inherited field.
        this.rvList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks, 0xa and 0xd, so the first pass fills every view.
                mDirtyFlags = 0x8L;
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
        // Any id other than 41 or 34 returns false.
        if (41 == variableId) {
            setRepair((com.quavatec.android.client.model.RepairObj.ListBean) variable);
        }
        else if (34 == variableId) {
            setViewModel((com.quavatec.android.client.vm.ImageEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRepair(@Nullable com.quavatec.android.client.model.RepairObj.ListBean Repair) {
        this.mRepair = Repair;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.quavatec.android.client.vm.ImageEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit makes the next pass read items again and update the slot 0
            // registration, so a list from an earlier view model stops being observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelItems, int fieldId) {
        // 0: change of the whole list
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind; any other field id leaves the
            // flags untouched and returns false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavatec.android.client.model.RepairObj.ListBean repair = mRepair;
        java.lang.String repairDescription = null;
        // A null repair leaves createDate at 0, and that 0 is still passed to DateUtil.getMMddHHmm
        // rather than skipped.
        long repairCreateDate = 0;
        java.lang.String repairMMddHHmmRepairCreateDate = null;
        com.quavatec.android.client.vm.ImageEditViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelItems = null;

        // Example: setRepair sets 0x2, and 0x2 & 0xa = 0x2, so the text is rebuilt, while 0x2 &
        // 0xd = 0 leaves the list alone.
        if ((dirtyFlags & 0xaL) != 0) {



                if (repair != null) {
                    // read repair.description
                    repairDescription = repair.getDescription();
                    // read repair.createDate
                    repairCreateDate = repair.getCreateDate();
                }


                // read DateUtil.getMMddHHmm(repair.createDate)
                repairMMddHHmmRepairCreateDate = com.quavatec.android.client.utils.DateUtil.getMMddHHmm(repairCreateDate);
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Runs even when items is null, so a list registered earlier in slot 0 is dropped;
                // a non-null list is observed from here on.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, repairDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, repairMMddHHmmRepairCreateDate);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the list, which may be null, to the library adapter that fills rvList.
            com.brirozo.rvmvvmlib.DataBindingCustomAdapter.setItems(this.rvList, viewModelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
