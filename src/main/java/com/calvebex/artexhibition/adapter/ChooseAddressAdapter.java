/*
 * Lists address entries, each row showing a city and a count taken from the ChooseAddress records.
 * setChooseAddress must be called before the list is shown, since getCount reads the field without
 * a null check.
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

public class ChooseAddressAdapter extends BaseAdapter {

	private Context context;
	private List<ChooseAddress> chooseAddress;

	public ChooseAddressAdapter(Context context) {
		this.context = context;
	}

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

		// Only the row view is recycled; with no holder, both text views are looked up again on
		// every bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_choose_address_item, null);
		}
		TextView latest_address_item = (TextView) convertView
				.findViewById(R.id.latest_address_item);
		TextView addres_count = (TextView) convertView
				.findViewById(R.id.addres_count);
		ChooseAddress ca = chooseAddress.get(position);
		// Both texts are set on every call, so a reused row takes the current record's values.
		latest_address_item.setText(ca.getCity());
		addres_count.setText(ca.getCount());
		return convertView;
	}
}
