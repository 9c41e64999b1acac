/*
 * Shows the panel for one key and lets the user act on it. onCreate takes the key from the extras
 * or keeps the one left in the static mDoorkey by an earlier panel, hosts
 * ControlVirtualKeyFragment, and fills a three-column grid from moduleIds. Pull to refresh and
 * RefreshPageEvent both lead to reloadKey, which reads the key again from DBService. showKey then
 * updates the static field, the base-class field, the title and the fragment, and rebuilds the
 * grid. Tapping a cell goes through openModule, which starts another screen or makes the company
 * or one-time-passcode request behind the progress dialog pd.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.customview.FontTextView;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityDoorkeyControllerBinding;
import com.quavatec.android.client.eventmodel.RefreshPageEvent;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.fragment.ControlVirtualKeyFragment;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.ModuleItem;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.SyncDataUtils;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.widgets.dialog.OncePasscodeDialog;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The lock panel of one key: ControlVirtualKeyFragment (the unlock button, battery, guides) and the
 * grid of the modules the key may use, each opening the screen its ModuleItem id names. Pull to
 * refresh syncs the keys. Opened with a Bundle holding "mDoorkey" and, when the user has just this
 * one key, "single_page" (then back leads to the home screen); without extras it shows the key of
 * the last panel, kept in {@link #mDoorkey} for the attendance screens.
 */
public class DoorkeyControlPanelActivity extends BaseActivity implements ControlVirtualKeyFragment.MyCallback {

    /** the key the panel shows */
    public static VirtualKey mDoorkey;

    /** feature bits the code reads without a name elsewhere (UnlockRecordSearchActivity, UploadLogViewModel) */
    private static final int FEATURE_KEY_FOB = 41;
    private static final int FEATURE_FINGER_VEIN = 37;

    /**
     * Set in onCreate before any other member reads it.
     */
    private ActivityDoorkeyControllerBinding binding;
    private ControlVirtualKeyFragment fragment;
    /**
     * Read only by onBackPressed.
     */
    private boolean singlePage;
    /**
     * Makes the fragment's guide show once per instance of this screen, on the first resume, and
     * not on later resumes.
     */
    private boolean guideShown;
    /** the "send key" module, anchor of the first-use guide */
    private View sendKeyView;

    /**
     * Both extras go in one Bundle under the same keys that onCreate reads back.
     */
    public static void launch(Activity activity, VirtualKey key, boolean singlePage) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mDoorkey", key);
        bundle.putBoolean("single_page", singlePage);
        Intent intent = new Intent(activity, DoorkeyControlPanelActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doorkey_controller);
        Bundle extras = getIntent().getExtras();
        // Extras that carry no key leave the static mDoorkey as it was, so the panel reopens on
        // the last key shown.
        if (extras != null && extras.getSerializable("mDoorkey") != null) {
            mDoorkey = (VirtualKey) extras.getSerializable("mDoorkey");
        }
        // With no extras at all, the panel never counts as a single page.
        singlePage = extras != null && extras.getBoolean("single_page", false);
        // No key came with the intent and no earlier panel left one, so nothing can be shown and
        // the user is sent home.
        if (mDoorkey == null) {
            start_activity(MainActivity.class);
            finish();
            return;
        }
        // The base class has its own field with the same name; it is set as well so that
        // BaseActivity code sees the same key.
        super.mDoorkey = mDoorkey;
        registerEventBus();
        initActionBar(getKeyName(mDoorkey));
        // Ending the pull gesture runs syncData, which also stops the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener(this::syncData);

        Bundle args = new Bundle();
        args.putSerializable("mDoorkey", mDoorkey);
        fragment = new ControlVirtualKeyFragment();
        fragment.setArguments(args);
        // commit() is asynchronous, so the fragment may not be attached yet; every later use
        // checks isAdded first.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        // Three columns; moduleView gives each cell width 0 and weight 1, so the cells share each
        // row equally.
        binding.moduleGrid.setColumnCount(3);
        showModules();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enablement is recomputed on every resume because isUsable compares the key's times with
        // the current clock, and a key can expire while the screen is in the background.
        if (fragment != null && fragment.isAdded()) {
            fragment.setEnable(isUsable(mDoorkey));
            if (!guideShown) {
                guideShown = true;
                // The guide is posted so that it runs after the current resume pass. isAdded is
                // checked again because the fragment may have been detached by the time the
                // runnable runs.
                binding.getRoot().post(() -> {
                    if (fragment.isAdded()) {
                        fragment.showGuide();
                    }
                });
            }
        }
    }

    /** the Bluetooth request the fragment made through this screen comes back to the fragment */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null && fragment.isAdded()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (singlePage) {
            // the panel was opened instead of the home screen
            start_activity(MainActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public SwipeRefreshLayout getSwipeView() {
        return binding.swipeRefreshLayout;
    }

    public View getGuideView() {
        return sendKeyView;
    }

    /** the panel has no lock-state switch */
    public View getSwitchView() {
        return null;
    }

    /** the fragment changed the key (renamed) */
    @Override
    public void sendMessage(VirtualKey key) {
        // A null key from the fragment is ignored, and the panel keeps showing the current one.
        if (key != null) {
            showKey(key);
        }
    }

    /** the fragment synced the keys before unlocking */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshPageEvent event) {
        reloadKey();
    }

    private void syncData() {
        // The callback may arrive after the screen has closed; it then returns before touching the
        // binding.
        SyncDataUtils.syncData(success -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // The spinner stops on success and on failure alike; only success reloads the key from
            // the local store.
            binding.swipeRefreshLayout.setRefreshing(false);
            if (success) {
                reloadKey();
            } else {
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /** shows the key as the local store now holds it; a key that is gone leads home */
    private void reloadKey() {
        // The lookup uses the current user and the key id of the key shown, which onCreate
        // guarantees is not null. A missing row means the sync removed the key.
        VirtualKey key = DBService.getInstance(mContext).getCurrentKeyByUidAndKeyId(MyApplication.appCache.getUserId(), mDoorkey.getKeyId());
        if (key == null) {
            CommonUtils.showLongMessage(R.string.words_state_deleted);
            start_activity(MainActivity.class);
            finish();
            return;
        }
        showKey(key);
    }

    /**
     * Any change to the key goes through here, so the title, the fragment's state and the module
     * grid stay in step with the same object.
     */
    private void showKey(VirtualKey key) {
        mDoorkey = key;
        super.mDoorkey = key;
        setTitle(getKeyName(key));
        if (fragment != null && fragment.isAdded()) {
            fragment.updateKey(key);
            fragment.setEnable(isUsable(key));
        }
        // The grid is rebuilt because the user type, features, attendance flag or company of the
        // key may have changed.
        showModules();
    }

    /** true when the key may open its lock now: not frozen or deleted, and within its period */
    public static boolean isUsable(VirtualKey key) {
        // Any of the four listed status strings makes the key unusable whatever its dates are.
        String status = key.getKeyStatus();
        if ("110404".equals(status) || "110405".equals(status) || "110407".equals(status) || "110408".equals(status)) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Keys of type 4 use the day window instead of the time window, and both ends count,
        // compared in milliseconds with the current time.
        if (key.getKeyType() == 4) {
            return key.getStartDay() <= now && now <= key.getEndDay();
        }
        // A start time of 0, or the user type that moduleIds treats as admin, means no time limit.
        if ("110301".equals(key.getUserType()) || key.getStartTime() == 0) {
            return true;
        }
        if (key.getStartTime() > now) {
            return false;
        }
        // An end time of 1 is treated as a marker, not a time. For example, with a start time of
        // 1,000,000 the key is usable while now is below 4,600,000, so at now = 4,000,000 the
        // result is true and at 4,600,000 it is false.
        if (key.getEndTime() == 1) {
            // a single-use key lasts one hour from its start
            return key.getStartTime() + 3600 * 1000 > now;
        }
        return key.getEndTime() > now;
    }

    /** the modules of the key: managers get the lock's features, every key its records and settings */
    private List<Integer> moduleIds(VirtualKey key) {
        List<Integer> ids = new ArrayList<>();
        String feature = key.getFeatureValue();
        boolean admin = "110301".equals(key.getUserType());
        boolean manager = admin || "110304".equals(key.getUserType());
        boolean passcode = DigitUtil.isSupportPasscode(feature);
        if (manager) {
            ids.add(ModuleItem.MODULE_SEND_KEY);
            if (passcode) {
                ids.add(ModuleItem.MODULE_SEND_PASSCODE);
            }
            ids.add(ModuleItem.MODULE_KEY_MANAGE);
            if (passcode) {
                ids.add(ModuleItem.MODULE_PASSCODE_MANAGE);
            }
            if (DigitUtil.isSupportIC(feature)) {
                ids.add(ModuleItem.MODULE_IC_MANAGE);
            }
            // Finger vein wins, so a lock reporting both features shows only the vein module and
            // not the fingerprint one.
            if (FeatureValueUtil.isSupportFeature(feature, FEATURE_FINGER_VEIN)) {
                ids.add(ModuleItem.MODULE_FE_MANAGE);
            } else if (DigitUtil.isSupportFingerPrint(feature)) {
                ids.add(ModuleItem.MODULE_FR_MANAGE);
            }
            if (DigitUtil.isSupportWristband(feature)) {
                ids.add(ModuleItem.MODULE_WRIST_MANAGE);
            }
            if (FeatureValueUtil.isSupportFeature(feature, FEATURE_KEY_FOB)) {
                ids.add(ModuleItem.MODULE_KEY_FOB);
            }
            ids.add(ModuleItem.MODULE_QR_CODE);
            if (admin) {
                ids.add(ModuleItem.MODULE_AUTH_ADMIN);
            }
        } else if (passcode) {
            ids.add(ModuleItem.MODULE_GET_SINGLE_PASSCODE);
        }
        ids.add(ModuleItem.MODULE_UNLOCK_RECORD);
        // The staff module needs both the attendance flag and a manager; the attendance module
        // needs only the flag.
        if (key.getIsAttendance() == 1) {
            if (manager) {
                ids.add(ModuleItem.MODULE_STAFF_MANAGE);
            }
            ids.add(ModuleItem.MODULE_ATTENDANCE);
        }
        if (key.getCompanyId() != 0) {
            ids.add(ModuleItem.MODULE_APART_ASSISTANT);
        }
        ids.add(ModuleItem.MODULE_SETTING);
        return ids;
    }

    private void showModules() {
        // The grid is rebuilt from scratch. sendKeyView is cleared so that getGuideView never
        // returns a removed cell, and it stays null when the key has no send-key module.
        binding.moduleGrid.removeAllViews();
        sendKeyView = null;
        for (int id : moduleIds(mDoorkey)) {
            ModuleItem item = new ModuleItem(id);
            // An id for which ModuleItem reports -1 as its name resource gets no cell.
            if (item.getString_Id() == -1) {
                continue;
            }
            View cell = moduleView(item);
            if (id == ModuleItem.MODULE_SEND_KEY) {
                sendKeyView = cell;
            }
            binding.moduleGrid.addView(cell);
        }
    }

    /** one cell of the grid: the module's icon glyph over its name */
    private View moduleView(ModuleItem item) {
        LinearLayout cell = new LinearLayout(this);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // The 12 dp of vertical padding is converted to pixels for the current screen density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        cell.setPadding(0, padding, 0, padding);
        FontTextView icon = new FontTextView(this);
        icon.setText(item.get_img_Id());
        icon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        icon.setTextColor(getResources().getColor(R.color.scienerblue));
        icon.setGravity(Gravity.CENTER);
        cell.addView(icon);
        TextView name = new TextView(this);
        name.setText(item.getString_Id());
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        name.setTextColor(getResources().getColor(R.color.black));
        name.setGravity(Gravity.CENTER);
        cell.addView(name);
        // Weight 1 on the column spec, together with width 0 just below, lets the GridLayout split
        // each row into equal cells.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        cell.setLayoutParams(params);
        // The click passes the item's category id, which openModule matches against the MODULE_
        // constants.
        cell.setOnClickListener(v -> openModule(item.getCategory_Id()));
        return cell;
    }

    /**
     * An id with no case does nothing.
     */
    private void openModule(int moduleId) {
        switch (moduleId) {
            case ModuleItem.MODULE_SEND_KEY:
                SendEkeyActivity.launch(this, mDoorkey);
                break;
            case ModuleItem.MODULE_SEND_PASSCODE:
                // Screens that do not take a module get 0 for it.
                startWithKey(SendPasswordActivity.class, 0);
                break;
            case ModuleItem.MODULE_KEY_MANAGE:
            case ModuleItem.MODULE_PASSCODE_MANAGE:
            case ModuleItem.MODULE_IC_MANAGE:
            case ModuleItem.MODULE_FR_MANAGE:
            case ModuleItem.MODULE_FE_MANAGE:
                // The five management modules share one screen, which tells them apart by the
                // module id put in the Bundle.
                startWithKey(UserManagerManagementActivity.class, moduleId);
                break;
            case ModuleItem.MODULE_WRIST_MANAGE:
                startWithKey(WristbandManageActivity.class, 0);
                break;
            case ModuleItem.MODULE_UNLOCK_RECORD:
                OperateRecordActivity.launch(this, mDoorkey);
                break;
            case ModuleItem.MODULE_SETTING:
                DoorKeySettingActivity.launch(this, mDoorkey, null);
                break;
            case ModuleItem.MODULE_STAFF_MANAGE:
                openCompany(false);
                break;
            case ModuleItem.MODULE_ATTENDANCE:
                openCompany(true);
                break;
            case ModuleItem.MODULE_GET_SINGLE_PASSCODE:
                getSinglePasscode();
                break;
            case ModuleItem.MODULE_APART_ASSISTANT:
                ApartRepairActivity.launch(this, mDoorkey, 0);
                break;
            case ModuleItem.MODULE_AUTH_ADMIN:
                AuthAdminActivity.launch(this, mDoorkey);
                break;
            case ModuleItem.MODULE_KEY_FOB:
                WirelessKeyFobActivity.launch(this, mDoorkey);
                break;
            case ModuleItem.MODULE_QR_CODE:
                QRCodeUnlockActivity.launch(this, mDoorkey);
                break;
            default:
                break;
        }
    }

    /** a screen that reads the key from the Bundle "mDoorkey" (and the module from "module_id") */
    private void startWithKey(Class<?> clazz, int moduleId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mDoorkey", mDoorkey);
        bundle.putInt(ModuleItem.MODULE_ID, moduleId);
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        start_activity(intent);
    }

    /**
     * Staff and attendance work on the lock's attendance company: without one, the admin creates it
     * (CreateCompanyActivity then opens the attendance of this panel).
     */
    private void openCompany(final boolean attendance) {
        // The progress dialog is cancelled in both callbacks before anything else runs.
        pd.show();
        ScienerApi.isExistenceCompany(mDoorkey.getLockId()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                // The body is read as a string once and parsed into CompanyAttendance; a parse
                // that yields null is reported as a network error.
                CompanyAttendance company = GsonUtil.toObject(response.body().string(), CompanyAttendance.class);
                if (company == null || company.errorCode != 0) {
                    CommonUtils.showLongMessage(company == null ? getString(R.string.Network_error_please_try_again) : company.alert);
                } else if (company.getCompanyIdForSciener() == 0 && "110301".equals(mDoorkey.getUserType())) {
                    company.setLockId(mDoorkey.getLockId());
                    CreateCompanyActivity.launch(DoorkeyControlPanelActivity.this, company);
                } else if (attendance) {
                    AttendanceActivity.launch(DoorkeyControlPanelActivity.this, company.getCompanyIdForSciener());
                } else {
                    StaffActivity.launch(DoorkeyControlPanelActivity.this, company);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /** a one-time passcode of the lock, from the lock cloud */
    private void getSinglePasscode() {
        pd.show();
        // No progress state is kept apart from pd; the result comes back only in the callbacks
        // below.
        ScienerApi.getKeyBoardPassword("", mDoorkey.getLockId(), 4, 1, 0, System.currentTimeMillis(), 0L).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string();
                JSONObject object = new JSONObject(json);
                // A successful response carries keyboardPwd; any other body is handed whole to
                // ErrorUtil to show its error.
                if (object.has("keyboardPwd")) {
                    OncePasscodeDialog dialog = new OncePasscodeDialog(mContext);
                    dialog.show();
                    // The passcode is set after show(), by which point the dialog's onCreate has
                    // run.
                    dialog.setPasscode(object.getString("keyboardPwd"));
                } else {
                    ErrorUtil.showErrorMsg(json);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }
}
