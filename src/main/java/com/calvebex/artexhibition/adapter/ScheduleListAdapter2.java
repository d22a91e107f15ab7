package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.os.Handler;

/**
 * Tomorrow's schedule entries: the same rows as today's (time of day, title and address). The edit icon sends
 * what=205 with the ScheduleList entry in obj to the handler.
 */
public class ScheduleListAdapter2 extends ScheduleListAdapter {

	public ScheduleListAdapter2(Context context, Handler handler) {
		super(context, handler);
	}
}
