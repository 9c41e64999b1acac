/*
 * Gives typed access to the face-authentication settings screen: a recycler list, a toolbar view
 * and three text views. The fields are set once by the constructor from views that a subclass has
 * located. Static factories inflate R.layout.activity_face_auth_setting or bind an existing view;
 * the overloads without a component add DataBindingUtil's default one before forwarding.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;

public abstract class ActivityFaceAuthSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed as plain View, so callers must cast it to reach any toolbar-specific methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvCnt;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRecord;

  /**
   * Arguments follow field order, which differs from the views' slot order, so the subclass must
   * map each slot to the right parameter.
   */
  protected ActivityFaceAuthSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent, View toolbar, TextView tvCnt,
      TextView tvPurchase, TextView tvRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.toolbar = toolbar;
    this.tvCnt = tvCnt;
    this.tvPurchase = tvPurchase;
    this.tvRecord = tvRecord;
  }

  @NonNull
  public static ActivityFaceAuthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceAuthSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFaceAuthSettingBinding>inflateInternal(inflater, R.layout.activity_face_auth_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceAuthSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFaceAuthSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceAuthSettingBinding>inflateInternal(inflater, R.layout.activity_face_auth_setting, null, false, component);
  }

  public static ActivityFaceAuthSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceAuthSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_face_auth_setting.
    return (ActivityFaceAuthSettingBinding)bind(component, view, R.layout.activity_face_auth_setting);
  }
}
