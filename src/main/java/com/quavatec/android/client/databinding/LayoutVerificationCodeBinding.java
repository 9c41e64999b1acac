/*
 * Gives typed access to the code EditText, the getCode TextView and the llCode container in
 * R.layout.layout_verification_code. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The inflate twins
 * call ViewDataBinding.inflateInternal and the bind twin calls ViewDataBinding.bind with the
 * layout_verification_code id. A concrete subclass locates the three views and supplies them
 * through the protected constructor in the order code, getCode, llCode.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class LayoutVerificationCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final LinearLayout llCode;

  /**
   * The parameter order (code, getCode, llCode) is the order any subclass must follow when passing
   * its views.
   */
  protected LayoutVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText code, TextView getCode, LinearLayout llCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.getCode = getCode;
    this.llCode = llCode;
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in, while the caller's parent and attach flag pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutVerificationCodeBinding>inflateInternal(inflater, R.layout.layout_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller must place the returned root itself.
    return ViewDataBinding.<LayoutVerificationCodeBinding>inflateInternal(inflater, R.layout.layout_verification_code, null, false, component);
  }

  public static LayoutVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from R.layout.layout_verification_code, the id given
    // alongside it.
    return (LayoutVerificationCodeBinding)bind(component, view, R.layout.layout_verification_code);
  }
}
