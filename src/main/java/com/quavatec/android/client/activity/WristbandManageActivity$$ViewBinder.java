/*
 * Connects WristbandManageActivity to its inflated layout. bind looks up the two TextView fields
 * by ID and routes clicks on add_wristband and set_passcode to the activity's single onClick,
 * which switches on the view ID. unbind clears the fields.
 */
package com.quavatec.android.client.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quavatec.android.client.R;

public class WristbandManageActivity$$ViewBinder<T extends WristbandManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error quoting the description string when the layout
        // lacks the ID, so both fields are non-null once bind returns.
        View view = (View) finder.findRequiredView(source, R.id.add_wristband, "field 'addWristbandView' and method 'onClick'");
        target.addWristbandView = (TextView) finder.castView(view, R.id.add_wristband, "field 'addWristbandView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.wristbandPasscodeView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wristband_passcode, "field 'wristbandPasscodeView'"), R.id.wristband_passcode, "field 'wristbandPasscodeView'");
        ((View) finder.findRequiredView(source, R.id.set_passcode, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.addWristbandView = null;
        target.wristbandPasscodeView = null;
    }
}
