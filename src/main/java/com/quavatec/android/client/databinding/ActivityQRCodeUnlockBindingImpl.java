/*
 * Ties a QRCodeUnlockViewModel to the screen: dataLoading drives the refresh spinner and items
 * feeds the paging list. Both observables are registered as local fields 1 and 2, and the included
 * search binding is field 0. Each change reaches onFieldChange, which sets a per-field dirty bit.
 * executeBindings reads the view model once, re-registers whichever observables it now holds, and
 * writes only the views whose mask matches. It then runs the included layout's pending bindings.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.DataBindingCustomAdapter;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.QRCodeObj;
import com.quavatec.android.client.vm.QRCodeUnlockViewModel;

public class ActivityQRCodeUnlockBindingImpl extends ActivityQRCodeUnlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The root, at index 0, includes layout_search, whose binding is stored in slot 3 of the
    // four-slot array. No id map is needed because every view used here is found by tag.
    sIncludes.setIncludes(0,
        new String[] {"layout_search"},
        new int[] {3},
        new int[] {R.layout.layout_search});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityQRCodeUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 4 covers slots 0 to 3: root, srFresh, rvContent and the include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityQRCodeUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three local fields match the onFieldChange cases: 0 is layoutSearch, 1 is
    // viewModel.dataLoading and 2 is viewModel.items.
    super(bindingComponent, root, 3
        , (LayoutSearchBinding) bindings[3]
        , (PagingRv) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.srFresh.setTag(null);
    this.rvContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-refresh bit, and it is contained in both masks 0x1a and 0x1c.
      mDirtyFlags = 0x10L;
    }
    // Invalidates the include as well, so its own views also refresh on the next pass.
    layoutSearch.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include also counts, even when this binding's own flags are clear.
    if (layoutSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 34 is the id of the viewModel variable
    if (34 == variableId) {
      // A value that is not a QRCodeUnlockViewModel throws ClassCastException, and any other id
      // returns false.
      setViewModel((QRCodeUnlockViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable QRCodeUnlockViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is in both masks, so swapping view models rereads dataLoading and items and
      // re-registers listeners on the new observables.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner to the include, so both bindings observe with one owner.
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutSearch((LayoutSearchBinding) object, fieldId);
      case 1 :
        return onChangeViewModelDataLoading((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelItems((ObservableList<QRCodeObj>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutSearch(LayoutSearchBinding LayoutSearch, int fieldId) {
    // Only fieldId 0 is acted on. Bit 0x1 appears in neither mask, so it only makes the binding
    // pending, and the include is refreshed by executeBindingsOn at the end of each pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDataLoading(ObservableBoolean ViewModelDataLoading, int fieldId) {
    // Any other fieldId is reported as unhandled and sets no bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelItems(ObservableList<QRCodeObj> ViewModelItems, int fieldId) {
    // Sets 0x4, which the 0x1c mask uses to re-read items and push them to the list.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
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
      // Takes and clears the bits under the lock; a change that arrives later schedules another
      // pass.
      mDirtyFlags = 0;
    }
    QRCodeUnlockViewModel viewModel = mViewModel;
    ObservableBoolean viewModelDataLoading = null;
    boolean viewModelDataLoadingGet = false;
    ObservableList<QRCodeObj> viewModelItems = null;

    // 0x1a is 0x10 | 0x8 | 0x2. For example, after dataLoading changes the flags are 0x2, and 0x2
    // & 0x1a = 0x2, so only this branch and the spinner write run.
    if ((dirtyFlags & 0x1aL) != 0) {
      if (viewModel != null) {
        // read viewModel.dataLoading
        viewModelDataLoading = viewModel.dataLoading;
      }
      // Moves local field 1's listener to the current ObservableBoolean. When the view model is
      // null, a null is passed here.
      updateRegistration(1, viewModelDataLoading);
      // With no view model or no field, the value stays false and the spinner is turned off.
      if (viewModelDataLoading != null) {
        // read viewModel.dataLoading.get()
        viewModelDataLoadingGet = viewModelDataLoading.get();
      }
    }
    // 0x1c is 0x10 | 0x8 | 0x4: a full refresh, a new view model, or a change in items.
    if ((dirtyFlags & 0x1cL) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.items;
      }
      // Re-registers field 2 on the current list, so later edits to that list call
      // onChangeViewModelItems.
      updateRegistration(2, viewModelItems);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // All reads happen before any view write.
      this.srFresh.setRefreshing(viewModelDataLoadingGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      // When the view model is null, the list adapter receives null.
      DataBindingCustomAdapter.setItems(this.rvContent, viewModelItems);
    }
    // Runs on every pass, whatever the flags, so the search include gets its own pending updates
    // applied.
    executeBindingsOn(layoutSearch);
  }
  /* flag mapping
      flag 0 (0x1L): layoutSearch
      flag 1 (0x2L): viewModel.dataLoading
      flag 2 (0x4L): viewModel.items
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
