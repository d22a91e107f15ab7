/*
 * Feeds the home page's activity list into a RecyclerView. Each row is inflated from
 * item_home_popular_event and filled from one ActivityListBean: cover, date, title, intro, state
 * text and a strip of labels built from a comma-separated string. Tapping the cover records a
 * statistics event numbered by the row and opens CampaignDetailActivity with the activity id.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.bean.HomePageDataV3;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

import mabeijianxi.camera.util.DeviceUtils;

public class V3ActivityAdapter extends RecyclerView.Adapter {
    private Context context;

    private List<HomePageDataV3.ResultBean.ActivityBean.ActivityListBean> list;

    /**
     * Keeps the list by reference; a null list is allowed and yields zero rows.
     */
    public V3ActivityAdapter(Context mContext, List<HomePageDataV3.ResultBean.ActivityBean.ActivityListBean> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new ViewHolderActivity(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_popular_event, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderActivity activityHolder = (ViewHolderActivity) holder;
        final HomePageDataV3.ResultBean.ActivityBean.ActivityListBean bean = list.get(position);
        ImageUtils.load(context, bean.getPicUrl(), activityHolder.ivPopEventCover);
        activityHolder.tvEventDate.setText(bean.getTimeInfo());
        activityHolder.tvCampaignIntro.setText(bean.getTitle());

        // getLabels must be non-null. "Oil,Ink" gives two labels shown as "Oil   " and "Ink   ",
        // while an empty string still yields one empty label view.
        String[] strings = bean.getLabels().split(",");
        ((ViewHolderActivity) holder).llSplitText.removeAllViews();
        for (String string : strings) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setCompoundDrawablePadding(DeviceUtils.dipToPX(context, 4));
            textView.setText(String.format("%s   ", string));
            ((ViewHolderActivity) holder).llSplitText.addView(textView);
        }

        activityHolder.tvEventInfo.setText(bean.getIntro());
        activityHolder.tvSignUp.setText(String.format("%s", bean.getActivityStateText()));
        activityHolder.ivPopEventCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, so the first row logs
                // v2_home_browse_activity1.
                AsStatUtil.onEvent(context, "v2_home_browse_activity" + (position + 1));
                Intent intent = new Intent(context, CampaignDetailActivity.class);
                intent.putExtra("activityId", bean.getActivityId());
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolderActivity extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_pop_event_cover)
        ImageView ivPopEventCover;
        @Bind(R.id.iv_tag)
        ImageView ivTag;
        @Bind(R.id.tv_event_info)
        TextView tvEventInfo;
        @Bind(R.id.tv_event_date)
        TextView tvEventDate;
        @Bind(R.id.tv_campaign_intro)
        TextView tvCampaignIntro;
        @Bind(R.id.tv_sign_up)
        TextView tvSignUp;
        @Bind(R.id.ll_split_text)
        LinearLayout llSplitText;

        ViewHolderActivity(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
