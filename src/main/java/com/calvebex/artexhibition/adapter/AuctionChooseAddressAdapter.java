/*
 * Lists ChooseAddress entries as rows showing a city and its count. Inflated rows are reused when
 * recycled, but no holder is kept, so both text views are looked up again on every bind.
 * setChooseAddress must be called before the adapter is queried.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.bean.ChooseAddress;

import com.calvebex.artexhibition.R;

import java.util.List;

public class AuctionChooseAddressAdapter extends BaseAdapter{
	private Context context;
	public AuctionChooseAddressAdapter(Context context) {
		this.context = context;
	}
	private List<ChooseAddress> chooseAddress;
	
	public void setChooseAddress(List<ChooseAddress> chooseAddress) {
		this.chooseAddress = chooseAddress;
	}
	@Override
	public int getCount() {
		return chooseAddress.size();
	}

	@Override
	public Object getItem(int position) {
		return chooseAddress.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when there is no recycled view to reuse.
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.activity_choose_address_item, null);
		}
		TextView latest_address_item = (TextView) convertView.findViewById(R.id.latest_address_item);
		TextView addres_count = (TextView) convertView.findViewById(R.id.addres_count);
		ChooseAddress ca = chooseAddress.get(position);
		latest_address_item.setText(ca.getCity());
		addres_count.setText(ca.getCount());
		return convertView;
	}
	
}
