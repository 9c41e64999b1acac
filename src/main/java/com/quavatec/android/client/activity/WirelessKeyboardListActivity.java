/*
 * Lists the wireless keypads attached to the lock key passed in the launching intent, and lets the
 * user open, add or delete one, or clear all of them. The view model and adapter are created once,
 * and the data is reloaded on every onResume. The adapter wraps the view model's items list, so
 * deletes and clears change the same list the rows are drawn from. A long press records the row
 * index in position; the context menu then asks for confirmation, and deleteWirelessKeyboard sends
 * the request for that row. The options menu's reset path clears every keypad of the lock. After
 * either server call succeeds, a refresh event is posted and the empty state is recomputed.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityWirelessKeyboardListBinding;
import com.quavatec.android.client.databinding.ItemWirelessKeyboardBinding;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.model.WirelessKeyboardObj;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.OnRecyclerItemClickListener;
import com.quavatec.android.client.vm.WirelessKeyboardListViewModel;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WirelessKeyboardListActivity extends BaseActivity {

    private WirelessKeyboardListViewModel mViewModel;
    private CommomRvAdapter<WirelessKeyboardObj> adapter;
    /**
     * Row index captured on the last long press. While it is still -1, deleteWirelessKeyboard
     * sends nothing.
     */
    private int position = -1;
    public VirtualKey mDoorkey;
    public ActivityWirelessKeyboardListBinding binding;
    /**
     * Item ids for the two options-menu entries, matched in onOptionsItemSelected. Being final int
     * constants lets them serve as switch case labels.
     */
    private final int idAdd = 0;
    private final int idReset = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wireless_keyboard_list);
        init(getIntent());
    }

    /**
     * The key is stored under its class name, which is the same extra name init reads back.
     */
    public static void launch(Activity activity, VirtualKey virtualKey) {
        Intent intent = new Intent(activity, WirelessKeyboardListActivity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        activity.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reading the extra again lets a new intent replace mDoorkey; the list itself is rebuilt
        // in the onResume that follows.
        init(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.wireless_keyboard);
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Building the list in onResume reloads the data each time the screen returns, for example
        // after the add guide or the detail screen closes.
        initUI();
    }

    private void initUI() {
        initList();
    }

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setOnCreateContextMenuListener(this);//注册上下文菜单
        // The long-press handler only records the adapter position. The context menu registered
        // above opens on the same long press, and its delete choice uses this index.
        binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
            @Override
            public void onItemLOngClick(RecyclerView.ViewHolder vh) {
                position = vh.getPosition();
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });
        // The view model and adapter survive across resumes, so the adapter keeps pointing at the
        // same items list that loadData refills.
        if (mViewModel == null) {
            mViewModel = new WirelessKeyboardListViewModel(this);
        }

        mViewModel.loadData();
        if (adapter == null) {
            adapter = new CommomRvAdapter<WirelessKeyboardObj>(mViewModel.items, R.layout.item_wireless_keyboard) {
                @Override
                public void onBind(CommomViewHolder cvh, WirelessKeyboardObj entry, int position) {
                    ItemWirelessKeyboardBinding itemBinding = (ItemWirelessKeyboardBinding) cvh.getItemBinding();
                    itemBinding.setName(entry.wirelessKeypadName);
                    // The battery text is hidden only for negative values: -1 hides it, while 0
                    // still shows "0%".
                    itemBinding.tvBattery.setVisibility(entry.getElectricQuantity() >= 0 ? View.VISIBLE : View.GONE);
                    itemBinding.tvBattery.setText(entry.getElectricQuantity() + "%");
                    DisplayUtil.showBattery(mContext, itemBinding.tvBattery, entry.electricQuantity);
                    // Tapping a row opens its detail screen with both the keypad and the lock key.
                    itemBinding.getRoot().setOnClickListener(v -> WirelessKeyboardDetailActivity.launch(WirelessKeyboardListActivity.this, entry, mDoorkey));
                    cvh.getItemBinding().executePendingBindings();
                }
            };
        }

        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);
        // When the list is empty, the empty view offers the same add action as the options menu;
        // otherwise it is removed.
        mViewModel.empty.removeObservers(this);
        mViewModel.empty.observe(this, b -> {
            if (b) {
                showEmptyView((ViewGroup) binding.getRoot(), R.string.add_wireless_keyboard, v -> AddWirelessKeyboardGuideActivity.launch(WirelessKeyboardListActivity.this, mDoorkey));
            } else {
                removeEmptyView();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The order values 0 and 1 place add before reset.
        menu.add(0, idAdd, 0, R.string.add_wireless_keyboard);
        menu.add(0, idReset, 1, R.string.reset_wireless_keypad);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case idAdd:
                AddWirelessKeyboardGuideActivity.launch(this, mDoorkey);
                break;
            case idReset:
                resetDialog();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // This is the only context-menu item, so onContextItemSelected never checks the item id
        // and always opens the delete confirmation.
        menu.add(0, 0, 0, getString(R.string.words_delete));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        deleteDialog();
        return super.onContextItemSelected(item);
    }

    private void deleteDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String v) {
                // Confirming closes the dialog and then sends the delete for the row at position.
                dialog.cancel();
                deleteWirelessKeyboard();
            }
        });
    }

    private void resetDialog() {
        DialogUtils.showMultiButtonDialog(this, R.string.reset_wireless_keypad_info, R.string.words_delete, new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                DialogUtils.dismissDialog();
                resetWirelessPad();
            }
        });
    }

    /**
     * 删除无线键盘
     */
    private void deleteWirelessKeyboard() {
        // With no connection, or no recorded long-press row, nothing is sent and no message is
        // shown.
        if (NetworkUtil.isNetConnected() && position >= 0) {
            Call<com.quavatec.android.client.model.Error> errorCall = RetrofitAPIManager.provideClientApi().deleteWirelessKeyboard(mViewModel.items.get(position).wirelessKeypadId);
            pd.show();
            errorCall.enqueue(new Callback<com.quavatec.android.client.model.Error>() {

                @Override
                public void onResponse(Call<com.quavatec.android.client.model.Error> call, Response<com.quavatec.android.client.model.Error> response) {
                    pd.cancel();
                    LogUtil.d("response:" + response);
                    // Only an HTTP 200 body is read. Inside it, errorCode 0 means success and any
                    // other code shows the server's alert text; any other status shows the generic
                    // network error.
                    if (response.code() == 200) {
                        com.quavatec.android.client.model.Error error = response.body();
                        if (error.errorCode == 0) {
                            syncData();
                            // The row is removed locally instead of being reloaded from the
                            // server. Empty is then updated so the empty view appears once the
                            // last row is gone.
                            mViewModel.items.remove(position);
                            mViewModel.empty.setValue(mViewModel.items.isEmpty());
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                        } else {
                            CommonUtils.showLongMessage(error.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<com.quavatec.android.client.model.Error> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    /**
     * 重置无线键盘
     */
    private void resetWirelessPad() {
        if (NetworkUtil.isNetConnected()) {
            Map<String, String> params = new HashMap<>();
            // The reset request carries only the lock id, so it targets every keypad of this lock
            // rather than a selected row.
            params.put("lockId", String.valueOf(mDoorkey.getLockId()));
            showLoadingDialog();
            Call<ServerError> errorCall = RetrofitAPIManager.provideClientApi().clearWirelessKeypad(params);

            errorCall.enqueue(new Callback<ServerError>() {

                @Override
                public void onResponse(Call<ServerError> call, Response<ServerError> response) {
                    pd.cancel();
                    LogUtil.d("response:" + response);
                    if (response.code() == 200) {
                        ServerError error = response.body();
                        if (error.errorCode == 0) {
                            syncData();
                            // On success every row is dropped locally, which always leaves empty
                            // true.
                            mViewModel.items.clear();
                            mViewModel.empty.setValue(mViewModel.items.isEmpty());
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                        } else {
                            CommonUtils.showLongMessage(error.alert);
                        }
                    } else {
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                }

                @Override
                public void onFailure(Call<ServerError> call, Throwable t) {
                    pd.cancel();
                    CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }
            });
        }
    }

    /**
     * Posts a successful REFRESH_MAIN_KEYLIST event on the default EventBus for any subscriber to
     * act on. Both delete and reset call this only after the server reports errorCode 0.
     */
    private void syncData() {
        MyEvent event = new MyEvent();
        event.setOperator(EventOperator.REFRESH_MAIN_KEYLIST);
        event.setSuccess(true);
        EventBus.getDefault().post(event);

    }
}
