/*
 * Shows a RecyclerView list of related activities, one row per ActivityListBean. The constructor
 * keeps the context and the caller's list, and builds an inflater once. onCreateViewHolder
 * inflates item_relate_event into a MyDiscoverActivityHolder. onBindViewHolder fills the image,
 * date and title, rebuilds the label row through setDotTag, and makes the title open
 * CampaignDetailActivity. The list is stored by reference, not copied, so getItemCount and binding
 * follow whatever the caller's list holds at that moment.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.DiscoverDetailBean;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

import mabeijianxi.camera.util.DeviceUtils;

/**
 * 探索
 * 展览活动Adapter
 */
class MyDiscoverActivityAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<DiscoverDetailBean.ResultBean.ActivityListBean> activityListBeen;
    private Context context;

    public MyDiscoverActivityAdapter(Context context1, List<DiscoverDetailBean.ResultBean.ActivityListBean> activityListBeen) {
        context = context1;
        this.activityListBeen = activityListBeen;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row's root are resolved.
        return new MyDiscoverActivityHolder(inflater.inflate(R.layout.item_relate_event, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        MyDiscoverActivityHolder holder1 = (MyDiscoverActivityHolder) holder;
        // Declared final so the click listener below can capture the bean of this position.
        final DiscoverDetailBean.ResultBean.ActivityListBean bean = activityListBeen.get(position);
        ImageUtils.load(Application.getInstance(), bean.getPicUrl(), holder1.ivIcon);
        holder1.tvDate.setText(bean.getTimeInfo());
        holder1.tvRecTitle.setText(bean.getTitle());
        setDotTag(holder1, bean);
        // A new listener is set on every bind and replaces the old one, so a recycled row opens
        // the activity of the bean it now shows. Only the title is clickable.
        holder1.tvRecTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(context, "article_detail_relate_activity");
                Intent intent = new Intent(context, CampaignDetailActivity.class);
                // The id is passed under the key "activityId", which CampaignDetailActivity has to
                // read with the matching type.
                intent.putExtra("activityId", bean.getActivityId());
                context.startActivity(intent);
            }
        });


    }

    /**
     * Turns comma-separated labels into dot-prefixed tags: "oil,sketch" gives two TextViews, "oil"
     * and "sketch". removeAllViews runs first because holders are recycled; without it, tags from
     * earlier rows would pile up. An empty label string still splits into one empty element, so a
     * lone dot is shown. getLabels must not return null.
     */
    private void setDotTag(MyDiscoverActivityHolder holder, DiscoverDetailBean.ResultBean.ActivityListBean bean) {
        holder.llEventTag.removeAllViews();
        String[] split = bean.getLabels().split(",");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_dot_black);
        // setCompoundDrawables draws with the drawable's current bounds, so without setBounds the
        // dot would have zero size. One drawable instance is shared by every tag in the row.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
        for (String s : split) {
            TextView text = new TextView(context);
            text.setText(s);
            // The single-argument setTextSize uses sp units.
            text.setTextSize(12);
            text.setTextColor(context.getResources().getColor(R.color.title_grey));
            // 7dp of right padding separates neighbouring tags; the 4dp compound padding below is
            // the gap between the dot and the text.
            text.setPadding(0, 0, DeviceUtils.dipToPX(context, 7), 0);
            text.setCompoundDrawables(drawable, null, null, null);
            text.setCompoundDrawablePadding(DeviceUtils.dipToPX(context, 4));
            holder.llEventTag.addView(text);
        }
    }

    @Override
    public int getItemCount() {
        return activityListBeen.size();
    }

    static class MyDiscoverActivityHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the matching ViewBinder can assign them when
         * ButterKnife.bind runs in the constructor.
         */
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_rec_title)
        TextView tvRecTitle;
        @Bind(R.id.ll_event_tag)
        LinearLayout llEventTag;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.rl_rec)
        RelativeLayout rlRec;

        MyDiscoverActivityHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
