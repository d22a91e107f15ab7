/*
 * Binds cloud exhibition beans to rows. The list backs count and item, and the position is the id.
 * getView reuses a recycled row through the ViewHolder stored in its tag. On each bind it reloads
 * the picture through Glide and sets the title.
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
import com.calvebex.artexhibition.bean.CloudListBean;

import java.util.List;

/**
 * Cloud exhibition list: picture and title per row (layout item_cloud_list). getItem returns the
 * list bean.
 */
public class CloudListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CloudListBean.ResultBean.ListBean> mList;

    public CloudListAdapter(Context context, List<CloudListBean.ResultBean.ListBean> list) {
        this.mContext = context;
        // Held by reference, so the caller adds to this same list and calls notifyDataSetChanged
        // to show more. A null list fails in getCount.
        this.mList = list;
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
            convertView = View.inflate(mContext, R.layout.item_cloud_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CloudListBean.ResultBean.ListBean bean = mList.get(position);
        // bannar_bg serves as both the loading placeholder and the error image. A reused row
        // therefore does not keep showing the previous row's picture while the new one loads.
        Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg)
                .centerCrop().into(holder.picIv);
        holder.titleTv.setText(bean.getTitle());
        return convertView;
    }

    static class ViewHolder {
        ImageView picIv;
        TextView titleTv;

        ViewHolder(View view) {
            picIv = (ImageView) view.findViewById(R.id.item_cloud_list_iv);
            titleTv = (TextView) view.findViewById(R.id.item_cloud_list_title_tv);
        }
    }
}
