/*
 * Binds a list of special-session search results to rows, recycling each row with a ViewHolder
 * kept in its tag. Each bind reloads the picture through Glide, sets the three texts and maps the
 * auction state string to a label and colour. Both text and colour are set in every branch, so a
 * recycled row never keeps the previous row's state.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.newbean.AuctionSearchZhuanChangBean;

import java.util.List;

/**
 * Auction search results of type special session (27): picture, session title, auction name,
 * time and state per row (layout item_ausearchzhuanchang). States are shown as in
 * AuSearchAuAdapter: 1 待预展 and 2 预展中 in red, anything else 已结束 in grey.
 */
public class AuSearchZhuanChangAdapter extends BaseAdapter {
    private Context mContext;
    private List<AuctionSearchZhuanChangBean.ResultBean.ListBean> mList;

    public AuSearchZhuanChangAdapter(Context context, List<AuctionSearchZhuanChangBean.ResultBean.ListBean> zhuanChangAllList) {
        this.mContext = context;
        // The caller's list is held as is and must not be null, since getCount reads its size.
        this.mList = zhuanChangAllList;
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
            view = View.inflate(mContext, R.layout.item_ausearchzhuanchang, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AuctionSearchZhuanChangBean.ResultBean.ListBean bean = mList.get(i);
        // Reloaded on each bind; bannar_bg shows only if loading fails.
        Glide.with(mContext).load(bean.getPicUrl()).error(R.mipmap.bannar_bg).centerCrop().into(holder.picIv);
        holder.titleTv.setText(bean.getTitle());
        holder.nameTv.setText(bean.getAuctionName());
        holder.timeTv.setText(bean.getTimeInfo());
        // The state is compared as a string, so null or any value other than "1" or "2" falls to
        // 已结束. For example, "2" gives 预展中 in red and "3" gives 已结束 in grey.
        String state = bean.getAuctionState();
        if ("1".equals(state)) {
            holder.stateTv.setText("待预展");
            holder.stateTv.setTextColor(Color.RED);
        } else if ("2".equals(state)) {
            holder.stateTv.setText("预展中");
            holder.stateTv.setTextColor(Color.RED);
        } else {
            holder.stateTv.setText("已结束");
            holder.stateTv.setTextColor(Color.GRAY);
        }
        return view;
    }

    static class ViewHolder {
        ImageView picIv;
        TextView titleTv;
        TextView nameTv;
        TextView timeTv;
        TextView stateTv;

        /**
         * All five views are found once at inflate time and reused for every later bind of the
         * row.
         */
        ViewHolder(View view) {
            picIv = (ImageView) view.findViewById(R.id.item_ausearchzhuanchang_iv);
            titleTv = (TextView) view.findViewById(R.id.item_ausearchzhuanchang_title_tv);
            nameTv = (TextView) view.findViewById(R.id.item_ausearchzhuanchang_name_tv);
            timeTv = (TextView) view.findViewById(R.id.item_ausearchzhuanchang_time_tv);
            stateTv = (TextView) view.findViewById(R.id.item_ausearchzhuanchang_state_tv);
        }
    }
}
