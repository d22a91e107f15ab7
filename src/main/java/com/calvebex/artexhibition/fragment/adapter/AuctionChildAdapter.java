/*
 * RecyclerView adapter that shows auction entries, one row per element of the list given at
 * construction. Each row inflates item_main_auction_list. Binding loads the company image with
 * Glide and fills the title, company, time and address texts. It also maps the auction state code
 * to a label and a color. Because holders are recycled, the state label's visibility and color are
 * reset on every bind, using the default colors captured when the holder was created.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.AuctionItem;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

public class AuctionChildAdapter extends RecyclerView.Adapter<AuctionChildAdapter.ViewHolder> {

    private Context mContext;
    private List<AuctionItem.ListBean> mList;
    private LayoutInflater inflater;
    /**
     * Overwritten on every bind with the item being bound, and used only inside onBindViewHolder.
     */
    private AuctionItem.ListBean bean;

    public AuctionChildAdapter(Context mContext, List<AuctionItem.ListBean> mList) {
        this.mContext = mContext;
        // The list is held by reference and getItemCount reads it directly, so a later change to
        // it shows only after the adapter is notified.
        this.mList = mList;
        // The inflater is created once here and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public AuctionChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AuctionChildAdapter.ViewHolder(inflater.inflate(R.layout.item_main_auction_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AuctionChildAdapter.ViewHolder holder, int position) {
        bean = mList.get(position);

        //设置相应拍卖公司的图片
        Glide.with(Application.getInstance())
                .load(bean.getCompanyPicUrl())
                .error(R.mipmap.ban_bg)
                .into(holder.itemMainAuctionIconIv);

        //设置相对应拍卖会名称
        String auctionName = bean.getAuctionName();
        holder.itemMainAuctionTitleTv.setText(auctionName);

        bean.getZhuanchangCount();

        //得到拍卖会的状态并且判断
        String auctionState = bean.getAuctionState();
        // States 4 and 5 change the label's color and visibility. Without this reset, a recycled
        // row would keep them. For example, a holder last bound to state "4" and now bound to "2"
        // gets its default color back here.
        holder.itemMainAuctionStateTv.setVisibility(View.VISIBLE);
        holder.itemMainAuctionStateTv.setTextColor(holder.stateDefaultColors);
        // Calling equals on the constant means a null state matches no branch. Any code outside
        // 1–5 also matches none, which leaves the label visible in its default color with its text
        // unchanged.
        if ("1".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("待预展");
        } else if ("2".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("预展中");
        } else if ("3".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("拍卖中");
        } else if ("4".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("已结束");
            // Only ended auctions (code "4") get grey text. Every other state keeps the default
            // colors restored above.
            holder.itemMainAuctionStateTv.setTextColor(Color.parseColor("#999999"));
        } else if ("5".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setVisibility(View.GONE);
        }

        //公司名字
        holder.itemMainAuctionNameTv.setText(bean.getCompanyName());
        //时间
        holder.itemMainAuctionTimeTv.setText(bean.getTimeInfo());
        //地址
        holder.itemMainAuctionPlaceTv.setText(bean.getAddress());


    }

    @Override
    public int getItemCount() {
        // Expects a non-null list, because the constructor stores it without checking.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
         * The state label's text colors as the layout set them, captured once per holder and
         * restored before each bind applies a state.
         */
        ColorStateList stateDefaultColors;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // ButterKnife.bind must run first, because it is what assigns itemMainAuctionStateTv.
            stateDefaultColors = itemMainAuctionStateTv.getTextColors();
        }
    }
}
