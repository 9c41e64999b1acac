/*
 * Fills one purchase item from a PurchasePackageObj: a check icon and its colour go to ftvCheck,
 * the count to tvCnt and the price to tvPrice. setData, or setVariable with id 2, stores the
 * object, raises dirty bit 0x1 and requests a rebind; invalidateAll raises 0x2. executeBindings
 * copies and clears the flags under the lock. When either bit is set, it reads all three values
 * from the object and writes all four view properties together.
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
import com.quavatec.android.client.model.PurchasePackageObj;

public class ItemPurchaseBindingImpl extends ItemPurchaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No lookup by id is needed: all three child views are bound ones, so mapBindings fills slots
    // 1 to 3 without a table.
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FontTextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ftvCheck.setTag(null);
    this.tvCnt.setTag(null);
    this.tvPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; the 0x3 mask below includes it, so every view is rewritten.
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
    // 2 is the only variable id this binding handles; other ids return false.
    if (2 == variableId) {
      setData((PurchasePackageObj) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable PurchasePackageObj Data) {
    this.mData = Data;
    synchronized(this) {
      // Any data change re-runs every update, because all of them share the 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
    PurchasePackageObj data = mData;
    boolean dataChecked = false;
    String dataNum = null;
    String dataPrice = null;

    // Runs on a data change (0x1) or a full refresh (0x2), e.g. with flags 0x2 right after
    // construction.
    if ((dirtyFlags & 0x3L) != 0) {
        // With null data the defaults stay: the unchecked icon, the hint colour, and null text for
        // both count and price.
        if (data != null) {
            // read data.isChecked()
            dataChecked = data.isChecked();
        }
        if (data != null) {
            // read String.valueOf(data.getNum())
            dataNum = String.valueOf(data.getNum());
        }
        if (data != null) {
            // read String.valueOf(data.getPrice())
            dataPrice = String.valueOf(data.getPrice());
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // The checked state picks both the icon string and the colour, so the two always change
        // together.
        TextViewBindingAdapter.setText(this.ftvCheck, dataChecked ? this.ftvCheck.getResources().getString(R.string.icon_circle_checked) : this.ftvCheck.getResources().getString(R.string.icon_circle_unchecked));
        this.ftvCheck.setTextColor(dataChecked ? getColorFromResource(this.ftvCheck, R.color.scienerblue) : getColorFromResource(this.ftvCheck, R.color.textColorHint));
        TextViewBindingAdapter.setText(this.tvCnt, dataNum);
        TextViewBindingAdapter.setText(this.tvPrice, dataPrice);
    }
  }
}
