/*
 * Shows auction orders in a BaseAdapter, one item_myorder_auction row per entry of the list passed
 * to the constructor. getView reuses a recycled row through the ViewHolder kept in its tag, fills
 * the text fields from the entry and loads the picture with Glide. It also turns the order state
 * code into a label. Tapping the customer-service text opens an AlertDialog whose positive button
 * starts the dialer with AppInfo.servicePhone.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.UserOrder;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.view.AlertDialog;

import java.util.List;

/**
 * 竞拍订单适配器
 */
public class UserOrderAuctionAdapter extends BaseAdapter {

    /**
     * This is the caller's list itself, not a copy, and getCount and getView read it on every
     * call, so it must not be null and the caller's changes show up on the next read.
     */
    private List<UserOrder.ResultBean.ListBean> orderAuctionAllList;
    private Context mContext;
    /**
     * Reassigned to the current row's entry at the start of each getView and overwritten by the
     * next call; the click listeners do not read it.
     */
    private UserOrder.ResultBean.ListBean bean;

    public UserOrderAuctionAdapter(Context context, List<UserOrder.ResultBean.ListBean> orderAuctionAllList) {
        this.mContext = context;
        this.orderAuctionAllList = orderAuctionAllList;
    }

    @Override
    public int getCount() {
        return orderAuctionAllList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderAuctionAllList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        bean = orderAuctionAllList.get(position);
        // The first use of a row inflates the layout and stores a new ViewHolder in its tag. A
        // recycled row gets its holder back from the tag, so every field below is set again on
        // each call, because it may still show an earlier order.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_myorder_auction, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemMyorderAuctionOrderNumberTv.setText("订单:" + bean.getOrderNumber());
        // Glide shows ban_bg while loading and also when the load fails, and centerCrop fills the
        // image view.
        Glide.with(mContext)
                .load(bean.getPicUrl())
                .error(R.mipmap.ban_bg)
                .centerCrop()
                .placeholder(R.mipmap.ban_bg)
                .into(holder.itemMyorderAuctionPicIv);
        holder.itemMyorderAuctionNameTv.setText(bean.getName());
        holder.itemMyorderAuctionDepositTv.setText("保证金:￥" + bean.getDeposit());
        holder.itemMyorderAuctionStartTimeTv.setText("开始时间:" + bean.getStartTime());
        holder.itemMyorderAuctionEndTimeTv.setText("结束时间:" + bean.getEndTime());
        holder.itemMyorderAuctionTimeTv.setText("下单时间:" + bean.getOrderTime());
        // This is a switch on a String, so a null state throws NullPointerException. A code
        // outside "0" to "6" leaves the label text unchanged; for example, "3" shows 退款中.
        switch (bean.getOrderState()){
            case "0":
                holder.itemMyorderAuctionStateTv.setText("有效订单");
                break;
            case "1":
                holder.itemMyorderAuctionStateTv.setText("无效订单");
                break;
            case "2":
                holder.itemMyorderAuctionStateTv.setText("订单完成");
                break;
            case "3":
                holder.itemMyorderAuctionStateTv.setText("退款中");
                break;
            case "4":
                holder.itemMyorderAuctionStateTv.setText("已退款");
                break;
            case "5":
                holder.itemMyorderAuctionStateTv.setText("已过期");
                break;
            case "6":
                holder.itemMyorderAuctionStateTv.setText("取消");
                break;
        }
        // A new listener replaces the previous one on each call, so a recycled row does not keep
        // an older listener. The listener uses only mContext and the shared service phone, not the
        // row's order.
        holder.itemMyorderAuctionKefuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(mContext)
                        .builder()
                        .setMsg(AppInfo.servicePhone)
                        .setPositiveButton("呼叫", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppInfo.servicePhone));
                                // mContext can be any Context, and the new-task flag lets
                                // startActivity work when it is not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
            }
        });
        // The amount comes from getPrice with a yuan sign in front, which is separate from the
        // deposit shown above.
        holder.itemMyorderAuctionMoneyTv.setText("￥" + bean.getPrice());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_myorder_auction_order_number_tv)
        TextView itemMyorderAuctionOrderNumberTv;
        @Bind(R.id.item_myorder_auction_pic_iv)
        ImageView itemMyorderAuctionPicIv;
        @Bind(R.id.item_myorder_auction_name_tv)
        TextView itemMyorderAuctionNameTv;
        @Bind(R.id.item_myorder_auction_deposit_tv)
        TextView itemMyorderAuctionDepositTv;
        @Bind(R.id.item_myorder_auction_start_time_tv)
        TextView itemMyorderAuctionStartTimeTv;
        @Bind(R.id.item_myorder_auction_end_time_tv)
        TextView itemMyorderAuctionEndTimeTv;
        @Bind(R.id.item_myorder_auction_time_tv)
        TextView itemMyorderAuctionTimeTv;
        @Bind(R.id.item_myorder_auction_money_tv)
        TextView itemMyorderAuctionMoneyTv;
        @Bind(R.id.item_myorder_auction_kefu_tv)
        TextView itemMyorderAuctionKefuTv;
        @Bind(R.id.item_myorder_auction_state_tv)
        TextView itemMyorderAuctionStateTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
