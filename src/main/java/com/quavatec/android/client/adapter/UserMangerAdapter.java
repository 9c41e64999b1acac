/*
 * Backs a ListView of the electronic keys issued for one lock, where each row shows the holder's
 * portrait, a display name, a validity line and a status label. getView reads one UserEkeyManager
 * per row and decides what to show. It consults the lock's VirtualKey feature value for the
 * remote-unlock badge, and the private isExpired and isInactive helpers for time-based status. The
 * list is held by reference, so the caller either changes it and calls notifyDataSetChanged, or
 * passes a new list to update.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavatec.android.client.R;
import com.quavatec.android.client.model.UserEkeyManager;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.ViewHolder;
import com.ttlock.bl.sdk.util.DigitUtil;

import java.util.ArrayList;
import java.util.List;

public class UserMangerAdapter extends BaseAdapter {

	private List<UserEkeyManager> userMangerList;
	private LayoutInflater layoutInflater;
	private Context mContext;
	private VirtualKey key;

	/**
	 * init runs while userMangerList is still null, so it always creates an empty ArrayList. A
	 * non-null list then replaces it, and a null list leaves the empty one. key must be non-null,
	 * because getView reads its feature value for every row.
	 */
	public UserMangerAdapter(Context context, List<UserEkeyManager> list, VirtualKey key) {
		this.key = key;
		init();
		mContext = context;
		// shared with the caller, which fills it and calls notifyDataSetChanged
		if (list != null) {
			userMangerList = list;
		}
	}
	
	/**
	 * keys must not be null, since getCount calls size on it directly.
	 */
	public void update(List<UserEkeyManager> keys) {
		userMangerList = keys;
		notifyDataSetChanged();
	}

	private void init() {
		if (userMangerList == null) {
			userMangerList = new ArrayList<>();
		} else {
			userMangerList.clear();
		}
	}

	@Override
	public int getCount() {
		return userMangerList.size();
	}

	@Override
	public Object getItem(int i) {
		return userMangerList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The id is simply the position, so ids do not stay with an item when the list changes.
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {

		ViewHolder holder = ViewHolder.get(mContext, view, viewGroup, R.layout.usermanager_listview_item, position);
		ImageView iamgeViw = holder.getView(R.id.card);
		TextView textView = holder.getView(R.id.card_name);
		TextView timeView = holder.getView(R.id.usermanager_item_time_tv);
		TextView statusView = holder.getView(R.id.card_no);
		ImageView remoteUnlock = holder.getView(R.id.iv_remote_unlock);
		ImageView iv_auth_admin = holder.getView(R.id.iv_auth_admin);

		UserEkeyManager userEkey = userMangerList.get(position);
		String cardName = userEkey.getKeyname();
		String userHeadUrl = userEkey.getUserHeadUrl();
		// With a URL, Glide loads it center-cropped and shows the default portrait while loading
		// and on error. An empty or null URL sets the default portrait directly.
		if (!TextUtils.isEmpty(userHeadUrl)) {
			Glide.with(mContext).load(userHeadUrl).asBitmap().centerCrop().placeholder(R.mipmap.portrait)
					.error(R.mipmap.portrait).into(iamgeViw);
		} else {
			iamgeViw.setImageResource(R.mipmap.portrait);
		}
		// The remote-unlock badge appears only when the lock's feature value supports remote
		// unlock and this key's flag equals 1. Every other case hides it.
		if (DigitUtil.isSupportRemoteUnlock(key.getFeatureValue())) {
			int isRemoteUnlock = userEkey.getIsRemoteUnlock();
			if (isRemoteUnlock == 1) {
				remoteUnlock.setVisibility(View.VISIBLE);
			} else {
				remoteUnlock.setVisibility(View.GONE);
			}
		} else {
			remoteUnlock.setVisibility(View.GONE);
		}
		iv_auth_admin.setVisibility(userEkey.getKeyRight() == 1 ? View.VISIBLE : View.GONE);
		// Name fallback: keyname first, then the holder's nickname, then the user id, each taken
		// only when the previous one is empty.
		if (TextUtils.isEmpty(cardName)) {
			cardName = userEkey.getUsernickName();
			if (TextUtils.isEmpty(cardName)) {
				cardName = userEkey.getUserId();
			}
		}
		textView.setText(cardName);

		long begin = userEkey.getStartDate();
		long end = userEkey.getEndDate();
		String startDate = DateUtil.getFormatTimeString(userEkey.getStartDate(), "yyyy.MM.dd HH:mm");
		String endDate = DateUtil.getFormatTimeString(userEkey.getEndDate(), "yyyy.MM.dd HH:mm");
		String status = userEkey.getKeyStatus();
		// Order matters: keyType 4 shows the cyclic label even if startDate is 0. Otherwise
		// startDate 0 means permanent, endDate 1 means single-use, and anything else shows "start
		// - end" in yyyy.MM.dd HH:mm.
		if (userEkey.getKeyType() == 4) {
			timeView.setText(R.string.words_pwd_cyclic);
		} else if (begin == 0) {
			timeView.setText(mContext.getString(R.string.words_perminate));
		} else if (end == 1) {
			timeView.setText(R.string.words_pwd_single);
		} else {
			String showDate = startDate + " - " + endDate;
			timeView.setText(showDate);
		}
		// The first match wins. Deleted and deleting codes outrank expiry, and expiry outranks the
		// blocked, modifying, unblocking and waiting codes. Not-yet-effective is tested only after
		// all of those, so a 110401 key with valid dates gets an empty label.
		if (status.equals("110408")) {
			statusView.setText(mContext.getString(R.string.words_state_deleted));
		} else if (status.equals("110407")) {
			statusView.setText(R.string.words_state_deleting);
		} else if (this.isExpired(userEkey)) {
			statusView.setText(mContext.getString(R.string.words_state_expried));
		} else if (status.equals("110404")) {
			statusView.setText(mContext.getString(R.string.words_state_blocking));
		} else if (status.equals("110408")) {
			statusView.setText(mContext.getString(R.string.words_state_deleted));
		} else if (status.equals("110405")) {
			statusView.setText(mContext.getString(R.string.words_state_blocked));
		} else if (status.equals("110411")) {
			statusView.setText(mContext.getString(R.string.words_modifying));
		} else if (status.equals("110406")) {
			statusView.setText(R.string.words_state_unblocking);
		} else if (status.equals("110402")) {
			statusView.setText(R.string.words_state_wait_receiver);
		} else if (this.isInactive(userEkey)) {
			statusView.setText(mContext.getString(R.string.words_state_wait_shengxiao));
		} else if (status.equals("110401")) {
			statusView.setText("");
		}
		return holder.getConvertView();
	}

	/**
	 * For keyType 4 only endDay is compared with now. For other keys, && binds tighter than ||, so
	 * the test reads (end != 1 && end < now) || (end == 1 && begin + 3600000 < now). A permanent
	 * key (begin 0) never expires. A single-use key expires one hour after start: starting at
	 * 1,000,000 ms, it counts as expired once now passes 4,600,000.
	 */
	private boolean isExpired(UserEkeyManager key) {
		long begin = key.startDate;
		long end = key.endDate;

		if (key.getKeyType() == 4) {
			if (key.endDay < System.currentTimeMillis()) {
				return true;
			}

		} else if (begin != 0 && (end != 1 && end < System.currentTimeMillis()
				|| end == 1 && begin + 3600 * 1000 < System.currentTimeMillis())) {
			return true;
		}

		return false;
	}

	/**
	 * A key counts as not yet effective while its start lies in the future: startDay for keyType
	 * 4, startDate otherwise. A start of 0 never counts.
	 */
	private boolean isInactive(UserEkeyManager key) {
		long begin = key.startDate;
		if (key.getKeyType() == 4) {
			if (key.startDay > System.currentTimeMillis()) {
				return true;
			}

		} else if (begin != 0 && begin > System.currentTimeMillis()) {
			return true;
		}
		return false;
	}
}
