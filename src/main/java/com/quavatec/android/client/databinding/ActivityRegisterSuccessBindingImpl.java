/*
 * Implements the register-success binding: it maps ten view slots, keeps the root and the text
 * view in slot 1 privately, and binds that text view's visibility to show. mDirtyFlags uses 0x1
 * for show and 0x2 for full invalidation, and executeBindings applies visibility when either bit
 * is set.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public class ActivityRegisterSuccessBindingImpl extends ActivityRegisterSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes; eight id-only views take slots 2 to 9, and slots 0 and 1 are left for the root
    // and mboundView1, which are found by their binding tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.question1, 3);
    sViewsWithIds.put(R.id.answer1, 4);
    sViewsWithIds.put(R.id.question2, 5);
    sViewsWithIds.put(R.id.answer2, 6);
    sViewsWithIds.put(R.id.question3, 7);
    sViewsWithIds.put(R.id.answer3, 8);
    sViewsWithIds.put(R.id.submit, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRegisterSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 slots are the root, mboundView1 and the eight views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityRegisterSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (EditText) bindings[4]
        , (EditText) bindings[6]
        , (EditText) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (View) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The first bind therefore applies visibility without any setShow call; with mShow still
      // false, mboundView1 starts as GONE.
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
    // 43 is the id of the show variable
    if (43 == variableId) {
      // Unboxing a null Boolean throws NullPointerException; any other id returns false.
      setShow((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShow(boolean Show) {
    this.mShow = Show;
    synchronized(this) {
      // 0x1 is the show bit; notifyPropertyChanged(43) then tells observers of this binding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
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
    boolean show = mShow;

    // 0x3 covers a show change or full invalidation. true gives VISIBLE, and false gives GONE,
    // which also removes the view's space from the layout.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }
  /* flag mapping
      flag 0 (0x1L): show
      flag 1 (0x2L): null
  flag mapping end*/
}
