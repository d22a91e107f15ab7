/*
 * Lists ticket orders in a BaseAdapter, one item_myorder_ticket row per entry of the list given to
 * the constructor. getView recycles rows through a ViewHolder stored in the row's tag, writes the
 * order fields, loads the picture with Glide and gives the state label both a text and a
 * background drawable. The customer-service text opens an AlertDialog whose positive button dials
 * AppInfo.servicePhone.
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
import com.calvebex.artexhibition.bean.UserOrderTicketBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.view.AlertDialog;

import java.util.List;

/**
 * 门票订单适配器
 */
public class UserOrderTicketAdapter extends BaseAdapter{

    /**
     * The caller's list, read directly by getCount, getItem and getView, so it must be non-null
     * and any change to it is seen on the next call.
     */
    private List<UserOrderTicketBean.ResultBean.ListBean> mList;
    private Context mContext;

    public UserOrderTicketAdapter(Context mContext, List<UserOrderTicketBean.ResultBean.ListBean> orderTicketAllList) {
        this.mContext = mContext;
        this.mList = orderTicketAllList;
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
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated with a fresh ViewHolder saved in its tag. A recycled row reuses
        // its holder, which is why every view below, including the state background, is set again
        // on each call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_myorder_ticket,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Unlike the auction adapter, the entry is a local, so only this call sees it.
        UserOrderTicketBean.ResultBean.ListBean bean = mList.get(position);
        holder.itemMyorderTicketOrderNumberTv.setText("订单:" + bean.getOrderNumber());
        // ban_bg stands in both while the image loads and if it fails; centerCrop fills the image
        // view.
        Glide.with(mContext)
                .load(bean.getPicUrl())
                .error(R.mipmap.ban_bg)
                .centerCrop()
                .placeholder(R.mipmap.ban_bg)
                .into(holder.itemMyorderTicketPicIv);
        holder.itemMyorderTicketExhibitionNameTv.setText(bean.getName());
        holder.itemMyorderTicketTicketNameTv.setText(bean.getTicketTypeName());
        holder.itemMyorderTicketStartTimeTv.setText("开始时间:" + bean.getStartTime());
        holder.itemMyorderTicketEndTimeTv.setText("结束时间:" + bean.getEndTime());
        holder.itemMyorderTicketTimeTv.setText("下单时间:" + bean.getOrderTime());
        // A String switch throws NullPointerException on a null state. Each case sets text and
        // background together: "0" uses shape_redcorners_myorder, "1", "5" and "6" use
        // shape_graycorners_myorder, and "2" to "4" use shape_corners_myorder. Any other code
        // leaves both text and background as they were.
        switch (bean.getOrderState()){
            case "0":
                holder.itemMyorderTicketStateTv.setText("待支付");
                holder.itemMyorderTicketStateTv.setBackgroundResource(R.drawable.shape_redcorners_myorder);
                break;
            case "1":
                holder.itemMyorderTicketStateTv.setText("无效订单");
                holder.itemMyorderTicketStateTv.setBackgroundResource(R.drawable.shape_graycorners_myorder);
                break;
            case "2":
                holder.itemMyorderTicketStateTv.setText("订单完成");
                holder.itemMyorderTicketStateTv.setBackgroundResource(R.drawable.shape_corners_myorder);
                break;
            case "3":
                holder.itemMyorderTicketStateTv.setText("退款中");
                holder.itemMyorderTicketStateTv.setBackgroundResource(R.drawable.shape_corners_myorder);
                break;
            case "4":
                holder.itemMyorderTicketStateTv.setText("已退款");
                holder.itemMyorderTicketStateTv.setBackgroundResource(R.drawable.shape_corners_myorder);
                break;
            case "5":
                holder.itemMyorderTicketStateTv.setText("已过期");
                holder.itemMyorderTicketStateTv.setBackgroundResource(R.drawable.shape_graycorners_myorder);
                break;
            case "6":
                holder.itemMyorderTicketStateTv.setText("已取消");
                holder.itemMyorderTicketStateTv.setBackgroundResource(R.drawable.shape_graycorners_myorder);
                break;
        }
        // Each call installs a fresh listener, replacing one left by an earlier position on a
        // recycled row. It reads only mContext and the service phone.
        holder.itemMyorderTicketKefuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(mContext)
                        .builder()
                        .setMsg(AppInfo.servicePhone)
                        .setPositiveButton("呼叫", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppInfo.servicePhone));
                                // The new-task flag allows startActivity from a Context that is
                                // not an Activity.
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
        // The displayed amount is getPayPrice with a yuan sign in front, not a list price.
        holder.itemMyorderTicketMoneyTv.setText("￥" + bean.getPayPrice());
        return convertView;
    }

    /**
     * Stored in the row's tag. ButterKnife.bind in the constructor fills its fields, so it only
     * matches views from item_myorder_ticket.
     */
    static class ViewHolder{
        @Bind(R.id.item_myorder_ticket_order_number_tv)
        TextView itemMyorderTicketOrderNumberTv;
        @Bind(R.id.item_myorder_ticket_pic_iv)
        ImageView itemMyorderTicketPicIv;
        @Bind(R.id.item_myorder_ticket_exhibition_name_tv)
        TextView itemMyorderTicketExhibitionNameTv;
        @Bind(R.id.item_myorder_ticket_ticket_name_tv)
        TextView itemMyorderTicketTicketNameTv;
        @Bind(R.id.item_myorder_ticket_start_time_tv)
        TextView itemMyorderTicketStartTimeTv;
        @Bind(R.id.item_myorder_ticket_end_time_tv)
        TextView itemMyorderTicketEndTimeTv;
        @Bind(R.id.item_myorder_ticket_time_tv)
        TextView itemMyorderTicketTimeTv;
        @Bind(R.id.item_myorder_ticket_money_tv)
        TextView itemMyorderTicketMoneyTv;
        @Bind(R.id.item_myorder_ticket_kefu_tv)
        TextView itemMyorderTicketKefuTv;
        @Bind(R.id.item_myorder_ticket_state_tv)
        TextView itemMyorderTicketStateTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
