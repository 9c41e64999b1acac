/*
 * Picks the receiver for a transfer of the locks held in a TransferLockModel and then carries out
 * that transfer. The user types an account or fills it from a picked contact's phone number. Next
 * either looks up branches for an apartment account and moves on to SelectBranchActivity, or
 * confirms a personal account with the server, which stores the returned User and shows a
 * confirmation dialog. Move runs the same confirmation with a fixed trash account. Confirming the
 * dialog goes to transferLock, directly or after a verification screen whose
 * VerificationSuccesssEvent comes back over EventBus. transferLock needs user and receiverAccount
 * from an earlier transferConfirm, and on success posts a key-list refresh and opens
 * SystemSettingActivity.
 */
package com.quavatec.android.client.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityReceiverInfoBinding;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.eventmodel.VerificationSuccesssEvent;
import com.quavatec.android.client.model.Branch;
import com.quavatec.android.client.model.TransferLockModel;
import com.quavatec.android.client.model.User;
import com.quavatec.android.client.netapiUtil.OperationVerificationUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.TransferDialog;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ReceiverInfoActivity extends BaseActivity implements TextWatcher {
    private ActivityReceiverInfoBinding binding;
    /**
     * userid from the last successful confirm response; transferLock compares it with the trash
     * account to choose which API to call.
     */
    private String receiverAccount;
    /**
     * Saved area code, or the default resource, that is stripped from the front of phone numbers
     * picked from contacts.
     */
    private String areaCode;
    /**
     * User returned by the last successful transferConfirm; transferLock sends its uid as the new
     * owner.
     */
    private User user;
    /**
     * Transfer request from the intent; the dialog shows its checkedNum and the transfer calls
     * send its lock id list.
     */
    private TransferLockModel transfer;
    /**
     * Set by the radio group; when true, Next looks up branches instead of confirming a personal
     * account.
     */
    private boolean isApartment;
    // Set while a verification started here is pending
    private boolean isVerifying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receiver_info);
        areaCode = (String) SPUtils.get(mContext, "area_code", getString(R.string.default_area_code));
        // Registered here and unregistered in onDestroy, so verification results reach this screen
        // only while it exists.
        registerEventBus();
        init(getIntent());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VerificationSuccesssEvent event) {
        if (!isVerifying) {
            return;
        }
        isVerifying = false;
        // Verification ran after the confirm dialog, so user and receiverAccount are already set
        // when the transfer starts.
        transferLock();
    }

    private void init(Intent intent) {
        initActionBar(R.string.receiver_info);
        transfer = (TransferLockModel) intent.getSerializableExtra(TransferLockModel.class.getName());
        // The watcher's afterTextChanged keeps Next disabled while the receiver field is empty.
        binding.receiver.addTextChangedListener(this);
        ridioGroupUI();
    }

    private void ridioGroupUI() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rd_personal:
                        isApartment = false;
                        binding.receiver.setHint(R.string.words_input_sendpeople);
                        break;
                    case R.id.rd_apartment:
                        isApartment = true;
                        binding.receiver.setHint(R.string.words_input_apartment_account);
                        break;
                }
            }
        });
    }

    public static void launch(Activity activity, TransferLockModel transfer) {
        Intent intent = new Intent(activity, ReceiverInfoActivity.class);
        intent.putExtra(TransferLockModel.class.getName(), transfer);
        activity.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Apartment mode sends the entered account to the branch lookup; personal mode
            // confirms it as a receiver first.
            case R.id.next:
                isVerifying = false;
                if (isApartment)
                    getBranch();
                else
                    transferConfirm(binding.receiver.getText().toString().trim());
                break;
            case R.id.move:
                moveDialog();
                break;
            case R.id.people_image:
                // When this returns false, the picker is opened later from
                // onRequestPermissionsResult once READ_CONTACTS is granted.
                if (requestPermission(Manifest.permission.READ_CONTACTS))
                    openContact();
                break;
        }
    }

    private void transferAction() {
        // When verification is needed, the transfer waits for VerificationSuccesssEvent instead of
        // running now.
        if (OperationVerificationUtil.isNeedVerify()) {
            isVerifying = true;
            OperationVerificationUtil.toVerActivity(this);
        } else {
            transferLock();
        }

    }

    private void transferDialog(User user) {
        TransferDialog transferDialog = new TransferDialog(this);
        transferDialog.show();
        transferDialog.setDialogTitle(R.string.transfer_confirm);
        transferDialog.setData(transfer.checkedNum, user, false, false);
        transferDialog.setPositiveClickListener(new TransferDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                // The dialog is closed before the transfer or verification starts.
                transferDialog.cancel();
                transferAction();
            }
        });
    }

    private void moveDialog() {
        MultiButtonDialog dialog = new MultiButtonDialog(mContext, false);
        dialog.show();
        dialog.setContentText(R.string.words_move_to_trash_info);
        dialog.setRightBtnText(R.string.words_move);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                // Uses the normal confirm path with the fixed trash account; transferLock takes
                // the trash route only if the confirm response's userid equals the same string.
                transferConfirm("trash@vendor.example");
            }
        });
    }

    private void getBranch() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            ScienerApi.getBranchList(binding.receiver.getText().toString().trim()).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean cache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String result = response.body().string().trim();
                    Branch branch = GsonUtil.toObject(result, Branch.class);
                    // On errorCode 0, the branch result, the transfer and the entered account go
                    // to SelectBranchActivity, which continues the flow; otherwise the server's
                    // alert text is shown.
                    if (branch.errorCode == 0) {
                        SelectBranchActivity.launch(ReceiverInfoActivity.this, branch, transfer, binding.receiver.getText().toString().trim());
                    } else {
                        CommonUtils.showLongMessage(branch.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    // && binds tighter than ||, so the timeout message shows for an HTTP 504 or
                    // for an exception whose text contains "timeout"; every other failure gets the
                    // generic network message.
                    if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout"))
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    else
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }

            });
        }
    }

    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    private final static int REQUEST_CONTACT = 120;

    private void openContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CONTACT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission and result pair is examined; the picker opens only for a
        // granted READ_CONTACTS.
        if (permissions != null && grantResults != null && permissions.length != 0 && grantResults.length != 0) {
            if (permissions[0].equals(Manifest.permission.READ_CONTACTS) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openContact();
            } else {
                LogUtil.d("permission denied", DBG);
            }
        }
    }

    /**
     * Returns {name, phone} for the picked contact. The name comes from the first row of the
     * contact URI, and the phone is the first non-empty number in the phone table rows matching
     * that contact's _ID. Either slot stays null when nothing is found, and an empty contact
     * cursor shows a note instead.
     */
    public String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            LogUtil.d("nameFieldColumnIndex:" + nameFieldColumnIndex, DBG);
            LogUtil.d("cursor:" + cursor.getCount(), DBG);
            if (cursor.getCount() > 0) {
                contact[0] = cursor.getString(nameFieldColumnIndex);
                LogUtil.e("name:" + contact[0], DBG);
                //取得电话号码
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                LogUtil.e("ContactId:" + ContactId, DBG);
                // Column 0 is read only for the log line below; the phone query uses the _ID
                // string.
                int id = cursor.getInt(0);
                LogUtil.e("id:" + id, DBG);
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{ContactId}, null);
                if (phone != null && phone.getCount() > 0) {
                    // Stops at the first non-empty number; when none is non-empty, contact[1]
                    // holds the last value read.
                    while (phone.moveToNext()) {
                        contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        LogUtil.e("phone:" + contact[1], DBG);
                        if (contact[1] != null && !"".equals(contact[1])) {
                            break;
                        }
                    }
                }

                if (phone != null) {
                    phone.close();
                }
            } else {
                CommonUtils.showLongMessage(R.string.read_contact_note);
            }
            cursor.close();
        } else {
            LogUtil.d("cursor is null", DBG);
        }

        return contact;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CONTACT:
                    String[] contacts = getPhoneContacts(data.getData());
                    // A contact without a phone number leaves the receiver field unchanged.
                    String number = contacts[1];
                    if (number != null) {
                        // Removes brackets, dashes and spaces, then strips a leading area code:
                        // "(12) 345-678" becomes "12345678" and, with area code "12", "345678".
                        String formattedNumber = number.replace('(', ' ').replace(')', ' ').replace('-', ' ').replace(" ", "");
                        if (formattedNumber.startsWith(areaCode)) {
                            formattedNumber = formattedNumber.substring(areaCode.length(), formattedNumber.length());
                        }
                        binding.receiver.setText(formattedNumber);
                    }

                    break;
            }
        }
    }


    private void transferConfirm(final String receiver) {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // On errorCode 0, the parsed User is kept in the field and its userid in
            // receiverAccount before the dialog opens; transferLock needs both.
            ScienerApi.transferLockConfirm(receiver, 1).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean cache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                    pd.cancel();
                    String result = response.body().string().trim();
                    user = GsonUtil.toObject(result, User.class);
                    if (user.errorCode == 0) {
                        receiverAccount = user.userid;
                        transferDialog(user);
                    } else {
                        CommonUtils.showLongMessage(user.alert);
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    super.onError(isFromCache, call, response, e);
                    pd.cancel();
                    if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout"))
                        CommonUtils.showLongMessage(R.string.common_time_out);
                    else
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                }

            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length check counts untrimmed text, so whitespace alone enables Next, though the
        // requests send the trimmed value.
        binding.next.setEnabled(s.length() > 0);
    }


    private void transferLock() {
        if (NetworkUtil.isNetConnected()) {
            pd.show();
            // The trash route sends only the lock ids; the other route also needs user.uid from
            // the confirm step.
            if ("trash@vendor.example".equals(receiverAccount)) {
                ScienerApi.transferLockToTrash(transfer.getLockIdList()).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean cache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                        pd.cancel();
                        String result = response.body().string().trim();
                        User user = GsonUtil.toObject(result, User.class);
                        if (user.errorCode == 0) {
                            // Posts the key-list refresh before leaving for SystemSettingActivity.
                            synData();
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            start_activity(SystemSettingActivity.class);
                        } else {
                            CommonUtils.showLongMessage(user.alert);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout"))
                            CommonUtils.showLongMessage(R.string.common_time_out);
                        else
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
            } else {
                ScienerApi.transferLock(user.uid, transfer.getLockIdList()).execute(new JsonCallback() {
                    @Override
                    public void onResponse(boolean cache, Object object, Request request, @Nullable Response response) throws IOException, JSONException {
                        pd.cancel();
                        String result = response.body().string().trim();
                        // Parsed into a local User that shadows the field, so the confirmed
                        // receiver stored in the field is left unchanged.
                        User user = GsonUtil.toObject(result, User.class);
                        if (user.errorCode == 0) {
                            synData();
                            CommonUtils.showLongMessage(R.string.words_operator_success);
                            start_activity(SystemSettingActivity.class);
                        } else {
                            CommonUtils.showLongMessage(user.alert);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        pd.cancel();
                        if (response != null && response.code() == 504 || e != null && e.toString().contains("timeout"))
                            CommonUtils.showLongMessage(R.string.common_time_out);
                        else
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
            }

        }
    }

    /**
     * Posts a successful REFRESH_MAIN_KEYLIST event on the default EventBus so subscribers reload
     * the key list after a transfer.
     */
    private void synData() {
        MyEvent myEvent = new MyEvent();
        myEvent.setOperator(EventOperator.REFRESH_MAIN_KEYLIST);
        myEvent.setSuccess(true);
        EventBus.getDefault().post(myEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in onCreate.
        unregisterEventBus();
    }
}
