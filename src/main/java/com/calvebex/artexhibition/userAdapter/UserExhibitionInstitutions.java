/*
 * Binds a caller-supplied list of ExhibitionInstitutions to rows showing a logo loaded from the
 * item's picture url and the institution's name. The list comes from setExhibitionInstitutions and
 * is read directly by the count, lookup and bind methods. Each row keeps its two views in a
 * ViewHolder tag for reuse.
 */
package com.calvebex.artexhibition.userAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.ExhibitionInstitutions;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Lists subscribed institutions: logo and name per row.
 */
public class UserExhibitionInstitutions extends BaseAdapter {

	private Context context;
	private List<ExhibitionInstitutions> exhibitionInstitutions;

	public void setExhibitionInstitutions(List<ExhibitionInstitutions> exhibitionInstitutions) {
		this.exhibitionInstitutions = exhibitionInstitutions;
	}

	public UserExhibitionInstitutions(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// setExhibitionInstitutions must be called before the adapter is attached.
		return exhibitionInstitutions.size();
	}

	@Override
	public Object getItem(int position) {
		return exhibitionInstitutions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and are not stable across list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The null parent means the row's root layout params are not resolved against the
			// ListView.
			convertView = LayoutInflater.from(context).inflate(R.layout.user_exhibition_institutions_item, null);
			holder = new ViewHolder();
			holder.logo = (ImageView) convertView.findViewById(R.id.institutions_logo);
			holder.name = (TextView) convertView.findViewById(R.id.institutions_name);
			convertView.setTag(holder);
		} else {
			// A reused row gives back its ViewHolder, so findViewById runs only when a row is
			// first inflated.
			holder = (ViewHolder) convertView.getTag();
		}
		ExhibitionInstitutions institutions = exhibitionInstitutions.get(position);
		// The logo goes through the image loader held by the Application instance, given this
		// row's picUrl and its ImageView.
		Application.getInstance().getImageLoader().displayImage(institutions.getPicUrl(), holder.logo);
		holder.name.setText(institutions.getName());
		return convertView;
	}

	class ViewHolder {
		ImageView logo;
		TextView name;
	}
}
