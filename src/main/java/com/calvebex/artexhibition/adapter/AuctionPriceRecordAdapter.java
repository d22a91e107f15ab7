/*
 * Shows bid records as rows of user name, bid price, bid time and a marker on the current user's
 * own bids. Recycled rows are reused through a holder in the view tag. setPriceRecor must provide
 * the list before the adapter is queried.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.PriceRecor;

import com.calvebex.artexhibition.R;

import java.util.List;

public class AuctionPriceRecordAdapter extends BaseAdapter{
	private List<PriceRecor> priceRecor;

	public void setPriceRecor(List<PriceRecor> priceRecor) {
		this.priceRecor = priceRecor;
	}
	
	public AuctionPriceRecordAdapter(Context context) {
		this.context = context;
	}
	private Context context;
	@Override
	public int getCount() {
		return priceRecor.size();
	}

	@Override
	public Object getItem(int postion) {
		return priceRecor.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		HolderView holder = null;
		if(convertView == null)
		{
		convertView = LayoutInflater.from(context).inflate(R.layout.activity_auction_price_record_item, null);
		holder = new HolderView();
		holder.username = (TextView) convertView.findViewById(R.id.username);
		holder.isme = (TextView) convertView.findViewById(R.id.isme);
		holder.bidPrice = (TextView) convertView.findViewById(R.id.bidPrice);
		holder.bidTime = (TextView) convertView.findViewById(R.id.bidTime);
		convertView.setTag(holder);
		}else
		{
			holder = (HolderView) convertView.getTag();
		}
		PriceRecor price = priceRecor.get(postion);
		holder.username.setText(price.getUsername());
		// Prefixes the price with a yuan sign and a space, e.g. a bidPrice of 1200 shows as "￥
		// 1200".
		holder.bidPrice.setText("￥ "+price.getBidPrice());
		holder.bidTime.setText(price.getBidTime());
		String isMe = price.getIsMe();
		// "1" adds the own-bid marker and "0" clears it. Any other value leaves the text as it
		// was, which on a recycled row is whatever the previous item set.
		if("1".equals(isMe))
		{
			holder.isme.setText("(我)");
		}else if("0".equals(isMe))
		{
			holder.isme.setText("");
		}
		
		return convertView;
	}
	
	/**
	 * Row child views cached in the tag so rebinding avoids lookups.
	 */
	class HolderView
	{
		TextView username;
		TextView isme;
		TextView bidPrice;
		TextView bidTime;
		
	}

}
