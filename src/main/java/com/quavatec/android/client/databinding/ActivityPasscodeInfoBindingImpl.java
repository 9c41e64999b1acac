/*
 * Binds a UserPasswordManager to the passcode-info screen. setPwdInfo stores it and sets bit 0x1,
 * invalidateAll sets bit 0x2, and whenever either bit is set, executeBindings writes
 * getKeyboardPwdName() into the unnamed text view in slot 1 and getKeyboardPwd() into textPwd. The
 * constructor resolves eleven slots in one pass, passes the toolbar, row layouts, labels and
 * delete view up to the superclass, and clears the tags on the three views it writes. The other
 * id-bearing views are never touched here.
 */
package com.quavatec.android.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UserPasswordManager;

public class ActivityPasscodeInfoBindingImpl extends ActivityPasscodeInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids start at slot 3 because slot 0 is the root, slot 1 the name text and slot 2 textPwd,
    // both bound without ids; three slots plus eight ids give the size 11.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.rl_name, 4);
    sViewsWithIds.put(R.id.rl_passcode, 5);
    sViewsWithIds.put(R.id.rl_validity, 6);
    sViewsWithIds.put(R.id.text_validity, 7);
    sViewsWithIds.put(R.id.rl_record, 8);
    sViewsWithIds.put(R.id.tv_error, 9);
    sViewsWithIds.put(R.id.delete, 10);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPasscodeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityPasscodeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // textPwd comes from slot 2 and the rest from their id slots, passed in the superclass
    // parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (View) bindings[3]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    // textPwd is assigned inside the superclass constructor, so its tag can only be cleared after
    // super returns.
    this.textPwd.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone still passes the 0x3 mask in executeBindings, so both texts are rewritten.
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
    // 51 is the id of the pwdInfo variable
    if (51 == variableId) {
      // The cast throws for a value that is not a UserPasswordManager; null is accepted and makes
      // both strings null.
      setPwdInfo((UserPasswordManager) variable);
    } else {
      // Unknown ids return false, so the caller can tell this layout lacks the variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPwdInfo(@Nullable UserPasswordManager PwdInfo) {
    // Stored before the bit is set, so the pass that consumes the bit reads this object or a later
    // one.
    this.mPwdInfo = PwdInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers that pwdInfo changed; requestRebind schedules the view refresh.
    notifyPropertyChanged(51);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // pwdInfo is not observed, so changes inside it show only after another setPwdInfo or
    // invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The getters run only for a non-null pwdInfo; with null, both texts are set from null
    // strings.
    UserPasswordManager pwdInfo = mPwdInfo;
    String pwdInfoKeyboardPwdName = null;
    String pwdInfoKeyboardPwd = null;

    // Example: after setPwdInfo the flags are 0x1 and 0x1 & 0x3 is nonzero, so each getter runs
    // once per pass, however many times setPwdInfo was called since the last pass.
    if ((dirtyFlags & 0x3L) != 0) {
      if (pwdInfo != null) {
        // read pwdInfo.getKeyboardPwdName()
        pwdInfoKeyboardPwdName = pwdInfo.getKeyboardPwdName();
      }
      if (pwdInfo != null) {
        // read pwdInfo.getKeyboardPwd()
        pwdInfoKeyboardPwd = pwdInfo.getKeyboardPwd();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, pwdInfoKeyboardPwdName);
      TextViewBindingAdapter.setText(this.textPwd, pwdInfoKeyboardPwd);
    }
  }
  /* flag mapping
      flag 0 (0x1L): pwdInfo
      flag 1 (0x2L): null
  flag mapping end*/
}
