/*
 * Feeds a space's exhibition beans to a grid. getView inflates a cell only when none is recycled,
 * caches the picture, title and time views in a ViewHolder set as the tag, and rewrites all three
 * from the bean at that position. A null list counts as zero cells, and getItemId simply returns
 * the position.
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
import com.calvebex.artexhibition.bean.SpaceDetailExhibitionListBean;

import java.util.List;

/**
 * Exhibitions of a space, shown in a grid: picture, title and dates per cell (layout item_space_exhibition_grid). getItem returns the list bean.
 */
public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<SpaceDetailExhibitionListBean.ResultBean.ListBean> mList;

    public GridViewAdapter(Context context, List<SpaceDetailExhibitionListBean.ResultBean.ListBean> list) {
        this.mContext = context;
        // The caller's list is held, so later changes show after notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The guard lets the adapter exist with no data yet. getItem and getView index the list
        // without a check, so they depend on this count staying in step with the list.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_space_exhibition_grid, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SpaceDetailExhibitionListBean.ResultBean.ListBean bean = mList.get(position);
        // Placeholder and error share bannar_bg, so a reused cell shows it instead of the old
        // picture until the new one loads.
        Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg)
                .centerCrop().into(holder.picIv);
        holder.titleTv.setText(bean.getTitle());
        // The time view shows the bean's ready-made time text.
        holder.timeTv.setText(bean.getTimeInfo());
        return convertView;
    }

    static class ViewHolder {
        ImageView picIv;
        TextView titleTv;
        TextView timeTv;

        ViewHolder(View view) {
            picIv = (ImageView) view.findViewById(R.id.item_space_exhibition_iv);
            titleTv = (TextView) view.findViewById(R.id.item_space_exhibition_title_tv);
            timeTv = (TextView) view.findViewById(R.id.item_space_exhibition_time_tv);
        }
    }
}
