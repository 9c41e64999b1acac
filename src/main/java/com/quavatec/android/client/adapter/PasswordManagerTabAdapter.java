/*
 * Feeds a fragment pager with one SendPasswordForThreeKeyFragment per PwdTab, each built in the
 * constructor with its tab id and the same door key. Pages are titled with the tab names.
 */
package com.quavatec.android.client.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quavatec.android.client.fragment.BaseFragment;
import com.quavatec.android.client.fragment.SendPasswordForThreeKeyFragment;
import com.quavatec.android.client.model.PwdTab;
import com.quavatec.android.client.model.VirtualKey;

import java.util.List;

/**
 * @Description: 密码管理TAB适配器
 */

public class PasswordManagerTabAdapter extends FragmentPagerAdapter {
	private BaseFragment[] fragments;
	private VirtualKey mDoorkey;

	public List<PwdTab> pwdTabs;

	public PasswordManagerTabAdapter(FragmentManager fm,List<PwdTab> pwdTabs,VirtualKey doorkey) {
		super(fm);
		this.pwdTabs = pwdTabs;
		mDoorkey = doorkey;
		// The array is sized once here, while getCount reads pwdTabs each time it is called. The
		// tab list must therefore keep its size after construction, or getItem would index past
		// the array.
		fragments = new SendPasswordForThreeKeyFragment[pwdTabs.size()];
		for (int i = 0; i < pwdTabs.size(); i++) {
			fragments[i] = new SendPasswordForThreeKeyFragment(pwdTabs.get(i).getTabId(),mDoorkey);
		}
	}

	@Override
	public Fragment getItem(int position) {
		return fragments[position];
	}

	@Override
	public int getCount() {
		return pwdTabs.size();
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return pwdTabs.get(position).getTabName();
	}

}
