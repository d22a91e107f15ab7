/*
 * Fills list rows for auction lots with image, title, lot number, company name, valuation, like
 * count and like state. A row is inflated, and its ViewHolder bound and stored as the tag, only
 * when no view is given for reuse. Later calls take the holder from the tag. Each call rewrites
 * every view from the item at that position. The deal price is always shown as the fixed text
 * "暂无数据".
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

public class AuctionGoodAdapter extends BaseAdapter {
    private Context mContext;
    private List<AuctionGoodListBean.ResultBean.ListBean> mList;

    public AuctionGoodAdapter(Context context, List<AuctionGoodListBean.ResultBean.ListBean> auctionGoodList) {
        mContext = context;
        mList = auctionGoodList;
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
        if (view == null) {
            // The row is inflated with no parent, and the adapter holds its ViewHolder as the tag
            // from then on.
            view = View.inflate(mContext, R.layout.item_auction_good, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A recycled row still shows the previous item, so each view is overwritten from here on.
        // The like icon compares with "0".equals, so a null state shows the on icon instead of
        // throwing: "0" gives the off icon, and "1" or null gives the on icon.
        AuctionGoodListBean.ResultBean.ListBean bean = mList.get(i);
        //加载数据
        Glide.with(mContext)
                .load(bean.getPicUrl())
                .error(R.mipmap.bannar_bg)
                .into(viewHolder.itemAuctionGoodIconIv);
        //设置标题
        viewHolder.itemAuctionGoodTitleTv.setText(bean.getAuctionGoodName());
        //设置Lot
        viewHolder.itemAuctionGoodLotTv.setText(bean.getLot());
        //公司名字
        viewHolder.itemAuctionGoodAddressTv.setText(bean.getCompanyName());
        //竞估价
        viewHolder.itemAuctionGoodGuessTv.setText(bean.getValuation());
        //成交价固定显示暂无数据
        viewHolder.itemAuctionGoodTransactionPriceTv.setText("暂无数据");
        //喜欢
        //赞的总数量
        viewHolder.itemAuctionGoodLikeTv.setText(bean.getLoveCount());
        //是否赞过
        viewHolder.loveStateIv.setImageResource("0".equals(bean.getLoveState()) ? R.mipmap.web_collect_off : R.mipmap.web_collect_on);
        return view;
    }

    /**
     * Caches the row's eight child views so that a recycled row needs no new id lookups.
     */
    static class ViewHolder {
        //标题
        @Bind(R.id.item_auction_good_title_tv)
        TextView itemAuctionGoodTitleTv;
        //图片
        @Bind(R.id.item_auction_good_icon_iv)
        ImageView itemAuctionGoodIconIv;
        //lot
        @Bind(R.id.item_auction_good_lot_tv)
        TextView itemAuctionGoodLotTv;
        //竞估价
        @Bind(R.id.item_auction_good_guess_tv)
        TextView itemAuctionGoodGuessTv;
        //成交价
        @Bind(R.id.item_auction_good_transaction_price_tv)
        TextView itemAuctionGoodTransactionPriceTv;
        //地址
        @Bind(R.id.item_auction_good_address_tv)
        TextView itemAuctionGoodAddressTv;
        //赞数量
        @Bind(R.id.item_auction_good_like_tv)
        TextView itemAuctionGoodLikeTv;
        //赞图
        @Bind(R.id.love_state_iv)
        ImageView loveStateIv;

        /**
         * Binds the annotated fields from the row view. It runs only once per inflated row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
