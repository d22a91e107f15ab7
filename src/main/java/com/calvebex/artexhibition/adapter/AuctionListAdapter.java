/*
 * Supplies rows for a list of auctions drawn in the item_main_auction_list layout. getView reuses
 * a recycled row's ViewHolder from its tag or inflates a new row. It then fills the company image,
 * title, state label, company name, address and time from the entry at that position. The holder
 * records the state label's original colours when it is created, and getView restores them on each
 * bind before picking a state. That way a colour set for one entry does not carry over to the next
 * entry drawn in the same row.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.AuctionListBean;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

public class AuctionListAdapter extends BaseAdapter{

    private Context mContext;
    private List<AuctionListBean.ResultBean.ListBean> mList;

    public AuctionListAdapter(Context context, List<AuctionListBean.ResultBean.ListBean> list) {

        mContext = context;
        mList = list;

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

        // A new row is inflated only when the list view offers none to recycle, and its holder is
        // stored as the tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(mContext,R.layout.item_main_auction_list,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = ((ViewHolder) convertView.getTag());
        }

        AuctionListBean.ResultBean.ListBean bean = mList.get(position);

        // A failed image load falls back to the banner background. Loading into the holder's image
        // view lets Glide replace any request still pending for the row's previous entry.
        Glide.with(mContext).load(bean.getCompanyPicUrl()).error(R.mipmap.bannar_bg).into(holder.itemMainAuctionIconIv);
        String auctionName = bean.getZhuanchangName();
        holder.itemMainAuctionTitleTv.setText(auctionName);
        String auctionState = bean.getAuctionState();
        // The label colour starts from the layout default. State codes "1" to "4" pick the label
        // text, and only "4" also sets a text colour. Any other value, including null, leaves the
        // label text untouched.
        holder.itemMainAuctionStateTv.setTextColor(holder.defaultStateColors);
        // For example, a row first bound to state "4" turns grey. When it is reused for an entry
        // in state "2", the reset above returns it to the layout colour before the new text is
        // set.
        if ("1".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("待预展");
        } else if ("2".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("预展中");
        } else if ("3".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("拍卖中");
        } else if ("4".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("已结束");
            holder.itemMainAuctionStateTv.setTextColor(Color.parseColor("#999999"));
        }
        holder.itemMainAuctionNameTv.setText(bean.getCompanyName());
        holder.itemMainAuctionPlaceTv.setText(bean.getAddress());
        holder.itemMainAuctionTimeTv.setText(bean.getTimeInfo());

        return convertView;
    }

    /**
     * Caches the row's widgets so getView does not search the layout on every call.
     */
    static class ViewHolder {
        @Bind(R.id.item_main_auction_title_tv)
        TextView itemMainAuctionTitleTv;
        @Bind(R.id.item_main_auction_state_tv)
        TextView itemMainAuctionStateTv;
        @Bind(R.id.item_main_auction_icon_iv)
        CircleImageView itemMainAuctionIconIv;
        @Bind(R.id.item_main_auction_name_tv)
        TextView itemMainAuctionNameTv;
        @Bind(R.id.item_main_auction_time_tv)
        TextView itemMainAuctionTimeTv;
        @Bind(R.id.item_main_auction_place_tv)
        TextView itemMainAuctionPlaceTv;
        /**
         * Captured once in the constructor, right after binding and before getView has recoloured
         * anything, so it holds the colours defined in the layout. getView relies on it to undo
         * the grey of state "4".
         */
        ColorStateList defaultStateColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must follow the bind call, since itemMainAuctionStateTv is null until ButterKnife
            // has set it.
            defaultStateColors = itemMainAuctionStateTv.getTextColors();
        }
    }
}
