/*
 * Binds a CardIssueViewModel's items list to the PagingRv. setViewModel stores the model and sets
 * a dirty bit. executeBindings then reads viewModel.items, registers it as observed field 0, and
 * hands it to DataBindingCustomAdapter.setItems. When that ObservableList reports a change,
 * onFieldChange sets a bit and the next pass hands the list over again.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.brirozo.rvmvvmlib.DataBindingCustomAdapter;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.HotelLock;
import com.quavatec.android.client.vm.CardIssueViewModel;

public class ActivityCardIssueBindingImpl extends ActivityCardIssueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rvContent has no id entry; it still lands in slot 1 through mapBindings and has its tag
        // cleared in the constructor.
        sViewsWithIds.put(R.id.tv_hotel_name, 2);
        sViewsWithIds.put(R.id.tv_copy, 3);
        sViewsWithIds.put(R.id.fl_content, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCardIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCardIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 here is the single observed field, the items list.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (PagingRv) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views that take part in binding have their tags cleared once they have been mapped.
        this.rvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; because of the 0x7 mask in executeBindings, it
                // alone is enough to re-read and re-apply the items.
                mDirtyFlags = 0x4L;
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
        // 34 is the variable id this binding accepts for viewModel; any other id leaves
        // variableSet false so the caller knows it was not taken.
        if (34 == variableId) {
            setViewModel((CardIssueViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardIssueViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing the bit keeps any bits already pending, such as an items change, instead of
            // dropping them.
            mDirtyFlags |= 0x2L;
        }
        // The property-change notice is sent before the rebind request.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast depends on field 0 only ever being registered with viewModel.items in
                // executeBindings.
                return onChangeViewModelItems((ObservableList<HotelLock>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<HotelLock> ViewModelItems, int fieldId) {
        // Only fieldId 0, a change of the whole list, marks bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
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
        CardIssueViewModel viewModel = mViewModel;
        // The list stays null when there is no view model, so setItems below receives null and the
        // registration is dropped.
        ObservableList<HotelLock> rvContentItems = null;

        // The 0x7 mask covers all three bits. For example, an items-only change leaves flags at
        // 0x1, 0x1 & 0x7 = 1, so items is re-read and re-registered.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                rvContentItems = viewModel.items;
            }
            // Registering field 0 replaces the listener on any previous list with one on this
            // list, or simply removes it when the value is null.
            updateRegistration(0, rvContentItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The list is passed on even when it is null, so the adapter decides what an empty or
            // missing list shows.
            DataBindingCustomAdapter.setItems(this.rvContent, rvContentItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
