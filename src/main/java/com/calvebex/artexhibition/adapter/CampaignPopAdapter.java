/*
 * Backs a single-choice menu of campaign types, with one row per type in the list. mSelected is
 * set in the constructor and by setExhibitionFilter. It picks which row is drawn in the main
 * colour on the next getView; every other row is black.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.CampaignType;

import java.util.List;

/**
 * Campaign type menu of the campaign list (layout item_exhibition_filter): one type name per row,
 * the selected type (setExhibitionFilter) in the main colour.
 */
public class CampaignPopAdapter extends BaseAdapter {
    private Context mContext;
    private List<CampaignType.ResultBean> mList;
    /**
     * A position in mList, not a type id; a value outside the list leaves every row black.
     */
    private int mSelected;

    public CampaignPopAdapter(Context context, List<CampaignType.ResultBean> list, int selected) {
        this.mContext = context;
        this.mList = list;
        this.mSelected = selected;
    }

    public void setExhibitionFilter(int position) {
        // Only stores the position, so the caller must call notifyDataSetChanged for rows already
        // shown to be recoloured.
        this.mSelected = position;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the menu can be attached before the types arrive.
        return mList == null ? 0 : mList.size();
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
            convertView = View.inflate(mContext, R.layout.item_exhibition_filter, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.item_exhibition_filter_tv);
        tv.setText(mList.get(position).getName());
        tv.setTextColor(mContext.getResources().getColor(position == mSelected ? R.color.mainColor : R.color.black));
        return convertView;
    }
}
