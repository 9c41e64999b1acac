/*
 * Builds and submits a request that grants another account an electronic key to a lock, then helps
 * notify that person. onCreate reads the key, the key mode and the admin flag from the arguments
 * and derives lockVersion and keyType. initView then shapes the form for period, one-time or
 * cyclic keys and wires listeners that keep type, keyType, isRemoteUnlock, keyRight and createUser
 * current. Every edit re-checks which fields are required before the submit button is enabled.
 * sendEkey validates the input, posts it through ScienerApi and routes the server's errorCode to a
 * success panel, an unregistered-account dialog or a list of candidate accounts; the stored
 * receiveSuccessAccount and keyId then drive the share message.
 */
package com.quavatec.android.client.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.bigkoo.pickerview.TimePickerView;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.CyclicKeyPeriodActivity;
import com.quavatec.android.client.activity.FaceAuthSettingActivity;
import com.quavatec.android.client.activity.SelectCity;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.FragmentSendEkeyBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.CityAreaCode;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.RemoteOperateLinkObj;
import com.quavatec.android.client.model.Staff;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.FaceAuthUtil;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DialogUtils;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.utils.EKeyShareUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.ResGetUtils;
import com.quavatec.android.client.utils.SPUtils;
import com.quavatec.android.client.view.ListPopWindow;
import com.quavatec.android.client.widgets.dialog.FaceAuthConfirmDialog;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.quavatec.android.client.widgets.dialog.SingleButtonAlertDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Callback;

/**
 * Registered as the TextWatcher of receiverName, nameEdit and etId, so every edit in those fields
 * re-runs buttonEnable through afterTextChanged.
 */
public class SendEKeyFragment extends BaseFragment implements TextWatcher{

    /**
     * Request code passed to startActivityForResult for the contact picker; onActivityResult
     * matches on it.
     */
    private static final int PICK_CONTACT_RESULT = 1;
    /**
     * Logged-in account, read in initView; sendEkey refuses a receiver equal to it.
     */
    private String userName;
    /**
     * Stored area code, read in initView with a resource default; onActivityResult strips it from
     * the front of picked phone numbers.
     */
    private String areaCode;
    /**
     * Assigned in onCreateView, so setCountry, updateKey, checkFaceAuth and onBackPressed only
     * work once the view exists.
     */
    private FragmentSendEkeyBinding binding;

    /**
     * 0-period ekey
     * 2-one time ekey
     * 3-cyclic ekey
     */
    private int type;
    /**
     * Trimmed text of nameEdit, captured just before the request is sent and passed to addStaff on
     * success.
     */
    private String keyName;
    /**
     * Set only by the cbRemoteUnlock listener and sent unchanged as a request parameter.
     */
    private int isRemoteUnlock = 2; // 是否有解锁权限 1-是  2-否
    /**
     * Derived from lockVersion in onCreate; the values 8 and 6, or a scene of 10, switch the
     * one-time mode (type 2) to the cyclic layout and cyclic validation.
     */
    private int keyType;
    /**
     * Sent as the key-right parameter: seeded to 1 or 0 from the isAuthAdmin argument, then
     * overwritten by the cbAuth listener.
     */
    private int keyRight = 0;
    /**
     * Starts at 0 and becomes 1 once a country is chosen through setCountry or an unregistered
     * email is confirmed; it is never reset, so later sends from this fragment keep the value.
     */
    private int createUser;
    /**
     * Starts as an empty object so that cityAreaCode.getCode() in sendEkey can be called before
     * any country is chosen; the code inside it may still be null.
     */
    private CityAreaCode cityAreaCode = new CityAreaCode();
    /**
     * Written only when errorCode is 0; sendSuccessUI and textShare return early while it is
     * empty.
     */
    private String receiveSuccessAccount;//发钥匙成功的账户
    /**
     * keyId from the last successful response; getRemoteOperateLink sends it and it stays 0 until
     * a send succeeds.
     */
    private int keyId;
    private boolean isAuthAdmin;
    /**
     * May be null when no version record is found, so every keyType/scene check below tests it
     * first.
     */
    private LockVersion lockVersion;

    /**
     * Packs the key, mode and admin flag under the key class name, "type" and "status"; onCreate
     * reads the same three keys back.
     */
    public static SendEKeyFragment newInstance(VirtualKey doorkey, int type, boolean isAuthAdmin){
        SendEKeyFragment fragment = new SendEKeyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(VirtualKey.class.getName(), doorkey);
        bundle.putInt("type", type);
        bundle.putBoolean("status", isAuthAdmin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are a precondition: initView's type switch calls mDoorkey.setKeyType, so
        // mDoorkey must be set here.
        if(getArguments() != null){
            mDoorkey = (VirtualKey) getArguments().getSerializable(VirtualKey.class.getName());
            type = getArguments().getInt("type");
            isAuthAdmin = getArguments().getBoolean("status");
            // Admin-authorised senders start with key right 1; cbAuth can change it later.
            keyRight = isAuthAdmin ? 1 : 0;
            // The lock version record for this key decides keyType, which steers the layout in
            // initView and the validation in sendEkey.
            lockVersion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey);
            keyType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must exist before initView runs, because initView reads and wires its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_send_ekey, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * Marks createUser as 1, shows the country row with the new name and code, and then strips a
     * matching prefix from the typed account.
     */
    public void setCountry(CityAreaCode cityAreaCode) {
        createUser = 1;
        this.cityAreaCode = cityAreaCode;
        binding.rlCity.setVisibility(View.VISIBLE);
        showCountryCode();
        doWithAccount();
    }

    /**
     * Takes the key back after the cyclic period has been edited, redraws the cyclic summary and
     * re-checks the button, but only in the modes that show the cyclic panel.
     */
    public void updateKey(VirtualKey doorkey) {
        LogUtil.d("type:" + doorkey.getKeyType());
        mDoorkey = doorkey;
        if (lockVersion != null) {
            if ((keyType == 8 || keyType == 6 || lockVersion.getScene() == 10) && type == 2) {
                showCyclicView();
                buttonEnable();
            }
        }
        if (type == 3) {
            showCyclicView();
            buttonEnable();
        }
    }

    /**
     * Lets the host set the face-auth box and the ID row together; setChecked alone would not run
     * the box's click listener that normally toggles the row.
     */
    public void checkFaceAuth(boolean checked) {
        binding.cbFaceAuth.setChecked(checked);
        binding.llId.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    private void showCountryCode() {
        binding.city.setText(cityAreaCode.getName() + " " + cityAreaCode.getCode());
    }

    /**
     * Removes the country prefix from an account typed in international form. Example: code "86"
     * becomes prefix "+86", so "+861234" becomes "1234". A code that already starts with "+" is
     * used as is; a non-matching prefix leaves the text untouched. setText also fires
     * afterTextChanged.
     */
    private void doWithAccount() {
        if (cityAreaCode != null) {
            String account = binding.receiverName.getText().toString().trim();
            if (account.startsWith("+")) {
                String code = cityAreaCode.getCode();
                if (code != null) {
                    String prefix = code.startsWith("+") ? code : "+" + code;
                    if (account.startsWith(prefix)) {
                        String trimAccount = account.substring(prefix.length());
                        binding.receiverName.setText(trimAccount);
                    }
                }
            }
        }
    }

    @Override
    protected void initView() {
        // Falls back to the default_area_code resource when nothing is stored under "area_code".
        areaCode = (String) SPUtils.get(mContext, "area_code", getString(R.string.default_area_code));
        userName = MyApplication.appCache.getUserAccount();
        binding.setIsPermanent(false);

        binding.layoutSuccess.tvWechatNotify.setVisibility(View.GONE);

        // Defaults: start now and end one hour later (3,600,000 ms). sendEkey parses these texts
        // with the same "yyyy.MM.dd HH:mm" pattern, so the display pattern and the parse pattern
        // must match.
        binding.tvStartTime.setText(DateUtil.getFormatTimeString(System.currentTimeMillis(), "yyyy.MM.dd HH:mm"));
        binding.tvEndTime.setText(DateUtil.getFormatTimeString(System.currentTimeMillis() + 60 * 60 * 1000, "yyyy.MM.dd HH:mm"));

        // Same watcher on all three fields; afterTextChanged does not tell them apart.
        binding.receiverName.addTextChangedListener(this);
        binding.nameEdit.addTextChangedListener(this);
        binding.etId.addTextChangedListener(this);


        // Locks of key type 8 get a different label on the remote-unlock option.
        if(keyType == 8){
            binding.tvRemote.setText(R.string.remote_control);
        }
        setClickListener();

        if (mDoorkey != null) {
            // The remote-unlock option is offered only when the key's feature value reports
            // support for it.
            binding.setIsSupportRemoteUnlock(DigitUtil.isSupportRemoteUnlock(mDoorkey.getFeatureValue()));
        }
        // Maps the checkbox to the 1/2 convention that isRemoteUnlock is sent with.
        binding.cbRemoteUnlock.setOnCheckedChangeListener((buttonView, isChecked) ->{
            if (isChecked) {
                isRemoteUnlock = 1;
            } else {
                isRemoteUnlock = 2;
            }
        });

        // The face-auth section is shown only when FaceAuthUtil allows it for this key.
        binding.clFaceAuth.setVisibility(FaceAuthUtil.showLockFaceAuthFunction(mDoorkey) ? View.VISIBLE : View.GONE);
        // When checked, the remaining face-auth quota is fetched asynchronously. If a purchase is
        // needed, one of two dialogs lets the user revert the box; otherwise the ID row appears.
        // buttonEnable below runs right away, before that callback returns, and a null quota
        // object changes nothing.
        binding.cbFaceAuth.setOnClickListener(v -> {
            if (binding.cbFaceAuth.isChecked()) {
                FaceAuthUtil.getLockFaceAuthTimes(mDoorkey.getLockId(), authInfoObj -> {
                    if (authInfoObj != null) {
                        if (authInfoObj.isNeedPurchase()) {
                            if (mDoorkey.isAuthAdmin()) {
                                showContactAdmin2PayDialog();
                            } else {
                                showPurchaseDialog();
                            }
                        } else {
                            binding.llId.setVisibility(View.VISIBLE);
                        }
                    }
                });
            } else {
                binding.llId.setVisibility(View.GONE);
            }

            buttonEnable();
        });

        binding.ftvTip.setOnClickListener(v -> {
            showFaceAuthTip();
        });

        // Keeps keyRight in step with the checkbox.
        binding.cbAuth.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                keyRight = 1;
            } else {
                keyRight = 0;
            }
        });
        // Sets the key type on mDoorkey to 0 or 4 and chooses which of the cyclic, period and
        // one-time panels is visible; mode 1 hides all three.
        switch (type) {
            case 0:
                mDoorkey.setKeyType(0);
                binding.llCyclic.setVisibility(View.GONE);
                binding.llPeriod.setVisibility(View.VISIBLE);
                binding.oneTiemEkeyInfo.setVisibility(View.GONE);
                break;
            case 1:
                mDoorkey.setKeyType(0);
                binding.llCyclic.setVisibility(View.GONE);
                binding.llPeriod.setVisibility(View.GONE);
                binding.oneTiemEkeyInfo.setVisibility(View.GONE);
                break;
            case 2:
                // One-time mode on these locks behaves like a cyclic key: key type 4 with the
                // cyclic panel.
                if (lockVersion != null) {
                    if (keyType == 8 || keyType == 6 || lockVersion.getScene() == 10) {
                        mDoorkey.setKeyType(4);
                        showCyclicView();
                        binding.oneTiemEkeyInfo.setVisibility(View.GONE);
                        binding.llPeriod.setVisibility(View.GONE);
                        binding.llCyclic.setVisibility(View.VISIBLE);
                        // Returns directly, so the closing buttonEnable call is not reached on
                        // this path.
                        return;
                    }
                }
                // Plain one-time key: key type 0 and only the one-time info panel.
                mDoorkey.setKeyType(0);
                binding.llCyclic.setVisibility(View.GONE);
                binding.llPeriod.setVisibility(View.GONE);
                binding.oneTiemEkeyInfo.setVisibility(View.VISIBLE);
                LogUtil.d("type:" + mDoorkey.getKeyType());
                break;
            case 3:
                // Cyclic mode always uses key type 4 and the cyclic panel.
                mDoorkey.setKeyType(4);
                showCyclicView();
                binding.oneTiemEkeyInfo.setVisibility(View.GONE);
                binding.llPeriod.setVisibility(View.GONE);
                binding.llCyclic.setVisibility(View.VISIBLE);
                break;
        }

        buttonEnable();
    }

    /**
     * Draws the cyclic summary from mDoorkey. Without both a start and an end day the content is
     * hidden and tvPeriod keeps its old text, which starts empty, so buttonEnable treats the
     * period as unset.
     */
    private void showCyclicView() {
        if(mDoorkey.getStartDay() == 0 || mDoorkey.getEndDay() == 0){
            binding.llCyclicContent.setVisibility(View.GONE);
        } else {
            binding.llCyclicContent.setVisibility(View.VISIBLE);
            String dateBuffer = DateUtil.getyyMMdd(mDoorkey.getStartDay()) +
                    "-" + DateUtil.getyyMMdd(mDoorkey.getEndDay());
            binding.tvPeriod.setText(dateBuffer);

            String timeBuffer = DateUtil.getHHmm(mDoorkey.getTempStartTime())  + "-" +
                    DateUtil.getHHmm(mDoorkey.getTempEndTime());
            binding.tvValidTime.setText(timeBuffer);

            // weekDays holds 1-based day numbers. Example: [1,3] takes simple_day entries 0 and 2
            // and joins them with '、'; the trailing separator is then deleted. The day text is set
            // only for a non-empty array and a seven-entry resource.
            String[] weekDays = getResources().getStringArray(R.array.simple_day);

            try {
                JSONArray array = new JSONArray(mDoorkey.getWeekDays());
                if(array.length() > 0 && weekDays.length==7){
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < array.length(); i++) {
                        builder.append(weekDays[array.getInt(i) - 1]).append('、');
                    }
                    builder.delete(builder.length() - 1, builder.length());
                    binding.tvValidDay.setText(builder.toString());
                }

            } catch (JSONException e) {
                // Malformed day JSON is only printed, and the day label keeps its previous text.
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks for READ_CONTACTS only if it is not yet granted. When granted, the system contact
     * picker opens; when denied, a note is shown.
     */
    private void readContactsPermission() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),
                new String[]{Manifest.permission.READ_CONTACTS}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // The permission result can arrive after the activity has gone, so the picker is
                // started only while it is alive.
                if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) return;
                /*
                 * ACTION_PICK just pick data from data set, it doesn't create data
                 */
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);//启动手机联系人
                startActivityForResult(intent, PICK_CONTACT_RESULT);
            }

            @Override
            public void onDenied(String permission) {
                CommonUtils.showLongMessage(R.string.read_contact_note);
            }
        });
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case PICK_CONTACT_RESULT:
                if (resultCode == Activity.RESULT_OK) {
                    //用户在页面当中选择某一个联系人
                    Uri contactdata = data.getData();
                    String[] contact = getPhoneContacts(contactdata);
                    String phone_news = contact[1];
                    binding.nameEdit.setText(contact[0]);
                    if (phone_news != null) {
                        phone_news = phone_news.replace('(', ' ');
                        phone_news = phone_news.replace(')', ' ');
                        phone_news = phone_news.replace('-', ' ');
                        phone_news = phone_news.replace(" ", "");
                        if (phone_news.startsWith(areaCode)) {
                            phone_news = phone_news.substring(areaCode.length(), phone_news.length());
                        }
                        binding.receiverName.setText(phone_news);
                    }
                }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.people_image:
                readContactsPermission();
                break;
            case R.id.rl_cyclic_rank:
                CyclicKeyPeriodActivity.launch(getActivity(), mDoorkey);
                break;
            case R.id.cancel:
                binding.receiverName.setText("");
                binding.cancel.setVisibility(View.GONE);
                break;
            case R.id.start_time_root:
                showTimePickerView(binding.tvStartTime);
                break;
            case R.id.end_time_root:
                showTimePickerView(binding.tvEndTime);
                break;
            // With face auth checked, the entered name and ID are confirmed in a dialog first, and
            // that dialog calls sendEkey.
            case R.id.sendekey_submit:
                if (binding.cbFaceAuth.isChecked()) {
                    showNameAndIDConfirmDialog();
                } else {
                    sendEkey();
                }
                break;
            case R.id.rl_city:
                SelectCity.launch(getActivity(), getActivity().getClass());
                break;
        }

    }

    private void setClickListener() {
        binding.rlCity.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.peopleImage.setOnClickListener(this);
        binding.rlCyclicRank.setOnClickListener(this);
        binding.sendekeySubmit.setOnClickListener(this);
        binding.startTimeRoot.setOnClickListener(this);
        binding.endTimeRoot.setOnClickListener(this);

    }

    /**
     * The picker always opens at the current time, not at the time shown, and writes back in the
     * pattern that sendEkey parses.
     */
    private void showTimePickerView(final TextView textView) {
        final TimePickerView timePickerView = new TimePickerView(getActivity(), TimePickerView.Type.ALL);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                textView.setText(DateUtil.getFormatTimeString(date.getTime(), "yyyy.MM.dd HH:mm"));
            }
        });
        timePickerView.show();
    }

    /**
     * Validates the input for the current mode, fills beginDate and endDate, checks the network,
     * then posts the request. Every early return shows a message and leaves the form as it is.
     */
    private void sendEkey() {
        final String account = binding.receiverName.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            CommonUtils.showLongMessage(R.string.words_input_sendpeople);
            return;
        }
        if (account.equals(userName)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_pleasenotsendkeyyourselef));
            return;
        }
        // Both dates stay 0 unless the mode sets them: mode 0 parses the two time fields, mode 1
        // sends 0/0, mode 2 and 3 use the key's temporary times or the one-time values.
        long beginDate = 0l;
        long endDate = 0l;
        char firstLetter = account.charAt(0);
        switch (type) {
            case 0:
                mDoorkey.setKeyType(0);
                beginDate = DateUtil.getDateLong(binding.tvStartTime.getText().toString(), "yyyy.MM.dd HH:mm");
                endDate = DateUtil.getDateLong(binding.tvEndTime.getText().toString(), "yyyy.MM.dd HH:mm");
                // The end must be strictly later than the start; equal times are rejected too.
                if (endDate <= beginDate) {
                    CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
                    return;
                }
                // For user type "110304" with a bounded own key, the new range must lie inside the
                // sender's own range. Example: own 10:00–18:00, requested 09:00–12:00 is rejected
                // because 09:00 is before 10:00.
                if (mDoorkey != null && mDoorkey.getUserType().equals("110304")) {
                    if (mDoorkey.getStartTime() != 0 && mDoorkey.getEndTime() != 0 && (beginDate < mDoorkey.getStartTime() || endDate > mDoorkey.getEndTime())) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                        return;
                    }
                }
                break;
            case 1:
                mDoorkey.setKeyType(0);
                // In mode 1, the same user type stops the send whenever the sender's own key has
                // both bounds set.
                if (mDoorkey != null && mDoorkey.getUserType().equals("110304")) {
                    if (mDoorkey.getStartTime() != 0 && mDoorkey.getEndTime() != 0) {
                        CommonUtils.showShortMessage(mContext, getString(R.string.words_period_can_not_beyond_yours));
                        return;
                    }
                }
                break;
            case 2:
                if (lockVersion != null) {
                    // These locks send the cyclic temporary start and end stored on mDoorkey, with
                    // key type 4.
                    if (keyType == 8 || keyType == 6 || lockVersion.getScene() == 10) {
                        beginDate = mDoorkey.getTempStartTime();
                        endDate = mDoorkey.getTempEndTime();
                        mDoorkey.setKeyType(4);
                        break;
                    }
                }
                // The current time in milliseconds is truncated to whole seconds. Example:
                // 1700000000123 becomes 1700000000000. endDate is sent as 1 on this path.
                beginDate = (new Date().getTime() / 1000) * 1000;
                endDate = 1;
                mDoorkey.setKeyType(0);
                break;
            case 3:
                mDoorkey.setKeyType(4);
                beginDate = mDoorkey.getTempStartTime();
                endDate = mDoorkey.getTempEndTime();
                mDoorkey.setKeyType(4);
                break;
        }

        // Network availability is checked only after every local check has passed.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            CommonUtils.showShortMessage(mContext, getString(R.string.words_checknetwork));
            return;
        }
        keyName = binding.nameEdit.getText().toString().trim();
        pd.show();
        LogUtil.d("type:" + mDoorkey.getKeyType());
        // The face-auth flag uses 1 for checked and 2 for unchecked; the trimmed ID text is sent
        // whether or not face auth is on.
        ScienerApi.sendEkey(mDoorkey.getLockId(), account, beginDate, endDate, keyName, "",
                isRemoteUnlock, keyRight, mDoorkey, createUser, cityAreaCode.getCode(),
                binding.cbFaceAuth.isChecked() ? 1 : 2, binding.etId.getText().toString().trim())
        .execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object cacheData, Request request, @androidx.annotation.Nullable Response response) throws IOException, JSONException {
                // The progress dialog is closed before parsing, so it also closes when parsing
                // throws.
                pd.cancel();
                try {
                    String responseData = response.body().string();
                    JSONObject object = new JSONObject(responseData);
                    int error = object.optInt("errorCode");
                    String alert = object.optString("alert", "");
                    // errorCode 0 means success; -4064 and -1025 get their own handling, and every
                    // other code goes to ErrorUtil.
                    switch (error) {
                        //发送ekey成功
                        case 0:
                            // Clearing the fields fires the text watchers, which disable the
                            // button again. receiveSuccessAccount must be set before
                            // sendSuccessUI, which returns early while it is empty.
                            binding.nameEdit.setText("");
                            binding.receiverName.setText("");
                            binding.etId.setText("");
                            addStaff(account, keyName);
                            receiveSuccessAccount = account;
                            keyId = object.optInt("keyId");
                            sendSuccessUI();
                            buttonEnable();
                            break;
                        // The receiver is not registered. An account containing "@" is treated as
                        // an email and offered a send anyway; anything else is offered the country
                        // picker. Nothing is shown once the activity is finishing.
                        case -4064:
                            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                //判断是邮箱格式还是手机格式
                                if (account.contains("@")) {
                                    showEmailUnRegisterDialog();
                                }else {
                                    showUnRegisterDialog();
                                }
                            }
                            break;
                        // The server returns candidate accounts, and the popup lets the user put
                        // one into the receiver field.
                        case -1025:
                            if(object.has("accountList")){
                                JSONArray accountArr = object.getJSONArray("accountList");
                                String[] accounts = new String[accountArr.length()];
                                for(int i = 0; i < accounts.length; i++){
                                    JSONObject obj = (JSONObject) accountArr.get(i);
                                    accounts[i] = obj.getString("account");
                                }
                                showChooseWindow(accounts);
                            }
                            break;
                        default:
                            ErrorUtil.showErrorMsg(object);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @androidx.annotation.Nullable Response response, @androidx.annotation.Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /**
     * The confirm button opens the country selection for the typed phone account.
     */
    private void showUnRegisterDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), false);
        dialog.show();
        dialog.setContentText(R.string.account_not_registed);
        dialog.setRightBtnText(R.string.select);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                SelectCity.launch(getActivity(), getActivity().getClass());
            }
        });
    }
    /**
     * The receiver field still holds the account, since it is cleared only on success. Confirming
     * sets createUser to 1 and calls sendEkey again with that account.
     */
    private void showEmailUnRegisterDialog() {
        final MultiButtonDialog dialog = new MultiButtonDialog(getActivity(), false);
        dialog.show();
        dialog.setContentText(String.format(Locale.ENGLISH, getString(R.string.is_send_to_unregister_account), binding.receiverName.getText().toString().trim()));
        dialog.setRightBtnText(R.string.words_send);
        dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
            @Override
            public void onPositiveClick(String text) {
                dialog.cancel();
                createUser = 1;
                sendEkey();
            }
        });
    }

    private void showSendEkeySuccess() {
        SingleButtonAlertDialog dialog = new SingleButtonAlertDialog(mContext);
        dialog.show();
        dialog.setContentText(R.string.words_sendekey_success);
    }

    /**
     * Swaps the form for the success panel, picks email or SMS wording by the "@" test and wires
     * the panel's buttons. Each call sets new listeners in place of the old ones.
     */
    private void sendSuccessUI() {
        LogUtil.d("receiveSuccessAccount:" + receiveSuccessAccount);
        if (TextUtils.isEmpty(receiveSuccessAccount)) {
            return;
        }
        binding.activitySendEkey.setVisibility(View.GONE);
        //判断是邮箱格式还是手机格式
        if (receiveSuccessAccount.contains("@")) {
            binding.layoutSuccess.tvTextNotify.setText(R.string.notify_via_email);
        } else {
            binding.layoutSuccess.tvTextNotify.setText(R.string.notify_via_sms);
        }
        binding.layoutSuccess.finish.setOnClickListener(v -> recoverySendUI());
        binding.layoutSuccess.tvTextNotify.setOnClickListener(v -> getRemoteOperateLink());
        binding.layoutSuccess.tvWechatNotify.setOnClickListener(v -> {
            if (AppUtil.isWeChatAppInstalled()){
                EKeyShareUtils.miniProgramShare();
            } else {
                CommonUtils.showLongMessage(R.string.words_not_install);
            }
        });
        binding.layoutSuccess.llSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the form again without resetting fields, receiveSuccessAccount or keyId.
     */
    private void recoverySendUI() {
        binding.activitySendEkey.setVisibility(View.VISIBLE);
        binding.layoutSuccess.llSuccess.setVisibility(View.GONE);

    }

    /**
     * Back closes the success panel first; only a second back finishes the host activity.
     */
    public void onBackPressed() {
        if (binding.layoutSuccess.llSuccess.getVisibility() == View.VISIBLE) {
            recoverySendUI();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Returns without a message when there is no key or no connection. A null response body
     * reaches textShare, which then builds text without a link.
     */
    public void getRemoteOperateLink(){
        if(mDoorkey == null || !NetworkUtil.isNetConnected()){
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("keyId",keyId + "");
        showLoadingDialog();
        RetrofitAPIManager
                .provideClientApi()
                .getRemoteOperateLink(params)
                .enqueue(new Callback<RemoteOperateLinkObj>() {
                    @Override
                    public void onResponse(retrofit2.Call<RemoteOperateLinkObj> call, retrofit2.Response<RemoteOperateLinkObj> response) {
                        dismissLoadingDialog();
                        RemoteOperateLinkObj remoteOperateLinkObj = response.body();
                        textShare(remoteOperateLinkObj);
                    }

                    @Override
                    public void onFailure(retrofit2.Call<RemoteOperateLinkObj> call, Throwable t) {
                        dismissLoadingDialog();
                        CommonUtils.showLongMessage(R.string.words_checknetwork);
                    }
                });
    }

    /**
     * Builds the message as greeting, then either the link line or the plain login line, then a
     * blank line and thanks. It goes to the email composer when the account contains "@" and to
     * SMS otherwise.
     */
    public void textShare(RemoteOperateLinkObj remoteOperateLinkObj){
        LogUtil.d("receiveSuccessAccount:" + receiveSuccessAccount);
        if (TextUtils.isEmpty(receiveSuccessAccount)) {
            return;
        }
        String smsContext = ResGetUtils.getString(R.string.hello) + '\n';

        if(remoteOperateLinkObj != null && !TextUtils.isEmpty(remoteOperateLinkObj.link)){
            smsContext += ResGetUtils.getString(R.string.received_an_ekey_login_or_click_link_to_unlock) + remoteOperateLinkObj.link + '\n';
        } else {
            smsContext += ResGetUtils.getString(R.string.received_an_ekey_and_login_to_unlock) + '\n';
        }

        // '\n' + String is string concatenation because the right operand is a String.
        smsContext += '\n' + ResGetUtils.getString(R.string.thanks) + '\n';

        if (receiveSuccessAccount.contains("@")) {
            EKeyShareUtils.emailShare(getActivity(), receiveSuccessAccount, smsContext);
        } else {
            EKeyShareUtils.smsShare(getActivity(), receiveSuccessAccount, smsContext);
        }
    }

    /**
     * Only modes 0 and 1 register the receiver as a staff entry, and only when online. The
     * response is ignored, so a failure here does not affect the send result.
     */
    private void addStaff(String account, String keyName) {
        if (NetworkUtil.isNetConnected()) {
            if (type == 2 || type == 3) {
                return;
            }
            Staff staff = new Staff();
            staff.setAttendanceType(1);
            staff.setAttendanceWay(account);
            staff.setStaffName(keyName);
            ScienerApi.addStaff(0, mDoorkey.getLockId(), staff, 1).execute(new JsonCallback() {
                @Override
                public void onResponse(boolean isFromCache, Object cacheData, Request request, @androidx.annotation.Nullable Response response) throws IOException, JSONException {

                }
            });
        }
    }

    @Override
    public String[] getPhoneContacts(Uri data) {
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getActivity().getContentResolver();
        //取得电话本中开始一项的光标

        Cursor cursor = cr.query(data, null, null, null, null);
        if (cursor != null) {
            // The cursor is moved to its first row before any column is read.
            cursor.moveToFirst();
            //取得联系人名字
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            LogUtil.d("nameFieldColumnIndex:" + nameFieldColumnIndex, DBG);
            LogUtil.d("cursor:" + cursor.getCount(), DBG);
            if (cursor.getCount() > 0) {
                contact[0] = cursor.getString(nameFieldColumnIndex);
                LogUtil.e("name:" + contact[0], DBG);
                //取得电话号码
                String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                LogUtil.e("ContactId:" + ContactId, DBG);
                LogUtil.e("id:" + cursor.getInt(0), DBG);
                // The contact id from the first query selects that contact's phone rows.
                Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + ContactId, null, null);
                if (phone != null && phone.getCount() > 0) {
                    // Reads phone rows until the first non-empty number; if all are empty, the
                    // last value read is kept.
                    while (phone.moveToNext()) {
                        contact[1] = phone.getString(phone.getColumnIndex("data1"));
                        LogUtil.e("phone:" + contact[1], DBG);
                        if (!(contact[1] == null || "".equals(contact[1]))) {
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
            CommonUtils.showLongMessage(R.string.read_contact_note);
            LogUtil.d("cursor is null", DBG);
        }
        return contact;
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (binding.receiverName.getText().toString().trim().length() > 0) {
            binding.cancel.setVisibility(View.VISIBLE);
        } else {
            binding.cancel.setVisibility(View.GONE);
        }
        LogUtil.d("type:" + mDoorkey.getKeyType());
        buttonEnable();
    }

    /**
     * Disables submit when the receiver is empty, when a cyclic-style mode has no period text, or
     * when face auth is checked without both a name and an ID; otherwise it is enabled. The
     * receiver is not trimmed here, so whitespace enables the button, but sendEkey trims it and
     * rejects it.
     */
    private void buttonEnable() {
        if (TextUtils.isEmpty(binding.receiverName.getText().toString())) {
            binding.sendekeySubmit.setEnabled(false);
            return;
        }
        if (lockVersion != null) {
            if ((keyType == 8 || keyType == 6 || lockVersion.getScene() == 10) &&
                    type == 2 && TextUtils.isEmpty(binding.tvPeriod.getText().toString())) {
                binding.sendekeySubmit.setEnabled(false);
                return;
            }
        }

        if (type == 3 && TextUtils.isEmpty(binding.tvPeriod.getText().toString())) {
            binding.sendekeySubmit.setEnabled(false);
        } else if (binding.cbFaceAuth.isChecked() && (TextUtils.isEmpty(binding.nameEdit.getText().toString().trim())
                || TextUtils.isEmpty(binding.etId.getText().toString().trim()))) {
            binding.sendekeySubmit.setEnabled(false);
        } else {
            binding.sendekeySubmit.setEnabled(true);
        }
    }

    /**
     * Picking an entry only fills the receiver field; the user must press submit again.
     */
    private void showChooseWindow(final String[] accounts) {
        final ListPopWindow window = new ListPopWindow(getActivity());
        window.setListData(accounts);
        window.setOnCheckedListener(new ListPopWindow.onCheckedListener() {
            @Override
            public void onChecked(final int pos, String text) {
                binding.receiverName.setText(text);
            }
        });
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Purchase opens FaceAuthSettingActivity and unchecks face auth. The left button inverts the
     * box, which unchecks it, since this dialog is reached only with the box checked.
     */
    private void showPurchaseDialog() {
        DialogUtils.showMultiButtonDialog(mContext, R.string.pay_face_auth_fee, R.string.purchase, text -> {
            DialogUtils.dismissDialog();
            start_activity(FaceAuthSettingActivity.class);
            binding.cbFaceAuth.setChecked(false);
        });
        DialogUtils.setLeftBtnClickListener(() -> binding.cbFaceAuth.setChecked(!binding.cbFaceAuth.isChecked()));
    }

    /**
     * Closing the dialog inverts the box, which unchecks it on this checked-only path.
     */
    private void showContactAdmin2PayDialog() {
        DialogUtils.showSingleButtonDialog(mContext, R.string.contact_admin_to_pay_face_auth_fee,
                () -> binding.cbFaceAuth.setChecked(!binding.cbFaceAuth.isChecked()));
    }

    /**
     * Shows the tip as a popup with a transparent background, shifted 30 dp to the left of the tip
     * view. It closes on an outside touch or on any touch of its content.
     */
    private void showFaceAuthTip() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_face_auth_tip, null);

        PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        contentView.setOnTouchListener((v, event) -> {
            popupWindow.dismiss();
            return true;
        });

        popupWindow.showAsDropDown(binding.ftvTip, -DisplayUtil.dip2px(mContext, 30), 0);

    }

    /**
     * Shows the trimmed name and ID for confirmation. Confirm sends the key; the other button
     * closes the dialog and inverts the face-auth box.
     */
    private void showNameAndIDConfirmDialog() {
        FaceAuthConfirmDialog dialog = new FaceAuthConfirmDialog(mContext);
        dialog.show();
        dialog.setName(binding.nameEdit.getText().toString().trim());
        dialog.setID(binding.etId.getText().toString().trim());
        dialog.setPositiveClickListener(() -> {
            dialog.cancel();
            sendEkey();
        });
        dialog.setLeftClickListener(() -> {
            dialog.cancel();
            binding.cbFaceAuth.setChecked(!binding.cbFaceAuth.isChecked());
        });
    }

}
