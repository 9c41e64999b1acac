/*
 * A bottom picker built on the pickerview library's BasePickerView. The constructor inflates
 * week_picker_view into the content container, tags the submit and cancel buttons, and starts a
 * WheelTime at the current date and time. onClick tells the two buttons apart by tag. Submit
 * parses the wheel's text back into a Date through WheelTime.dateFormat, passes it to the
 * registered listener and then dismisses.
 */
package com.quavatec.android.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;
import com.quavatec.android.client.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class WeekPickerView extends BasePickerView implements View.OnClickListener{
	WheelTime wheelTime;
	private View btnSubmit, btnCancel;
	
	private static final String TAG_SUBMIT = "submit";
	private static final String TAG_CANCEL = "cancel";
	
	private TextView tvTitle;

	private OnTimeSelectListener timeSelectListener;
	
	@Override
	public void onClick(View v) {
		// Only the two tagged buttons use this listener; any tag other than cancel is treated as
		// submit.
		String tag = (String) v.getTag();
		if (tag.equals(TAG_CANCEL)) {
			dismiss();
			return;
		} else {
			if (timeSelectListener != null) {
				try {
					// The shared static format is switched to the device's default zone before
					// parsing, so the Date matches the wheel's local time. A parse failure is only
					// printed: no callback fires, but the dialog still dismisses.
					WheelTime.dateFormat.setTimeZone(TimeZone.getDefault());
					Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
					timeSelectListener.onTimeSelect(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			dismiss();
			return;
		}
	}


	public void setTitle(String title) {
		tvTitle.setText(title);
	}

	public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
		this.timeSelectListener = timeSelectListener;
	}

	public interface OnTimeSelectListener {
		void onTimeSelect(Date date);
	}


	public enum Type {
		ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
	}

	public WeekPickerView(Context context) {
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.week_picker_view, contentContainer);
		
		btnSubmit = findViewById(R.id.btnSubmit);
		btnSubmit.setTag(TAG_SUBMIT);
		btnCancel = findViewById(R.id.btnCancel);
		btnCancel.setTag(TAG_CANCEL);
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		
		
		View timepickerview = findViewById(R.id.weekpicker);
		wheelTime = new WheelTime( timepickerview);
		
		// The wheels start at the device's current local date and time.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		int tmpYear = calendar.get(Calendar.YEAR);
		int tmpMonth = calendar.get(Calendar.MONTH);
		int tmpDay = calendar.get(Calendar.DAY_OF_MONTH); 
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute =calendar.get(Calendar.MINUTE);
	
		wheelTime.setPicker(tmpYear, tmpMonth,tmpDay,hour,minute);//calender 月份从0开始
	}
}
