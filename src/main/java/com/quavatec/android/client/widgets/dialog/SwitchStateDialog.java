/*
 * Shows the result of reading a lock's switch state. initUI puts the dialog into a loading layout,
 * and setLockSwitchState then redraws it in one of three ways: lock and door-sensor status on
 * success, an orange warning for two specific error codes, or a dismiss plus a long message for
 * any other failure. The binding is only assigned in onCreate, so initUI and setLockSwitchState
 * must run after the dialog has been created, for example after show(). The key and state fields
 * are only read by updateUI.
 */
package com.quavatec.android.client.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.DialogLockSwitchStateBinding;
import com.quavatec.android.client.model.LockSwitchState;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;

public class SwitchStateDialog extends Dialog {
    private DialogLockSwitchStateBinding binding;
    private VirtualKey key;
    private LockSwitchState lockSwitchState;

    public SwitchStateDialog(@NonNull Context context) {
        super(context, R.style.DialogLayout);
    }

    public SwitchStateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SwitchStateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, and its root becomes the whole content view of
        // the dialog.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_lock_switch_state, null, false);
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        getWindow().setGravity(Gravity.CENTER);
        // The window spans the full width and wraps its height, and the transparent drawable
        // replaces the theme's window background.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(drawable);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() notifies any OnCancelListener and then dismisses the dialog.
                cancel();
            }
        });
    }

    /**
     * Both values are stored and the view is redrawn at once. A null key hides the door row, and a
     * null state leaves the current layout in place.
     */
    public void setLockSwitchState(VirtualKey key, LockSwitchState lockSwitchState) {
        this.key = key;
        this.lockSwitchState = lockSwitchState;
        updateUI();
    }

    private void updateUI() {
        // initUI hides the cancel button, so it is restored here first, even when the state turns
        // out to be null.
        binding.cancel.setVisibility(View.VISIBLE);
        if (lockSwitchState == null) return;
        if (lockSwitchState.isSuccess()) {
            // States 0, 1 and 2 map to locked, unlocked and unknown, and unknown reuses the locked
            // icon. Any other value keeps whatever text the views already hold.
            switch (lockSwitchState.state) {
                case 0: {
                    binding.ftvLockStatus.setText(R.string.icon_lock_status_lock);
                    binding.tvLockStatus.setText(R.string.locked);
                    break;
                }
                case 1: {
                    binding.ftvLockStatus.setText(R.string.icon_lock_status_unlock);
                    binding.tvLockStatus.setText(R.string.unlocked);
                    break;
                }
                case 2: {
                    binding.ftvLockStatus.setText(R.string.icon_lock_status_lock);
                    binding.tvLockStatus.setText(R.string.words_unknown);
                    break;
                }
            }
            // The door row appears only when the key reports sensor support and sensorState is 0,
            // 1 or 2. For example, sensorState 5 hides the row.
            if (key != null && key.isSupportSensor()) {
                switch (lockSwitchState.sensorState) {
                    case 0: {
                        binding.clDoor.setVisibility(View.VISIBLE);
                        binding.ftvDoorStatus.setText(R.string.icon_door_status_unlock);
                        binding.tvDoorStatus.setText(R.string.door_open);
                        break;
                    }
                    case 1: {
                        binding.clDoor.setVisibility(View.VISIBLE);
                        binding.ftvDoorStatus.setText(R.string.icon_door_status_lock);
                        binding.tvDoorStatus.setText(R.string.door_close);
                        break;
                    }
                    case 2: {
                        binding.clDoor.setVisibility(View.VISIBLE);
                        binding.ftvDoorStatus.setText(R.string.icon_door_status_lock);
                        binding.tvDoorStatus.setText(R.string.words_unknown);
                        break;
                    }
                    default: {
                        binding.clDoor.setVisibility(View.GONE);
                        break;
                    }
                }
            } else {
                binding.clDoor.setVisibility(View.GONE);
            }
            // tvInfo is visible exactly when the door row is hidden.
            binding.tvInfo.setVisibility((binding.clDoor.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
            showStatusUI(true);
        } else if (lockSwitchState.errorCode == -2012) {
            binding.icon.setTextColor(0xFFF97331);
            binding.icon.setText(R.string.icon_warning);
            binding.tvState.setText(R.string.read_lock_switch_state_failed);
            binding.progressBar.setVisibility(View.GONE);
            binding.icon.setVisibility(View.VISIBLE);
        } else if (lockSwitchState.errorCode == -4043) {
            binding.icon.setTextColor(0xFFF97331);
            binding.icon.setText(R.string.icon_warning);
            binding.tvState.setText(lockSwitchState.alert);
            binding.progressBar.setVisibility(View.GONE);
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            // Any other failure closes the dialog and shows the alert as a long message instead.
            dismiss();
            CommonUtils.showLongMessage(lockSwitchState.alert);
        }
    }

    private void showStatusUI(boolean show) {
        // The loading and status layouts are always toggled opposite each other.
        binding.llLoading.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.llStatus.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets the dialog to loading before a new request. The cancel button becomes INVISIBLE,
     * which keeps its space, and the warning icon becomes GONE. updateUI reverses these changes.
     */
    public void initUI() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.cancel.setVisibility(View.INVISIBLE);
        binding.icon.setVisibility(View.GONE);
        binding.llLoading.setVisibility(View.VISIBLE);
        binding.llStatus.setVisibility(View.GONE);
    }
}
