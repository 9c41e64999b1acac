/*
 * Shows one company's attendance rankings in two tabs, a daily list and a monthly list. The user
 * picks the ranking way (early, late or hard-working) by tapping the title, and picks a day or a
 * month with a picker dialog. The tab listener, the way wheel and both pickers push the shared
 * date and way into currentFragment through updateDateAndWay. Fragments report back through
 * onChanged and showBottomView, which fill the top card with the first record and the bottom bar
 * with the row at the fragment's selfPos. A fragment's result is dropped when its tab id differs
 * from the current fragment's.
 */
package com.quavatec.android.client.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.ActivityAttendanceBinding;
import com.quavatec.android.client.fragment.AttendanceBaseFragment;
import com.quavatec.android.client.fragment.AttendanceDayRecordFragment;
import com.quavatec.android.client.fragment.AttendanceMonthRecordFragment;
import com.quavatec.android.client.model.AttendanceRecord;
import com.quavatec.android.client.model.VirtualKey;
import com.quavatec.android.client.utils.CommonUtils;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.utils.DisplayUtil;
import com.quavatec.android.client.view.WheelPopWindow;
import com.quavatec.android.client.view.monthpicker.MonthPicker;
import com.quavatec.android.client.widgets.wheel.WheelView;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AttendanceActivity extends BaseActivity implements AttendanceBaseFragment.OnDataChangedListener {
    private ActivityAttendanceBinding binding;
    /**
     * Static, so it holds the value set by the most recent init call; it is 0 when the launch
     * extra is missing.
     */
    public static int companyForScienerId;

    private AttendanceBaseFragment currentFragment;

    /**
     * Maps the tab position (0 for day, 1 for month) to the fragment the adapter built for it.
     * getItem fills it and the tab listener reads it; a missing entry means that page has not been
     * created yet.
     */
    private HashMap<Integer, AttendanceBaseFragment> fragmentHashMap = new HashMap<>();

    FragmentPagerAdapter mPageAdapter;
    /**
     * 0 means the day tab and 1 the month tab; it changes only in onTabSelected.
     */
    private int tabPos;

    //考勤的虚拟钥匙
    private VirtualKey mDoorkey;
    //排行榜的方式，早到，迟到，勤勉
    private int way;
    /**
     * These values double as indexes into the attendance_rank array, because the wheel's selected
     * index is stored directly in way. That array's order must therefore match 0, 1 and 2.
     */
    public static final int EARLY = 0;
    public static final int LATE = 1;
    public static final int HARD = 2;
    private String[] rankWay;
    private String[] tabs;
    /**
     * Shared by both tabs. The day picker clamps it to now; the month picker stores its value
     * unchanged.
     */
    private Date date = new Date();

    /**
     * Lets initCurrentFragment assign the starting fragment only on the first getItem call.
     */
    private boolean initCurrentFragment = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {//不保存fragment
            // With the saved fragment state cleared, the FragmentManager restores no old pages, so
            // FragmentPagerAdapter calls getItem again. That call refills fragmentHashMap and
            // registers the data listener on each page.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance);
        init(getIntent());
    }

    /**
     * Passes only the company id, so the mDoorkey extra read in init is null for activities
     * started this way.
     */
    public static void launch(Activity activity, int companyForScienerId) {
        Intent intent = new Intent(activity, AttendanceActivity.class);
        intent.putExtra("companyForScienerId", companyForScienerId);
        activity.startActivity(intent);
    }

    private void init(Intent intent) {
        companyForScienerId = intent.getIntExtra("companyForScienerId", 0);
        mDoorkey = (VirtualKey) intent.getSerializableExtra("mDoorkey");
        date = new Date();
        // Any id of 0 or below shows a message and closes the screen without building the tabs.
        if (companyForScienerId > 0) {
            initView();
        } else {
            initActionBar(R.string.app_name);
            CommonUtils.showLongMessage(R.string.words_no_attendance_data);
            finish();
        }
    }

    /**
     * Does nothing until a current fragment exists; otherwise it reloads that fragment and
     * re-applies the record strip's visibility.
     */
    private void changeView(int way) {
        if (currentFragment != null) {
            currentFragment.updateDateAndWay(date, way);
            showAttendanceRecord();
        }
    }

    /**
     * The record strip is shown only for the early ranking on the day tab; otherwise it is hidden
     * and the pager gets an 8dp top margin. For example, way LATE on tab 0 hides it.
     */
    private void showAttendanceRecord() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.viewPager.getLayoutParams();
        if (way == EARLY && tabPos == 0) {
            binding.llRecord.setVisibility(View.VISIBLE);
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            binding.llRecord.setVisibility(View.GONE);
            layoutParams.setMargins(0, DisplayUtil.dip2px(mContext, 8), 0, 0);
        }
        // setMargins only changes the params object, so it has to be set back on the pager to take
        // effect.
        binding.viewPager.setLayoutParams(layoutParams);
    }

    private void showChooseWayDialog() {
        final WheelPopWindow window = new WheelPopWindow(this);
        window.setWheelData(rankWay);
        window.setWindowTitle(R.string.words_rank_way);
        // Each wheel change applies at once, with no confirm step: the title, way and fragment
        // data all follow the new index.
        window.addOnWheelChangeListener(new WheelPopWindow.onWheelViewChangeListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setTitle(rankWay[newValue]);
                way = newValue;
                changeView(way);
            }
        });
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void initView() {
        rankWay = getResources().getStringArray(R.array.attendance_rank);
        tabs = new String[]{getString(R.string.words_day_rank), getString(R.string.words_month_rank)};
        // The starting title is rankWay[0], which matches way's default of 0 (EARLY).
        initActionBar(rankWay[0]);
        showTitleDrawable();
        getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseWayDialog();
            }
        });
        initTabAndViewPager();
        // Tab 0 is selected at start, so the label begins in month-day form.
        showMD(date);
    }

    public void selectDate(View view) {
        // The month tab opens a month picker; any other tab opens a day calendar.
        if (tabPos == 1) {
            showMonthPickerDialog();
        } else {
            showDatePickerDialog();
        }
    }

    private void showMD(Date date) {
        // Date.getMonth is zero-based, hence the +1; 5 March gives "03 - 05". Locale.ENGLISH keeps
        // the digits ASCII.
        String month = String.format(Locale.ENGLISH, "%02d - %02d", date.getMonth() + 1, date.getDate());
        binding.tvDate.setText(month);
    }

    private void showMonth(Date date) {
        // Only the month number is shown; December gives "12".
        String month = String.format(Locale.ENGLISH, "%02d", date.getMonth() + 1);
        binding.tvDate.setText(month);
    }

    private void showMonthPickerDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // show() runs first so the dialog's own content is installed before setContentView below
        // replaces it with the picker.
        dialog.show();
        final MonthPicker picker = new MonthPicker(this);
        picker.updateDate(date);
        picker.setOnMonthSelectEventListener(new MonthPicker.OnMonthSelectEventListener() {
            @Override
            public void onMonthSelected(Date date, String selectedMonth, String currentMonth) {
                // Unlike the day picker, the chosen month is stored with no clamp to today.
                AttendanceActivity.this.date = date;
                showMonth(date);
                currentFragment.updateDateAndWay(AttendanceActivity.this.date, way);
                // The dialog closes 300 ms after the pick rather than at once.
                picker.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.cancel();
                    }
                }, 300);
            }
        });

        // A transparent window background leaves only the picker visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(picker, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.getWindow().setGravity(Gravity.CENTER);

    }

    private void showDatePickerDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        DatePicker picker = new DatePicker(this);
        // getYear counts years since 1900 and getMonth is zero-based, so a date in May 2024 gives
        // setDate(2024, 5).
        picker.setDate(date.getYear() + 1900, date.getMonth() + 1);
        picker.setMode(DPMode.SINGLE);
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String mdate) {
                dialog.dismiss();
                // The string is parsed as yyyy-MM-dd, so the date falls at the start of that day.
                date = DateUtil.getDate(mdate, "yyyy-MM-dd");
                // Because the parsed date is at the start of the day, picking today passes this
                // check; only later days are replaced with the current instant.
                if (date.getTime() > System.currentTimeMillis()) {//如果选择的日期大于今天，则显示今天的日期，不能查看明天的
                    date = new Date(System.currentTimeMillis());
                }
                showMD(date);
                if (null != currentFragment) {
                    currentFragment.updateDateAndWay(date, way);
                }

            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(picker, params);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Runs its body only once, taking the position 0 entry, so the day fragment becomes current
     * before any tab is selected.
     */
    private void initCurrentFragment() {
        if (initCurrentFragment) {
            currentFragment = fragmentHashMap.get(0);
            initCurrentFragment = false;
        }

    }

    private void initTabAndViewPager() {

        mPageAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is built with the current way, so a page first created after a way
                // change starts with that way. Every new fragment is recorded by position and
                // reports to this activity.
                AttendanceBaseFragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = AttendanceDayRecordFragment.newInstance(way);
                        break;
                    case 1:
                        fragment = AttendanceMonthRecordFragment.newInstance(way);
                        break;
                }
                fragmentHashMap.put(position, fragment);
                initCurrentFragment();
                fragment.setOnDataChangedListener(AttendanceActivity.this);
                return fragment;
            }


            @Override
            public int getCount() {
                // There are two tabs, so the pager has two pages.
                return tabs.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }

        };
        binding.viewPager.setAdapter(mPageAdapter);
        // The tab texts come from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabPos = tab.getPosition();
                LogUtil.d("tabPos:" + tabPos, BaseActivity.DBG);
                // If the page at this position has not been created yet, currentFragment becomes
                // null and the rest is skipped.
                currentFragment = fragmentHashMap.get(tabPos);
                if (currentFragment == null) {
                    return;
                }
                LogUtil.d("currentFragment:" + String.valueOf(currentFragment), BaseActivity.DBG);
                showAttendanceRecord();
                // Reloading on every selection brings a fragment up to date with any date or way
                // change made while another tab was showing.
                currentFragment.updateDateAndWay(date, way);
                if (tabPos == 0) {
                    showMD(date);
                } else {
                    showMonth(date);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens attendance settings for the same company; the event still goes on to the base
        // class.
        if (item.getItemId() == R.id.action) {
            AttendanceSetting.launch(this, companyForScienerId);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The settings item is added only when the control panel holds a key whose user type
        // differs from the value below. Otherwise there is no R.id.action item to select.
        if (DoorkeyControlPanelActivity.mDoorkey != null) {
            if (!"110302".equals(DoorkeyControlPanelActivity.mDoorkey.getUserType())) {// 110302为普通用户，考勤设置是管理员权限
                getMenuInflater().inflate(R.menu.menu_action, menu);
                menu.findItem(R.id.action).setIcon(R.drawable.icon_setting);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Hides the whole coordinator and lets the base class place its empty view in the root.
     */
    private void showEmptyView() {
        binding.coordinator.setVisibility(View.GONE);
        showEmptyView((ViewGroup) binding.getRoot());
    }

    private void removeEmptyViewAndShowUI() {
        binding.coordinator.setVisibility(View.VISIBLE);
        removeEmptyView();
    }

    /**
     * With no data, it shows a per-way placeholder image and message, with no border and no rank
     * badge. Otherwise it loads the person's photo, shows the rank-one badge and uses one color
     * per way for the name and the photo border.
     */
    private void initTopView(boolean isNoData, AttendanceRecord.AttendanceRecordListBean item) {
        if (isNoData) {
            binding.rivProfile.setBorderWidth(0);
            binding.ivRank.setVisibility(View.GONE);
            binding.tvTitleName.setTextColor(getResources().getColor(R.color.textColor6));
            binding.tvTitleName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            LogUtil.d("way:" + way, DBG);
            switch (way) {
                case EARLY://早到
                    binding.rivProfile.setImageResource(R.mipmap.ic_no_attendance_record);
                    binding.tvTitleName.setText(R.string.words_no_attendance_record);
                    break;
                case LATE://迟到
                    binding.rivProfile.setImageResource(R.mipmap.ic_no_late);
                    binding.tvTitleName.setText(R.string.words_staff_hardworing);

                    break;
                case HARD://勤勉
                    binding.rivProfile.setImageResource(R.mipmap.ic_work_time);
                    binding.tvTitleName.setText(R.string.words_no_working_hours);
                    break;

            }
        } else {
            // RESULT caches the transformed bitmap on disk; the portrait drawable shows until the
            // load finishes.
            Glide.with(this).load(item.getHeadurl()).asBitmap().centerCrop().placeholder(R.mipmap.portrait).
                    diskCacheStrategy(DiskCacheStrategy.RESULT).animate(R.anim.fade_in).into(binding.rivProfile);
            removeEmptyViewAndShowUI();
            binding.ivRank.setVisibility(View.VISIBLE);
            binding.rivProfile.setBorderWidth(DisplayUtil.dip2px(this, 2));
            binding.tvTitleName.setText(item.getStaffName());
            switch (way) {
                case EARLY://早到
                    binding.ivRank.setImageResource(R.mipmap.ic_early_big_no1);
                    binding.tvTitleName.setTextColor(0xFFFCB02C);
                    binding.rivProfile.setBorderColor(0xFFFCB02C);
                    break;
                case LATE://迟到
                    binding.ivRank.setImageResource(R.mipmap.ic_late_big_no1);
                    binding.tvTitleName.setTextColor(0xFFC7C7C7);
                    binding.rivProfile.setBorderColor(0xFFC7C7C7);
                    break;
                case HARD://勤勉
                    binding.ivRank.setImageResource(R.mipmap.ic_hardworking_big_no1);
                    binding.tvTitleName.setTextColor(0xFFFF502D);
                    binding.rivProfile.setBorderColor(0xFFFF502D);
                    break;

            }
        }

    }

    @Override
    public void onChanged(AttendanceRecord attendanceRecord, int tabId) {
        // A result from a fragment whose tab is not current is ignored; with no current fragment,
        // every result is accepted.
        if (currentFragment != null) {
            if (tabId != currentFragment.getTabId())
                return;
        }
        if (attendanceRecord != null) {
            // An empty list shows the empty screen for every way except LATE. There, with way LATE
            // and size 0, the else branch runs and the top card shows the no-late message.
            if (attendanceRecord.size() == 0 && way != LATE) {//没有迟到的人,表现得更好
                showEmptyView();
            } else {
                removeEmptyViewAndShowUI();
                // These bound variables drive the layout's views; the item is bound only when one
                // exists.
                binding.setAttendancRecord(attendanceRecord);
                AttendanceRecord.AttendanceRecordListBean item = attendanceRecord.getFirstAttencanceRecord();
                if (item != null) {
                    binding.setAttendancItem(item);
                }
                initTopView(attendanceRecord.isNoData(tabId, way), item);
            }

        }

    }

    /**
     * Fills the bottom bar for one row; the rank shown is position + 1, so position 0 shows "1".
     */
    public void showBottomView(int position, AttendanceRecord.AttendanceRecordListBean item) {
        binding.tvStaffName.setText(item.getStaffName());
        binding.tvRank.setText(String.valueOf(position + 1));
        // While the activity is finishing, it stops after the name and rank, before any image
        // load, time text or click listener.
        if (this.isFinishing()) {
            return;
        }
        // Type 1 loads the head photo and types 2 to 4 show fixed icons; any other value leaves
        // the previous image in place.
        switch (item.getAttendanceType()) {
            case 1://门锁记录
                Glide.with(this).load(item.getHeadurl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.RESULT).
                        fitCenter().placeholder(R.mipmap.portrait)
                        .error(R.mipmap.portrait).into(binding.portrait);
                break;
            case 2://passcode
                binding.portrait.setImageResource(R.mipmap.ic_record_passcode);
                break;
            case 3://ic 卡
                binding.portrait.setImageResource(R.mipmap.ic_record_ic);

                break;
            case 4://FR 手势
                binding.portrait.setImageResource(R.mipmap.ic_record_fr);
                break;
        }
        String time = null;
        // On the day tab, early and late show the start and end times as "HH:mm - HH:mm", and
        // hard-working shows total time. On the month tab, hard-working shows nothing; any other
        // tabPos leaves the text null.
        if (tabPos == 0) {
            switch (way) {
                case EARLY:
                case LATE:
                    String open = DateUtil.getHHmm(item.getOpeningTimeStart());
                    String close = DateUtil.getHHmm(item.getOpeningTimeEnd());
                    time = open + " - " + close;
                    break;
                case HARD:
                    time = item.getTotalTime();
                    break;
            }

        } else if (tabPos == 1) {
            switch (way) {
                case EARLY:
                    time = item.getOpeningTimeStartStr();
                    break;
                case LATE:
                    time = item.getLateTimesStr();
                    break;
                case HARD:
                    time = "";
                    break;
            }
        }
        binding.time.setText(time);

        binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the date held when the bar is clicked, not when it
                // was filled.
                StaffAttendanceDetail.launch(AttendanceActivity.this, item, companyForScienerId, date);
            }
        });

        if (currentFragment == null) {
            return;
        }
        //处理image
        int tabId = currentFragment.getTabId();
        // The badge is hidden first so the bar never keeps a badge from an earlier row. Only
        // positions 0 to 2 with data get one, drawn by the fragment.
        binding.ivRankItem.setVisibility(View.GONE);
        switch (position) {
            case 0:
                if (!item.isNoData(tabId, way)) {
                    binding.ivRankItem.setVisibility(View.VISIBLE);
                    currentFragment.showRank1Image(binding.ivRankItem);
                }
                break;
            case 1:
                if (!item.isNoData(tabId, way)) {
                    binding.ivRankItem.setVisibility(View.VISIBLE);
                    currentFragment.showRank2Image(binding.ivRankItem);
                }

                break;
            case 2:
                if (!item.isNoData(tabId, way)) {
                    binding.ivRankItem.setVisibility(View.VISIBLE);
                    currentFragment.showRank3Image(binding.ivRankItem);
                }
                break;
            default:
                binding.ivRankItem.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Reads the current fragment's selfPos and items. A position outside 0 to size-1, such as -1,
     * hides the bar; results from other tabs are ignored.
     */
    public void showBottomView(int tabId) {
        if (currentFragment != null) {
            if (currentFragment.getTabId() != tabId)
                return;
            int position = currentFragment.selfPos;
            List<AttendanceRecord.AttendanceRecordListBean> items = currentFragment.items;
            int size = items.size();
            if (position >= 0 && position < size) {
                binding.llItem.setVisibility(View.VISIBLE);
                AttendanceRecord.AttendanceRecordListBean item = items.get(position);
                showBottomView(position, item);
            } else {
                binding.llItem.setVisibility(View.GONE);
            }
        }
    }


}
