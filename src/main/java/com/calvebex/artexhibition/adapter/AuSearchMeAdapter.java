/*
 * Binds a list of institution search results to rows. The list backs count and item, and the
 * position serves as the id. getView reuses a recycled row through the ViewHolder kept in its tag.
 * On each bind it reloads the logo through Glide and sets the name and introduction.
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
import com.calvebex.artexhibition.bean.AuctionSearchMechanismBean;

import java.util.List;

/**
 * Auction search results of type institution (29): logo, name and introduction per row (layout
 * item_ausearchme).
 */
public class AuSearchMeAdapter extends BaseAdapter {
    private Context mContext;
    private List<AuctionSearchMechanismBean.ResultBean.ListBean> mList;

    public AuSearchMeAdapter(Context context, List<AuctionSearchMechanismBean.ResultBean.ListBean> mechanismAllList) {
        this.mContext = context;
        // The caller's list is kept by reference, so adding to it and calling notifyDataSetChanged
        // refreshes the rows. It must not be null, since getCount reads its size.
        this.mList = mechanismAllList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_ausearchme, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AuctionSearchMechanismBean.ResultBean.ListBean bean = mList.get(i);
        // The logo is reloaded on every bind, and a failed load shows bannar_bg.
        Glide.with(mContext).load(bean.getPicUrl()).error(R.mipmap.bannar_bg).centerCrop().into(holder.iconIv);
        holder.titleTv.setText(bean.getTitle());
        holder.introTv.setText(bean.getIntro());
        return view;
    }

    static class ViewHolder {
        ImageView iconIv;
        TextView titleTv;
        TextView introTv;

        /**
         * Finds the three row views once, when the row is first inflated.
         */
        ViewHolder(View view) {
            iconIv = (ImageView) view.findViewById(R.id.item_ausearchme_iv);
            titleTv = (TextView) view.findViewById(R.id.item_ausearchme_title_tv);
            introTv = (TextView) view.findViewById(R.id.item_ausearchme_intro_tv);
        }
    }
}
