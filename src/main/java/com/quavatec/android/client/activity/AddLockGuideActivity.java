/*
 * Shows the steps to follow before scanning for a lock, chosen by the device filter passed in the
 * intent. The title, picture and instruction text depend on that filter. Parking locks take two
 * screens: the first press of next moves to step two, and the second press opens the device scan.
 * A help icon in the options menu opens the instruction page for all filters except bicycle and
 * parking locks.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAddLockGuideBinding;
import com.quavatec.android.client.enumtype.DeviceFilter;

public class AddLockGuideActivity extends BaseActivity {

    private DeviceFilter filter;
    private ActivityAddLockGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_lock_guide);

        init(getIntent());
    }

    private void init(Intent intent) {
        filter = (DeviceFilter) intent.getSerializableExtra("DEVICE_FILTER");
        // With no filter the method returns early, so the layout keeps its defaults and the action
        // bar is not set up either.
        if (filter == null) {
            return;
        }
        showUI(filter);


        initActionBar(R.string.menu_item_add_lock);
    }

    private void showUI(DeviceFilter filter) {
        // Filters with no case here, such as BICYCLELOCK, leave the layout's default content.
        switch (filter) {
            case DOORLOCK:
                binding.title.setText(R.string.words_touch_board);
                binding.image.setImageResource(R.mipmap.ic_guide_door);
                binding.instruction.setText(R.string.words_touch_board_info);
                break;

            case PARKLOCK:
                binding.title.setText(R.string.words_unpack_pad);
                binding.image.setImageResource(R.mipmap.ic_guide_pad_1);
                binding.instruction.setText(R.string.words_pad_instruction_1);
                break;
            case SAFELOCK:

                binding.title.setText(R.string.words_touch_board);
                binding.image.setImageResource(R.mipmap.ic_guide_safe);
                binding.instruction.setText(R.string.words_touch_board_info);
                break;
            case GLASSLOCK:
                binding.title.setText(R.string.words_touch_board);
                binding.image.setImageResource(R.mipmap.ic_guide_glass);
                binding.instruction.setText(R.string.words_touch_board_info);
                break;


        }
    }

    public static void launch(Activity activity, DeviceFilter filter) {
        Intent intent = new Intent(activity, AddLockGuideActivity.class);
        intent.putExtra("DEVICE_FILTER", filter);
        activity.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next:
                if (filter == DeviceFilter.PARKLOCK) {
                    // The current step is read from the displayed title. On the first press the
                    // title is still the unpack text, so step two is shown; on the second press it
                    // matches the addable-mode text and the scan starts.
                    if (binding.title.getText().toString().trim().equals(getString(R.string.words_enter_addable_mode))) {
                        FoundDeviceActivity.launch(this, filter);
                    } else {
                        binding.title.setText(R.string.words_enter_addable_mode);
                        binding.image.setImageResource(R.mipmap.ic_guide_pad_2);
                        binding.instruction.setText(R.string.words_pad_instruction_2);
                    }
                } else {

                    FoundDeviceActivity.launch(this, filter);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!(filter == DeviceFilter.BICYCLELOCK || filter == DeviceFilter.PARKLOCK)) {

            // Item id 0 with an empty title; only its icon is shown, always in the action bar.
            MenuItem item = menu.add(0, 0, 0, "");
            item.setIcon(R.mipmap.ic_problem);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item opens the instruction page, with no check of the item id.
        start_activity(AddLockInstructionActivity.class);
        return super.onOptionsItemSelected(item);
    }
}
