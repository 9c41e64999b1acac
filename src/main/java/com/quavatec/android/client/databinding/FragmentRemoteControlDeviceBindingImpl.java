/*
 * Concrete binding for the remote control device layout. A static table maps eleven view ids to
 * slots, mapBindings fills a twelve-slot array from the view tree, and the constructor casts each
 * slot into the parent's field order. There are no variables, so the dirty flag only tracks
 * whether the first rebind has run.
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

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public class FragmentRemoteControlDeviceBindingImpl extends FragmentRemoteControlDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Eleven ids fill slots 1 to 11, and slot 0 is the root LinearLayout. For example,
    // R.id.ftv_down maps to slot 9, which the constructor casts to FontTextView for ftvDown.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lock_name, 1);
    sViewsWithIds.put(R.id.tv_auth, 2);
    sViewsWithIds.put(R.id.tv_battery, 3);
    sViewsWithIds.put(R.id.ll_up, 4);
    sViewsWithIds.put(R.id.ftv_up, 5);
    sViewsWithIds.put(R.id.ll_pause, 6);
    sViewsWithIds.put(R.id.ftv_pause, 7);
    sViewsWithIds.put(R.id.ll_down, 8);
    sViewsWithIds.put(R.id.ftv_down, 9);
    sViewsWithIds.put(R.id.ll_locking, 10);
    sViewsWithIds.put(R.id.ftv_locking, 11);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public FragmentRemoteControlDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 12 covers slot indices 0 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentRemoteControlDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout; a mismatch throws ClassCastException while
    // the binding is being built.
    super(bindingComponent, root, 0
        , (FontTextView) bindings[9]
        , (FontTextView) bindings[11]
        , (FontTextView) bindings[7]
        , (FontTextView) bindings[5]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's lookup tag; setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Becomes false after the first executeBindings, since no setter sets the flag again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so the value is dropped and true is returned for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is ever registered that could call this.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swaps the flags under the same lock that invalidateAll uses.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

  }
}
