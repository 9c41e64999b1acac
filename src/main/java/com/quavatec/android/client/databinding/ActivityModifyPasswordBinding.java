/*
 * Exposes the views of the activity_modify_password layout: three EditTexts for the current, new
 * and confirmation passwords, three ImageViews whose cancel names pair them with those fields, and
 * a submit TextView. The inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from that layout. The
 * constructor sets each final field once from views the subclass passes in.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelConPwd;

  @NonNull
  public final ImageView cancelCurPwd;

  @NonNull
  public final ImageView cancelNewPwd;

  @NonNull
  public final EditText confirmPwd;

  @NonNull
  public final EditText currentPwd;

  @NonNull
  public final EditText newPwd;

  @NonNull
  public final TextView submit;

  /**
   * The three ImageViews come first, then the three EditTexts, then submit, with each group
   * ordered confirm, current, new; swapping two arguments of the same type would bind the wrong
   * view.
   */
  protected ActivityModifyPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelConPwd, ImageView cancelCurPwd, ImageView cancelNewPwd,
      EditText confirmPwd, EditText currentPwd, EditText newPwd, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelConPwd = cancelConPwd;
    this.cancelCurPwd = cancelCurPwd;
    this.cancelNewPwd = cancelNewPwd;
    this.confirmPwd = confirmPwd;
    this.currentPwd = currentPwd;
    this.newPwd = newPwd;
    this.submit = submit;
  }

  /**
   * Root only supplies layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and returns a detached tree.
   */
  @Deprecated
  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_password, null, false, component);
  }

  public static ActivityModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_modify_password.
   */
  @Deprecated
  public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyPasswordBinding) bind(component, view, R.layout.activity_modify_password);
  }
}
