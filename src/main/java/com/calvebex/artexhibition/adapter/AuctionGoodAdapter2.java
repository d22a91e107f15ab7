/*
 * Supplies rows for a list of auction goods, one row per entry of the list passed to the
 * constructor. getView inflates item_auction_good2 only when no recycled row is offered and keeps
 * a ViewHolder in the row's tag. It then fills the image, the text fields and the love icon from
 * the entry at that position. The list is kept by reference and read on every call, so the count
 * and rows follow whatever the caller puts in it.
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
import com.calvebex.artexhibition.bean.AuctionGoodListBean;

import java.util.List;

public class AuctionGoodAdapter2 extends BaseAdapter{

    private Context mContext;
    private List<AuctionGoodListBean.ResultBean.ListBean> mList;

    public AuctionGoodAdapter2(Context context, List<AuctionGoodListBean.ResultBean.ListBean> list) {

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
        // The position doubles as the id, so an entry's id shifts when entries before it are
        // inserted or removed.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The holder is created once per inflated row and stored as its tag. A recycled
        // convertView carries that tag back, which spares a new inflation and view lookup for each
        // row.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_auction_good2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AuctionGoodListBean.ResultBean.ListBean bean = mList.get(position);

        // If the picture fails to load, the banner background drawable is shown instead. Loading
        // into the holder's own image view lets Glide replace any request still pending for the
        // row's previous entry.
        Glide.with(mContext).load(bean.getPicUrl()).error(R.mipmap.bannar_bg).into(holder.itemAuctionGoodIconIv);
        holder.itemAuctionGoodTitleTv.setText(bean.getAuctionGoodName());
        holder.itemAuctionGoodLotTv.setText(bean.getLot());
        holder.itemAuctionGoodAddressTv.setText(bean.getCompanyName());
        holder.itemAuctionGoodGuessTv.setText(bean.getValuation());
        // The transaction price view gets the same fixed text for every row and takes nothing from
        // the entry.
        holder.itemAuctionGoodTransactionPriceTv.setText("暂无数据");
        holder.itemAuctionGoodLikeTv.setText(bean.getLoveCount());

        // Only the exact string "0" picks the off icon. Any other value, null included, shows the
        // on icon, so "1" gives web_collect_on.
        holder.loveStateIv.setImageResource("0".equals(bean.getLoveState()) ? R.mipmap.web_collect_off : R.mipmap.web_collect_on);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_auction_good_title_tv)
        TextView itemAuctionGoodTitleTv;
        @Bind(R.id.item_auction_good_like_tv)
        TextView itemAuctionGoodLikeTv;
        @Bind(R.id.item_auction_good_icon_iv)
        ImageView itemAuctionGoodIconIv;
        @Bind(R.id.item_auction_good_lot_tv)
        TextView itemAuctionGoodLotTv;
        @Bind(R.id.item_auction_good_guess_tv)
        TextView itemAuctionGoodGuessTv;
        @Bind(R.id.item_auction_good_transaction_price_tv)
        TextView itemAuctionGoodTransactionPriceTv;
        @Bind(R.id.item_auction_good_address_tv)
        TextView itemAuctionGoodAddressTv;
        @Bind(R.id.love_state_iv)
        ImageView loveStateIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
