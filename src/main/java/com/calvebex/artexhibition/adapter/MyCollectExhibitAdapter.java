/*
 * Binds collected exhibit beans to rows. A row is inflated only when none is recycled, its picture
 * and name views are held in a ViewHolder set as the tag, and both are refilled from the bean at
 * that position on every getView. A null list gives zero rows.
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
import com.calvebex.artexhibition.bean.MyCollectionExhibitBean;

import java.util.List;

/**
 * Collected works (exhibits): picture and name per row (layout item_my_collect_exhibit).
 */
public class MyCollectExhibitAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyCollectionExhibitBean.ResultBean.ListBean> mList;

    public MyCollectExhibitAdapter(Context context, List<MyCollectionExhibitBean.ResultBean.ListBean> list) {
        this.mContext = context;
        // The caller's list is held, so later changes show after notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        // getItem and getView index the list directly, so they work only for positions below this
        // count.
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
            convertView = View.inflate(mContext, R.layout.item_my_collect_exhibit, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyCollectionExhibitBean.ResultBean.ListBean bean = mList.get(position);
        // bannar_bg shows during loading and on failure, replacing any picture left in a reused
        // row; centerCrop fills the view and trims the rest.
        Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg)
                .centerCrop().into(holder.picIv);
        // The name comes from getExhibitName, not from a title as in the discover adapter.
        holder.nameTv.setText(bean.getExhibitName());
        return convertView;
    }

    static class ViewHolder {
        ImageView picIv;
        TextView nameTv;

        ViewHolder(View view) {
            picIv = (ImageView) view.findViewById(R.id.item_my_collect_exhibit_iv);
            nameTv = (TextView) view.findViewById(R.id.item_my_collect_exhibit_name_tv);
        }
    }
}
