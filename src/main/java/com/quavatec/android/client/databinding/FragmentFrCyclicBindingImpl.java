/*
 * Implements the cyclic binding, where one listener is shared by the rank row and the submit view.
 * The constructor maps an eight-slot array. Slots 3 to 7 come from ids, while slots 1 and 2 have
 * no id entry and are filled from their view tags, which are then cleared. mDirtyFlags uses bit
 * 0x1 for a changed listener and 0x2 for a full invalidation. setOnClickListener and invalidateAll
 * each request a rebind, and executeBindings takes and clears the flags under a lock before
 * pushing the listener to both views whenever either bit is set.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class FragmentFrCyclicBindingImpl extends FragmentFrCyclicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only five of the eight slots are keyed by id. Slot 0 is the root, and slots 1 and 2 are
    // found by tag during mapping.
    sViewsWithIds.put(R.id.edt_name, 3);
    sViewsWithIds.put(R.id.tv_period, 4);
    sViewsWithIds.put(R.id.ll_cyclic_content, 5);
    sViewsWithIds.put(R.id.tv_valid_day, 6);
    sViewsWithIds.put(R.id.tv_valid_time, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * -1 sets every bit, so construction begins fully dirty.
   */
  private long mDirtyFlags = -1L;

  public FragmentFrCyclicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentFrCyclicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clearing the tags on the tag-mapped views leaves them without a stray value once mapping is
    // done.
    this.rlCyclicRank.setTag(null);
    this.submit.setTag(null);
    setRootTag(root);
    // After this the flags equal 0x2, so the first executeBindings applies the listener even if
    // none was ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 25 is the only id accepted. Any other id returns false so the caller knows it was not
    // handled here.
    if (25 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    // Stored before the flag is raised, so a rebind that reads the flag also sees the new
    // listener.
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // OR keeps a pending 0x2 invalidation. For example, 0x2 | 0x1 gives 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Tells bindable-property observers that this listener changed before the views are updated.
    notifyPropertyChanged(25);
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
    // Copied once so both views receive the same listener, even if it is replaced mid-update.
    View.OnClickListener onClickListener = mOnClickListener;

    // Mask 0x3 covers both bits. After setOnClickListener the flags are 0x1, and after
    // invalidateAll they are 0x2; either way the result is non-zero and both views are updated,
    // including with null.
    if ((dirtyFlags & 0x3L) != 0) {
        this.rlCyclicRank.setOnClickListener(onClickListener);
        this.submit.setOnClickListener(onClickListener);
    }
  }
}
