/*
 * Lists auction sessions in a ListView. Each row shows a title, company name, time, address, a
 * state label and a company picture. Rows recycle their views through a ViewHolder kept in the
 * view's tag. Because of that, every property a row may change is reset before the current item's
 * values are applied. The holder records the state label's colours from the layout when it is
 * created, which gives that reset a default to return to.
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
import com.calvebex.artexhibition.bean.MechanismListBean;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

public class MechanismAdapter extends BaseAdapter {
    private Context mContext;
    private List<MechanismListBean.ResultBean.ListBean> mList;


    public MechanismAdapter(Context context, List<MechanismListBean.ResultBean.ListBean> list) {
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
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the ListView supplies the layout params when it adds
            // the row.
            convertView = View.inflate(mContext, R.layout.item_main_auction_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MechanismListBean.ResultBean.ListBean listBean = mList.get(position);
        viewHolder.itemMainAuctionTitleTv.setText(listBean.getAuctionName());
        viewHolder.itemMainAuctionNameTv.setText(listBean.getCompanyName());
        viewHolder.itemMainAuctionTimeTv.setText(listBean.getTimeInfo());
        viewHolder.itemMainAuctionPlaceTv.setText(listBean.getAddress());

        //拍卖状态  1 待预展  2 预展中  3 拍卖中  4 已结束  5 不显示状态
        String auctionState = listBean.getAuctionState();
        // Both resets are needed because a recycled view may come from a row in state 5 (hidden)
        // or state 4 (grey text).
        viewHolder.itemMainAuctionStateTv.setVisibility(View.VISIBLE);
        viewHolder.itemMainAuctionStateTv.setTextColor(viewHolder.stateDefaultColors);
        // Any value outside 1–5 keeps the text from whatever row last used this view. Only state 4
        // changes the text colour from the layout default.
        if("1".equals(auctionState)){
            viewHolder.itemMainAuctionStateTv.setText("待预展");
        }else if("2".equals(auctionState)){
            viewHolder.itemMainAuctionStateTv.setText("预展中");
        }else if("3".equals(auctionState)){
            viewHolder.itemMainAuctionStateTv.setText("拍卖中");
        }else if("4".equals(auctionState)){
            viewHolder.itemMainAuctionStateTv.setText("已结束");
            viewHolder.itemMainAuctionStateTv.setTextColor(Color.parseColor("#999999"));
        }else if("5".equals(auctionState)){
            viewHolder.itemMainAuctionStateTv.setVisibility(View.GONE);
        }


        //加载拍卖会图片
        Glide.with(mContext)
                .load(listBean.getCompanyPicUrl())
                .centerCrop()
                .error(R.mipmap.bannar_bg)
                .into(viewHolder.itemMainAuctionIconIv);


        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.item_main_auction_icon_iv)
        CircleImageView itemMainAuctionIconIv;
        @Bind(R.id.item_main_auction_title_tv)
        TextView itemMainAuctionTitleTv;
        @Bind(R.id.item_main_auction_name_tv)
        TextView itemMainAuctionNameTv;
        @Bind(R.id.item_main_auction_time_tv)
        TextView itemMainAuctionTimeTv;
        @Bind(R.id.item_main_auction_place_tv)
        TextView itemMainAuctionPlaceTv;
        @Bind(R.id.item_main_auction_state_tv)
        TextView itemMainAuctionStateTv;

        /**
         * The state label's text colours as they were in the inflated layout, before any row
         * changed them.
         */
        ColorStateList stateDefaultColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, since the label field is null until binding fills it.
            stateDefaultColors = itemMainAuctionStateTv.getTextColors();
        }
    }
}
