/*
 * Wires the rename activity's text field: bind looks up the required view with id ic_rename_edit
 * on the given source, casts it to EditText and stores it in the target's mRenameEdit field, and
 * unbind sets that field back to null.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quavatec.android.client.R;

public class RenameKeynameActivity$$ViewBinder<T extends com.quavatec.android.client.activity.RenameKeynameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ic_rename_edit, "field 'mRenameEdit'");
    target.mRenameEdit = (EditText) finder.castView(view, R.id.ic_rename_edit, "field 'mRenameEdit'");
  }

  @Override
  public void unbind(T target) {
    target.mRenameEdit = null;
  }
}
