/*
 * Binds the three view fields of a SelectCity (the city list, the search box and the letter index
 * bar). bind looks up each required view id on the source and casts it into its field, and unbind
 * clears the same three fields.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.quavatec.android.client.R;
import com.quavatec.android.client.view.MyLetterListView;

public class SelectCity$$ViewBinder<T extends SelectCity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so a
    // renamed id shows up when the view is bound rather than later as a null field.
    view = finder.findRequiredView(source, R.id.city_list, "field 'mCityLit'");
    target.mCityLit = finder.castView(view, R.id.city_list, "field 'mCityLit'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.cityLetterListView, "field 'letterListView'");
    target.letterListView = finder.castView(view, R.id.cityLetterListView, "field 'letterListView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to views that no longer belong to a live
    // layout.
    target.mCityLit = null;
    target.searchView = null;
    target.letterListView = null;
  }
}
