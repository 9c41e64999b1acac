/*
 * Shows a tabbed pager of fingerprint validity fragments for the lock key passed in the launch
 * intent: permanent, timed, and a cyclic tab when the key's feature value supports it. Callers
 * hand a filled FRInfo to doAdd. The activity then asks the server whether that name is already
 * used on the lock. If it is free, the key, the info and the stored class go on to AddFRActivity.
 * When a new intent arrives, the FRInfo it carries is pushed into the cyclic fragment, but only
 * while that tab is current.
 */
package com.quavatec.android.client.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityAddFingerPrintBinding;
import com.quavatec.android.client.fragment.BaseFragment;
import com.quavatec.android.client.fragment.FrCyclicFragment;
import com.quavatec.android.client.fragment.FrPeriodFragment;
import com.quavatec.android.client.fragment.FrPermanentFragment;
import com.quavatec.android.client.model.FRInfo;
import com.quavatec.android.client.model.ServerError;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.FingerUtil;
import com.quavatec.android.client.utils.NetworkUtil;
import com.quavatec.android.client.utils.ResGetUtils;
import com.ttlock.bl.sdk.util.FeatureValueUtil;
import com.ttlock.bl.sdk.util.GsonUtil;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.loader.autohideime.HideIMEUtil;

public class AddFingerPrintActivity extends BaseActivity   {

	/**
	 * fragments and titles are parallel lists: index i in each is the same tab, and the adapter
	 * and tab listener index both by position, so entries must be appended in pairs.
	 */
	private ArrayList<BaseFragment> fragments = new ArrayList<>();
	private ArrayList<String> titles = new ArrayList<>();
	/**
	 * Set only by the tab-selected listener below, so it stays null until that listener first
	 * fires.
	 */
	private BaseFragment mCurrentFragment;
	private FragmentPagerAdapter mPageAdapter;
	/**
	 * Type code sent with the name check, passed as the third argument to isSameName.
	 */
	private final int TYPE_FR = 1;
	private FRInfo frInfo;
	private VirtualKey mDoorkey;
	/**
	 * Read from the intent and passed through unchanged to AddFRActivity.
	 */
	private Class clazz;
	private ActivityAddFingerPrintBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_add_finger_print);
		HideIMEUtil.wrap(this);
		init(getIntent());
		initTablayout();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		updateLoopUI(intent);
	}

	/**
	 * Reads the FRInfo under its class-name key, the key the one-argument launch uses. It is
	 * forwarded only when the cyclic tab is current; otherwise it is just kept in frInfo.
	 */
	private void updateLoopUI(Intent intent) {
		frInfo = (FRInfo) intent.getSerializableExtra(FRInfo.class.getName());
		if (null != mCurrentFragment && null != frInfo && mCurrentFragment instanceof FrCyclicFragment) {
			((FrCyclicFragment) mCurrentFragment).updateLoopUI(frInfo);
		}
	}

	public static void launch(Context context, FRInfo frInfo) {
		Intent intent = new Intent(context, AddFingerPrintActivity.class);
		intent.putExtra(FRInfo.class.getName(), frInfo);
		context.startActivity(intent);
	}

	/**
	 * The class is stored under Class's own name and the key under "mDoorkey"; init reads both
	 * back with these same keys.
	 */
	public static void launch(Context context, VirtualKey doorkey, Class clazz) {
		Intent intent = new Intent(context, AddFingerPrintActivity.class);
		intent.putExtra(Class.class.getName(), clazz);
		intent.putExtra("mDoorkey", doorkey);
		context.startActivity(intent);
	}

	private void init(Intent intent) {
		mDoorkey = (VirtualKey) intent.getSerializableExtra("mDoorkey");
		// The action bar title is chosen from the key, so the key is read first.
		initActionBar(FingerUtil.getAddFingerStringId(mDoorkey));
		clazz = (Class) intent.getSerializableExtra(Class.class.getName());
	}

	private void initTablayout() {
		fragments.add(FrPermanentFragment.getInstance());
		titles.add(ResGetUtils.getString(R.string.words_pwd_permanent));// 永久有效

		fragments.add(FrPeriodFragment.getInstance());
		titles.add(ResGetUtils.getString(R.string.words_pwd_timed)); // 限时有效

		// The cyclic tab is added only when a key is present and its feature value reports feature
		// 34; otherwise the pager has two tabs.
		if (null != mDoorkey && FeatureValueUtil.isSupportFeature(mDoorkey.getFeatureValue(), 34)) {
			fragments.add(FrCyclicFragment.getInstance());
			titles.add(ResGetUtils.getString(R.string.words_pwd_cyclic));// 循环有效
		}

		mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Returns the instances prebuilt in initTablayout instead of creating new ones per
				// call.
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

	/**
	 * Stores the info so the name-check callback can pass it on, then starts the check.
	 */
	public void doAdd(FRInfo frInfo) {
		this.frInfo = frInfo;
		checkName(frInfo.fingerprintName);
	}

	private void checkName(String name) {
		// With no connection this returns silently: no message and no loading dialog.
		if (!NetworkUtil.isNetConnected()) {
			return;
		}
		showLoadingDialog();
		// Needs mDoorkey to be non-null for the lock id, so the activity must have been started
		// with a key.
		ScienerApi.isSameName(mDoorkey.getLockId(), name, TYPE_FR).execute(new JsonCallback() {
			@Override
			public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response)
					throws IOException, JSONException {
				dismissLoadingDialog();
				String str = response.body().string().trim();
				ServerError serverError = GsonUtil.toObject(str, ServerError.class);
				// errorCode 0 means the name is free and the flow moves on; any other code shows
				// the server's alert text and stays here.
				if (serverError.errorCode == 0) {
					AddFRActivity.launch(AddFingerPrintActivity.this, mDoorkey, frInfo, clazz);
				} else {
					CommonUtils.showLongMessage(serverError.alert);
				}
			}

			@Override
			public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
				super.onError(isFromCache, call, response, e);
				// A transport failure clears the loading dialog and shows the generic
				// check-network message.
				dismissLoadingDialog();
				CommonUtils.showLongMessage(R.string.words_checknetwork);
			}
		});
	}

	@Override
	public VirtualKey getmDoorkey() {
		return mDoorkey;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
