/*
 * Abstract binding for a chat list row that exposes a delete text view, a message text view, a
 * nested RecyclerView and a time text view, each assigned once in the constructor. Its static
 * inflate methods load the chat row layout through ViewDataBinding.inflateInternal. Its bind
 * methods wrap an existing root through ViewDataBinding.bind. The overloads without a component
 * fill in DataBindingUtil's default component.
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

public abstract class ItemChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView meMsg;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView time;

  /**
   * Subclasses must pass the views in this order: delete, meMsg, recycler, time.
   */
  protected ItemChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, TextView meMsg, RecyclerView recycler, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.meMsg = meMsg;
    this.recycler = recycler;
    this.time = time;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, leaving the caller to add the root to a list or container.
    return ViewDataBinding.<ItemChatBinding>inflateInternal(inflater, R.layout.item_chat, null, false, component);
  }

  public static ItemChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated form that lets the caller pick the binding component.
    return (ItemChatBinding)bind(component, view, R.layout.item_chat);
  }
}
