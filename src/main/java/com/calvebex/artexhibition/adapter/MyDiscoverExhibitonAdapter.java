/*
 * Shows a RecyclerView list of related exhibitions, one row per ExhibitionListBean. Rows use the
 * same item_nearby_exhibition layout as NearbyExhibitionAdapter. onBindViewHolder loads the
 * picture with Glide, fills the title, venue name and time, and makes the picture open
 * ExhibitionDetailV2Activity. The list is stored by reference, so its size and contents at bind
 * time decide what is shown.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitionDetailV2Activity;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.DiscoverDetailBean;
import com.calvebex.artexhibition.utils.AsStatUtil;

import java.util.List;

/**
 * 探索
 * 相关展览Adapter
 */

class MyDiscoverExhibitonAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<DiscoverDetailBean.ResultBean.ExhibitionListBean> exhibitonListBeen;
    private Context context;

    public MyDiscoverExhibitonAdapter(Context context1, List<DiscoverDetailBean.ResultBean.ExhibitionListBean> exhibitonListBeen) {
        context = context1;
        this.exhibitonListBeen = exhibitonListBeen;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyDiscoverActivityHolder(inflater.inflate(R.layout.item_nearby_exhibition, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is safe because onCreateViewHolder only creates this holder type.
        MyDiscoverActivityHolder holder1 = (MyDiscoverActivityHolder) holder;
        final DiscoverDetailBean.ResultBean.ExhibitionListBean bean = exhibitonListBeen.get(position);
        // The request is tied to the application context, not to a screen. ban_bg is shown if the
        // load fails, and centerCrop fills the image view without distortion.
        Glide.with(Application.getInstance())
                .load(bean.getPicUrl())
                .error(R.mipmap.ban_bg)
                .centerCrop()
                .into(holder1.itemNearbyPicIv);
        holder1.itemNearbyNameTv.setText(bean.getTitle());
        holder1.itemNearbyAddressTv.setText(bean.getInfoResourceName());
        holder1.itemNearbyTimeTv.setText(bean.getTimeInfo());

        // The listener is replaced on each bind, so a recycled row opens its current bean. Only
        // the picture is clickable.
        holder1.itemNearbyPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(context, "article_detail_relate_exhibition");
                Intent intent = new Intent(context, ExhibitionDetailV2Activity.class);
                // Both extras are sent as Strings, so an exhibition id of 42 arrives as "42"; the
                // receiving activity has to read them with getStringExtra.
                intent.putExtra("id", String.valueOf(bean.getExhibitionId()));
                intent.putExtra("type", String.valueOf(bean.getType()));
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return exhibitonListBeen.size();
    }

    static class MyDiscoverActivityHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_nearby_pic_iv)
        ImageView itemNearbyPicIv;
        @Bind(R.id.item_nearby_name_tv)
        TextView itemNearbyNameTv;
        @Bind(R.id.item_nearby_address_tv)
        TextView itemNearbyAddressTv;
        @Bind(R.id.item_nearby_time_tv)
        TextView itemNearbyTimeTv;


        MyDiscoverActivityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
