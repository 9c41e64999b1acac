/*
 * Holds typed handles to the toolbar and the WebView of the activity_g2_instruction layout, plus
 * static factories that build the binding by inflating that layout or by attaching to a tree
 * already inflated. All factories route to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_g2_instruction, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityG2InstructionBinding extends ViewDataBinding {
  @NonNull
  public final View toolbar;

  @NonNull
  public final WebView webView;

  protected ActivityG2InstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityG2InstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not know about DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityG2InstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the new tree
    // becomes its child.
    return ViewDataBinding.<ActivityG2InstructionBinding>inflateInternal(inflater, R.layout.activity_g2_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityG2InstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityG2InstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent gives a detached tree that the caller must attach, for example through
    // setContentView.
    return ViewDataBinding.<ActivityG2InstructionBinding>inflateInternal(inflater, R.layout.activity_g2_instruction, null, false, component);
  }

  public static ActivityG2InstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityG2InstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_g2_instruction tree.
    return (ActivityG2InstructionBinding)bind(component, view, R.layout.activity_g2_instruction);
  }
}
