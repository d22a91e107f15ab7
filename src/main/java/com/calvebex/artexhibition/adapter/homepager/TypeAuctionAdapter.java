/*
 * Feeds a RecyclerView with the content entries of one HomePagerCenterBean.ResultBean and shows
 * one auction card per entry. onCreateViewHolder inflates item_homepager_auction, and the holder
 * binds its views through ButterKnife and attaches a card click listener. onBindViewHolder fills
 * the text views and rebuilds a row of images from the entry's resource list. The card and every
 * image open the entry's intent_uri through UriController when that uri is not empty. Binding,
 * counting and click handling all read the same result bean, so they follow its current content
 * list.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomePagerCenterBean;
import com.calvebex.artexhibition.common.UriController;
import com.calvebex.artexhibition.utils.ImageUtils;

import mabeijianxi.camera.util.DeviceUtils;

public class TypeAuctionAdapter extends RecyclerView.Adapter<TypeAuctionAdapter.TypeAuctionHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The single source for item count, binding and click lookups; it is held as passed in.
     */
    private HomePagerCenterBean.ResultBean mHomeAuctionList;

    public TypeAuctionAdapter(Context context, HomePagerCenterBean.ResultBean homeAuctionList) {
        mContext = context;
        mHomeAuctionList = homeAuctionList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TypeAuctionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = inflater.inflate(R.layout.item_homepager_auction, parent, false);
        return new TypeAuctionHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TypeAuctionHolder holder, int position) {
        // position is within the content list's size because getItemCount reports that size.
        HomePagerCenterBean.ResultBean.ContentBean contentBean = mHomeAuctionList.getContent().get(position);

        //填充数据

        holder.tvHomepagerAddress.setText(contentBean.getOrganization());
        // TextUtils.isEmpty treats null like "". Visibility is set on both branches because a
        // recycled holder may still be GONE from an earlier entry without an author.
        if (!TextUtils.isEmpty(contentBean.getAuthor())) {
            holder.tvHomepagerAuctionName.setVisibility(View.VISIBLE);
            holder.tvHomepagerAuctionName.setText(contentBean.getAuthor());
        } else {
            holder.tvHomepagerAuctionName.setVisibility(View.GONE);
        }
        holder.tvHomepagerAuctionWork.setText(contentBean.getTitle());
         // Declared final so that each image's click listener captures the uri of the entry this
         // holder was bound for.
         final String intent_uri = contentBean.getIntent_uri();

        //复用的条目先清掉旧图片
        holder.hsHomepagerAuctioniv.removeAllViews();
        //取出图片集合的数据
        if (contentBean.getResource().size() > 0) {
            // Adds one ImageView per resource. With three pictures the margins are 0/10, 10/10 and
            // 10/10 dp (left/right), which leaves a 20 dp gap between neighbours and 10 dp after
            // the last one.
            for (int i = 0; i < contentBean.getResource().size(); i++) {
                ImageView iv = new ImageView(mContext);
                iv.setScaleType(ImageView.ScaleType.FIT_START);
                String picUrl = contentBean.getResource().get(i).getPicUrl();
                ImageUtils.load(mContext,picUrl,iv);

                // The width follows the loaded picture and the height fills the row container.
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
                if(i!=0){
                    params.leftMargin = DeviceUtils.dipToPX(mContext,10);
                }
                params.rightMargin = DeviceUtils.dipToPX(mContext,10);
                iv.setLayoutParams(params);
                // Uses the captured uri rather than the layout position, so it opens the same
                // target as the card click for this binding.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(intent_uri)) {
                            Intent intentByURI = UriController.getIntentByURI(mContext,
                                    Uri.parse(intent_uri));
                            mContext.startActivity(intentByURI);
                        }
                    }
                });
                holder.hsHomepagerAuctioniv.addView(iv);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null content list yields zero items, so onBindViewHolder is never asked for a position
        // in that case.
        return mHomeAuctionList.getContent() == null ? 0 : mHomeAuctionList.getContent().size();
    }

    /**
     * A non-static inner class, so its listener can reach mHomeAuctionList and mContext.
     */
    public class TypeAuctionHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_homepager_auctionWork)
        TextView tvHomepagerAuctionWork;
        @Bind(R.id.tv_homepager_auctionName)
        TextView tvHomepagerAuctionName;
        @Bind(R.id.hs_homepager_auctioniv)
        LinearLayout hsHomepagerAuctioniv;
        @Bind(R.id.iv_homepager_addressiv)
        ImageView ivHomepagerAddressiv;
        @Bind(R.id.tv_homepager_address)
        TextView tvHomepagerAddress;
        @Bind(R.id.card_auction)
        CardView cardAuction;

        public TypeAuctionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Attached once per holder. The entry is looked up through getLayoutPosition at click
            // time, so the listener stays correct after the holder is rebound to another position.
            cardAuction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    HomePagerCenterBean.ResultBean.ContentBean contentBean = mHomeAuctionList.getContent().get(layoutPosition);
                    String intent_uri = contentBean.getIntent_uri();
                    if (!TextUtils.isEmpty(intent_uri)) {
                        Intent intentByURI = UriController.getIntentByURI(mContext,
                                Uri.parse(intent_uri));
                        mContext.startActivity(intentByURI);
                    }
                }
            });
        }
    }
}
