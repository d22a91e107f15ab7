/*
 * Binds discover search beans to rows. Each getView call reuses or inflates a row, caches its five
 * views in a ViewHolder stored as the row's tag, and then fills the picture, title and
 * introduction from the bean at that position. The list is kept by reference and read without a
 * null check, so it must be non-null before the list view asks for its count.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.DiscoverSearchDiscoverBean;

import java.util.List;

/**
 * Reading (discover) search results: picture, title and introduction per row (layout
 * item_disearchdi, shared with DiSearchDiscoverAdapterson). These results carry no like or view
 * counts, so those fields stay hidden.
 */
public class DiSearchDiscoverAdapter extends BaseAdapter {
    private Context mContext;
    private List<DiscoverSearchDiscoverBean.ResultBean.ListBean> mList;

    public DiSearchDiscoverAdapter(Context context, List<DiscoverSearchDiscoverBean.ResultBean.ListBean> discoverAllList) {
        mContext = context;
        mList = discoverAllList;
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
        // The id is only the position, so it names a row slot rather than a particular bean; after
        // the list changes, the same id points at a different bean.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_disearchdi, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DiscoverSearchDiscoverBean.ResultBean.ListBean bean = mList.get(position);
        // Only an error image is set, so a failed load ends on bannar_bg.
        Glide.with(mContext).load(bean.getPicUrl()).error(R.mipmap.bannar_bg).into(holder.picIv);
        holder.titleTv.setText(bean.getTitle());
        // INVISIBLE rather than GONE keeps the row's space the same whether or not an intro
        // exists. Both branches are needed because a recycled row may carry the previous row's
        // visibility.
        if (!TextUtils.isEmpty(bean.getIntro())) {
            holder.introTv.setVisibility(View.VISIBLE);
            holder.introTv.setText(bean.getIntro());
        } else {
            holder.introTv.setVisibility(View.INVISIBLE);
        }
        // These are set on every bind rather than left to the layout, so the row keeps their space
        // but never shows them here.
        holder.likeTv.setVisibility(View.INVISIBLE);
        holder.viewTv.setVisibility(View.INVISIBLE);
        return convertView;
    }

    static class ViewHolder {
        ImageView picIv;
        TextView titleTv;
        TextView introTv;
        TextView likeTv;
        TextView viewTv;

        ViewHolder(View view) {
            picIv = (ImageView) view.findViewById(R.id.item_disearchdi_iv);
            titleTv = (TextView) view.findViewById(R.id.item_disearchdi_title_tv);
            introTv = (TextView) view.findViewById(R.id.tv_search_discription);
            likeTv = (TextView) view.findViewById(R.id.tv_search_like);
            viewTv = (TextView) view.findViewById(R.id.tv_search_seenum);
        }
    }
}
