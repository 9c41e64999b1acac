/*
 * Binds and unbinds FRRenameActivity's edit box: bind looks up ic_rename_edit in source, requires
 * it to exist, casts it to EditText and stores it in mRenameEdit; unbind clears that field.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quavatec.android.client.R;

public class FRRenameActivity$$ViewBinder<T extends com.quavatec.android.client.activity.FRRenameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_rename_edit, "field 'mRenameEdit'");
    target.mRenameEdit = (EditText) finder.castView(view, R.id.ic_rename_edit, "field 'mRenameEdit'");
  }

  @Override public void unbind(T target) {
    target.mRenameEdit = null;
  }
}
