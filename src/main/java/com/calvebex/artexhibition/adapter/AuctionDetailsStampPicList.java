/*
 * Adapts a list of PicList items to image cells. The list is set separately from the constructor,
 * and count and items come straight from it. getView reuses a recycled cell, looks up its image
 * view each time and hands the item's picUrl to the application's shared image loader.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.PicList;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Seal (stamp) pictures of an auction lot, one per cell of the horizontal list.
 */
public class AuctionDetailsStampPicList extends BaseAdapter {

	private Context context;
	private List<PicList> stampPicList;

	/**
	 * Set this before attaching, because getCount reads the list without a null check.
	 */
	public void setStampPicList(List<PicList> stampPicList) {
		this.stampPicList = stampPicList;
	}

	public AuctionDetailsStampPicList(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return stampPicList.size();
	}

	@Override
	public Object getItem(int position) {
		return stampPicList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView pic;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.auction_details_stamp_pic_item, null);
		}
		// The image view is looked up again on every bind, since no holder is kept in the tag.
		pic = (ImageView) convertView.findViewById(R.id.stamp_pic);
		Application.getInstance().getImageLoader().displayImage(stampPicList.get(position).getPicUrl(), pic);
		return convertView;
	}
}
