/*
 * Binds a lock entry and an enable flag to the TextView at slot 1 of item_lock: the lock alias
 * becomes its text and the flag sets its enabled state. Setting either value, through its setter
 * or setVariable, raises one dirty bit (0x1 for enable, 0x2 for lock) and requests a rebind.
 * invalidateAll raises 0x4, which forces both updates. executeBindings copies and clears the flags
 * under the lock, then updates only the properties whose bits are set.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UserLockObj;

public class ItemLockBindingImpl extends ItemLockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 hold status and tv_period; slot 1, the text view this binding writes to, is
    // not listed here.
    sViewsWithIds.put(R.id.status, 2);
    sViewsWithIds.put(R.id.tv_period, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  private long mDirtyFlags = -1L;

  public ItemLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is kept private because it is the view whose text and enabled state executeBindings
    // sets.
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full refresh; both masks used in executeBindings (0x5 and 0x6) include it,
        // so the next pass sets both the text and the enabled state.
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
    // 12 and 16 are the variable ids this binding owns; any other id leaves the state untouched
    // and returns false.
    if (12 == variableId) {
      setEnable((Boolean) variable);
    }
    else if (16 == variableId) {
      setLock((UserLockObj.ListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnable(@Nullable Boolean Enable) {
    this.mEnable = Enable;
    synchronized(this) {
      // OR keeps the bits of other pending changes: setting lock and then enable before a pass
      // leaves 0x3, and both updates run.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setLock(@Nullable UserLockObj.ListBean Lock) {
    this.mLock = Lock;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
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
    UserLockObj.ListBean lock = mLock;
    Boolean enable = mEnable;
    String lockLockAlias = null;
    boolean safeUnboxEnable = false;

    // 0x6 is the lock bit plus the full-refresh bit; with flags 0x1 (an enable change only) this
    // is skipped and the text is not touched.
    if ((dirtyFlags & 0x6L) != 0) {
        if (lock != null) {
            // read lock.getLockAlias()
            lockLockAlias = lock.getLockAlias();
        }
    }
    // 0x5 covers an enable change or a full refresh; safeUnbox turns a null Boolean into false, so
    // the view is disabled.
    if ((dirtyFlags & 0x5L) != 0) {
        // read enable
        safeUnboxEnable = safeUnbox(enable);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, lockLockAlias);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView1.setEnabled(safeUnboxEnable);
    }
  }
}
