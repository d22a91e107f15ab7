/*
 * Fills a strip of auction category tiles, each with an image and a name, from a list passed to
 * the constructor. Tapping a tile posts two messages to the supplied Handler: first an empty
 * message with what 100, then one with the position in arg1 and what 401 for the last tile or 402
 * for any other. A tile with no picture URL shows a bundled drawable instead of loading an image.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.FragmentAuctionHorizontalList;

import com.calvebex.artexhibition.R;

import java.util.List;

public class FragmentAuctionHorizontalAdapter extends BaseAdapter {

	private Context context;
	private List<FragmentAuctionHorizontalList> horizontalItem;
	private Handler handler;

	public FragmentAuctionHorizontalAdapter(Context context,
			List<FragmentAuctionHorizontalList> horizontalItem, Handler handler) {
		this.context = context;
		this.horizontalItem = horizontalItem;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return horizontalItem.size();
	}

	@Override
	public Object getItem(int position) {
		return horizontalItem.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Passing parent with attach set to false applies the item layout's root layout
			// parameters and leaves attaching the view to the adapter view.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_auction_horizontal_item, parent, false);
			holder.horizontal_art_type = (ImageView) convertView.findViewById(R.id.horizontal_art_type);
			holder.horizontal_art_type_name = (TextView) convertView
					.findViewById(R.id.horizontal_art_type_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FragmentAuctionHorizontalList item = horizontalItem.get(position);
		String picUrl = item.getPicUrl();
		// TextUtils.isEmpty treats null and "" alike, so both fall back to the bundled image.
		if (TextUtils.isEmpty(picUrl)) {
			holder.horizontal_art_type.setImageResource(R.drawable.more);
		} else {
			Application.getInstance().getImageLoader()
					.displayImage(item.getPicUrl(), holder.horizontal_art_type);
		}
		holder.horizontal_art_type_name.setText(item.getName());
		// The listener is replaced on every bind because a recycled tile can move between the last
		// position and any other; with five items only position 4 sends 401.
		if (horizontalItem.size()-1 == position) {
			holder.horizontal_art_type.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// The empty message 100 is queued before the positional one, so the handler
					// receives them in that order.
					handler.sendEmptyMessage(100);
					Message msg=new Message();
					msg.what=401;
					msg.arg1=position;
					handler.sendMessage(msg);
				}
			});
		} else {
			holder.horizontal_art_type.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					handler.sendEmptyMessage(100);
					Message msg=new Message();
					msg.what=402;
					msg.arg1=position;
					handler.sendMessage(msg);
				}
			});
		}
		return convertView;
	}

	class ViewHolder {
		ImageView horizontal_art_type;
		TextView horizontal_art_type_name;
	}
}
