/*
 * Binds the select-online-locks screen to a view model and an allCheck flag. The view model's
 * items list is passed to the RecyclerView through DataBindingCustomAdapter.setItems, and allCheck
 * chooses the checked or unchecked icon string shown in ftvCheck. Setters and change callbacks
 * only set bits in mDirtyFlags under the object's lock and then request a rebind. executeBindings
 * later takes and clears those bits in one locked step and updates only the views whose bits are
 * set. The included search layout is kept in step, because invalidation, pending checks, the
 * lifecycle owner and each binding pass are all forwarded to it.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.brirozo.rvmvvmlib.DataBindingCustomAdapter;
import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.vm.SelectOnlineLocksViewModel;

public class ActivitySelectOnlineLocksBindingImpl extends ActivitySelectOnlineLocksBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for the five binding slots; the root (slot 0) includes layout_search, which
    // mapBindings places at index 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"layout_search"},
        new int[] {3},
        new int[] {R.layout.layout_search});
    sViewsWithIds = new SparseIntArray();
    // submit has only an id and no expression, so it just fills index 4 of the bindings array.
    sViewsWithIds.put(R.id.submit, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySelectOnlineLocksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's view tree and fills a 5-entry array by the indices above; the
    // private constructor then casts each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivitySelectOnlineLocksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observable slots: slot 0 watches layoutSearch and slot 1 watches the view model's items
    // list, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (FontTextView) bindings[2]
        , (LayoutSearchBinding) bindings[3]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags that mapBindings used to locate these bound views.
    this.mboundView0.setTag(null);
    this.rvContent.setTag(null);
    this.ftvCheck.setTag(null);
    setRootTag(root);
    // Running invalidateAll last makes the first pass bind every expression.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the extra bit that belongs to both masks used in executeBindings (0x1a =
      // 0x10|0x8|0x2 and 0x14 = 0x10|0x4), so a full invalidate refreshes both the list and the
      // icon.
      mDirtyFlags = 0x10L;
    }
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
    // Pending work in the included layout also counts, even when this binding's own bits are
    // clear.
    if (layoutSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 58 is the id of the allCheck variable
    if (58 == variableId) {
      // The cast unboxes the value, so passing null for allCheck throws a NullPointerException.
      setAllCheck((boolean) variable);
    // 34 is the id of the viewModel variable
    } else if (34 == variableId) {
      setViewModel((SelectOnlineLocksViewModel) variable);
    } else {
      // An unknown id returns false, which tells the caller the variable was not accepted.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAllCheck(boolean AllCheck) {
    this.mAllCheck = AllCheck;
    synchronized(this) {
      // Bit 0x4 falls only in mask 0x14, so this change re-renders the icon text and leaves the
      // list alone.
      mDirtyFlags |= 0x4L;
    }
    // 58 is the same id that setVariable maps to allCheck.
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable SelectOnlineLocksViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 falls in mask 0x1a, so the items list is read again from the new view model and
      // its observer is re-registered.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included layout gets the same owner, so both bindings follow one lifecycle.
    layoutSearch.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or the constructor; any other slot
    // returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutSearch((LayoutSearchBinding) object, fieldId);
      case 1 :
        return onChangeViewModelItems((ObservableArrayList<VirtualKey>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutSearch(LayoutSearchBinding LayoutSearch, int fieldId) {
    // Only field id 0 marks bit 0x1. That bit is in neither mask, so this binding writes no views
    // for it and only executeBindingsOn reaches the include.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelItems(ObservableArrayList<VirtualKey> ViewModelItems, int fieldId) {
    // Bit 0x2 is in mask 0x1a, so a change to the list resends it to the RecyclerView.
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
      // Reading and zeroing together under the lock means any bit set after this point starts a
      // new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean allCheck = mAllCheck;
    SelectOnlineLocksViewModel viewModel = mViewModel;
    ObservableArrayList<VirtualKey> viewModelItems = null;
    String allCheckIcon = null;

    // With a null viewModel, viewModelItems stays null, so slot 1 stops watching the old list and
    // setItems receives null.
    if ((dirtyFlags & 0x1aL) != 0) {
      if (viewModel != null) {
        // read viewModel.items
        viewModelItems = viewModel.items;
      }
      // Re-registering slot 1 makes later changes to this list call onChangeViewModelItems.
      updateRegistration(1, viewModelItems);
    }
    // Example: setAllCheck(true) alone leaves 0x4; 0x4 & 0x14 is non-zero and 0x4 & 0x1a is zero,
    // so only ftvCheck is updated.
    if ((dirtyFlags & 0x14L) != 0) {
      // read allCheck ? ftvCheck.getResources().getString(R.string.icon_circle_checked) : ftvCheck.getResources().getString(R.string.icon_circle_unchecked)
      allCheckIcon = allCheck ? ftvCheck.getResources().getString(R.string.icon_circle_checked) : ftvCheck.getResources().getString(R.string.icon_circle_unchecked);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      DataBindingCustomAdapter.setItems(this.rvContent, viewModelItems);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.ftvCheck, allCheckIcon);
    }
    // The included layout's pending bindings run at the end of this same pass.
    executeBindingsOn(layoutSearch);
  }
  /* flag mapping
      flag 0 (0x1L): layoutSearch
      flag 1 (0x2L): viewModel.items
      flag 2 (0x4L): allCheck
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
  flag mapping end*/
}
