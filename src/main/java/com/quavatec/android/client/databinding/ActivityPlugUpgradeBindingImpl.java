/*
 * Binds the plug upgrade screen. The constructor maps the inflated view tree into ten slots,
 * passes the child views to the parent class and marks everything dirty. executeBindings later
 * applies the layout's only expression, the ivCircle background chosen by isFailure. setIsFailure
 * and invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings reads and
 * clears those bits under the same lock, so a change made while it runs is kept for the next pass.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.MyArcView;

public class ActivityPlugUpgradeBindingImpl extends ActivityPlugUpgradeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 9 are found by view id, and the casts in the private constructor use these
    // numbers. Slot 0 is the root and slot 1 is ivCircle, which is not listed here and so is
    // reached through its binding tag. That gives the size of 10 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.arc_view, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.status, 4);
    sViewsWithIds.put(R.id.updating, 5);
    sViewsWithIds.put(R.id.operate, 6);
    sViewsWithIds.put(R.id.ll_btn, 7);
    sViewsWithIds.put(R.id.offline_upgrade, 8);
    sViewsWithIds.put(R.id.submit, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPlugUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityPlugUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MyArcView) bindings[2]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[7]
        , (Button) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (Button) bindings[9]
        , (LinearLayout) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // mapBindings used the binding tags to find these views, and they are cleared once the views
    // are held in fields.
    this.mboundView0.setTag(null);
    this.ivCircle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind flag. Because it is nonzero, hasPendingBindings returns true until
      // executeBindings clears it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 26 is the id of the isFailure variable
    if (26 == variableId) {
      // A value that is not a Boolean makes this cast throw ClassCastException. Any other id
      // returns false.
      setIsFailure((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsFailure(@Nullable Boolean IsFailure) {
    this.mIsFailure = IsFailure;
    synchronized(this) {
      // The OR keeps a pending full-rebind bit instead of replacing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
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
    Boolean isFailure = mIsFailure;
    boolean isFailureUnboxed = false;

    // Either flag means the background must be worked out again. safeUnbox turns null into false,
    // so setIsFailure(null) and FALSE show R.drawable.circle, and TRUE shows
    // R.drawable.circle_failure.
    if ((dirtyFlags & 0x3L) != 0) {
      // read safeUnbox(isFailure)
      isFailureUnboxed = safeUnbox(isFailure);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.ivCircle, isFailureUnboxed ? getDrawableFromResource(this.ivCircle, R.drawable.circle_failure) : getDrawableFromResource(this.ivCircle, R.drawable.circle));
    }
  }
  /* flag mapping
      flag 0 (0x1L): isFailure
      flag 1 (0x2L): null
  flag mapping end*/
}
