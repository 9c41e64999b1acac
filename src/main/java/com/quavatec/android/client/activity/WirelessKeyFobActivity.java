/*
 * Manages the wireless key fobs of one lock. WirelessKeyFobViewModel supplies the list, which is
 * refreshed on resume and on pull-to-refresh. Each row shows name, battery, validity period and
 * status. Deleting one fob and clearing all fobs each run in two stages. First, bleOperate starts
 * the Bluetooth operation. Then, when a LockOperationEvent reports success, the matching server
 * call runs through the view model and the list is refreshed. The long-pressed row position, the
 * fob chosen for deletion and opStatus carry state between the context menu, the confirmation
 * dialog and the event handler.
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirozo.rvmvvmlib.CommomRvAdapter;
import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityWirelessKeyFobBinding;
import com.quavatec.android.client.databinding.ItemWirelessKeyFobBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.model.KeyFobObj;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.view.recycler.OnRecyclerItemClickListener;
import com.quavatec.android.client.vm.WirelessKeyFobViewModel;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WirelessKeyFobActivity extends NewBaseKeyActivity {


    private ActivityWirelessKeyFobBinding binding;
    private WirelessKeyFobViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout is inflated inside init(), not here, so init() must run before any binding is
        // used.
        init(getIntent());
    }

    public static void launch(Activity context, VirtualKey mDoorkey) {
        Intent intent = new Intent(context, WirelessKeyFobActivity.class);
        intent.putExtra(VirtualKey.class.getName(), mDoorkey);
        context.startActivity(intent);
    }


    /**
     * Events are ignored unless this activity is the top activity, so other open screens receiving
     * the same event are not affected here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        if (mContext != MyApplication.getInstance().getTopActivity())
            return;
        if (event == null) {
            return;
        }
        // On success only CLEAR_KEY_FOB and DELETE_KEY_FOB start the server step, with opStatus
        // set to 1; other successful events do nothing. Any failed event closes the loading dialog
        // and sets opStatus to 0.
        if (event.isSuccess()) {
            switch (event.getEvent()) {
                case CLEAR_KEY_FOB:
                    opStatus = 1;
                    clearKeyFob();
                    break;
                case DELETE_KEY_FOB:
                    opStatus = 1;
                    deleteKeyFob();
                    break;
            }
        } else {
            dismissLoadingDialog();
            opStatus = 0;
        }
    }

    public void init(Intent intent) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wireless_key_fob);
        initActionBar(R.string.wireless_key_fob);
        // The key is read from the extra named after the VirtualKey class, which is the name
        // launch() uses.
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        mViewModel = ViewModelProviders.of(this).get(WirelessKeyFobViewModel.class);
        binding.srFresh.setOnRefreshListener(() -> {
            refreshList();
        });
        initList();
    }

    private void refreshList() {
        if (mViewModel == null || mDoorkey == null) {
            return;
        }
        // The spinner is switched on here, and the callback switches it off whether or not the
        // fetch succeeded.
        binding.srFresh.setRefreshing(true);
        mViewModel.getKeyFobList(mDoorkey.getLockId(), success -> {
            binding.srFresh.setRefreshing(false);
        });
    }

    private void clearKeyFob() {
        // Without network, a view model or a key, the loading dialog is dismissed and the
        // server-side clear is skipped.
        if (!NetworkUtil.isNetConnected() || mViewModel == null|| mDoorkey == null) {
            dismissLoadingDialog();
            return;
        }
        showLoadingDialog();
        mViewModel.clearKeyFob(mDoorkey.getLockId(), success -> {
            dismissLoadingDialog();
            if (success) {
                refreshList();
            }
        });
    }

    private void deleteKeyFob() {
        // Needs keyFobObj, which deleteDialog sets before starting the Bluetooth delete that leads
        // here.
        if (!NetworkUtil.isNetConnected() || mViewModel == null || mDoorkey == null || keyFobObj == null) {
            dismissLoadingDialog();
            return;
        }

        showLoadingDialog();
        // On success the list is reloaded; on failure only the dialog is dismissed.
        mViewModel.deleteKeyFob(mDoorkey.getLockId(), keyFobObj.getKeyId(), success -> {
            dismissLoadingDialog();
            if (success) {
                refreshList();
            }
        });

    }

    /**
     * Created once in initList() and bound to mViewModel.items.
     */
    private CommomRvAdapter<KeyFobObj> adapter;
    /**
     * The fob chosen for deletion, kept between the confirmation dialog and the server delete
     * step.
     */
    private KeyFobObj keyFobObj;
    /**
     * Adapter position of the last long-pressed row, used to look up the fob to delete.
     */
    private int position;

    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Registering the activity for context menus makes a long-press show the delete item from
        // onCreateContextMenu.
        binding.recyclerView.setOnCreateContextMenuListener(this);
        binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
            @Override
            public void onItemLOngClick(RecyclerView.ViewHolder vh) {
                // Remembers which row was long-pressed, so the dialog can later fetch that fob
                // with mViewModel.getKeyFobObj(position).
                position = vh.getPosition();
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }
        });
        // When the list is empty, the empty view offers an action that opens AddKeyFobActivity for
        // this key; otherwise the empty view is removed.
        mViewModel.empty.observe(this, empty -> {
            if (empty) {
                showEmptyView((ViewGroup) binding.getRoot(), R.string.add_keyfob, v -> {
                    AddKeyFobActivity.launch(this, mDoorkey);
                });
            } else {
                removeEmptyView();
            }
        });
        if (adapter == null) {
            adapter = new CommomRvAdapter<KeyFobObj>(mViewModel.items, R.layout.item_wireless_key_fob) {
                @Override
                public void onBind(CommomViewHolder holder, KeyFobObj item, int pos) {
                    ItemWirelessKeyFobBinding itemBinding = (ItemWirelessKeyFobBinding)
                            holder.getItemBinding();
                    itemBinding.setName(item.getName());
                    // A negative electric quantity hides the battery label. A value of 80, for
                    // example, shows "80%", and DisplayUtil.showBattery then styles it.
                    itemBinding.tvBattery.setVisibility(item.getElectricQuantity()>=0? View.VISIBLE: View.GONE);
                    itemBinding.tvBattery.setText(item.getElectricQuantity()+"%");
                    DisplayUtil.showBattery(mContext,itemBinding.tvBattery,item.getElectricQuantity());
                    // Type 4 shows the start and end dates without time plus the cyclic label. A
                    // start date of 0 shows the creation time with the permanent label. Any other
                    // fob shows start and end with minutes plus the timed label.
                    if (item.getType() == 4) {// 周期密码
                        String duration = String.format("%s - %s",
                                DateUtil.getFormatTimeString(item.getStartDate(), "yyyy.MM.dd"),
                                DateUtil.getFormatTimeString(item.getEndDate(), "yyyy.MM.dd"));
                        itemBinding.tvPeriod.setText(duration + "   " + mContext.getString(R.string.words_pwd_cyclic));
                    } else if (item.getStartDate() == 0) {
                        String period = mContext.getString(R.string.words_pwd_permanent);
                        String createDate = DateUtil.getFormatTimeString(item.getCreateDate(), "yyyy.MM.dd HH:mm");
                        itemBinding.tvPeriod.setText(String.format("%s   %s", createDate, period));
                    } else {
                        String duration = String.format("%s - %s",
                                DateUtil.getFormatTimeString(item.getStartDate(), "yyyy.MM.dd HH:mm"),
                                DateUtil.getFormatTimeString(item.getEndDate(), "yyyy.MM.dd HH:mm"));
                        itemBinding.tvPeriod.setText(duration + "   " + mContext.getString(R.string.words_pwd_timed));
                    }
                    // Status 2 and 3 show their labels. Status 1 and any unknown value clear the
                    // text, so a recycled row keeps no old status.
                    switch (item.getStatus()){
                        case  1://正常
                            itemBinding.status.setText("");
                            break;
                        case  2://失效
                            itemBinding.status.setText(R.string.ineffective);
                            break;
                        case  3://等待生效
                            itemBinding.status.setText(R.string.words_state_wait_shengxiao);
                            break;
                        default:
                            itemBinding.status.setText("");
                    }
                    // Tapping a row opens the detail screen for that fob and key.
                    itemBinding.getRoot().setOnClickListener(v->{
                        WirelessKeyFobDetailActivity.launch(WirelessKeyFobActivity.this,item , mDoorkey);
                    });
                    // Applies pending bindings now, so values such as the name are set in the view
                    // as soon as onBind returns.
                    holder.getItemBinding().executePendingBindings();
                }
            };
        }
        binding.setViewModel(mViewModel);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void doBleAction(Operation operation) {
        super.doBleAction(operation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects changes made on the add or detail screens.
        refreshList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_key_fob_operate, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds the single delete entry, with id 0.
        menu.add(0, 0, 0, getString(R.string.words_delete));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Any context item opens the delete dialog, since only one item is ever added.
        deleteDialog();
        return super.onContextItemSelected(item);
    }

    private void deleteDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(this);
        dialog.show();
        dialog.setContentText(R.string.words_delete_info);
        dialog.setRightBtnText(R.string.words_delete);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String phone) {
                dialog.cancel();
                // The fob is looked up from the remembered long-press position when the delete is
                // confirmed. Its MAC goes onto the shared BLE session before the Bluetooth delete
                // starts. The server delete follows only on the success event.
                keyFobObj = mViewModel.getKeyFobObj(position);
                if(null != keyFobObj){
                    MyApplication.bleSession.setKeyFobMac(keyFobObj.getMac());
                    bleOperate(Operation.DELETE_KEY_FOB);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id){
            case R.id.action_add_key_fob:
                AddKeyFobActivity.launch(this, mDoorkey);
                break;
            case R.id.action_reset_key_fob:
                // Reset clears all fobs over Bluetooth first; the server clear runs from the
                // success event.
                bleOperate(Operation.CLEAR_KEY_FOB);
                break;
            default:
                // Unhandled items go to the superclass. The add and reset items return true as
                // handled.
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }
}
