/*
 * Builds the home list of the user's keys from the local store (DBService) and refreshes that
 * store from the server with SyncDataUtils. showKeyList rebuilds keyParents from the stored groups
 * and keys, then reapplies each group's expanded state. syncData pulls new data and calls
 * showKeyList on success. onCreate, onNewIntent and onResume redraw from the store, and the first
 * two also sync; EventBus events from other screens trigger either a sync or a local redraw. A key
 * tap opens that key's control panel, while the header row and the menu built in code open the
 * account and other screens.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.ExpandDoorKeyListAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.ActivityMainBinding;
import com.quavatec.android.client.databinding.NavHeaderMainBinding;
import com.quavatec.android.client.eventmodel.EventOperator;
import com.quavatec.android.client.eventmodel.MyEvent;
import com.quavatec.android.client.eventmodel.RefreshPageEvent;
import com.quavatec.android.client.model.KeyGroup;
import com.quavatec.android.client.model.KeyParent;
import com.quavatec.android.client.model.PointDetail;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.netapiUtil.SyncDataUtils;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.upgrade.UpdateDialog;
import com.quavatec.android.client.upgrade.model.UpdateInfo;
import com.quavatec.android.client.utils.AppUtil;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.PrivacyPolicyDialogUtil;
import com.quavatec.android.client.utils.SPUtils;
import com.ttlock.bl.sdk.util.GsonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Home screen: the signed-in user's keys, grouped as in the lock cloud, pulled from it on start and
 * by pull to refresh. A key opens its lock panel; the account header and the toolbar menu reach the
 * screens whose only entry is here. The back key is swallowed here (BaseActivity.dispatchKeyEvent).
 */
public class MainActivity extends BaseKeyActivity {

    /** toolbar menu entries, built in code */
    private static final int MENU_ADD_LOCK = 1;
    private static final int MENU_MESSAGE = 2;
    private static final int MENU_GATEWAY = 3;
    private static final int MENU_PROMPT = 4;
    private static final int MENU_MORE_SERVICE = 5;
    private static final int MENU_POINT_MALL = 6;
    private static final int MENU_POINT_DETAIL = 7;
    private static final int MENU_MALL = 8;
    private static final int MENU_INSURANCE = 9;
    private static final int MENU_SETTING = 10;
    private static final int MENU_CUSTOMER = 11;

    private ActivityMainBinding binding;
    private NavHeaderMainBinding headerBinding;
    private ExpandDoorKeyListAdapter adapter;
    /** the groups the adapter shows; the adapter keeps this very list */
    private final List<KeyParent> keyParents = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        initActionBar(R.string.app_name);
        // the home screen is the root: no back arrow
        mToolBar.setNavigationIcon(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Registered here so the two subscribers at the end of the class can receive events.
        registerEventBus();
        initView();
        // The stored keys show at once, and syncData replaces them when the server answers.
        showKeyList();
        syncData();
        checkUpdate();
        // the Bluetooth service and the watch link start once the user agrees to the privacy policy
        PrivacyPolicyDialogUtil.showPrivacyPolicyDialog(this, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // started again after a sign-in, a new lock or a deleted key
        showKeyList();
        syncData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Header and list are read again whenever the screen comes back, so data that other
        // screens stored meanwhile appears without a sync.
        showHeader();
        showKeyList();
    }

    private void initView() {
        // Inflated against the list without being attached, then added as the list's first row, so
        // it scrolls with the keys.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.nav_header_main, binding.doorkeyListview, false);
        headerBinding.getRoot().setOnClickListener(v -> start_activity(PersonalAccountActivity.class));
        binding.doorkeyListview.addHeaderView(headerBinding.getRoot());

        adapter = new ExpandDoorKeyListAdapter(this, keyParents);
        binding.doorkeyListview.setAdapter(adapter);
        // Returning true consumes the tap, so the no-group entry cannot be collapsed while other
        // groups toggle as usual; the size check keeps a position past the end from throwing.
        binding.doorkeyListview.setOnGroupClickListener((parent, v, groupPosition, id) ->
                // the keys in no group have no header and stay open
                groupPosition < keyParents.size() && keyParents.get(groupPosition).isNoGroup());
        binding.doorkeyListview.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // The adapter maps the group and child position to the key shown in that row.
            VirtualKey key = adapter.getChild(groupPosition, childPosition);
            DoorkeyControlPanelActivity.launch(MainActivity.this, key, false);
            return true;
        });
        // A pull to refresh runs the same sync as the start.
        binding.swipeRefreshLayout.setOnRefreshListener(this::syncData);
    }

    /** the user's avatar, nickname and account as the sign-in stored them */
    private void showHeader() {
        String nickname = (String) SPUtils.get(mContext, "nickname", "");
        String account = MyApplication.appCache.getUserAccount();
        // The stored nickname, or the account when no nickname is stored.
        headerBinding.tvNickname.setText(TextUtils.isEmpty(nickname) ? account : nickname);
        headerBinding.tvAccount.setText(account);
        String headUrl = (String) SPUtils.get(mContext, "headUrl", "");
        if (TextUtils.isEmpty(headUrl)) {
            // Without a stored URL the default portrait is shown; with one, Glide shows that
            // portrait while loading and if loading fails.
            headerBinding.ivAvatar.setImageResource(R.mipmap.portrait);
        } else {
            Glide.with(mContext).load(headUrl).placeholder(R.mipmap.portrait).error(R.mipmap.portrait).into(headerBinding.ivAvatar);
        }
    }

    /** rebuilds the grouped list from the local key store */
    private void showKeyList() {
        String uid = MyApplication.appCache.getUserId();
        DBService db = DBService.getInstance(mContext);
        // A stored flag of 1 hides the keys that DoorkeyControlPanelActivity.isUsable rejects.
        boolean hideInvalid = MyApplication.appCache.getInvalidAccessFlag() == 1;
        // Cleared in place because the adapter holds this very list.
        keyParents.clear();
        Set<Integer> groupIds = new HashSet<>();
        for (KeyGroup group : db.getGroupListByUid(uid)) {
            // Remembered so the second pass can tell which keys belong to none of the listed
            // groups.
            groupIds.add(group.getGroupId());
            KeyParent parent = new KeyParent();
            parent.setGroupId(group.getGroupId());
            parent.setGroupName(group.getGroupName());
            // Each group's stored expanded flag, applied to the list view at the end.
            parent.setExpanded(group.isExpended());
            parent.setmDoorKeyList(shown(db.getCurrentKeyListFromGroupIdAndUid(group.getGroupId(), uid), hideInvalid));
            keyParents.add(parent);
        }
        // keys in no group, or in a group that no longer exists
        List<VirtualKey> others = new ArrayList<>();
        for (VirtualKey key : db.getKeyListByUid(uid)) {
            // A key whose group id matches no stored group lands in the no-group entry.
            if (!groupIds.contains(key.getGroupId())) {
                others.add(key);
            }
        }
        others = shown(others, hideInvalid);
        // The no-group entry is added when the user has no groups, even if it is empty, or when
        // some ungrouped key is shown. Two groups and no ungrouped keys give no extra entry.
        if (keyParents.isEmpty() || !others.isEmpty()) {
            KeyParent parent = new KeyParent();
            parent.setNoGroup(true);
            // Always open when it is the only entry; otherwise it follows the per-user preference
            // keyed by the user id plus expand_empty_group, which is open by default.
            parent.setExpanded(keyParents.isEmpty() || (boolean) SPUtils.get(uid + "expand_empty_group", true));
            parent.setmDoorKeyList(others);
            keyParents.add(parent);
        }
        // The adapter is refreshed first so the loop below addresses the new groups by position.
        adapter.notifyDataSetChanged();
        // The list view keeps its own open state, so each group is opened or closed to match its
        // flag.
        for (int i = 0; i < keyParents.size(); i++) {
            if (keyParents.get(i).isExpanded()) {
                binding.doorkeyListview.expandGroup(i);
            } else {
                binding.doorkeyListview.collapseGroup(i);
            }
        }
    }

    /** the keys to list: all, or without the invalid ones when the user hides them */
    private List<VirtualKey> shown(List<VirtualKey> keys, boolean hideInvalid) {
        if (!hideInvalid) {
            // Returns the given list itself when nothing is hidden.
            return keys;
        }
        // Otherwise returns a new list with only the usable keys, in their original order.
        List<VirtualKey> valid = new ArrayList<>();
        for (VirtualKey key : keys) {
            if (DoorkeyControlPanelActivity.isUsable(key)) {
                valid.add(key);
            }
        }
        return valid;
    }

    /** pulls the keys from the lock cloud into the local store, then shows them */
    private void syncData() {
        // The spinner shows for every sync, including the one from onCreate.
        binding.swipeRefreshLayout.setRefreshing(true);
        SyncDataUtils.syncData(success -> {
            // The callback can arrive after the screen has closed, and then nothing is touched.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            binding.swipeRefreshLayout.setRefreshing(false);
            if (success) {
                showKeyList();
            } else {
                // On failure the list keeps showing the stored keys.
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /** offers a newer version of the app when the lock cloud has one (UpdateDialog) */
    private void checkUpdate() {
        // The user id, held as a string, is sent as an int.
        int uid = Integer.parseInt(MyApplication.appCache.getUserId());
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // this app's own package is always there
        }
        // Only a reply is handled; there is no onError override, so a failed check shows no
        // message from this screen.
        new ScienerApi(mContext, OkHttpUtils.getInstance()).update(uid, versionCode, AppUtil.getAppVersion()).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                UpdateInfo info = GsonUtil.toObject(response.body().string(), UpdateInfo.class);
                // The dialog appears only when the reply carries a download URL and the screen is
                // still open.
                if (info != null && !TextUtils.isEmpty(info.url) && !isFinishing()) {
                    UpdateDialog.newInstance().show(MainActivity.this, info);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only add-lock is pinned to the toolbar as an icon; the rest go to the overflow menu,
        // ordered by their third argument.
        menu.add(0, MENU_ADD_LOCK, 0, R.string.menu_item_add_lock)
                .setIcon(R.drawable.icon_plus)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, MENU_MESSAGE, 1, R.string.words_message);
        menu.add(0, MENU_GATEWAY, 2, R.string.words_gateway);
        menu.add(0, MENU_PROMPT, 3, R.string.words_my_prompt);
        menu.add(0, MENU_MORE_SERVICE, 4, R.string.more_service);
        menu.add(0, MENU_POINT_MALL, 5, R.string.words_point_mall);
        menu.add(0, MENU_POINT_DETAIL, 6, R.string.words_point_xiangqing);
        menu.add(0, MENU_MALL, 7, R.string.words_mall);
        menu.add(0, MENU_INSURANCE, 8, R.string.menu_item_safe);
        menu.add(0, MENU_SETTING, 9, R.string.words_setting);
        menu.add(0, MENU_CUSTOMER, 10, R.string.words_smart_customer);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_ADD_LOCK:
                start_activity(ScanningDeviceActivity.class);
                return true;
            case MENU_MESSAGE:
                start_activity(MessageActivity.class);
                return true;
            case MENU_GATEWAY:
                start_activity(GatewayListActivity.class);
                return true;
            case MENU_PROMPT:
                start_activity(MyPromptActivity.class);
                return true;
            case MENU_MORE_SERVICE:
                start_activity(MoreServiceActivity.class);
                return true;
            case MENU_POINT_MALL:
                start_activity(PointMallActivity.class);
                return true;
            case MENU_POINT_DETAIL:
                showPointDetail();
                return true;
            case MENU_MALL:
                start_activity(MallActivity.class);
                return true;
            case MENU_INSURANCE:
                start_activity(InsuranceActivity.class);
                return true;
            case MENU_SETTING:
                start_activity(SystemSettingActivity.class);
                return true;
            case MENU_CUSTOMER:
                start_activity(CustomerActivity.class);
                return true;
            default:
                // Ids this menu did not add go to the base class.
                return super.onOptionsItemSelected(item);
        }
    }

    /** the points history, opened with the balance its records add up to */
    private void showPointDetail() {
        pd.show();
        ScienerApi.getPointRecordList(0).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                PointDetail detail = GsonUtil.toObject(response.body().string(), PointDetail.class);
                // The balance is the sum of the records' points: records of 10, 5 and -3 give 12.
                // No records, or a reply that does not parse, give 0.
                int point = 0;
                if (detail != null && detail.getList() != null) {
                    for (PointDetail.ListBean item : detail.getList()) {
                        point += item.getPoint();
                    }
                }
                // Opened even when the list is empty, with a balance of 0.
                PointDetailActivity.launch(MainActivity.this, point);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                pd.cancel();
                CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
            }
        });
    }

    /** other screens ask for a fresh key list (keys sent, transferred, pushed) or regroup a key */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyEvent event) {
        // A refresh request pulls from the server; a regroup only redraws from the store.
        if (event.getOperator() == EventOperator.REFRESH_MAIN_KEYLIST) {
            syncData();
        } else if (event.getOperator() == EventOperator.GET_MAKEGROUP_OPERATOR) {
            showKeyList();
        }
    }

    /** the lock panel synced the keys */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshPageEvent event) {
        // Redraws from the store only, without a server sync.
        showKeyList();
    }
}
