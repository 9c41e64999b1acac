/*
 * Drives two views of item_lock_device from its bindable values: the lock name fills deviceName,
 * and the adding flag shows or hides listDeviceAdddevice. The setters raise bit 0x1 for the name
 * or 0x2 for the flag and request a rebind. invalidateAll raises 0x4, which both update masks
 * include. executeBindings takes and clears the flags under the lock, then writes only the
 * properties whose bits are set.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public class ItemLockDeviceBindingImpl extends ItemLockDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image is looked up by id, at slot 3; slots 1 and 2 are the views that
    // executeBindings writes to.
    sViewsWithIds.put(R.id.image, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemLockDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemLockDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[3]
        , (FontTextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags on the two written views after mapping; the image is left as it is.
    this.deviceName.setTag(null);
    this.listDeviceAdddevice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 forces a full refresh, because both the 0x5 and 0x6 masks include it.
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
    // 17 sets the name and 21 sets the flag; other ids return false without changing anything.
    if (17 == variableId) {
      setLockName((String) variable);
    }
    else if (21 == variableId) {
      setIsAdable((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLockName(@Nullable String LockName) {
    this.mLockName = LockName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setIsAdable(@Nullable Boolean IsAdable) {
    this.mIsAdable = IsAdable;
    synchronized(this) {
      // OR keeps any pending name change; e.g. a name set followed by a flag set gives 0x3, and
      // both views update in one pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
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
    Boolean isAdable = mIsAdable;
    String lockName = mLockName;
    boolean safeUnboxIsAdable = false;

    // 0x6 is the flag bit plus the full-refresh bit; with flags 0x1 alone, the visibility stays as
    // it was.
    if ((dirtyFlags & 0x6L) != 0) {
        // read isAdable
        safeUnboxIsAdable = safeUnbox(isAdable);
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.deviceName, lockName);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // GONE rather than INVISIBLE, so the hidden add control takes no room in the item.
        this.listDeviceAdddevice.setVisibility(safeUnboxIsAdable ? View.VISIBLE : View.GONE);
    }
  }
}
