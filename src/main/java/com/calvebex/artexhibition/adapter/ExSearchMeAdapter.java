/*
 * Maps institution beans from the exhibition search to rows. getView inflates or reuses a row,
 * gets its logo, title and address views through a ViewHolder kept in the row's tag, and fills
 * them from the bean at that position. The list is stored by reference, and getCount reads it
 * without a null check, so it must be non-null.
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
import com.calvebex.artexhibition.bean.ExhibitionSearchMechanismBean;

import java.util.List;

/**
 * Exhibition search results of type institution: logo, name and address per row (layout
 * item_exsearchme).
 */
public class ExSearchMeAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExhibitionSearchMechanismBean.ResultBean.ListBean> mList;

    public ExSearchMeAdapter(Context context, List<ExhibitionSearchMechanismBean.ResultBean.ListBean> mechanismAllList) {
        mContext = context;
        mList = mechanismAllList;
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
        // The position doubles as the id; a list of three beans gives ids 0, 1 and 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_exsearchme, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExhibitionSearchMechanismBean.ResultBean.ListBean bean = mList.get(position);
        // bannar_bg shows while loading and on failure, so a reused row never keeps the last logo.
        Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg)
                .centerCrop().into(holder.logoIv);
        holder.titleTv.setText(bean.getTitle());
        // Set on every bind, even when empty, so a reused row drops the previous address.
        holder.addressTv.setText(bean.getAddress());
        return convertView;
    }

    static class ViewHolder {
        ImageView logoIv;
        TextView titleTv;
        TextView addressTv;

        ViewHolder(View view) {
            logoIv = (ImageView) view.findViewById(R.id.item_exsearchme_iv);
            titleTv = (TextView) view.findViewById(R.id.item_exsearchme_title_tv);
            addressTv = (TextView) view.findViewById(R.id.item_exsearchme_address_tv);
        }
    }
}
