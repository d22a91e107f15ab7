package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.os.Handler;

/**
 * Schedule entries after tomorrow: date and time, title and address per row. The edit icon sends what=205 with the ScheduleList entry in obj to the handler.
 */
public class ScheduleListAdapter3 extends ScheduleListAdapter {

	public ScheduleListAdapter3(Context context, Handler handler) {
		super(context, handler);
	}

	/** Date and time ("yyyy-MM-dd HH:mm") of a scheduleTime "yyyy-MM-dd HH:mm:ss"; shorter values are shown as they are. */
	@Override
	protected String shownTime(String scheduleTime) {
		return scheduleTime.length() >= 16 ? scheduleTime.substring(0, 16) : scheduleTime;
	}
}
