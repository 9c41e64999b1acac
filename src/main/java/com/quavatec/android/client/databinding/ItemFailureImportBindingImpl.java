/*
 * Shows an ImportFailureObj as an icon text resource in a FontTextView and as a name in a
 * TextView. setImportFailureObj sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes both bits under the lock, reads the icon resource id and the name when the object is
 * non-null, and writes them to the views. The icon text is written only when the resource id is
 * non-zero.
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
import com.quavatec.android.client.customview.FontTextView;
import com.ttlock.bl.sdk.entity.ImportFailureObj;

public class ItemFailureImportBindingImpl extends ItemFailureImportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id map is used, so the views are placed by their binding tags: root in slot 0, the icon
    // view in slot 1 and the name view in slot 2, for 3 slots in total.
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final FontTextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  /**
   * -1L sets both dirty bits, so the first executeBindings pass runs the full write even before an
   * object is set.
   */
  private long mDirtyFlags = -1L;

  public ItemFailureImportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemFailureImportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FontTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-rebind bit, separate from the object bit 0x1. Both fall under the
        // 0x3 mask used in executeBindings.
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
    // 50 matches the id that setImportFailureObj passes to notifyPropertyChanged. Any other id
    // yields false.
    if (50 == variableId) {
      setImportFailureObj((ImportFailureObj) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImportFailureObj(@Nullable ImportFailureObj ImportFailureObj) {
    this.mImportFailureObj = ImportFailureObj;
    synchronized(this) {
      // OR-ing keeps a pending full-rebind bit instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners of id 50, then schedules executeBindings.
    notifyPropertyChanged(50);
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
    ImportFailureObj importFailureObj = mImportFailureObj;
    int importFailureObjIconStringRes = 0;
    String importFailureObjName = null;

    // With flags 0x1 after a set, 0x1 & 0x3 = 1, so both values are read. With a null object the
    // resource id stays 0 and the name stays null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (importFailureObj != null) {
            // read importFailureObj.getIconStringRes()
            importFailureObjIconStringRes = importFailureObj.getIconStringRes();
        }
        if (importFailureObj != null) {
            // read importFailureObj.getName()
            importFailureObjName = importFailureObj.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // 0 is not a valid resource id, so setText(int) is called only for a real resource. A null
        // object therefore leaves the icon view's current text in place.
        if (importFailureObjIconStringRes != 0) {
            this.mboundView1.setText(importFailureObjIconStringRes);
        }
        // A null name empties the text. The adapter skips the write when the text is unchanged.
        TextViewBindingAdapter.setText(this.mboundView2, importFailureObjName);
    }
  }
}
