package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.ExhibitionTicketList;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Ticket types of an exhibition in a horizontal list: type name and price per cell. The selected
 * ticket is drawn in the main colour. A tap sends what=101 with the position in arg1 to the
 * handler, which marks the selection.
 */
public class ExhibitionTicketAdapter extends BaseAdapter {

	private Context context;
	private Handler handler;
	private List<ExhibitionTicketList> exhibitionTicketList;

	public void setExhibitionTicketList(List<ExhibitionTicketList> exhibitionTicketList) {
		this.exhibitionTicketList = exhibitionTicketList;
	}

	public ExhibitionTicketAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		// setExhibitionTicketList must be called before the adapter is attached.
		return exhibitionTicketList.size();
	}

	@Override
	public Object getItem(int position) {
		return exhibitionTicketList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.exhibition_ticket_item, null);
			holder = new ViewHolder();
			holder.bg = (LinearLayout) convertView.findViewById(R.id.ticket_item_bg);
			holder.name = (TextView) convertView.findViewById(R.id.ticket_name);
			holder.price = (TextView) convertView.findViewById(R.id.ticket_price);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ExhibitionTicketList ticket = exhibitionTicketList.get(position);
		holder.name.setText(ticket.getTicketTypeName());
		holder.price.setText(ticket.getPriceFormat());
		// Both branches are needed, or a recycled cell keeps the previous selection look.
		if (ticket.isSelected()) {
			holder.bg.setBackgroundColor(context.getResources().getColor(R.color.mainColor));
			holder.name.setTextColor(Color.WHITE);
			holder.price.setTextColor(Color.WHITE);
		} else {
			holder.bg.setBackgroundColor(Color.WHITE);
			holder.name.setTextColor(Color.BLACK);
			holder.price.setTextColor(Color.BLACK);
		}
		holder.bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 101;
				msg.arg1 = position;
				handler.sendMessage(msg);
			}
		});
		return convertView;
	}

	class ViewHolder {
		LinearLayout bg;
		TextView name;
		TextView price;
	}
}
