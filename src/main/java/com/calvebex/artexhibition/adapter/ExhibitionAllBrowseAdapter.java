/*
 * Shows one picture per AllBrowse record and recycles rows through a ViewHolder kept in the view
 * tag. setAllBrowse must be called before the adapter is displayed, because getCount reads the
 * list without a null check.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.AllBrowse;

import com.calvebex.artexhibition.R;

import java.util.List;

public class ExhibitionAllBrowseAdapter extends BaseAdapter {

	private Context context;
	private List<AllBrowse> allBrowse;

	public void setAllBrowse(List<AllBrowse> allBrowse) {
		this.allBrowse = allBrowse;
	}

	public ExhibitionAllBrowseAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return allBrowse.size();
	}

	@Override
	public Object getItem(int position) {
		return allBrowse.get(position);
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
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_exhibition_all_browse_item, null);
			holder = new ViewHolder();
			holder.all_browse_item_imag = (ImageView) convertView
					.findViewById(R.id.all_browse_item_imag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AllBrowse allbrowse = allBrowse.get(position);
		// The picture is requested again on every bind, so a recycled image view is pointed at the
		// current record's URL.
		Application.getInstance().getImageLoader()
				.displayImage(allbrowse.getPicUrl(),
						holder.all_browse_item_imag);
		return convertView;
	}

	class ViewHolder {
		ImageView all_browse_item_imag;
	}
}
