/*
 * Declares the lock-sound layout's handles and one bindable LockSoundViewModel. The handles are a
 * sound checkbox, a content container, a RecyclerView and a submit TextView. The concrete subclass
 * implements setViewModel and drives the RecyclerView's items from the model. The static factories
 * produce a binding either by inflating R.layout.activity_lock_sound or by wrapping an existing
 * tree of that layout.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.vm.LockSoundViewModel;

public abstract class ActivityLockSoundBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSound;

  @NonNull
  public final LinearLayout llSoundContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView submit;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last set.
   */
  @Bindable
  protected LockSoundViewModel mViewModel;

  protected ActivityLockSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSound, LinearLayout llSoundContent, RecyclerView rvContent, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSound = cbSound;
    this.llSoundContent = llSoundContent;
    this.rvContent = rvContent;
    this.submit = submit;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind; null is accepted and
   * passes a null list to the items adapter.
   */
  public abstract void setViewModel(@Nullable LockSoundViewModel viewModel);

  @Nullable
  public LockSoundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLockSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLockSoundBinding>inflateInternal(inflater, R.layout.activity_lock_sound, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLockSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached.
    return ViewDataBinding.<ActivityLockSoundBinding>inflateInternal(inflater, R.layout.activity_lock_sound, null, false, component);
  }

  public static ActivityLockSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLockSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_lock_sound tree for the cast to hold.
    return (ActivityLockSoundBinding)bind(component, view, R.layout.activity_lock_sound);
  }
}
