package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.ScheduleList;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Today's schedule entries: time of day, title and address per row. The edit icon sends what=205 with the ScheduleList entry in obj to the handler.
 */
public class ScheduleListAdapter extends BaseAdapter {

	private Context context;
	private Handler handler;
	private List<ScheduleList> scheduleList;

	/**
	 * Set this before attaching, because getCount reads the list without a null check.
	 */
	public void setScheduleList(List<ScheduleList> scheduleList) {
		this.scheduleList = scheduleList;
	}

	public ScheduleListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return scheduleList.size();
	}

	@Override
	public Object getItem(int position) {
		return scheduleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.schedule_list_item, null);
			holder = new ViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.schedule_time);
			holder.title = (TextView) convertView.findViewById(R.id.schedule_title);
			holder.address = (TextView) convertView.findViewById(R.id.schedule_address);
			holder.edit = (ImageView) convertView.findViewById(R.id.schedule_edit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ScheduleList schedule = scheduleList.get(position);
		String scheduleTime = schedule.getScheduleTime() == null ? "" : schedule.getScheduleTime();
		holder.time.setText(shownTime(scheduleTime));
		holder.title.setText(schedule.getTitle());
		holder.address.setText(schedule.getAddress());
		holder.edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 205;//修改行程
				msg.obj = schedule;
				handler.sendMessage(msg);
			}
		});
		return convertView;
	}

	/** The time of day of a scheduleTime "yyyy-MM-dd HH:mm:ss"; shorter values are shown as they are. */
	protected String shownTime(String scheduleTime) {
		return scheduleTime.length() >= 16 ? scheduleTime.substring(11, 16) : scheduleTime;
	}

	class ViewHolder {
		TextView time;
		TextView title;
		TextView address;
		ImageView edit;
	}
}
