/*
 * Binds UserTicket records to rows of the user's ticket list using the user_ticket_item layout; it
 * only displays data and sends no messages. setUserTicket must supply the list before the list
 * view calls getCount. Each row cycles through four header backgrounds by position and shows the
 * start and end times cut to their first 16 characters.
 */
package com.calvebex.artexhibition.userAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.UserTicket;

import com.calvebex.artexhibition.R;

import java.util.List;

public class UserTicketAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept as passed in and read on every getCount and getView call, so it must not be null while
	 * attached.
	 */
	private List<UserTicket> userTicket;
	
	public void setUserTicket(List<UserTicket> userTicket) {
		this.userTicket = userTicket;
	}
	
	public UserTicketAdapter(Context context) {
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return userTicket.size();
	}

	@Override
	public Object getItem(int position) {
		return userTicket.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Inflation and view lookups happen only for new rows; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.user_ticket_item, null);
			holder = new ViewHolder();

			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.money = (TextView) convertView.findViewById(R.id.money);
			holder.type = (TextView) convertView.findViewById(R.id.type); 
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			
			holder.prompt = (TextView) convertView.findViewById(R.id.prompt);
			holder.head_bg = (ImageView) convertView.findViewById(R.id.head_bg); 
			holder.ticket_bg = (RelativeLayout) convertView.findViewById(R.id.ticket_bg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		UserTicket ticket = userTicket.get(position);

		// The value of position % 4 picks the header: positions 0, 4 and 8 get ticket_bg1, 1 and 5
		// get ticket_bg2, 2 gets ticket_bg3 and 3 gets ticket_bg4. Positions are never negative,
		// so exactly one branch runs and a recycled row's image is always replaced.
		if(position%4==1){
			holder.head_bg.setImageResource(R.drawable.ticket_bg2);
		}else if(position%4==2){
			holder.head_bg.setImageResource(R.drawable.ticket_bg3);
		}else if(position%4==3){
			holder.head_bg.setImageResource(R.drawable.ticket_bg4);
		}else if(position%4==0){
			holder.head_bg.setImageResource(R.drawable.ticket_bg1);
		}
		holder.title.setText(ticket.getExhibitionName());
		holder.money.setText("￥ "+ticket.getPrice()+"/张");
		holder.type.setText(ticket.getTicketTypeName());
		String startTime = ticket.getStartTime();
		// Keeps characters 0 to 15 of the start time; a null time, or one shorter than 16
		// characters, throws here, and the same holds for the end time below.
		String sTime = startTime.subSequence(0, 16).toString();
		String endTime = ticket.getEndTime();
		String eTime = endTime.subSequence(0, 16).toString();
		holder.time.setText(sTime+" - "+eTime);
		holder.name.setText(ticket.getAddress());
		holder.prompt.setText(ticket.getNotice());

		return convertView;
	}

	class ViewHolder {
		TextView title;
		TextView money;
		TextView type;
		TextView time;
		TextView name;
		
		TextView prompt;
		ImageView head_bg;
		RelativeLayout ticket_bg;
	}
}
