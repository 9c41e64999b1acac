/*
 * Gives typed access to the single web view of the add-lock instruction screen and creates the
 * binding by inflating that layout or by binding a view already built from it. The overloads
 * without a component fetch the default component and forward to the deprecated overloads, which
 * pass the layout id to the base class. The base class produces the concrete subclass, which
 * supplies the web view in its constructor.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ActivityAddLockInstructionBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * The web view arrives already found in the inflated tree; the field is final and set once here.
   */
  protected ActivityAddLockInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityAddLockInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLockInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views join root, but the return value is still this
    // binding.
    return ViewDataBinding.<ActivityAddLockInstructionBinding>inflateInternal(inflater, R.layout.activity_add_lock_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddLockInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLockInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the caller must place getRoot() into a container.
    return ViewDataBinding.<ActivityAddLockInstructionBinding>inflateInternal(inflater, R.layout.activity_add_lock_instruction, null, false, component);
  }

  public static ActivityAddLockInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLockInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from the instruction layout gives a binding of this type, and the cast
    // depends on that.
    return (ActivityAddLockInstructionBinding)bind(component, view, R.layout.activity_add_lock_instruction);
  }
}
