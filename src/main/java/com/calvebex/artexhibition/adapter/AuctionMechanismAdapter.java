/*
 * Binds a list of auction-house beans to strip cells. The list backs count and item, and the
 * position is the id. getView recycles cells through a ViewHolder in the tag. On each bind it
 * reloads the company logo through Glide and sets the company name.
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
import com.calvebex.artexhibition.bean.AuctionmMechanism;

import java.util.List;

/**
 * Auction houses in the horizontal strip of the auction page: logo and name (layout
 * item_auction_mechanism).
 */
public class AuctionMechanismAdapter extends BaseAdapter {
    private Context mContext;
    private List<AuctionmMechanism.ResultBean.ListBean> mList;

    public AuctionMechanismAdapter(Context context, List<AuctionmMechanism.ResultBean.ListBean> list) {
        this.mContext = context;
        // The caller's list is kept by reference and must not be null, since getCount reads its
        // size.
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
            convertView = View.inflate(mContext, R.layout.item_auction_mechanism, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AuctionmMechanism.ResultBean.ListBean bean = mList.get(position);
        // bannar_bg is both the placeholder while loading and the error image. A recycled cell
        // therefore shows it rather than the previous house's logo until the new one arrives.
        Glide.with(mContext).load(bean.getCompanyPicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg)
                .centerCrop().into(holder.logoIv);
        holder.nameTv.setText(bean.getCompanyName());
        return convertView;
    }

    static class ViewHolder {
        ImageView logoIv;
        TextView nameTv;

        ViewHolder(View view) {
            logoIv = (ImageView) view.findViewById(R.id.item_auction_mechanism_iv);
            nameTv = (TextView) view.findViewById(R.id.item_auction_mechanism_name_tv);
        }
    }
}
