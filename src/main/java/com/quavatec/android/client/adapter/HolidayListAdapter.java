/*
 * Displays vacations grouped by month in nested RecyclerViews. The outer adapter has one row per
 * entry of months, labelled and coloured from the month and month_color resource arrays. Each row
 * hosts an inner HolidayAdapter over the vacationList entry at the same index. Inner rows show a
 * holiday's date range and its make-up work days, and tapping one opens AddHolidayActivity with
 * that vacation as a Parcelable extra.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.activity.AddHolidayActivity;
import com.quavatec.android.client.databinding.ItemHolidayBinding;
import com.quavatec.android.client.databinding.ItemHolidayListBinding;
import com.quavatec.android.client.model.Vacation;
import com.quavatec.android.client.utils.DateUtil;
import com.quavatec.android.client.view.recycler.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class HolidayListAdapter extends RecyclerView.Adapter<HolidayListAdapter.HolidayListHolder> {
    private Context mContext;
    private String[] monthArray;
    private int[] monthColor;
    /**
     * months and vacationList are parallel: index i of one pairs with index i of the other, and
     * each month value indexes monthArray and monthColor.
     */
    private List<Integer> months;
    private List<ArrayList<Vacation>> vacationList;

    /**
     * Inner adapter for one month's vacations. It is non-static so it can reach
     * HolidayListAdapter.this.mContext for strings and for starting the edit activity.
     */
    public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.HolidayHolder> {
        private List<Vacation> vacations;

        public class HolidayHolder extends RecyclerView.ViewHolder {
            private ItemHolidayBinding binding;

            public HolidayHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);
            }

            public void bind(Vacation data) {
                binding.setVacation(data);
                // Produces "label: start - end", with both dates formatted by DateUtil.getyyMMdd.
                binding.holiday.setText(String.format("%s: %s - %s", HolidayListAdapter.this.mContext.getResources().getString(R.string.words_holiday_day),
                        DateUtil.getyyMMdd(data.getVacationStartDate()),
                        DateUtil.getyyMMdd(data.getVacationEndDate())));
                // The make-up work days arrive as one comma-separated string of long values, each
                // converted to a date below. A null or empty string skips conversion and is shown
                // as it is.
                String work = data.getFillClassDate();
                if (!TextUtils.isEmpty(work)) {
                    // Each piece is parsed with Long.valueOf, which throws NumberFormatException
                    // for a piece that is not a decimal long.
                    String[] workDays = work.split(",");
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < workDays.length; i++) {
                        builder.append(DateUtil.getyyMMdd(Long.valueOf(workDays[i])));
                        builder.append(",");
                    }
                    // Every date is followed by a comma, so the last character is dropped. For
                    // example, two dates build "d1,d2," and the substring leaves "d1,d2".
                    work = builder.substring(0, builder.length() - 1).toString();
                }
                binding.work.setText(String.format("%s: %s", HolidayListAdapter.this.mContext.getResources().getString(R.string.words_work_days), work));
            }
        }

        public HolidayAdapter(List<Vacation> data) {
            this.vacations = data;
        }

        public HolidayHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_holiday, viewGroup, false);
            return new HolidayHolder(view);
        }

        public void onBindViewHolder(HolidayHolder holidayHolder, int position) {
            holidayHolder.bind((Vacation) this.vacations.get(position));
            // A new listener is set on every bind, replacing the one a reused view held. It
            // captures the position bound here.
            holidayHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(HolidayListAdapter.this.mContext, AddHolidayActivity.class);
                    // The cast means the vacation must be Parcelable to travel in the intent. It
                    // is passed under the key "vacation".
                    intent.putExtra("vacation", (Parcelable) vacations.get(position));
                    HolidayListAdapter.this.mContext.startActivity(intent);
                }
            });
        }

        public int getItemCount() {
            return this.vacations.size();
        }
    }

    public class HolidayListHolder extends RecyclerView.ViewHolder {
        ItemHolidayListBinding binding;

        public HolidayListHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        public void bind(int position) {
            // months.get(position) indexes both resource arrays, so each month value must be below
            // both arrays' lengths. For example, a value of 0 picks the first name and the first
            // colour.
            binding.month.setBackgroundColor(monthColor[((Integer) months.get(position))]);
            binding.month.setText(monthArray[((Integer) months.get(position))]);
            // A fresh inner adapter and layout manager are set on each bind, so a reused row
            // always shows the vacations for its new position.
            HolidayAdapter adapter = new HolidayAdapter((List) vacationList.get(position));
            binding.recycler.setAdapter(adapter);
            binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
            // Item decorations accumulate on a RecyclerView, so the divider is added only while
            // the reused inner list has none. Otherwise every rebind would stack another divider.
            if (binding.recycler.getItemDecorationCount() == 0) {
                binding.recycler.addItemDecoration(new RecycleViewDivider(mContext, 0));
            }
        }
    }

    public HolidayListAdapter(Context context, List<Integer> months, List<ArrayList<Vacation>> vacationList) {
        this.mContext = context;
        this.months = months;
        this.vacationList = vacationList;
        // Both arrays are read once here and looked up by month value on every bind.
        this.monthArray = this.mContext.getResources().getStringArray(R.array.month);
        this.monthColor = this.mContext.getResources().getIntArray(R.array.month_color);
    }

    public HolidayListAdapter.HolidayListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_holiday_list, viewGroup, false);
        return new HolidayListHolder(view);
    }

    public void onBindViewHolder(HolidayListHolder holidayListHolder, int i) {
        holidayListHolder.bind(i);
    }

    public int getItemCount() {
        // The row count follows months, so vacationList needs at least as many entries for bind to
        // find each row's vacations.
        return this.months.size();
    }
}
