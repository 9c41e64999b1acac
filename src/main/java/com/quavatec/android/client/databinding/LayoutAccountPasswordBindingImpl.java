/*
 * Locates the views of the account and password form and hands them to the superclass, with
 * nothing in the views to keep in sync. Every child view is found by id, and the root is the only
 * view left to the tag lookup. The dirty mask still exists, because hasPendingBindings and
 * executeBindings rely on it. invalidateAll sets the mask to 0x1, and executeBindings only clears
 * it.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class LayoutAccountPasswordBindingImpl extends LayoutAccountPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 are looked up by these ids; slot 0, the root, is found by tag.
    sViewsWithIds.put(R.id.iv_account, 1);
    sViewsWithIds.put(R.id.account, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(R.id.password_line, 4);
    sViewsWithIds.put(R.id.rl_password, 5);
    sViewsWithIds.put(R.id.password, 6);
    sViewsWithIds.put(R.id.iv_show_password, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public LayoutAccountPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, slots 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutAccountPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's alphabetical parameter order, so account is slot 2 but
    // comes first.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (EditText) bindings[6]
        , (View) bindings[4]
        , (RelativeLayout) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root is the only tag-found view, so it is the only one whose tag is cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables a single bit is enough to mark the binding as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            // True from construction until the first executeBindings clears the mask.
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Only clears the mask, so hasPendingBindings turns false after a pass; no view is written.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

  }
}
