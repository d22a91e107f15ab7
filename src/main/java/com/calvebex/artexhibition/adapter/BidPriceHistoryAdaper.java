/*
 * Supplies one row per entry of the bid price history list passed in. getView recycles rows
 * through a ViewHolder kept in the view tag. The entry's lead state then picks the state label and
 * a single color shared by the state, phone, price and time texts. The bid time is shown exactly
 * as the entry returns it.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.BidHistory;

import java.text.SimpleDateFormat;
import java.util.List;

public class BidPriceHistoryAdaper extends BaseAdapter{

    private Context mContext;
    /**
     * Holds the entry for the current getView call only; each call overwrites it.
     */
    private BidHistory.ResultBean.ListBean bean;
    private List<BidHistory.ResultBean.ListBean> alllist;
    private SimpleDateFormat sdf ;
    public BidPriceHistoryAdaper(Context context, List<BidHistory.ResultBean.ListBean> alllist){
        this.mContext = context;
        this.alllist = alllist;
        sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
    }

    @Override
    public int getCount() {
        return alllist.size();
    }

    @Override
    public Object getItem(int i) {
        return alllist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids do not stay with entries when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        bean = alllist.get(i);
        // With no row to reuse, one is inflated and its holder is stored as the tag; otherwise the
        // tag already holds the holder created for that row.
        if (view == null){
            view = View.inflate(mContext, R.layout.item_bid_history, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        // Only a lead state equal to "1" gives the first label and red text in all four views;
        // every other value gives the second label and the other color.
        holder.bidStateTv.setText(bean.getLeadState().equals("1") ? "领先" : "淘汰");
        holder.bidStateTv.setTextColor(bean.getLeadState().equals("1")  ? Color.RED : Color.parseColor("#999999") );
        holder.bidNumberTv.setText(bean.getPhone());
        holder.bidNumberTv.setTextColor(bean.getLeadState().equals("1")  ? Color.RED : Color.parseColor("#999999") );
        // No space follows the currency sign here, so a price of 500 shows as "￥500".
        holder.bidPriceTv.setText("￥" + bean.getBidPrice());
        holder.bidPriceTv.setTextColor(bean.getLeadState().equals("1")  ? Color.RED : Color.parseColor("#999999") );
        holder.bidTimeTv.setText(bean.getBidTime());
        holder.bidTimeTv.setTextColor(bean.getLeadState().equals("1")  ? Color.RED : Color.parseColor("#999999") );
        return view;
    }

    static
    class ViewHolder {
        @Bind(R.id.bid_state_tv)
        TextView bidStateTv;
        @Bind(R.id.bid_number_tv)
        TextView bidNumberTv;
        @Bind(R.id.bid_price_tv)
        TextView bidPriceTv;
        @Bind(R.id.bid_time_tv)
        TextView bidTimeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
