/*
 * Lists auction schedule entries with a picture, a date, a time-and-place line and a name,
 * recycling rows through a ViewHolder kept in the view tag. All three text views use the asset
 * font, which is loaded when a row is first inflated.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.FragmentAuctionList;

import com.calvebex.artexhibition.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Auction schedule rows. setAuctionItems may be skipped, since getCount turns a null list
 * into an empty one.
 */
public class FragmentAuctionItemAdapter extends BaseAdapter {

	private Context context;
	private List<FragmentAuctionList> auctionItems;

	public FragmentAuctionItemAdapter(Context context) {
		this.context = context;
	}

	public void setAuctionItems(
			List<FragmentAuctionList> auctionItems) {
		this.auctionItems = auctionItems;
	}

	@Override
	public int getCount() {
		if(auctionItems==null){
			auctionItems = new ArrayList<FragmentAuctionList>();
		}
		return auctionItems.size();
	}

	@Override
	public Object getItem(int position) {
		return auctionItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids follow the position, so they change when a different list is set.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_start_item, null);
			holder.auction_logo = (ImageView) convertView
					.findViewById(R.id.auction_logo);
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/BRUSHSCI.TTF");
			holder.auction_date = (TextView) convertView
					.findViewById(R.id.auction_date);
			holder.auction_time = (TextView) convertView
					.findViewById(R.id.auction_time);
			holder.art_gallery = (TextView) convertView
					.findViewById(R.id.art_gallery);

			holder.auction_date.setTypeface(tf);
			holder.auction_time.setTypeface(tf);
			holder.art_gallery.setTypeface(tf);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FragmentAuctionList start = auctionItems.get(position);
		// getPicUrl is dereferenced with toString, so each record must carry a non-null picture
		// URL.
		Application.getInstance().getImageLoader()
				.displayImage(start.getPicUrl().toString(),
						holder.auction_logo);
		// Only the first ten characters of the start time are shown; a start time shorter than ten
		// characters throws an index exception here.
		String time = start.getStartTime().subSequence(0, 10).toString();
		holder.auction_date.setText(time);
		// Time info and address are joined with a vertical bar, so "19:00" and "Hall A" give
		// "19:00|Hall A".
		holder.auction_time.setText(start.getTimeInfo() + "|"
				+ start.getAddress());
		holder.art_gallery.setText(start.getName());
		return convertView;
	}

	class ViewHolder {
		ImageView auction_logo;
		TextView auction_date;
		TextView auction_time;
		TextView art_gallery;
	}
}
