/*
 * Lists a company's holidays for one year and lets the user pick another year or add a holiday.
 * The selected year is kept in the shared calendar field: the title shows it, tapping the title
 * opens a year picker that changes it, and vacationList queries the server for that year using the
 * company from the intent. The response's "list" holds one array per slot. Only the non-empty
 * arrays are kept, together with their original indexes, and both lists go to the adapter.
 * onNewIntent reloads the current year, so reaching this screen through a new intent refreshes the
 * list.
 */
package com.quavatec.android.client.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.quavatec.android.client.R;
import com.quavatec.android.client.adapter.HolidayListAdapter;
import com.quavatec.android.client.callback.JsonCallback;
import com.quavatec.android.client.databinding.ActivityHolidayBinding;
import com.quavatec.android.client.model.CompanyAttendance;
import com.quavatec.android.client.model.Vacation;
import com.quavatec.android.client.network.ScienerApi;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.util.LogUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HolidayListActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set from the "company_attendance" extra in init only; later intents keep using this value.
     */
    private CompanyAttendance companyAttendance;
    ActivityHolidayBinding binding;
    /**
     * Holds the selected year; it starts at the current date and is moved by the year picker.
     */
    Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_holiday);
        init(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read; the reload reuses the existing company and year.
        vacationList();
    }

    private void init(Intent intent) {
        calendar = Calendar.getInstance();
        initActionBar(String.valueOf(calendar.get(Calendar.YEAR)));
        Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.icon_arrow_down_white);
        // setCompoundDrawables uses the bounds already set on the drawable, so the arrow is sized
        // to its minimum width and height before being placed to the right of the title.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        getTitleView().setCompoundDrawablePadding(20);
        getTitleView().setCompoundDrawables(null, null, rightDrawable, null);
        // The activity itself handles title clicks, which is why onClick opens the year picker
        // without checking the view.
        getTitleView().setOnClickListener(this);
        companyAttendance = intent.getParcelableExtra("company_attendance");
        vacationList();
    }

    private void vacationList() {
        pd.show();
        ScienerApi.vacationList(companyAttendance.getCompanyIdForSciener(), calendar.get(Calendar.YEAR)).execute(new JsonCallback() {
            @Override
            public void onResponse(boolean isCache, Object cacheData, Request request, @Nullable Response response) throws IOException, JSONException {
                pd.cancel();
                String json = response.body().string();
                LogUtil.e("json:" + json, DBG);
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("list");
                // positions[k] holds the server-array index of the k-th non-empty group in
                // vacationList; for group sizes 0, 2, 0, 1 this gives positions [1, 3] and two
                // vacation groups.
                List<Integer> positions = new ArrayList<>();
                List<ArrayList<Vacation>> vacationList = new ArrayList<>();
                ArrayList<Vacation> vacations = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // json is overwritten for each element, so the closing log line prints only
                    // the last group, or the whole response when the array is empty.
                    json = jsonArray.get(i).toString();
                    vacations = GsonUtil.toObject(json, new TypeToken<ArrayList<Vacation>>() {
                    });
                    LogUtil.e("vacations.size():" + vacations.size(), DBG);
                    if (vacations.size() > 0) {
                        positions.add(i);
                        LogUtil.e("add", DBG);
                        vacationList.add(vacations);
                    }
                }
                LogUtil.e("vacationList.size():" + vacationList.size(), DBG);
                // The empty view appears when the array has no entries or every group in it is
                // empty.
                if (vacationList.size() == 0) {

                    binding.empty.setVisibility(View.VISIBLE);
                } else {
                    binding.empty.setVisibility(View.GONE);
                }

                HolidayListAdapter adapter = new HolidayListAdapter(mContext, positions, vacationList);
                // A new adapter and layout manager are set on every load, replacing the previous
                // year's data.
                binding.recycler.setAdapter(adapter);
                binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
                LogUtil.d("size:" + jsonArray.length(), DBG);
                LogUtil.d("假期列表:" + json, DBG);
            }
        });
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // A single icon-only item with id 0; onOptionsItemSelected opens AddHolidayActivity
        // without checking which item was chosen.
        menu.add(0, 0, 0, "");
        menu.findItem(0).setIcon(R.drawable.icon_plus);
        menu.findItem(0).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        start_activity(AddHolidayActivity.class);
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        showTimePickerView();
    }

    private void showTimePickerView() {
        // Only the year column is shown, and the picker starts at today's date rather than at the
        // year being viewed.
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(true);
        timePickerView.setCancelable(true);
        // 时间选择后回调
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) throws ParseException {
                // Moving the calendar changes the year that vacationList sends, and the title is
                // updated to match before the reload.
                calendar.setTime(date);
                getTitleView().setText(String.valueOf(calendar.get(Calendar.YEAR)));
                vacationList();

            }
        });
        timePickerView.show();
    }
}
