/*
 * Binds an item_transfer_gateway row from a Plug: its checked field sets the CheckBox and
 * getPlugName fills a TextView. setPlug marks bit 0x1 and requests a rebind, a full refresh marks
 * 0x2, and executeBindings applies both views when either bit is set. The binding only writes into
 * the checkbox and reads nothing back from it.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.Plug;

public class ItemTransferGatewayBindingImpl extends ItemTransferGatewayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  private long mDirtyFlags = -1L;

  public ItemTransferGatewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the CheckBox and the name TextView, all found by binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTransferGatewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is cast to CheckBox and stored in the parent's public checkbox field.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // checkbox is usable here because the super call above has already assigned it.
    this.checkbox.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, separate from setPlug's 0x1.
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
    // Only id 35 is handled; other ids return false.
    if (35 == variableId) {
      setPlug((Plug) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlug(@Nullable Plug Plug) {
    // The reference is stored as is, so later changes inside the Plug show only after another
    // setPlug or invalidateAll.
    this.mPlug = Plug;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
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
    Plug plug = mPlug;
    boolean plugChecked = false;
    String plugPlugName = null;

    // Mask 0x3 matches either a new Plug or a full refresh.
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null Plug the defaults stay: unchecked and null text.
        if (plug != null) {
            // read plug.checked
            plugChecked = plug.checked;
        }
        if (plug != null) {
            // read plug.getPlugName()
            plugPlugName = plug.getPlugName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Both views update together because they share the same dirty bits.
        CompoundButtonBindingAdapter.setChecked(this.checkbox, plugChecked);
        TextViewBindingAdapter.setText(this.mboundView2, plugPlugName);
    }
  }
}
