/*
 * Shows a tabbed screen for sending an electronic key for one lock, with one SendEKeyFragment per
 * tab in a ViewPager. init reads the key and the admin flag from the launching intent, and initTab
 * must run after it because the tab titles depend on both values. The adapter records each
 * fragment it creates in map under its tab position, and the tab listener keeps type equal to the
 * selected position. Face-auth events, new intents, activity results and back presses are all
 * passed to the fragment stored under type.
 */
package com.quavatec.android.client.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;
import com.quavatec.android.client.dao.DBService;
import com.quavatec.android.client.databinding.SendEkeyBinding;
import com.quavatec.android.client.eventmodel.FaceAuthPaySuccessEvent;
import com.quavatec.android.client.fragment.SendEKeyFragment;
import com.quavatec.android.client.model.CityAreaCode;
import com.quavatec.android.client.model.LockVersion;
import com.quavatec.android.client.model.VirtualKey;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.loader.autohideime.HideIMEUtil;

public class SendEkeyActivity extends BaseActivity implements TextWatcher {
    private static final int PICK_CONTACT_RESULT = 1;
    private VirtualKey mDoorkey;
    private SendEkeyBinding binding;
    private FragmentPagerAdapter mPageAdapter;

    /**
     * Tab position to fragment, filled only when the adapter's getItem creates a fragment, so a
     * position has no entry until its page has been built.
     */
    private Map<Integer, SendEKeyFragment> map;
    private boolean isAuthAdmin;
    /**
     * Selected tab position; it starts at 0, the first tab, and only the tab listener changes it.
     */
    private int type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate stops restored fragments from
        // coming back; the adapter then builds fresh ones through getItem, which keeps map in step
        // with the fragments on screen.
        if(savedInstanceState != null){
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.send_ekey);
        LogUtil.d("savedInstanceState:" + savedInstanceState, DBG);
        // Registration lets onEventMainThread receive FaceAuthPaySuccessEvent on the main thread.
        EventBus.getDefault().register(this);
        init(getIntent());
        initTab();
        HideIMEUtil.wrap(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FaceAuthPaySuccessEvent event) {
        // 人脸已完成，继续发送键
        if (event != null) {
            // Only the fragment of the selected tab is told that face auth passed.
            if(map.get(type) != null)
                map.get(type).checkFaceAuth(true);
        }
    }

    private void init(Intent intent) {
        mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
        // launch(Activity, VirtualKey) sets no "status" extra, so that path defaults to false and
        // shows the send title and tab set.
        isAuthAdmin = intent.getBooleanExtra("status", false);
        if(isAuthAdmin){
            initActionBar(R.string.auth_admin_key);
        }else {
            initActionBar(R.string.words_send_key);
        }
    }

    private void initTab(){
        // Without a key, no adapter or tabs are set up and map stays null.
        if(mDoorkey == null) return;
        LockVersion lockVersion = DBService.getInstance(mContext).getLockVersionByLockVersionId(mDoorkey);
        String[] data;
        int lockType = VirtualKey.getLockTypeFromLockVersion(lockVersion);
        // These locks get no single-use tab. A non-admin sees timed, permanent, cyclic here, so
        // cyclic is position 2; otherwise it sees timed, permanent, single, cyclic, so cyclic is
        // position 3. An admin gets the same two tabs on both branches.
        if(lockType == 8 || lockType == 6 ||lockVersion.getScene() == 10){
            if(isAuthAdmin) {
                data = new String[]{getString(R.string.words_pwd_timed), getString(R.string.words_pwd_permanent)};
            }else{
                data = new String[]{getString(R.string.words_pwd_timed), getString(R.string.words_pwd_permanent), getString(R.string.words_pwd_cyclic)};
            }
        }else{
            if(isAuthAdmin) {
                data = new String[]{getString(R.string.words_pwd_timed), getString(R.string.words_pwd_permanent)};
            }else{
                data = new String[]{getString(R.string.words_pwd_timed), getString(R.string.words_pwd_permanent), getString(R.string.words_pwd_single), getString(R.string.words_pwd_cyclic)};
            }
        }
        map = new HashMap<>();
        // The anonymous adapter needs an effectively final reference to the titles.
        String[] finalData = data;
        mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position passed here is the tab index, so it is counted from the title list
                // chosen above.
                SendEKeyFragment fragment = SendEKeyFragment.newInstance(mDoorkey, position, isAuthAdmin);
                map.put(position, fragment);
                return fragment;
            }
            @Override
            public int getCount() {
                return finalData.length;
            }
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return finalData[position];
            }
        };
        binding.viewPager.setAdapter(mPageAdapter);
        // Tabs are built from getPageTitle, so their order and count follow finalData.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the forwarding target in step with the visible tab.
                type = tab.getPosition();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * These TextWatcher callbacks do nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public static void launch(Activity activity, VirtualKey virtualKey) {
        Intent intent = new Intent(activity, SendEkeyActivity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        activity.startActivity(intent);
    }


    /**
     * The admin flag is sent as the "status" extra, which init reads back.
     */
    public static void launch(Activity activity, VirtualKey virtualKey, boolean isAuthAdmin) {
        Intent intent = new Intent(activity, SendEkeyActivity.class);
        intent.putExtra(VirtualKey.class.getName(), virtualKey);
        intent.putExtra("status", isAuthAdmin);
        activity.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A key in a new intent replaces mDoorkey and is pushed only to the current tab's
        // fragment.
        if (intent.hasExtra(VirtualKey.class.getName())) {
            mDoorkey = (VirtualKey) intent.getSerializableExtra(VirtualKey.class.getName());
            if (map.get(type) != null) map.get(type).updateKey(mDoorkey);
        }
        // A picked area code is handed to the current tab's fragment, and a null one is ignored.
        if (intent.hasExtra(CityAreaCode.class.getName())) {
            CityAreaCode areaCode = intent.getParcelableExtra(CityAreaCode.class.getName());
            if (areaCode != null) {
                if (map.get(type) != null) map.get(type).setCountry(areaCode);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same name as the intent extra.
        outState.putSerializable(VirtualKey.class.getName(), mDoorkey);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are sent on to the current tab's fragment, whatever the request code.
        if (map.get(type) != null) map.get(type).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The current fragment takes charge of back handling, and the activity's default back runs
        // only when no fragment is stored for the tab or map was never created.
        SendEKeyFragment fragment = map == null ? null : map.get(type);
        if(fragment != null){
            fragment.onBackPressed();
        }else{
            super.onBackPressed();
        }
    }
}
