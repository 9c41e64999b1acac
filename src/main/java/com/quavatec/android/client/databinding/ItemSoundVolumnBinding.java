/*
 * Typed entry points for the item_sound_volumn layout, holding two bindable inputs: a name string
 * and a nullable check flag. The getters read the stored fields directly, and the abstract setters
 * are implemented to also schedule a rebind of the row. Rows are inflated or bound through the
 * static methods.
 */
package com.quavatec.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.R;

public abstract class ItemSoundVolumnBinding extends ViewDataBinding {
  /**
   * Written only through setName, so reads see the last value set, null if none.
   */
  @Bindable
  protected String mName;

  /**
   * Nullable, so a row can be left unset; the binding treats null as unchecked.
   */
  @Bindable
  protected Boolean mCheck;

  protected ItemSoundVolumnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind rather than updating the view at once.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setCheck(@Nullable Boolean check);

  @Nullable
  public Boolean getCheck() {
    return mCheck;
  }

  @NonNull
  public static ItemSoundVolumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSoundVolumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed into inflateInternal with the item_sound_volumn layout id.
    return ViewDataBinding.<ItemSoundVolumnBinding>inflateInternal(inflater, R.layout.item_sound_volumn, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSoundVolumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSoundVolumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSoundVolumnBinding>inflateInternal(inflater, R.layout.item_sound_volumn, null, false, component);
  }

  public static ItemSoundVolumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSoundVolumnBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or reuses a binding for a view already inflated from item_sound_volumn.
    return (ItemSoundVolumnBinding)bind(component, view, R.layout.item_sound_volumn);
  }
}
