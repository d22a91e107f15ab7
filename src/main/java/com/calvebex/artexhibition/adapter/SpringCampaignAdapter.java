/*
 * Shows a RecyclerView of campaign cards, one per ListBean, all built from the same item layout.
 * The list starts out null, and the view stays empty until addSpringData supplies a list and
 * refreshes everything. onBindViewHolder then fills each card through initCampaignData. That sets
 * the texts, the picture, an ended marker, the label tags, a click that opens the campaign detail
 * screen, and margins that place the first card lower than the rest.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.bean.RecCampaignList;
import com.calvebex.artexhibition.utils.DensityUtil;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

import mabeijianxi.camera.util.DeviceUtils;

public class SpringCampaignAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Stays null until addSpringData runs. getItemCount and onBindViewHolder both treat null as
     * having no items.
     */
    private List<RecCampaignList.ResultBean.ListBean> springList;

    public SpringCampaignAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View campainView = inflater.inflate(R.layout.item_campaign_subject, parent, false);
        return new TypeCampainHolder(campainView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TypeCampainHolder) {
            if (springList != null)
                initCampaignData((TypeCampainHolder) holder, position);
        }
    }

    private void initCampaignData(TypeCampainHolder holder, int position) {
        final RecCampaignList.ResultBean.ListBean listBean = springList.get(position);
        ImageUtils.load(context, listBean.getPicUrl(), holder.ivIcon);
        holder.tvSubjectTitle.setText(listBean.getTitle());
        holder.tvButton.setText(listBean.getTimeInfo());
        // State 2 shows the status text with a fixed label, and any other state hides it. Both
        // branches set visibility, so a recycled card never keeps a stale marker.
        if (listBean.getActivityState() == 2) {
            holder.tvSubjectFeel.setVisibility(View.VISIBLE);
            holder.tvSubjectFeel.setText("已结束");
        } else
            holder.tvSubjectFeel.setVisibility(View.GONE);
        holder.tvSubjectContent.setText(listBean.getIntro());
        // Labels are comma-separated, so "a,b" becomes two tags, "a   " and "b   ". An empty
        // string still yields one tag that shows only the dot, because split returns a single
        // empty element.
        String[] strings = listBean.getLabels().split(",");
        // A recycled card still holds the previous item's tags, so the row is emptied before new
        // ones are added.
        holder.llTag.removeAllViews();
        final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_dot_black);
        // setCompoundDrawables uses the drawable's own bounds, so the dot is sized to its minimum
        // width and height. All tags in this card share this one drawable.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        for (int i = 0; i < strings.length; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(DeviceUtils.dipToPX(context, 4));
            textView.setText(strings[i] + "   ");
            holder.llTag.addView(textView);
        }
        // Each bind replaces the previous listener. The new one captures this item's final
        // listBean, so a tap passes this item's activityId to the detail screen.
        holder.rlCampaing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CampaignDetailActivity.class);
                intent.putExtra("activityId", listBean.getActivityId());
                context.startActivity(intent);
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtil.dip2px(context, 10);
        params.leftMargin = DensityUtil.dip2px(context, 10);
        // The first card gets a 100dp top margin and every other card 10dp, with 10dp on each
        // side. Fresh params are set in both branches, so a view recycled away from position 0
        // loses the large margin.
        if (position == 0) {
            params.topMargin = DensityUtil.dip2px(context, 100);
            holder.cvSpring.setLayoutParams(params);
        } else {
            params.topMargin = DensityUtil.dip2px(context, 10);
            holder.cvSpring.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return springList == null ? 0 : springList.size();
    }

    /**
     * Keeps the passed list itself rather than a copy, then redraws every item.
     */
    public void addSpringData(List<RecCampaignList.ResultBean.ListBean> allSpringList) {
        springList = allSpringList;
        notifyDataSetChanged();
    }

    static class TypeCampainHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cv_spring)
        CardView cvSpring;
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_subject_title)
        TextView tvSubjectTitle;
        @Bind(R.id.tv_subject_content)
        TextView tvSubjectContent;
        @Bind(R.id.ll_tag)
        LinearLayout llTag;
        @Bind(R.id.tv_button)
        TextView tvButton;
        @Bind(R.id.tv_subject_feel)
        TextView tvSubjectFeel;
        @Bind(R.id.rl_campaing)
        RelativeLayout rlCampaing;


        TypeCampainHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
