/*
 * Creates a new holiday, or shows one passed in as the "vacation" parcelable extra; in that case
 * the form is disabled and a delete action is offered. Dates are chosen in a DatePicker hosted in
 * a dialog. Single picks set the start or end and also move the vacation's year and month. Make-up
 * work days are picked in multiple mode and kept as comma-separated millisecond values, alongside
 * a matching display text. onClick checks the name and dates, then submits. Submitting and
 * deleting both open HolidayListActivity when errorCode is 0.
 */
package com.quavatec.android.client.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.quavatec.android.client.R;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityAddHolidayBinding;
import com.quavatec.android.client.exception.ErrorUtil;
import com.quavatec.android.client.model.Vacation;
import com.quavatec.android.client.network.ScienerApi;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.widgets.dialog.MultiButtonDialog;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddHolidayActivity extends BaseActivity {

	private Vacation vacation;
	/**
	 * True when the intent carried no vacation. It decides whether the form is enabled, which
	 * title is shown and whether the delete menu item exists.
	 */
	private boolean isAdd;
	private Dialog mydialog;
	ActivityAddHolidayBinding binding;
	/**
	 * Assigned only on the add path; the single-date listener reuses it to split the picked time
	 * into year and month.
	 */
	private Calendar calendar;
	private DatePicker picker;
	// picker回来的时间再转为毫秒
	private long time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_add_holiday);
		init(getIntent());
	}

	private void init(Intent intent) {
		vacation = intent.getParcelableExtra("vacation");
		// A new vacation defaults to the current year and month so the picker opens there.
		// Calendar months start at 0, so March (MONTH 2) is stored as 3.
		if (vacation == null) {
			isAdd = true;
			vacation = new Vacation();
			calendar = Calendar.getInstance();
			vacation.setVacationYear(calendar.get(Calendar.YEAR));
			vacation.setMonth(calendar.get(Calendar.MONTH)+1);
		} else {
			binding.setVacation(vacation);
			// Work days are stored as comma-separated milliseconds. Each is formatted with
			// DateUtil.getyyMMdd, so two stored values give two formatted dates joined by one
			// comma.
			String fillClass = vacation.getFillClassDate();
			StringBuilder builder = new StringBuilder();
			if (!TextUtils.isEmpty(fillClass)) {
				String[] dates = fillClass.split(",");
				for (int i = 0; i < dates.length; i++) {
					LogUtil.d(i+dates[i], true);
					builder.append(DateUtil.getyyMMdd(Long.valueOf(dates[i])));
					builder.append(",");
				}
				// Drops the comma appended after the last formatted date.
				fillClass = builder.substring(0, builder.length()-1).toString();
			}
			binding.workTime.setText(fillClass);
		}

		binding.setEnable(isAdd);

		initActionBar(isAdd ? R.string.words_add_holiday : R.string.words_holiday_info);
	}

	public void setTime(View view) {
		closeKeyboard();
		showDatePickerDialog(view.getId());
	}
	public void showDatePickerDialog(final int viewId) {
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		picker = new DatePicker(this);
		// Opens on the vacation's stored year and month.
		picker.setDate(vacation.getVacationYear(), vacation.getMonth());
		// The work-day field uses multi-select; the start and end fields use single pick below.
		if (viewId == R.id.work_time) {
			picker.setMode(DPMode.MULTIPLE);
			picker.setTodayDisplay(false);
			picker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
				@Override
				public void onDateSelected(List<String> list) {
					dialog.cancel();
					// Builds two comma lists from the same selection: the picker's date strings
					// for display and their milliseconds for storage. The trailing comma is
					// trimmed only when something was picked, so an empty pick stores and shows an
					// empty string.
					StringBuilder date = new StringBuilder();
					StringBuilder time = new StringBuilder();
					for (String datetime : list) {
						date.append(datetime);
						date.append(',');
						time.append(DateUtil.getDateLong(datetime, "yyyy-MM-dd"));
						time.append(',');
					}
					if (list.size() > 0) {
						date.replace(date.length() - 1, date.length(), "");
						time.replace(time.length() - 1, time.length(), "");
					}
					vacation.setFillClassDate(time.toString());
					binding.workTime.setText(date.toString());
				}
			});
			// Preselects the stored work days by turning each millisecond value back into a
			// year-month-day string, with no zero padding on month or day.
			List<String> lists = new ArrayList<>();
			String fillClass = vacation.getFillClassDate();
			if (!TextUtils.isEmpty(fillClass)) {
				String[] dates = fillClass.split(",");
				for (int i = 0; i < dates.length; i++) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(Long.valueOf(dates[i]));
					lists.add(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH)+1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
				}
			}
			picker.setDateSelected(lists);
		} else {
			picker.setMode(DPMode.SINGLE);
			picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
				@Override
				public void onDatePicked(String date) {
					dialog.dismiss();
					time = DateUtil.getDateLong(date, "yyyy-MM-dd");
					// Any single pick also moves the vacation's year and month to that date, so
					// the next picker opens on that month.
					calendar.setTimeInMillis(time);
					vacation.setVacationYear(calendar.get(Calendar.YEAR));
					vacation.setMonth(calendar.get(Calendar.MONTH) + 1);
					if (viewId == R.id.start_time) {
						binding.startTime.setText(date);
						vacation.setVacationStartDate(time);
					} else if (viewId == R.id.end_time) {
						// end of the selected day (23:59:59)
						time += 24*60*60*1000 - 1000;
						binding.endTime.setText(date);
						// The end is stored as the picked midnight plus 86,399,000 ms (86,400,000
						// − 1,000). So a start and end on the same day still pass the
						// end-before-start check in onClick.
						vacation.setVacationEndDate(time);
					}
				}
			});
		}
		// The picker fills the dialog's width, wraps its height and is centered.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setContentView(picker, params);
		dialog.getWindow().setGravity(Gravity.CENTER);
	}

	public void onClick(View view) {
		closeKeyboard();
		String vacationName = binding.name.getText().toString().trim();
		// A start or end of 0 means that date was never picked; the name and both dates are
		// required before anything is sent.
		if (TextUtils.isEmpty(vacationName) || vacation.getVacationStartDate() == 0 || vacation.getVacationEndDate() == 0) {
			CommonUtils.showLongMessage(R.string.common_not_null);
			return;
		}
		// An end equal to the start is allowed; only an end strictly earlier than the start is
		// rejected.
		if (vacation.getVacationEndDate() < vacation.getVacationStartDate()) {
			CommonUtils.showLongMessage(R.string.words_endtime_comparestartime);
			return;
		}
		vacation.setVacationName(vacationName);
		pd.show();
		// Sent through addVacation with the company id held statically in AttendanceSetting.
		ScienerApi.addVacation(AttendanceSetting.companyForScienerId, vacation).execute(new JsonCallback() {
			@Override
			public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
				pd.cancel();
				String data = response.body().string().trim();
				JSONObject object = new JSONObject(data);
				// errorCode 0 confirms and opens the holiday list; any other code is passed to
				// ErrorUtil for its message.
				if (object.optInt("errorCode") == 0) {
					CommonUtils.showLongMessage(R.string.words_add_success);
					start_activity(HolidayListActivity.class);
				} else {
					ErrorUtil.showErrorMsg(object);
				}
			}
		});

	}

	/**
	 * peekDecorView gives null when the window has no decor view yet, and then there is no window
	 * token to hide the keyboard from.
	 */
	private void closeKeyboard() {
		View view = getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The delete icon is added only for an existing vacation, as item id 0 with an empty
		// title.
		if (!isAdd) {
			menu.add(0, 0, 0, "");
			menu.findItem(0).setIcon(R.mipmap.icon_remove);
			menu.findItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The dialog opens for whatever item is passed in, without checking its id. Deletion runs
		// only after the positive button is pressed.
		final MultiButtonDialog dialog = new MultiButtonDialog(this, false);
		dialog.show();
		dialog.setContentText(R.string.words_delete_info);
		dialog.setRightBtnText(R.string.words_delete);
		dialog.setPositiveClickListener(new MultiButtonDialog.PositiveClickListener() {
			@Override
			public void onPositiveClick(String btnTag) {
				dialog.cancel();
				pd.show();
				// Deletes by the vacation object; on errorCode 0 it confirms and returns to the
				// holiday list.
				ScienerApi.deleteVacation(vacation).execute(new JsonCallback() {
					@Override
					public void onResponse(boolean isFromCache, Object t, Request request, @Nullable Response response) throws IOException, JSONException {
						pd.cancel();
						String data = response.body().string().trim();
						JSONObject object = new JSONObject(data);
						if (object.optInt("errorCode") == 0) {
							CommonUtils.showLongMessage(R.string.words_deleted);
							start_activity(HolidayListActivity.class);
						} else {
							ErrorUtil.showErrorMsg(object);
						}
					}
				});
			}
		});
		return super.onOptionsItemSelected(item);
	}


}
