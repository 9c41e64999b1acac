/*
 * Binds the registration screen: it maps the root layout, four included sub-layout bindings, the
 * views with ids xieyi and register, and ftvCheck. One boolean variable, check, chooses the icon
 * text shown in ftvCheck. Setters and the change callbacks of the included bindings set bits in
 * mDirtyFlags. executeBindings takes those bits, updates ftvCheck when the check bit or the
 * full-invalidation bit is set, and then runs each included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to all four included bindings, so
 * parent and children stay in step.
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
import androidx.lifecycle.LifecycleOwner;

import com.quavatec.android.client.R;
import com.quavatec.android.client.customview.FontTextView;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The count of 8 matches the 8 slots given to mapBindings. Index 0 means the includes sit
    // under the root in slot 0, and each included binding fills the slot at the same position in
    // the arrays; for example, layout_select_country lands in bindings[3] and is later cast to
    // LayoutSelectCountryBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"layout_radio_register", "layout_select_country", "layout_account_password_confirm", "layout_verification_code"},
        new int[] {2, 3, 4, 5},
        new int[] {R.layout.layout_radio_register, R.layout.layout_select_country, R.layout.layout_account_password_confirm, R.layout.layout_verification_code});
    // Views that have an id but no expression get slots 6 and 7, which become bindings[6] and
    // bindings[7] in the constructor; slot 1 is not listed here, so ftvCheck is found by its
    // binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.xieyi, 6);
    sViewsWithIds.put(R.id.register, 7);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills 8 slots; this count must cover every index
    // used in sIncludes and sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 local fields are one per included binding, matching cases 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (LayoutAccountPasswordConfirmBinding) bindings[4]
        , (FontTextView) bindings[1]
        , (LayoutVerificationCodeBinding) bindings[5]
        , (LayoutRadioRegisterBinding) bindings[2]
        , (TextView) bindings[7]
        , (LayoutSelectCountryBinding) bindings[3]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tags that mapBindings used to find these views leaves each view's tag free for
    // other use.
    this.mboundView0.setTag(null);
    this.ftvCheck.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with the full-invalidation bit and schedules the first
    // bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-invalidation bit; because executeBindings tests 0x30, the first bind sets
      // the icon even if setCheck was never called, showing the unchecked icon while mCheck is
      // false.
      mDirtyFlags = 0x20L;
    }
    layoutRadio.invalidateAll();
    selCity.invalidateAll();
    accountPassword.invalidateAll();
    layoutCode.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The parent's own flags do not track the included layouts, so a pending change in any one of
    // them also counts as pending here.
    if (layoutRadio.hasPendingBindings()) {
      return true;
    }
    if (selCity.hasPendingBindings()) {
      return true;
    }
    if (accountPassword.hasPendingBindings()) {
      return true;
    }
    if (layoutCode.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 23 is the id of the check variable
    if (23 == variableId) {
      // Any other id returns false to report that this layout has no such variable; casting a null
      // Boolean to boolean would throw NullPointerException.
      setCheck((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheck(boolean Check) {
    // The field is written before the flag is set, so the scheduled executeBindings reads the new
    // value; 0x10 is the check bit.
    this.mCheck = Check;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutRadio.setLifecycleOwner(lifecycleOwner);
    selCity.setLifecycleOwner(lifecycleOwner);
    accountPassword.setLifecycleOwner(lifecycleOwner);
    layoutCode.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 3 map to the four included bindings, and each handler sets its own bit from 0x1 to
    // 0x8; any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutRadio((LayoutRadioRegisterBinding) object, fieldId);
      case 1 :
        return onChangeSelCity((LayoutSelectCountryBinding) object, fieldId);
      case 2 :
        return onChangeAccountPassword((LayoutAccountPasswordConfirmBinding) object, fieldId);
      case 3 :
        return onChangeLayoutCode((LayoutVerificationCodeBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutRadio(LayoutRadioRegisterBinding LayoutRadio, int fieldId) {
    // Only field id 0 marks this include dirty; any other id returns false and sets no bit.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSelCity(LayoutSelectCountryBinding SelCity, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeAccountPassword(LayoutAccountPasswordConfirmBinding AccountPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLayoutCode(LayoutVerificationCodeBinding LayoutCode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during binding sets
      // fresh bits for a later pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean check = mCheck;
    String checkIcon = null;

    // 0x30 is the check bit (0x10) plus the full-invalidation bit (0x20); bits 0x1 to 0x8 from the
    // includes do not recompute the icon.
    if ((dirtyFlags & 0x30L) != 0) {
      // read check ? ftvCheck.getResources().getString(R.string.icon_circle_checked) : ftvCheck.getResources().getString(R.string.icon_circle_unchecked)
      checkIcon = check ? ftvCheck.getResources().getString(R.string.icon_circle_checked) : ftvCheck.getResources().getString(R.string.icon_circle_unchecked);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.ftvCheck, checkIcon);
    }
    // The parent's own view is updated first, and then each included binding runs its own pending
    // bindings.
    executeBindingsOn(layoutRadio);
    executeBindingsOn(selCity);
    executeBindingsOn(accountPassword);
    executeBindingsOn(layoutCode);
  }
  /* flag mapping
      flag 0 (0x1L): layoutRadio
      flag 1 (0x2L): selCity
      flag 2 (0x4L): accountPassword
      flag 3 (0x8L): layoutCode
      flag 4 (0x10L): check
      flag 5 (0x20L): null
  flag mapping end*/
}
