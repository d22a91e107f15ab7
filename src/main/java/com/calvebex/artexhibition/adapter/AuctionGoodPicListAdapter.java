/*
 * Feeds a ViewPager with one image page per AuctionGoodPicList entry, loading each entry's small
 * picture URL. instantiateItem inflates every page fresh, adds it to the pager and returns it as
 * its own key. That is why isViewFromObject compares by identity and destroyItem removes that same
 * view. A tap on a page is only forwarded to the Handler as a message with what 400 and arg1 set
 * to the page position.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.AuctionGoodPicList;

import com.calvebex.artexhibition.R;

import java.util.List;

//适配器
public class AuctionGoodPicListAdapter extends PagerAdapter{
	private Context context;
	private Handler handler;
	public AuctionGoodPicListAdapter(Context context,Handler handler) {
		this.context = context;
		this.handler = handler;
	}
	private List<AuctionGoodPicList> auctionGoodPicList;
	
	public void setAuctionGoodPicList(List<AuctionGoodPicList> auctionGoodPicList) {
		this.auctionGoodPicList = auctionGoodPicList;
	}

	@Override
	public int getCount() {
		// Counts zero until a list is set, so the pager can be attached before data arrives.
		return auctionGoodPicList!=null?auctionGoodPicList.size():0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(View view, final int position) {
		View v = LayoutInflater.from(context).inflate(R.layout.picture_by, null);
		ImageView viewpage_image= (ImageView) v.findViewById(R.id.viewpage_image);
		AuctionGoodPicList pb = auctionGoodPicList.get(position);
		Application.getInstance().getImageLoader().displayImage(pb.getPicUrlMin(), viewpage_image);
		v.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// The position is captured as final, so each page reports the index it was
	            	// created for.
	            	Message msg = new Message();
	            	msg.what =400;
	            	msg.arg1 = position;
	            	handler.sendMessage(msg);
	            }
	    });
		
		((ViewPager) view).addView(v, 0);
		return v;
	}
    
	@Override
	public void destroyItem(View view, int position, Object object) {
		 ((ViewPager)view).removeView((View) object); 
	}

	
}
