/*
 * Shows a checkbox list of weekdays from the work_day string array, and converts between the
 * checked boxes and a comma-separated string of day numbers 1–7. The constructor parses the
 * incoming string into checkArr, and bind pushes each day's label and state into the row binding.
 * Each checkbox click writes back into checkArr, and getWorkDay serialises it. Both arrays are
 * static, so all instances share them, and constructing a new adapter resets the selection
 * everywhere.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatec.android.client.R;
import com.quavatec.android.client.databinding.WorkdayItemBinding;
import com.ttlock.bl.sdk.util.LogUtil;

public class WorkDayAdapter extends RecyclerView.Adapter<WorkDayAdapter.WorkDayHolder>{

    private static String[] workDays;
    private Context context;
    private static boolean[] checkArr;

    /**
     * For example, "1,3,5" sets checkArr[0], [2] and [4]. Each entry must be an integer from 1 to
     * 7: Integer.valueOf throws on text such as " 3", and 0 or 8 falls outside the seven slots. A
     * null or empty string leaves every day unchecked.
     */
    public WorkDayAdapter(Context mContext,String workdays){
        workDays=mContext.getResources().getStringArray(R.array.work_day);
        checkArr=new boolean[7];
        if(!TextUtils.isEmpty(workdays)){
            String days[]=workdays.split(",");
            for(String day:days){
                int d=Integer.valueOf(day);
                checkArr[d-1]=true;
            }
        }
    }
    /**
     * If indices 0 and 2 are checked, the builder holds "1,3,"; the last character is dropped,
     * giving "1,3". With nothing checked, len stays 0 and the result is "".
     */
    public String getWorkDay(){
        StringBuilder stringBuilder=new StringBuilder();
        for(int i=0;i<checkArr.length;i++){
            if(checkArr[i]){
                stringBuilder.append(i+1);
                stringBuilder.append(',');
            }
        }
        int len=0;
        if(stringBuilder.length()>0)len=stringBuilder.length()-1;
        return stringBuilder.substring(0,len).toString();
    }

    @Override
    public WorkDayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext())
                .inflate(R.layout.workday_item,parent,false);
        return new WorkDayHolder(view);
    }

    @Override
    public void onBindViewHolder(final WorkDayHolder holder, final int position) {
        holder.bind(position);
        // The listener captures this row's position and stores the checkbox state as it stands
        // after the click.
        holder.getCheckbox().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.d("cilic",true);
                WorkDayAdapter.checkArr[position]=holder.isChecked();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the string array, but checkArr has seven slots, so the array
        // must not have more than seven entries.
        return workDays.length;
    }

    public static class WorkDayHolder extends RecyclerView.ViewHolder{
        private WorkdayItemBinding mBinding;
        public WorkDayHolder(View itemView){
            super(itemView);
            mBinding= DataBindingUtil.bind(itemView);
        }
        public void bind(int position){
            mBinding.setDay(workDays[position]);
            mBinding.setCheck(WorkDayAdapter.checkArr[position]);
        }
        public CheckBox getCheckbox(){
            return mBinding.checkbox;
        }
        public boolean isChecked(){
            return mBinding.checkbox.isChecked();
        }
    }

}
