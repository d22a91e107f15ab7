/*
 * Shows city names from a list of city beans, one TextView per row. Rows are recycled, but the
 * name view is looked up again on each bind, since no holder is kept.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.CityList;

import java.util.List;

/**
 * City picker rows (layout item_community_city): one city name per row. getItem returns the
 * city bean.
 */
public class CityListAdaper extends BaseAdapter {
    private Context mContext;
    private List<CityList.ResultBean.ListBean> mList;

    public CityListAdaper(Context context, List<CityList.ResultBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null, because its size is read here.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_community_city, null);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.city_name_tv);
        nameTv.setText(mList.get(position).getCityName());
        return convertView;
    }
}
