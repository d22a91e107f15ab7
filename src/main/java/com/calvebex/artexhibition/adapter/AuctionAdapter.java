/*
 * Binds Auction items into feed rows with picture, title, intro, like and browse counts, a type
 * label and a love icon. The adapter does not change love state itself. Tapping the icon posts a
 * message to the Handler given at construction: what is 202 when the item is already loved and 201
 * otherwise, and arg1 is the row position. The handler's owner is expected to update the data and
 * refresh. setAuction must supply a list before the adapter is attached.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.Auction;

import com.calvebex.artexhibition.R;

import java.util.List;

public class AuctionAdapter extends BaseAdapter {
private List<Auction> auction;

public void setAuction(List<Auction> auction) {
	this.auction = auction;
}

private Context context;
private Handler handler;
public AuctionAdapter(Context context,Handler handler) {
	this.context = context;
	this.handler = handler;
}

@Override
public int getCount() {
	return auction.size();
}

@Override
public Object getItem(int position) {
	
	return auction.get(position);
}

@Override
public long getItemId(int position) {
	return position;
}

@Override
public View getView(final int position, View convertView, ViewGroup parent) {
	ViewHolder holder= null;
	if(convertView == null )
	{	
		convertView =  LayoutInflater.from(context).inflate(R.layout.fragment_auction_item, null);
		holder = new ViewHolder();
		holder.auction_logo = (ImageView) convertView.findViewById(R.id.auction_logo);
		holder.auction_close = (ImageView) convertView.findViewById(R.id.auction_close);
		holder.auction_collection = (ImageView) convertView.findViewById(R.id.auction_collection);
		// The font is loaded from assets only when a row is inflated; recycled rows keep the
		// typeface already set on title and content.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BRUSHSCI.TTF");  
		
		holder.auction_title = (TextView) convertView.findViewById(R.id.auction_title);
		holder.auction_title.setTypeface(tf);
		holder.auction_content = (TextView) convertView.findViewById(R.id.auction_content);
		holder.auction_content.setTypeface(tf);
		holder.auction_type_name = (TextView) convertView.findViewById(R.id.auction_type_name);
		holder.auction_like_number = (TextView) convertView.findViewById(R.id.auction_like_number);
		holder.auction_focus_number = (TextView) convertView.findViewById(R.id.auction_focus_number);
		convertView.setTag(holder);
	}else
	{
		holder = (ViewHolder) convertView.getTag();
	}
	final Auction auctionItem = auction.get(position);
	Application.getInstance().getImageLoader().displayImage(auctionItem.getPicUrl(), holder.auction_logo);
	holder.auction_title.setText(auctionItem.getTitle());
	holder.auction_content.setText(auctionItem.getIntro());
	holder.auction_like_number.setText(auctionItem.getLoveCount());
	holder.auction_focus_number.setText(auctionItem.getBrowseCount());
	String LoveState = auctionItem.getLoveState();
	
	// LoveState "1" selects the filled icon; every other value, null included, selects the plain
	// one.
	if("1".equals(LoveState))
	{
		holder.auction_collection.setBackgroundResource(R.drawable.icon_auction04bg);
	}else
	{
		holder.auction_collection.setBackgroundResource(R.drawable.icon_auction04);
	}

	// Type codes "2" to "5" each map to a label text and a background colour. Any other value
	// blanks the label and makes it transparent, so a recycled row loses its old label.
	String auctionType = auctionItem.getType();
	if("2".equals(auctionType))
		{
		holder.auction_type_name.setText("展览");
		holder.auction_type_name.setBackgroundColor(Color.parseColor("#96bfd8"));
		}
		else if("3".equals(auctionType))
		{
		holder.auction_type_name.setText("拍卖");
		holder.auction_type_name.setBackgroundColor(Color.parseColor("#bdb2bc"));
		}
		else if("4".equals(auctionType))
		{
		holder.auction_type_name.setText("深度");
		holder.auction_type_name.setBackgroundColor(Color.parseColor("#afa598"));
		}
		else if("5".equals(auctionType))
		{
		holder.auction_type_name.setText("活动");
		holder.auction_type_name.setBackgroundColor(Color.parseColor("#d3c0db"));
		}
		else
		{
		holder.auction_type_name.setText("");
		holder.auction_type_name.setBackgroundColor(Color.TRANSPARENT);
		}
	// A new listener is set on every bind, so it captures this row's position and item rather than
	// those the recycled view showed before.
	holder.auction_collection.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Message msg = new Message();
			// LoveState is read at click time, so the message reflects the current state; e.g. an
			// item with LoveState "1" sends what 202.
			if("1".equals(auctionItem.getLoveState()))
			{
				msg.what = 202;
			}else
			{
				msg.what = 201;
			}
			msg.arg1 = position;
			handler.sendMessage(msg);
		}
	});
	return convertView;
}
/**
 * Holds a row's child views between binds, stored in the row's tag.
 */
class ViewHolder {
	ImageView auction_logo;
	ImageView auction_close;
	ImageView auction_collection;
	TextView auction_title;
	TextView auction_content;
	TextView auction_type_name;
	TextView auction_like_number;
	TextView auction_focus_number;
	
	}
}
