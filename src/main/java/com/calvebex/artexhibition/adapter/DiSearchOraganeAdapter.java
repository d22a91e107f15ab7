/*
 * Binds institution beans from the discover search to rows. getView inflates or reuses a row,
 * caches the logo and title views in a ViewHolder kept as the row's tag, and fills them from the
 * bean at that position. The list is held by reference and must be non-null, because getCount
 * reads its size directly.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.DiscoverOrganeBean;

import java.util.List;

/**
 * Reading search results of type institution (23): logo and name per row (layout
 * item_disearchorgane).
 */
public class DiSearchOraganeAdapter extends BaseAdapter {
    private Context mContext;
    private List<DiscoverOrganeBean.ResultBean.ListBean> mList;

    public DiSearchOraganeAdapter(Context context, List<DiscoverOrganeBean.ResultBean.ListBean> organeAllList) {
        mContext = context;
        mList = organeAllList;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_disearchorgane, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DiscoverOrganeBean.ResultBean.ListBean bean = mList.get(position);
        // centerCrop fills the logo view and trims the overflow; there is no placeholder, only
        // bannar_bg on a failed load.
        Glide.with(mContext).load(bean.getPicUrl()).error(R.mipmap.bannar_bg).centerCrop().into(holder.logoIv);
        holder.titleTv.setText(bean.getTitle());
        return convertView;
    }

    /**
     * Built once per inflated row, so findViewById runs only on inflation and never on reuse.
     */
    static class ViewHolder {
        ImageView logoIv;
        TextView titleTv;

        ViewHolder(View view) {
            logoIv = (ImageView) view.findViewById(R.id.item_disearchorgane_iv);
            titleTv = (TextView) view.findViewById(R.id.item_disearchorgane_title_tv);
        }
    }
}
