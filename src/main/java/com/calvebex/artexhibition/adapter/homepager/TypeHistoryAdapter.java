/*
 * Fills a RecyclerView with the content entries of one HomePagerCenterBean.ResultBean, each shown
 * as a card sized for two per row. onBindViewHolder gives the card half the screen width and a
 * 16:9 height, with margins that alternate by position parity. It then loads the first resource
 * picture and shows the title with a "#" prefix. A card click looks up the entry at its current
 * layout position and opens its intent_uri through UriController.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomePagerCenterBean;
import com.calvebex.artexhibition.common.UriController;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.ScreenUtils;

public class TypeHistoryAdapter extends RecyclerView.Adapter<TypeHistoryAdapter.TypeHistoryHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Read at bind, count and click time.
     */
    private HomePagerCenterBean.ResultBean mHomehopspot;

    public TypeHistoryAdapter(Context context, HomePagerCenterBean.ResultBean homehopspot) {
        mContext = context;
        mHomehopspot = homehopspot;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public TypeHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_raiders, parent, false);
        return new TypeHistoryHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TypeHistoryHolder holder, int position) {
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With a 1080 px wide screen, the width is 540 and the height is 540 * 9 / 16 = 303.75,
        // which the int cast makes 303 px.
        int widthPixels = (int) (ScreenUtils.getScreenWidth() / 2.0);
        float height = widthPixels * 9f / 16f;
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(widthPixels,(int) height);
        Log.e("height", "height: "+height );
        ViewGroup.LayoutParams layoutParams = holder.cardRadier.getLayoutParams();
        ((LinearLayout.LayoutParams) params).height = (int) height;
        ((LinearLayout.LayoutParams) params).bottomMargin = DisplayUtils.dip2px(mContext, 5);
        ((LinearLayout.LayoutParams) params).topMargin = DisplayUtils.dip2px(mContext, 5);
        // If even positions form the left column, each row has 8 dp on its outer edges and 5 + 5 =
        // 10 dp between the two cards.
        if (position%2==0){
            ((LinearLayout.LayoutParams) params).leftMargin = DisplayUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) params).rightMargin = DisplayUtils.dip2px(mContext, 5);
        }else{
            ((LinearLayout.LayoutParams) params).rightMargin = DisplayUtils.dip2px(mContext, 8);
            ((LinearLayout.LayoutParams) params).leftMargin = DisplayUtils.dip2px(mContext, 5);
        }
        // Fresh params are built on every bind, so a recycled card never keeps margins from its
        // previous position's parity.
        holder.cardRadier.setLayoutParams(params);
        HomePagerCenterBean.ResultBean.ContentBean contentBean = mHomehopspot.getContent().get(position);

        //取第一张图片填充
        if (contentBean.getResource().size() > 0) {
            // Only the first resource's picture is shown, even when the entry has several.
            String picUrl = contentBean.getResource().get(0).getPicUrl();
            ImageUtils.load(mContext, picUrl, holder.homeReadPivIv);
        }
        holder.homeReadTitle.setText("#"+contentBean.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null content list gives zero items.
        return mHomehopspot.getContent() == null ? 0 : mHomehopspot.getContent().size();
    }

    public class TypeHistoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_read_piv_iv)
        ImageView homeReadPivIv;
        @Bind(R.id.home_read_title)
        TextView homeReadTitle;
        @Bind(R.id.card_radier)
        CardView cardRadier;
        @Bind(R.id.rv_raders)
        RelativeLayout rvRaders;

        public TypeHistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The entry is resolved when the card is clicked rather than when the holder is
            // created, so rebinding does not stale the target uri.
            cardRadier.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = getLayoutPosition();
                    HomePagerCenterBean.ResultBean.ContentBean contentBean = mHomehopspot.getContent().get(layoutPosition);
                    String intent_uri = contentBean.getIntent_uri();
                    if (!TextUtils.isEmpty(intent_uri)) {
                        Intent intentByURI = UriController.getIntentByURI(mContext,
                                Uri.parse(intent_uri));
                        mContext.startActivity(intentByURI);
                    }
                    Log.e("jjposition", "onClick: "+layoutPosition );
                }
            });
        }
    }
}
