/*
 * Shows the user's collected auction items as ListView rows, one row for each entry of the list
 * passed in. getView reuses a recycled row when ListView offers one, getting its ViewHolder back
 * from the row's tag. Otherwise it inflates the item layout and binds a new holder. It then copies
 * the entry's text fields into the holder's views and starts an image load for the picture.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.MyCollectionAuctionBean;

import java.util.List;

/**
 * 我的收藏拍卖适配器
 */
public class MyCollectAuctionAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stored as the caller's own list, not a copy. getCount and getView both read it directly, so
     * it must not be null, and later changes the caller makes to it are what the adapter reports.
     */
    private List<MyCollectionAuctionBean.ResultBean.ListBean> mList;


    public MyCollectAuctionAdapter(Context context, List<MyCollectionAuctionBean.ResultBean.ListBean> auctionAllList) {
        this.mContext = context;
        this.mList=auctionAllList;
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
        // The position is used as the id, so an item's id changes when entries before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means ListView has no recycled row to offer. The tag is the only link
        // from a reused row back to its holder, so setTag must run before the new row is returned;
        // the else branch depends on it.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mycollection_auction, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyCollectionAuctionBean.ResultBean.ListBean bean = mList.get(position);

        // Glide loads the picture into the row's image view without blocking getView. If the load
        // fails, the view shows the bannar_bg mipmap instead.
        Glide.with(mContext).load(bean.getPicUrl()).error(R.mipmap.bannar_bg).centerCrop().into(holder.itemMycollectionAuctionPicIv);
        holder.itemMycollectionAuctionTitleTv.setText(bean.getAuctionGoodName());
        holder.itemMycollectionAuctionLotTv.setText(bean.getLot());
        holder.itemMycollectionAuctionAddressTv.setText(bean.getCompanyName());
        holder.itemMycollectionAuctionGuessTv.setText(bean.getValuation());

        // Only an exactly empty deal price is replaced by the fixed text 暂无数据. Any other value,
        // such as "0", is shown as given.
        if (bean.getDealPrice().equals("")){
            holder.itemMycollectionAuctionPriceTv.setText("暂无数据");
        }else {
            holder.itemMycollectionAuctionPriceTv.setText(bean.getDealPrice());
        }

        holder.itemMycollectionAuctionLikeTv.setText(bean.getLoveCount());
        return convertView;
    }

    /**
     * Keeps the row's views, found once when the row is inflated, so later getView calls on the
     * recycled row skip the id lookups.
     */
    static class ViewHolder {
        @Bind(R.id.item_mycollection_auction_title_tv)
        TextView itemMycollectionAuctionTitleTv;
        @Bind(R.id.item_mycollection_auction_like_tv)
        TextView itemMycollectionAuctionLikeTv;
        @Bind(R.id.love_state_iv)
        ImageView loveStateIv;
        @Bind(R.id.item_mycollection_auction_pic_iv)
        ImageView itemMycollectionAuctionPicIv;
        @Bind(R.id.item_mycollection_auction_lot_tv)
        TextView itemMycollectionAuctionLotTv;
        @Bind(R.id.item_mycollection_auction_guess_tv)
        TextView itemMycollectionAuctionGuessTv;
        @Bind(R.id.item_mycollection_auction_price_tv)
        TextView itemMycollectionAuctionPriceTv;
        @Bind(R.id.item_mycollection_auction_address_tv)
        TextView itemMycollectionAuctionAddressTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
