/*
 * Supplies rows for a list of live auction items, drawing each into the same
 * item_main_auction_list layout the auction list uses. getCount can cut the list to a single row.
 * getView reuses or inflates a row with its ViewHolder and fills it from the entry at that
 * position. The holder's saved label colours let each bind undo state-specific styling. The
 * application instance serves as the context for inflation and image loading.
 */
package com.calvebex.artexhibition.adapter;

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
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.AuctionItem;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

public class AuctionLiveItemAdapter extends BaseAdapter{

    private List<AuctionItem.ResultBean.ListBean> preExhibitionList;
    /**
     * Overwritten by each getView call with the entry being drawn, so it holds the last bound
     * entry. Nothing else in the adapter reads it.
     */
    private AuctionItem.ResultBean.ListBean bean;

    public AuctionLiveItemAdapter(List<AuctionItem.ResultBean.ListBean> preExhibitionList) {

        this.preExhibitionList = preExhibitionList;
    }

    /**
     * For example, three entries whose first live id is "999999" give a count of 1, and three
     * other entries give 3. An empty list gives 0 because the isEmpty test runs before get(0).
     */
    @Override
    public int getCount() {
        // a first entry with live id "999999" means only that one entry is shown
        return !preExhibitionList.isEmpty() && "999999".equals(preExhibitionList.get(0).getLiveId()) ? 1 : preExhibitionList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem is not limited by getCount, so in the single-row case it can still return any
        // entry of the full list.
        return preExhibitionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(Application.getInstance(),R.layout.item_main_auction_list,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row brings back the holder stored in its tag when it was first inflated.
            holder = ((ViewHolder) convertView.getTag());
        }

        bean = preExhibitionList.get(position);

        // A failed image load shows the ban_bg drawable here, while the auction list falls back to
        // bannar_bg.
        Glide.with(Application.getInstance()).load(bean.getCompanyPicUrl()).error(R.mipmap.ban_bg).into(holder.itemMainAuctionIconIv);
        String auctionName = bean.getAuctionName();
        holder.itemMainAuctionTitleTv.setText(auctionName);
        bean.getZhuanchangCount();
        String auctionState = bean.getAuctionState();
        // Codes "1" to "4" set the label, and only "4" sets a colour. "5" hides the label instead.
        // Any other value, including null, leaves its text untouched.
        holder.itemMainAuctionStateTv.setVisibility(View.VISIBLE);
        // Both resets matter for recycled rows. Without the visibility reset above, a row last
        // bound to state "5" would stay hidden. Without this colour reset, one last bound to "4"
        // would stay grey.
        holder.itemMainAuctionStateTv.setTextColor(holder.stateTextColors);
        if ("1".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("待预展");
        } else if ("2".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("预展中");
        } else if ("3".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("拍卖中");
        } else if ("4".equals(auctionState)) {
            holder.itemMainAuctionStateTv.setText("已结束");
            holder.itemMainAuctionStateTv.setTextColor(Color.parseColor("#999999"));
        } else if ("5".equals(auctionState)) {
            // For "5" only the visibility changes, so the hidden label keeps whatever text it had.
            holder.itemMainAuctionStateTv.setVisibility(View.GONE);
        }
        holder.itemMainAuctionNameTv.setText(bean.getCompanyName());
        holder.itemMainAuctionTimeTv.setText(bean.getTimeInfo());
        holder.itemMainAuctionPlaceTv.setText(bean.getAddress());

        return convertView;
    }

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
         * Taken in the constructor right after binding, before any bind can recolour the label, so
         * it holds the layout's own colours.
         */
        ColorStateList stateTextColors;

        ViewHolder(View view) {
            // Must run before the label's colours are read, since itemMainAuctionStateTv is set
            // only by this call.
            ButterKnife.bind(this, view);
            stateTextColors = itemMainAuctionStateTv.getTextColors();
        }
    }
}
