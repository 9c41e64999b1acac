/*
 * Gives callers typed access to the password-verification layout: the password EditText, the
 * submit TextView and a bindable account string. The static factories either inflate
 * activity_pwd_ver or wrap a view already built from it. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. ActivityPwdVerBindingImpl
 * supplies setAccount, which pushes the string into the layout.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityPwdVerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView submit;

  @Bindable
  protected String mAccount;

  protected ActivityPwdVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.submit = submit;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the text updates
   * on the next executeBindings pass rather than at once.
   */
  public abstract void setAccount(@Nullable String account);

  @Nullable
  public String getAccount() {
    return mAccount;
  }

  @NonNull
  public static ActivityPwdVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPwdVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, following
    // LayoutInflater's usual rules.
    return ViewDataBinding.<ActivityPwdVerBinding>inflateInternal(inflater, R.layout.activity_pwd_ver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPwdVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPwdVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and does not attach, so the returned root view is detached.
    return ViewDataBinding.<ActivityPwdVerBinding>inflateInternal(inflater, R.layout.activity_pwd_ver, null, false, component);
  }

  public static ActivityPwdVerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPwdVerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_pwd_ver.
    return (ActivityPwdVerBinding) bind(component, view, R.layout.activity_pwd_ver);
  }
}
