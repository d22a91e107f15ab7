/*
 * Supplies one row per entry of the bid history list given to the constructor. getView reuses a
 * recycled row when one is offered and takes its ViewHolder from the view tag; otherwise it
 * inflates a new row and stores a fresh holder there. The entry's lead state then picks the icon
 * and the text color, and its phone and price fill the two texts.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.BidPrice;

import java.util.List;

public class BidHistoryAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Set at the start of each getView call to the entry being drawn, and only read within that
     * same call.
     */
    private BidPrice.ResultBean.BidHistoryListBean bidHistoryListBean;
    private List<BidPrice.ResultBean.BidHistoryListBean> bidHistoryAllList;

    /**
     * The list is kept by reference, so getCount and getView always read its current contents.
     */
    public BidHistoryAdapter(Context context, List<BidPrice.ResultBean.BidHistoryListBean> bidHistoryAllList){
        this.mContext = context;
        this.bidHistoryAllList = bidHistoryAllList;
    }
    @Override
    public int getCount() {
        return bidHistoryAllList.size();
    }

    @Override
    public Object getItem(int i) {
        return bidHistoryAllList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot rather than the entry when the
        // list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        bidHistoryListBean = bidHistoryAllList.get(i);
        // A null view means there is no row to recycle; a recycled row already carries the holder
        // made when it was first inflated.
        if (view == null){
            view = View.inflate(mContext, R.layout.item_bid_history_lead,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // Only a lead state equal to "1" selects the first icon and the first color for both
        // texts; any other value, including an empty string, selects the second.
        holder.bidHisotyIv.setImageResource(bidHistoryListBean.getLeadState().equals("1") ? R.mipmap.jilu1 : R.mipmap.jilu2);
        holder.bidPhoneTv.setTextColor(bidHistoryListBean.getLeadState().equals("1") ? Color.parseColor("#91d3c5") : Color.parseColor("#9C9C9C"));
        holder.bidPriceTv.setTextColor(bidHistoryListBean.getLeadState().equals("1") ? Color.parseColor("#91d3c5") : Color.parseColor("#9C9C9C"));
        holder.bidPhoneTv.setText(bidHistoryListBean.getPhone());
        // A price of 1200 shows as "￥ 1200", with a space after the sign.
        holder.bidPriceTv.setText("￥ " + bidHistoryListBean.getBidPrice());
        return view;
    }

    static
    class ViewHolder {
        @Bind(R.id.bid_phone_tv)
        TextView bidPhoneTv;
        @Bind(R.id.bid_price_tv)
        TextView bidPriceTv;
        @Bind(R.id.bid_history_iv)
        ImageView bidHisotyIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
