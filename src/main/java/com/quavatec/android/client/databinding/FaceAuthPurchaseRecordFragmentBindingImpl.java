/*
 * Concrete binding that keeps the purchase-record screen in step with a
 * FaceAuthPurchaseRecordViewModel: dataLoading drives the swipe-refresh spinner, and items is
 * pushed into the paging list. Pending work is held as bits in mDirtyFlags. Bit 0x1 means
 * dataLoading changed, 0x2 means items changed, 0x4 means the model was replaced, and 0x8 means
 * invalidateAll was called. setViewModel, invalidateAll and the two field listeners set these
 * bits. executeBindings later takes and clears them under the lock and refreshes only the views
 * whose bits are set.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FaceAuthPurchaseRecordFragmentBindingImpl extends FaceAuthPurchaseRecordFragmentBinding {

  /**
   * Both tables are null because this layout has no included layouts and no views found only by
   * id, so every mapped view carries a binding tag.
   */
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
  private final android.widget.FrameLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * mapBindings fills a three-slot array: 0 is the root FrameLayout, 1 is the swipe-refresh layout
   * and 2 is the paging list.
   */
  public FaceAuthPurchaseRecordFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FaceAuthPurchaseRecordFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local observable slots, one for dataLoading and one for items,
    // matching the two cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.brirozo.rvmvvmlib.PagingRv) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the binding markers that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.rvContent.setTag(null);
    this.srFresh.setTag(null);
    setRootTag(root);
    // Starting fully dirty makes the first executeBindings push the model state into both bound
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside both masks used by executeBindings (0xd and 0xe), so a full invalidation
        // refreshes the spinner and the list.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one set by a field listener, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 34 is the generated id of the "viewModel" variable
    if (34 == variableId) {
      setViewModel((com.quavatec.android.client.vm.FaceAuthPurchaseRecordViewModel) variable);
    }
    else {
      // Unknown variable ids are ignored and reported as not set.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.quavatec.android.client.vm.FaceAuthPurchaseRecordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 is also inside both masks, so replacing the model rereads dataLoading and items from
      // the new one, or clears them when it is null.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that was given to updateRegistration: 0 for dataLoading and 1 for
    // items. Other slots return false, which requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelItems((androidx.databinding.ObservableList<com.quavatec.android.client.model.OrderRecordObj>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDataLoading(androidx.databinding.ObservableBoolean ViewModelDataLoading, int fieldId) {
    // Only fieldId 0 marks the flag dirty. Any other id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.quavatec.android.client.model.OrderRecordObj> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags inside the lock means a change that arrives during this pass
      // sets fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.quavatec.android.client.vm.FaceAuthPurchaseRecordViewModel viewModel = mViewModel;
    androidx.databinding.ObservableList<com.quavatec.android.client.model.OrderRecordObj> viewModelItems = null;
    boolean viewModelDataLoadingGet = false;
    androidx.databinding.ObservableBoolean viewModelDataLoading = null;

    // 0xf covers all four bits. With none set, no observable is read or re-registered.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.dataLoading
                viewModelDataLoading = viewModel.dataLoading;
            }
            // Points slot 0 at the current dataLoading, or releases it when there is none, so only
            // this object's changes reach onChangeViewModelDataLoading.
            updateRegistration(0, viewModelDataLoading);

            // With a null model or a null flag, the value stays false, so the spinner is switched
            // off.
            if (viewModelDataLoading != null) {
                // read viewModel.dataLoading.get()
                viewModelDataLoadingGet = viewModelDataLoading.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
            }
            // Slot 1 tracks items the same way. A null model leaves viewModelItems null, and that
            // null is still passed on to setItems.
            updateRegistration(1, viewModelItems);
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Example: a list edit sets only 0x2. Since 0x2 & 0xe is nonzero but 0x2 & 0xd is zero,
        // only the list is refreshed and the spinner is left as it was.
        com.brirozo.rvmvvmlib.DataBindingCustomAdapter.setItems(this.rvContent, viewModelItems);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.srFresh.setRefreshing(viewModelDataLoadingGet);
    }
  }
}
