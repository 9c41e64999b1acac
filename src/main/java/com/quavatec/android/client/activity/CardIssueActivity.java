/*
 * Shows a paged list of hotel locks and lets the user write hotel info to one lock over Bluetooth,
 * then tells the server to switch that lock to hotel mode. Tapping a row with status 1 stores
 * selPos and selHotelLock, builds mDoorkey from the lock, and calls bleAction, which either asks
 * for Bluetooth first or goes straight to doAction to connect with SET_HOTEL_INFO. The SDK result
 * comes back as a LockOperationEvent; on success turnOnHotelMode calls the view model and marks
 * the row as added. Deleting the hotel goes through a confirm dialog and a verification activity,
 * and only a VerificationSuccesssEvent triggers deleteHotel. EventBus and the broadcast receiver
 * are registered during creation and unregistered in onDestroy.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirozo.rvmvvmlib.CommomViewHolder;
import com.brirozo.rvmvvmlib.PagingRv;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityCardIssueBinding;
import com.quavatec.android.client.databinding.ItemHotelLockBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.eventmodel.VerificationSuccesssEvent;
import com.quavatec.android.client.model.HotelLock;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.OperationVerificationUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.vm.CardIssueViewModel;
import com.ttlock.bl.sdk.entity.Error;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardIssueActivity extends BaseKeyActivity implements PagingRv.LoadDataActionListener{


    private ActivityCardIssueBinding binding;
    private CardIssueViewModel viewModel;
    /**
     * selPos and selHotelLock are set together by the row click and read later in turnOnHotelMode,
     * after the asynchronous lock callback, to know which row to update.
     */
    private int selPos;
    private HotelLock selHotelLock;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregisterReceiver in onDestroy; Android throws IllegalArgumentException
        // when unregistering a receiver that was never registered, so the two must stay balanced.
        registerReceiver(mReceiver, getIntentFilter());
        init();
    }

    /**
     * handle callback from ttlock sdk
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        // opStatus is 1 after success, 0 after failure, 2 while connecting and -1 for an unhandled
        // operation; only SET_HOTEL_INFO success goes on to the server step.
        if (event.getError() == Error.SUCCESS) {

            opStatus = 1;
            switch (event.getEvent()) {
                case SET_HOTEL_INFO:
                    turnOnHotelMode();
                    break;
            }
        } else {
            // Closes the loading dialog shown in doAction, which would otherwise stay up after a
            // failed lock operation.
            pd.cancel();

            opStatus = 0;
            CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
        }
    }

    /**
     *  delete hotel if verification was successful
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VerificationSuccesssEvent event){
        // Deletion runs only once the verification screen posts this event, never straight from
        // the confirm dialog.
        deleteHotel();
    }


    public void init(){
        binding = DataBindingUtil.setContentView(this,R.layout.activity_card_issue);
        viewModel = obtainViewModel(CardIssueViewModel.class);

        // init is called once from onCreate; EventBus throws if the same subscriber registers
        // twice, so calling init again would fail here.
        EventBus.getDefault().register(this);
        initActionBar(R.string.card_issue);
        //add right action
        setRightAction(R.string.delete_hotel,v -> showDeleteHotelDialog());
        getHotelData();
        initList();
    }

    public void showDeleteHotelDialog(){
        // The callback ignores status and always dismisses the dialog and opens verification.
        DialogUtils.showTitleContentDialog(this,R.string.is_delete_hotel,R.string.delete_hotel_info, status -> {
            DialogUtils.dismissDialog();
            //to verification activity
            OperationVerificationUtil.toVerActivity(this);

        });
    }

    public void deleteHotel(){
        // When offline nothing happens and no message is shown.
        if (NetworkUtil.isNetConnected()){
            //to delete hotel if verification successful
            showLoadingDialog();
            viewModel.delteHotel(status -> {
                dismissLoadingDialog();
                if (status){
                    // Clears the stored hotel_info to an empty string, then opens the turn-on
                    // screen and finishes this one so back does not return to a deleted hotel.
                    SPUtils.put(mContext,"hotel_info","");

                    //to turn on card issue page
                    start_activity(TurnOnCardIssueActivity.class);
                    finish();
                }

            });
        }
    }

    /**
     *  add data to list
     * */
    public void initList(){
        // The empty LiveData switches the empty placeholder on or off over flContent.
        viewModel.empty.observe(this,empty -> {
            if (empty){
                showChildEmptyView(binding.flContent);
            }else {
                removeEmptyView();
            }
        });
        binding.setViewModel(viewModel);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Passing this as the listener makes the list call fetchData for pages and bindData for
        // each row.
        binding.rvContent.init(R.layout.item_hotel_lock,this);
    }

    //turn on hotel mode
    public void turnOnHotelMode(){
        if (NetworkUtil.isNetConnected()){
            showLoadingDialog();
            //to turn on hotel mode
            viewModel.turnOnHotelMode(selHotelLock.lockId, status -> {
                dismissLoadingDialog();
                if (status){//successful
                    // Updating the local status to 2 and rebinding selPos makes bindData show
                    // "added" and stops the row from reacting to further taps.
                    selHotelLock.hotelStatus = 2;
                    binding.rvContent.itemUpdate(selPos);
                }
            });
        }
    }

    /**
     *  get hotel data
     * */
    public void getHotelData(){
        if (NetworkUtil.isNetConnected()){
            showLoadingDialog();
            viewModel.getHotelData(status -> {
                dismissLoadingDialog();
                if (status){
                    // If the name is null the view keeps whatever text the layout gave it.
                    if (viewModel.getHotelName() != null){
                        binding.tvHotelName.setText(viewModel.getHotelName());//show hotel name
                    }
                }
            });
        }
    }

    public void onClick(View v){
        //copy url to download gateway app
        if (v.getId() == R.id.tv_copy){
            copyUrl();
        }
    }

    /**
     * to copy url to clipboard
     * */
    public void copyUrl(){

        if (viewModel != null && viewModel.getDownloadUrl() != null) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the download URL as plain text and confirms with a toast; nothing happens if
            // the view model or URL is null.
            clipboard.setText(viewModel.getDownloadUrl());
            CommonUtils.showLongMessage(R.string.copy_success);
        }
    }


    //get paging data
    @Override
    public void fetchData(int page, int pageSize) {
        viewModel.loadData(page, pageSize);
    }

    //add data to list
    @Override
    public void bindData(CommomViewHolder holder, int position, Object object) {
        ItemHotelLockBinding binding = (ItemHotelLockBinding) holder.getItemBinding();
        HotelLock hotelLock = (HotelLock) object;
        binding.tvName.setText(hotelLock.lockAlias);//add lock name
        // Status 1 shows the add icon, 2 shows "added", 3 shows "unsupported"; any other value
        // changes no visibility, so the views keep the state the reused holder last had.
        switch (hotelLock.hotelStatus){//show status of card issue
            case 1:
                //not yet
                binding.ftvAdd.setVisibility(View.VISIBLE);
                binding.tvStatus.setVisibility(View.INVISIBLE);
                break;

            case 2:
                //added
                binding.ftvAdd.setVisibility(View.GONE);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(R.string.added);
                break;

            case 3:
                //not supported
                binding.ftvAdd.setVisibility(View.GONE);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText(R.string.unsupported);
                break;
        }

        // The listener captures this row's lock and position at bind time; only locks with status
        // 1 start the Bluetooth step.
        binding.getRoot().setOnClickListener(v -> {
            if (hotelLock.hotelStatus == 1) {
                selPos = position;
                selHotelLock = hotelLock;
                //convert to keys then send to lock
                convertKey(hotelLock);
                bleAction(Operation.SET_HOTEL_INFO);
            }
        });
    }


    public void convertKey(HotelLock hotelLock){
        // A fresh key is built on every tap; doAction later reads its MAC to connect.
        mDoorkey = new VirtualKey();
        mDoorkey.setLockId(hotelLock.lockId);
        mDoorkey.setLockName(hotelLock.lockName);
        mDoorkey.setLockMac(hotelLock.lockMac);
        mDoorkey.setLockAlias(hotelLock.lockAlias);
        mDoorkey.setUnLockKey(hotelLock.lockKey);
        mDoorkey.setLockFlagPos(hotelLock.lockFlagPos);
        mDoorkey.setAesKeyStr(hotelLock.aesKeyStr);
        mDoorkey.setAdminPs(hotelLock.adminPwd);
    }


    /**
     * ble operation
     */
    public void bleAction(Operation operation) {
        // With Bluetooth off, the operation is kept in the inherited field and the enable request
        // is sent; onActivityResult resumes it.
        if (!MyApplication.mTTLockAPI.isBLEEnabled(this)) {
            this.operation = operation;
            MyApplication.mTTLockAPI.requestBleEnable(this);//Enable bluetooth

        } else {
           doAction(operation);//do lock
        }
    }

    /**
     * connection
     */
    public void doAction(Operation operation) {
        if (operation != null) {
            showLoadingDialog();

            // Set before connecting; the lock event later overwrites it with 1 or 0.
            opStatus = 2;//Mark the connection status as connecting
            // do self connection
            switch (operation) {
                case SET_HOTEL_INFO:
                    MyApplication.getInstance().doActionAndConnect(Operation.SET_HOTEL_INFO, mDoorkey.getLockMac());
                    break;

                default:
                    // Any operation other than SET_HOTEL_INFO is marked -1 and the loading dialog
                    // closed at once.
                    opStatus = -1;

                    dismissLoadingDialog();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is taken as the Bluetooth enable request; the stored operation is retried
        // only if the user agreed.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            doAction(operation); //connect in turn on bluetooth
        }
        // Cleared in every case so a later result cannot replay an old operation.
        operation = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mReceiver);
    }
}
