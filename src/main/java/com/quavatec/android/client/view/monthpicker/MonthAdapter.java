/*
 * Binds a list of DateBean entries to radio buttons for picking a month. Rows at or after
 * disablePosition are greyed out and not clickable. Tapping an enabled row reports its index to
 * the OnMonthClickListener. The adapter never changes selection itself; it only reads each bean's
 * selected flag, so the caller must update the beans and refresh the adapter.
 */
package com.quavatec.android.client.view.monthpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {
    private Context mContext;
    private OnMonthClickListener listener = null;
    /**
     * This is the first index that cannot be picked. With a value of 5, rows 0 to 4 are enabled
     * and rows 5 onward are greyed.
     */
    private int disablePosition;

    public void setOnMonthClickListener(OnMonthClickListener listener) {
        this.listener = listener;
    }

    private List<DateBean> mList = new ArrayList<DateBean>();

    public MonthAdapter(Context mContext, List<DateBean> mList, int disablePosition) {
        super();
        this.mContext = mContext;
        // The caller's list instance is kept, not a copy, so edits to it show up after a notify
        // call.
        this.mList = mList;
        this.disablePosition = disablePosition;
    }

    public interface OnMonthClickListener {
        void onItemSelect(int select);
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioButton;

        MonthViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.rb_select_month_name);
        }
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MonthViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_month, viewGroup, false));
    }

    /**
     * 更新不可点击月份的位置
     */
    public void updateDisablePosition(int disablePosition) {
        this.disablePosition = disablePosition;
        // notifyDataSetChanged rebinds every row so the new boundary applies to all visible
        // buttons.
        LogUtil.d("disablePos:"+disablePosition , true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MonthViewHolder viewHolder, int i) {
        if (ListUtils.notEmpty(mList) && mList.get(i) != null) {
            DateBean dateBean = mList.get(i);
            viewHolder.radioButton.setText(dateBean.getName());
            // The index is captured per bind, so a recycled holder reports the row it was last
            // bound to.
            final int position = i;
            viewHolder.radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemSelect(position);
                    }
                }
            });
            viewHolder.radioButton.setChecked(dateBean.isSelected());

            // setClickable(false) must come after setOnClickListener, because setting a listener
            // makes the view clickable again.
            if (i >= disablePosition) {
                viewHolder.radioButton.setClickable(false);
                viewHolder.radioButton.setTextColor(mContext.getResources().getColor(R.color.textColor9));

            } else {
                viewHolder.radioButton.setClickable(true);
                viewHolder.radioButton.setTextColor(mContext.getResources().getColor(R.color.textColor3));

            }
            // A selected row always gets white text, overriding the enabled or disabled colour
            // chosen just above.
            if (dateBean.isSelected()) {
                viewHolder.radioButton.setTextColor(mContext.getResources().getColor(R.color.white));

            }


        }
    }

    @Override
    public int getItemCount() {
        return (mList.size());
    }

}
