/*
 * Keeps the item_transfer_lock row in step with its lock name and checked flag, writing to the
 * views only what changed since the last pass. A setter is called directly or through setVariable
 * with id 55 or 15. It stores the value, sets its bit in mDirtyFlags under the object's lock, and
 * requests a rebind. executeBindings then takes and clears the mask, sends the flag to the
 * checkbox and the name to the text view. Bit 0x1 is the name, 0x2 the flag, and 0x4 marks both,
 * which the constructor sets so the first pass fills both views.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;

public class ItemTransferLockBindingImpl extends ItemTransferLockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image view is looked up by id, in slot 3; slots 0 to 2 are left to the tag lookup
    // in mapBindings.
    sViewsWithIds.put(R.id.image_view, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * pass runs.
   */
  private long mDirtyFlags = -1L;

  public ItemTransferLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array, slots 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemTransferLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags are cleared only on the views found by tag (slots 0 to 2); the image view is left as it
    // is.
    this.mboundView0.setTag(null);
    this.checkbox.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Without this the views would stay empty until a setter is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // An unknown id returns false and changes nothing; a value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (55 == variableId) {
      setLockname((String) variable);
    }
    else if (15 == variableId) {
      setChecked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLockname(@Nullable String Lockname) {
    this.mLockname = Lockname;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setChecked(@Nullable Boolean Checked) {
    this.mChecked = Checked;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and cleared under one lock, so a setter running at the same moment lands
    // either in this pass or in the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean checked = mChecked;
    String lockname = mLockname;
    boolean safeUnboxChecked = false;

    // A null checked value unboxes to false, so clearing the flag unchecks the box.
    if ((dirtyFlags & 0x6L) != 0) {
        // read checked
        safeUnboxChecked = safeUnbox(checked);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkbox, safeUnboxChecked);
    }
    // Example: after setChecked alone the mask is 0x2, so 0x2 & 0x6 updates the checkbox while 0x2
    // & 0x5 is zero and the text is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, lockname);
    }
  }
}
