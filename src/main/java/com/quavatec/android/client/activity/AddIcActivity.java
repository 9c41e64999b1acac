/*
 * Lets the user add an IC card to a lock, choosing permanent, timed or, if the lock supports it,
 * cyclic validity on tabs. A tab fragment calls doAdd, which asks the server whether the name is
 * free. If it is, the card goes either to the remote-add screen or to the lock over Bluetooth. The
 * lock's reply arrives as a LockOperationEvent on the main thread. Once a card is read, it is
 * uploaded, and the screen named by the launch extra opens with its number. The loading dialog
 * from checkName stays open across the Bluetooth step until the event handler or the upload
 * callback closes it.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.MyApplication;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityAddIcBinding;
import com.quavatec.android.client.enumtype.Operation;
import com.quavatec.android.client.fragment.BaseFragment;
import com.quavatec.android.client.fragment.ICCyclicFragment;
import com.quavatec.android.client.fragment.IcPeriodFragment;
import com.quavatec.android.client.fragment.IcPermanentFragment;
import com.quavatec.android.client.model.Card;
import com.quavatec.android.client.model.ICInfo;
import com.quavatec.android.client.model.ICObj;
import com.quavatec.android.client.model.LockOperationEvent;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.retrofit.RetrofitAPIManager;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.ResGetUtils;
import com.ttlock.bl.sdk.entity.CyclicConfig;
import com.ttlock.bl.sdk.entity.Error;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.loader.autohideime.HideIMEUtil;

public class AddIcActivity extends NewBaseKeyActivity {

    /**
     * Fragments and titles are filled in parallel, so index i of each describes the same tab; the
     * pager adapter reads both by position.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ActivityAddIcBinding binding;
    /**
     * Screen opened after a successful upload; when it is RemoteAddCardActivity, checkName hands
     * the card to that screen instead of writing it over Bluetooth.
     */
    private Class clazz;
    /**
     * Record type sent to the duplicate-name check so the server compares the name against IC card
     * names.
     */
    private final int TYPE_IC = 2;
    private FragmentPagerAdapter mPageAdapter;
    /**
     * Set only by the tab listener; updateLoopUI passes new validity to it only when it is the
     * cyclic fragment.
     */
    private BaseFragment mCurrentFragment;
    /**
     * Set by doAdd and read later by addIcCard2Server, because the lock event carries only the
     * card, not its name.
     */
    private String cardName;
    private ValidityInfo validityInfo;
    /**
     * Window height in pixels, used to place prompts a quarter of the height below centre: 1920
     * gives an offset of 480.
     */
    private int screenHeight;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LockOperationEvent event) {
        if (event.getError() == Error.SUCCESS) {
            // Only ADD_CYCLIC_IC is acted on; any other successful event just closes the dialog.
            switch (event.getEvent()) {
                case ADD_CYCLIC_IC:
                    Card card = (Card) event.getEventContent();
                    // Status 1 shows the prompt and returns with the dialog still open; a later
                    // event with status 2 carries the card that the lock read, which is then
                    // uploaded.
                    if (card.status == 1) {
                        CommonUtils.showInstantMessage(R.string.wodrs_put_ic_card, Gravity.CENTER,
                                0, screenHeight / 4);
                        return;//waiting for put card
                    } else if (card.status == 2) {
                        opStatus = 1;
                        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(100);
                        opStatus = 1;
                        addIcCard2Server(card);
                    }
                    break;
                default:
                    dismissLoadingDialog();
                    return;
            }
        } else {
            // Any lock error ends the operation: the dialog closes, opStatus goes back to 0, and a
            // full-memory error gets its own message instead of the generic retry text.
            dismissLoadingDialog();
            opStatus = 0;
            switch (event.getError()) {
                case LOCK_NO_FREE_MEMORY:
                    CommonUtils.showShortMessage(mContext, getString(R.string.run_out_of_memory));
                    break;
                default:
                    CommonUtils.showLongMessage(R.string.operate_failed_and_retry);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_ic);
        HideIMEUtil.wrap(this);
        // Must run before initTablayout, which reads the feature value of the mDoorkey that init
        // takes from the intent.
        init(getIntent());
        initTablayout();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A fresh intent, such as one built by launch(Context, ValidityInfo), delivers its
        // validity to the cyclic tab.
        updateLoopUI(intent);
    }

    private void updateLoopUI(Intent intent) {
        validityInfo = (ValidityInfo) intent.getSerializableExtra(ValidityInfo.class.getName());
        // The intent is ignored when no tab has been selected, it holds no validity, or the
        // selected tab is not the cyclic one.
        if (mCurrentFragment != null && validityInfo != null && mCurrentFragment instanceof ICCyclicFragment) {
            ICCyclicFragment fragment = (ICCyclicFragment) mCurrentFragment;
            fragment.updateLoopUI(validityInfo);
        }
    }

    /**
     * Carries only a ValidityInfo; its receiver is onNewIntent, which forwards it to the cyclic
     * tab.
     */
    public static void launch(Context context, ValidityInfo info) {
        Intent intent = new Intent(context, AddIcActivity.class);
        intent.putExtra(ValidityInfo.class.getName(), info);
        context.startActivity(intent);
    }

    /**
     * Starts the add flow: the key is stored under "mDoorkey" and clazz names the screen opened
     * after the upload.
     */
    public static void launch(Context context, VirtualKey key, Class clazz) {
        Intent intent = new Intent(context, AddIcActivity.class);
        intent.putExtra(Class.class.getName(), clazz);
        intent.putExtra("mDoorkey", key);
        context.startActivity(intent);
    }

    private void init(Intent intent) {
        initActionBar(R.string.item_menu_add_ic);
        clazz = (Class) intent.getSerializableExtra(Class.class.getName());
        mDoorkey = (VirtualKey) intent.getSerializableExtra("mDoorkey");
    }

    private void initTablayout() {
        fragments.add(IcPermanentFragment.getInstance());
        titles.add(ResGetUtils.getString(R.string.words_pwd_permanent));
        fragments.add(IcPeriodFragment.getInstance());
        titles.add(ResGetUtils.getString(R.string.words_pwd_timed));
        // feature 34: cyclic IC card validity
        if (FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 34)) {
            fragments.add(ICCyclicFragment.getInstance());
            titles.add(ResGetUtils.getString(R.string.words_pwd_cyclic));
        }
        // Serves the prebuilt fragment instances, so the count is 2 or 3 depending on the feature
        // check above.
        mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        binding.viewPager.setAdapter(mPageAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCurrentFragment = fragments.get(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void checkName(final String name) {
        // Without a network this returns silently, with no dialog or message.
        if (!NetworkUtil.isNetConnected()) {
            return;
        }
        showLoadingDialog();
        ScienerApi.isSameName(mDoorkey.getLockId(), name, TYPE_IC).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean b, Object o, Request request, @Nullable Response response) throws IOException, JSONException {
                // The reply is parsed as a ServerError; errorCode 0 means the name is accepted,
                // anything else shows the server's alert.
                ServerError error = GsonUtil.toObject(response.body().string().trim(), ServerError.class);
                if (error.errorCode == 0) {
                    if (clazz == RemoteAddCardActivity.class) {
                        dismissLoadingDialog();
                        ICInfo icInfo = new ICInfo();
                        // Remote path: the validity fields are copied into an ICInfo, and the
                        // cyclic configuration, held as JSON text, is parsed into a list of
                        // CyclicConfig.
                        icInfo.cardType = validityInfo.type;
                        icInfo.cardName = name;
                        icInfo.startDate = validityInfo.startDate;
                        icInfo.endDate = validityInfo.endDate;
                        icInfo.cyclicConfig = GsonUtil.toObject(validityInfo.cyclicConfig, new TypeToken<ArrayList<CyclicConfig>>() {
                        });
                        RemoteAddCardActivity.launch(AddIcActivity.this, mDoorkey, icInfo);
                    } else {
                        // The dialog stays open here; the lock event or the upload closes it.
                        addICCard();
                    }
                } else {
                    dismissLoadingDialog();
                    CommonUtils.showLongMessage(error.alert);
                }
            }

            @Override
            public void onError(boolean b, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(b, call, response, e);
                dismissLoadingDialog();
                CommonUtils.showLongMessage(R.string.words_checknetwork);
            }
        });
    }

    /**
     * Called by the tab fragments; stores both values for the later upload before starting the
     * name check.
     */
    public void doAdd(String cardName, ValidityInfo validityInfo) {
        this.cardName = cardName;
        this.validityInfo = validityInfo;
        checkName(cardName);
    }

    private void addICCard() {
        CommonUtils.showInstantMessage(R.string.words_trying_connect, Gravity.CENTER, 0, screenHeight / 4);
        LogUtil.d("validityInfo:"+validityInfo);
        // The validity goes onto the shared BLE session before bleOperate so that the lock
        // operation can read it.
        MyApplication.bleSession.setValidityInfo(validityInfo);
        super.bleOperate(Operation.ADD_CYCLIC_IC);
    }

    private void addIcCard2Server(final Card card) {
        // With no key or no network, the dialog closes and nothing is sent to the server.
        if (mDoorkey == null || !NetworkUtil.isNetConnected()) {
            dismissLoadingDialog();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("lockId", mDoorkey.getLockId());
        params.put("cardName", cardName);
        params.put("cardNumber", card.number);
        params.put("startDate", validityInfo.startDate);
        params.put("endDate", validityInfo.endDate);
        params.put("cardType", validityInfo.type);
        // type 4: cyclic validity
        if(validityInfo.type == 4){
            params.put("cyclicConfig", validityInfo.cyclicConfig);
        }
        showLoadingDialog();
        RetrofitAPIManager.provideClientApi().addIcCard(params)
                .enqueue(new retrofit2.Callback<ICObj>() {
                    @Override
                    public void onResponse(retrofit2.Call<ICObj> call, retrofit2.Response<ICObj> response) {
                        dismissLoadingDialog();
                        if (response.code() == 200) {
                            ICObj ic = response.body();
                            // A cardId above zero counts as success; otherwise the server's alert
                            // text is shown.
                            if (ic.cardId > 0) {
                                CommonUtils.showLongMessage(R.string.words_operator_success);
                                if (clazz != null) {
                                    Intent intent = new Intent(mContext, clazz);
                                    // The card number is passed as a String extra named "number".
                                    intent.putExtra("number", String.valueOf(card.number));
                                    startActivity(intent);
                                }
                            } else
                                CommonUtils.showLongMessage(ic.alert);
                        } else {
                            CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ICObj> call, Throwable t) {
                        dismissLoadingDialog();
                        CommonUtils.showLongMessage(R.string.Network_error_please_try_again);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the target class is not held after the screen is destroyed.
        clazz = null;
    }
}
