/*
 * Adapts a list of auction institutions for a list view, showing each one's logo, name and a
 * subscription mark. The count and the rows are read straight from the list given to
 * setInstitutionsData, so it must be set before the list asks for rows. Recycled rows are reused
 * through a holder kept in the view tag.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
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

public class ActivityAuctionInstitutionsAdapter extends BaseAdapter{
	private List<FragmentAuctionHorizontalList> institutionsData;
	private Context context;
	public void setInstitutionsData(List<FragmentAuctionHorizontalList> institutionsData) {
		this.institutionsData = institutionsData;
	}
	public ActivityAuctionInstitutionsAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return institutionsData.size();
	}

	@Override
	public Object getItem(int postion) {
		return institutionsData.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(int postion, View convertView, ViewGroup parent) {
		holderView holder = null;
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_auction_institutions_adapter, null);
			holder = new holderView();
			holder.logo =(ImageView) convertView.findViewById(R.id.logo);
			holder.name =(TextView) convertView.findViewById(R.id.name);
			holder.state = (ImageView) convertView.findViewById(R.id.state);
			
			convertView.setTag(holder);
		}else
		{
			holder = (holderView) convertView.getTag();
		}
		
		FragmentAuctionHorizontalList institutions = institutionsData.get(postion);
		
		Application.getInstance().getImageLoader().displayImage(institutions.getPicUrl(), holder.logo);
		holder.name.setText(institutions.getName());
		String subscribeState = institutions.getSubscribeState();
		// Only a subscribeState of exactly "1" shows the check drawable. Resource 0 clears the
		// background, so a recycled row does not keep the mark of the row it showed before.
		if("1".equals(subscribeState))
		{
			holder.state.setBackgroundResource(R.drawable.right);
		}else
		{
			holder.state.setBackgroundResource(0);
		}
		
		return convertView;
	}
	/**
	 * Caches a row's three child views so rebinding skips findViewById.
	 */
	class holderView{
		ImageView logo;
		TextView name;
		ImageView state;
	}

}
