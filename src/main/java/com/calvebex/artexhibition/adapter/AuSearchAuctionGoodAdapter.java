/*
 * Fills list rows for auction-lot search results. Each row shows a lot image, lot number,
 * valuation, deal price, company name and title. A row is inflated and given a tagged ViewHolder
 * only when no view is offered for reuse. Every call then rewrites all the row's views from the
 * item at that position. An empty valuation or deal price is replaced by the placeholder text
 * "暂无".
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
import com.calvebex.artexhibition.bean.newbean.AuctionSearchAuctionGoodBean;

import java.util.List;

public class AuSearchAuctionGoodAdapter extends BaseAdapter {
    private Context mContext;
    private List<AuctionSearchAuctionGoodBean.ResultBean.ListBean> mList;

    public AuSearchAuctionGoodAdapter(Context context, List<AuctionSearchAuctionGoodBean.ResultBean.ListBean> auctionGoodAllList) {
        mContext=context;
        mList=auctionGoodAllList;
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
        ViewHolder viewHolder;
        // Reuses the holder kept in the row's tag when Android passes back an old row, so the
        // child views are looked up only once per inflated row.
        if(view==null){
            view=View.inflate(mContext, R.layout.item_ausearchauctiongood,null);
            viewHolder=new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        AuctionSearchAuctionGoodBean.ResultBean.ListBean bean=mList.get(i);
        //加载数据 图片
        Glide.with(mContext)
                .load(bean.getPicUrlMid())
                .error(R.mipmap.bannar_bg)
                .into(viewHolder.itemAuctionGoodIconIv);
        viewHolder.itemAuctionGoodLotTv.setText(bean.getLot());
        // equals is called on the value itself, so the value must not be null. An empty string
        // shows "暂无" and any other string, for example "50000", is shown as given.
        if(bean.getValuation().equals("")){
            viewHolder.itemAuctionGoodGuessTv.setText("暂无");
        }else {
            viewHolder.itemAuctionGoodGuessTv.setText(bean.getValuation());
        }
        // Uses the same rule as the valuation: the value must not be null, and an empty string
        // becomes "暂无".
        if(bean.getDealPrice().equals("")){
            viewHolder.itemAuctionGoodTransactionPriceTv.setText("暂无");
        }else {
            viewHolder.itemAuctionGoodTransactionPriceTv.setText(bean.getDealPrice());

        }
        // The view bound as the address field is given the company name.
        viewHolder.itemAuctionGoodAddressTv.setText(bean.getCompanyName());
        viewHolder.itemAuctionGoodTitleTv.setText(bean.getTitle());
        return view;
    }
    static class ViewHolder {
        @Bind(R.id.item_auction_good_title_tv)
        TextView itemAuctionGoodTitleTv;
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
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
