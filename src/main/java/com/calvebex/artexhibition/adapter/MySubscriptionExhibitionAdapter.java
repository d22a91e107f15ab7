package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.MySubscriptionExhibitionBean;

import java.util.List;

/**
 * Subscribed exhibition institutions (type 10): each row is the institution's logo and name (layout item_my_subscription).
 */
public class MySubscriptionExhibitionAdapter extends BaseAdapter {
    private Context mContext;
    private List<MySubscriptionExhibitionBean.ResultBean.ListBean> mList;

    public MySubscriptionExhibitionAdapter(Context context, List<MySubscriptionExhibitionBean.ResultBean.ListBean> list) {
        this.mContext = context;
        // The caller's list is held, so later changes show after notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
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
            convertView = View.inflate(mContext, R.layout.item_my_subscription, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MySubscriptionExhibitionBean.ResultBean.ListBean bean = mList.get(position);
        Glide.with(mContext).load(bean.getInfoResourcePicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg)
                .centerCrop().into(holder.picIv);
        holder.nameTv.setText(bean.getInfoResourceName());
        return convertView;
    }

    static class ViewHolder {
        ImageView picIv;
        TextView nameTv;

        ViewHolder(View view) {
            picIv = (ImageView) view.findViewById(R.id.item_my_subscription_iv);
            nameTv = (TextView) view.findViewById(R.id.item_my_subscription_name_tv);
        }
    }
}
