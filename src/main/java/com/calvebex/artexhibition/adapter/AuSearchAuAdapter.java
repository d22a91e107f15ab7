/*
 * Fills list rows for auction search results. Each row shows a title, organiser name, time,
 * address, organiser image and a coloured state label. Rows are recycled: a new row is inflated
 * only when Android passes no old view, and its ViewHolder is kept in the view's tag. Every later
 * call reuses that holder and overwrites all its fields for the new position.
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

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.newbean.AuctionSearchAuctionBean;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

public class AuSearchAuAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the list passed to the constructor, not a copy, so the count and items always follow
     * that same list object.
     */
    private List<AuctionSearchAuctionBean.ResultBean.ListBean> mList;

    public AuSearchAuAdapter(Context context, List<AuctionSearchAuctionBean.ResultBean.ListBean> auctionAllList) {
        this.mContext=context;
        this.mList=auctionAllList;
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
        // The id is just the position, so it identifies a slot in the list rather than a
        // particular auction.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so a row is inflated and its holder is
        // bound once and stored as the tag. Otherwise the tag must already hold a ViewHolder from
        // an earlier call, or the cast fails.
        if(view==null){
            view=View.inflate(mContext, R.layout.item_ausearchau,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        // The same text views are written on every call, which replaces whatever a recycled row
        // showed for its previous item.
        AuctionSearchAuctionBean.ResultBean.ListBean bean=mList.get(i);
        //加载数据

        //公司图片
        Glide.with(mContext)
                .load(bean.getCompanyPicUrl())
                .error(R.mipmap.bannar_bg)
                .centerCrop()
                .into(viewHolder.itemAusearchauIconIv);
        viewHolder.itemAusearchauTitleTv.setText(bean.getTitle());
        viewHolder.itemAusearchauNameTv.setText(bean.getCompanyName());
        viewHolder.itemAusearchauTimeTv.setText(bean.getTimeInfo());
        viewHolder.itemAusearchauAddressTv.setText(bean.getAddress());
        // Switches on the state string, so a null state throws a NullPointerException. "1" and "2"
        // get red labels. "4" and any other value, for example "3", fall to the grey ended label.
        switch (bean.getAuctionState()){
        case "4":
            //结束
            viewHolder.itemAusearchauStateTv.setText("已结束");
            viewHolder.itemAusearchauStateTv.setTextColor(Color.GRAY);
            break;
        case "1":
            //待预展
            viewHolder.itemAusearchauStateTv.setText("待预展");
            viewHolder.itemAusearchauStateTv.setTextColor(Color.RED);
            break;
        case "2":
            //预展中
            viewHolder.itemAusearchauStateTv.setText("预展中");
            viewHolder.itemAusearchauStateTv.setTextColor(Color.RED);
            break;
         default:
            viewHolder.itemAusearchauStateTv.setText("已结束");
            viewHolder.itemAusearchauStateTv.setTextColor(Color.GRAY);
            break;
    }


        return view;
    }
    /**
     * Caches the row's child views so that a recycled row skips the id lookups; the views are
     * bound by annotation.
     */
    static class ViewHolder {
        //标题名字
        @Bind(R.id.item_ausearchau_title_tv)
        TextView itemAusearchauTitleTv;
        //状态
        @Bind(R.id.item_ausearchau_state_tv)
        TextView itemAusearchauStateTv;
        //主办方 公司标志
        @Bind(R.id.item_ausearchau_icon_iv)
        CircleImageView itemAusearchauIconIv;
        //主办方名字
        @Bind(R.id.item_ausearchau_name_tv)
        TextView itemAusearchauNameTv;
        //时间
        @Bind(R.id.item_ausearchau_time_tv)
        TextView itemAusearchauTimeTv;
        //地址
        @Bind(R.id.item_ausearchau_address_tv)
        TextView itemAusearchauAddressTv;
        ViewHolder(View view) {
            // Fills the annotated fields from the given row view through the matching binder.
            ButterKnife.bind(this, view);
        }
    }

}
