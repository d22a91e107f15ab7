/*
 * Binds auction directory records to rows showing a picture, a name, a time span, a session count,
 * a place and a total price; the last three are wrapped in fixed text labels. getCount turns a
 * null list into an empty one, so the adapter can be attached before setAuctionDirectory runs.
 * Rows are recycled through a ViewHolder, and the asset font is set once for each inflated row.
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

import com.calvebex.artexhibition.bean.AuctionDirectory;

import com.calvebex.artexhibition.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentAuctionDirectoryAdapter extends BaseAdapter {

	private Context context;
	private List<AuctionDirectory> auctionDirectory;

	public FragmentAuctionDirectoryAdapter(Context context) {
		this.context = context;
	}

	public void setAuctionDirectory(List<AuctionDirectory> auctionDirectory) {
		this.auctionDirectory = auctionDirectory;
	}

	@Override
	public int getCount() {
		if(auctionDirectory==null){
			auctionDirectory = new ArrayList<AuctionDirectory>();
		}
		return auctionDirectory.size();
	}

	@Override
	public Object getItem(int position) {
		return auctionDirectory.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_auction_directory, null);
			holder.auction_logo = (ImageView) convertView
					.findViewById(R.id.auction_logo);
			// The font is applied to all five text views, and only when a new row is inflated.
			Typeface tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/BRUSHSCI.TTF");
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.session_number = (TextView) convertView
					.findViewById(R.id.session_number);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.total_price = (TextView) convertView
					.findViewById(R.id.total_price);
			holder.title.setTypeface(tf);
			holder.time.setTypeface(tf);
			holder.session_number.setTypeface(tf);
			holder.address.setTypeface(tf);
			holder.total_price.setTypeface(tf);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AuctionDirectory start = auctionDirectory.get(position);
		Application.getInstance().getImageLoader()
				.displayImage(start.getPicUrl(), holder.auction_logo);

		holder.title.setText(start.getName());
		// The start and end are joined with a hyphen, so a start of "10:00" and an end of "18:00"
		// read "10:00-18:00"; a null part appears as the text "null".
		holder.time.setText(start.getStartTime() + "-" + start.getEndTime());
		// The count sits between a leading label and the trailing unit " 场", so a count of 3 ends
		// in "3 场".
		holder.session_number.setText("专场数：" + start.getAuctionNumber() + " 场");
		holder.address.setText("拍卖地点：" + start.getAddress());
		// String concatenation turns a null total price into the text "null" after the label.
		holder.total_price.setText("总成交额：" + start.getTotalPrice());
		return convertView;
	}

	class ViewHolder {
		ImageView auction_logo;
		TextView title;
		TextView time;
		TextView session_number;
		TextView address;
		TextView total_price;
	}
}
