/*
 * A full-width popup holding a DatePicker and two text buttons. The constructor inflates the
 * layout, wires both buttons to this class and presets the picker from a yyyyMMdd string. It then
 * sets the popup's size, focus and background. onClick formats the picked date only for the
 * confirm button and passes it to ScheduleActivity's static setTime. It dismisses the popup for
 * either button.
 */
package com.calvebex.artexhibition;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 选择日期的弹出框. It opens on the given date (yyyyMMdd). 确定 hands the picked date to
 * ScheduleActivity.setTime as yyyy-MM-dd and closes; 取消 just closes.
 */
public class DatePickerPopWindow extends PopupWindow implements View.OnClickListener {

	private View mMenuView;
	private DatePicker datePicker;
	private TextView cancel, confirm;

	public DatePickerPopWindow(Context context, String date) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.date_picker_pop, null);
		datePicker = (DatePicker) mMenuView.findViewById(R.id.date_picker);
		cancel = (TextView) mMenuView.findViewById(R.id.date_picker_cancel);
		confirm = (TextView) mMenuView.findViewById(R.id.date_picker_confirm);
		cancel.setOnClickListener(this);
		confirm.setOnClickListener(this);

		// Starts on the given date; an unreadable one leaves today.
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Calendar.MONTH is 0-based like DatePicker's month, so it passes through unchanged. The
		// null listener means the picked date is only read back when confirm is tapped.
		datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), null);

		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// A transparent background drawable together with focus lets a touch outside or the back
		// key close the popup.
		this.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.date_picker_confirm) {
			// Month is 0-based in DatePicker; e.g. 2017, 2, 5 becomes 2017-03-05.
			String picked = String.format(Locale.getDefault(), "%04d-%02d-%02d", datePicker.getYear(),
					datePicker.getMonth() + 1, datePicker.getDayOfMonth());
			ScheduleActivity.setTime(picked);
		}
		dismiss();
	}
}
