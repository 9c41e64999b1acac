/*
 * ButterKnife binder for FoundBongActivity. bind finds both views by id (findRequiredView requires
 * each to be present), casts them into the target's fields and sets a list item listener that
 * passes only the position to target.onItemClick. unbind sets both fields back to null.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quavatec.android.client.R;

public class FoundBongActivity$$ViewBinder<T extends FoundBongActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_wrist_view, "field 'instruction'");
    target.instruction = finder.castView(view, R.id.select_wrist_view, "field 'instruction'");
    view = finder.findRequiredView(source, R.id.device_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.device_listview, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          // Parent, view and id are dropped; only the position is passed on.
          target.onItemClick(position);
        }
      });
  }

  @Override public void unbind(T target) {
    target.instruction = null;
    target.mListView = null;
  }
}
