/*
 * Backs a ListView of nearby exhibitions, one row per ListBean in the caller's list. getView
 * reuses recycled rows through a ViewHolder stored in the view's tag, then loads the picture with
 * Glide and fills the title, address and time. The list is stored by reference, so its current
 * size and contents decide what is shown.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.NearbyExhibition;

import java.util.List;

/**
 * 附近展览的适配器
 */
public class NearbyExhibitionAdapter extends BaseAdapter {
    private List<NearbyExhibition.ResultBean.ListBean> nearbyExhibitionList;
    /**
     * Overwritten at the start of each getView call, so it only describes the row currently being
     * built.
     */
    private NearbyExhibition.ResultBean.ListBean bean;
    public NearbyExhibitionAdapter(List<NearbyExhibition.ResultBean.ListBean> mList) {
        this.nearbyExhibitionList = mList;
    }

    @Override
    public int getCount() {
        return nearbyExhibitionList.size();
    }

    @Override
    public Object getItem(int position) {
        return nearbyExhibitionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        bean = nearbyExhibitionList.get(position);

        // A new row is inflated and bound once, and its holder is kept in the tag. A recycled row
        // takes its holder back from getTag, which avoids repeated view lookups.
        if (convertView == null) {
            convertView = View.inflate(Application.getInstance(), R.layout.item_nearby_exhibition, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // ban_bg is shown if the load fails; centerCrop fills the image view.
        Glide.with(Application.getInstance())
                .load(bean.getPicUrl())
                .error(R.mipmap.ban_bg)
                .centerCrop()
                .into(holder.itemNearbyPicIv);
        holder.itemNearbyNameTv.setText(bean.getTitle());
        holder.itemNearbyAddressTv.setText(bean.getAddress());
        holder.itemNearbyTimeTv.setText(bean.getTimeInfo());

        return convertView;

    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching
     * ViewBinder, so their ids must match the row layout.
     */
    static class ViewHolder {
        @Bind(R.id.item_nearby_pic_iv)
        ImageView itemNearbyPicIv;
        @Bind(R.id.item_nearby_name_tv)
        TextView itemNearbyNameTv;
        @Bind(R.id.item_nearby_address_tv)
        TextView itemNearbyAddressTv;
        @Bind(R.id.item_nearby_time_tv)
        TextView itemNearbyTimeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
