/*
 * Shows campaigns in a RecyclerView, one item_campaign_subject card per entry, with picture, name,
 * time, intro, tag chips and an action button that depends on the campaign's state. Data arrives
 * through addSpringData, which replaces the list and triggers a full rebind; until then the count
 * is zero and nothing binds. onBindViewHolder hands each holder to initCampaignData, which fills
 * the card. For campaigns that have not ended it also wires both the button and the card body to
 * open CampaignDetailActivity with the campaign's activityId.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.bean.ActivityFollowBean;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

import mabeijianxi.camera.util.DeviceUtils;

public class ActivityFollowAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Entries shown, in display order. The field is null until addSpringData is called, and
     * afterwards it is the very list object the caller passed in.
     */
    private List<ActivityFollowBean.ResultBean.ListBean> springList;

    public ActivityFollowAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout and viewType is ignored, so every holder is a
        // TypeCampainHolder. attachToRoot is false because the RecyclerView attaches the view
        // itself.
        View campainView = inflater.inflate(R.layout.item_campaign_subject, parent, false);
        return new TypeCampainHolder(campainView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // springList is null before addSpringData is called. getItemCount then reports 0, and this
        // check skips binding as well.
        if (holder instanceof TypeCampainHolder && springList != null) {
            // 活动
            initCampaignData((TypeCampainHolder) holder, position);
        }
    }


    /**
     * Sets the picture, title, time, intro, tag chips and button of the holder from the entry at
     * position. The tag chips are rebuilt from scratch on every call.
     */
    private void initCampaignData(TypeCampainHolder holder, final int position) {
        final ActivityFollowBean.ResultBean.ListBean bean = springList.get(position);
        ImageUtils.load(context, bean.getActivityPicUrl(), holder.ivIcon);// 背景图
        holder.tvSubjectTitle.setText(bean.getActivityName());
        holder.tvButton.setText(bean.getActivityTime());
        final int activityState = bean.getActivityState();

        holder.tvSubjectContent.setText(bean.getIntro()); // 活动宣传语
        // Labels arrive as one comma-separated string: "a,b,c" splits into three entries and
        // produces three tag chips.
        String[] strings = bean.getLabels().split(",");// 标签集
        // Holders are reused, so clearing first is required. Without it the chips of the previous
        // row would stay and the new ones would be appended after them.
        holder.llTag.removeAllViews();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_dot_black);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here, to
        // its minimum size. One Drawable instance is shared by all chips of this row.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        for (int i = 0; i < strings.length; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(strings[i] + "   ");
            textView.setTextSize(12);
            textView.setTextColor(context.getResources().getColor(R.color.title_grey));
            textView.setCompoundDrawables(drawable, null, null, null);
            // Gap between the dot and the text: 4 dp converted to pixels for the device's density.
            textView.setCompoundDrawablePadding(DeviceUtils.dipToPX(context, 4));
            holder.llTag.addView(textView);
        }
        // State 2 marks a campaign that has ended, per the check's own note. Every other value
        // gets the sign-up styling and the click handlers.
        if (activityState == 2) {// 判断当前活动是否已结束
            holder.tvSubjectFeel.setText("已结束");
            holder.llActivity.setBackgroundResource(R.color.main_activity_gray);
            holder.tvSubjectFeel.setClickable(false);// 让其失去焦点不可以点击
            holder.rlCampaing.setClickable(false);
            holder.tvSubjectFeel.setBackgroundResource(R.drawable.shape_new_gray_color);
        } else {
            holder.tvSubjectFeel.setBackgroundResource(R.drawable.shape_main_color);
            holder.tvSubjectFeel.setText("马上报名");
            holder.llActivity.setBackgroundResource(R.color.white);
            // The button and the card both open the detail screen for the same activityId.
            // setOnClickListener also marks each view clickable again.
            holder.tvSubjectFeel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CampaignDetailActivity.class);
                    intent.putExtra("activityId", bean.getActivityId());
                    context.startActivity(intent);
                }
            });
            holder.rlCampaing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CampaignDetailActivity.class);
                    intent.putExtra("activityId", bean.getActivityId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return springList == null ? 0 : springList.size();
    }


    /**
     * Replaces the whole list rather than appending to it, then asks for a full rebind. Passing
     * null empties the view, since getItemCount then returns 0.
     */
    public void addSpringData(List<ActivityFollowBean.ResultBean.ListBean> list) {
        this.springList = list;
        this.notifyDataSetChanged();
    }

    static class TypeCampainHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_activity_follow)
        View llActivity;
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
