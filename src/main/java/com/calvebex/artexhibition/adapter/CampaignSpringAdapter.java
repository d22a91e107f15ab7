/*
 * Lists campaign subjects as a vertical column of images inside the subject row of the campaign
 * list. Each row loads the subject's picture at a fixed aspect ratio. Tapping a row records an
 * event with the row index and opens SpringCampaignActivity with that subject's activitySubjectId.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.SpringCampaignActivity;
import com.calvebex.artexhibition.bean.CampaignSubjectList;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.DensityUtil;
import com.calvebex.artexhibition.utils.WidthHeightScaleUtil;

import java.util.List;

public class CampaignSpringAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CampaignSubjectList.ResultBean.ListBean> campaignSubjectList = null;
    public CampaignSpringAdapter(Context context,List<CampaignSubjectList.ResultBean.ListBean> campaignSubjectList) {
        this.context = context;
        this.campaignSubjectList=campaignSubjectList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row type, so viewType is ignored.
        View campainView = inflater.inflate(R.layout.item_campaign_spring_iv, parent, false);
        return new TypeCampainSpringHolder(campainView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        initTypeCampainSpringData((TypeCampainSpringHolder)holder,position);
    }
    private void initTypeCampainSpringData(TypeCampainSpringHolder holder,final int position) {
        float ratio = 0.4F;
        // The params are applied, then given a 10dp top margin and applied again so the margin
        // takes effect.
        LinearLayout.LayoutParams lp = WidthHeightScaleUtil.getLinearLayoutScale(ratio, 10);
        holder.ivSpring.setLayoutParams(lp);
        lp.topMargin = DensityUtil.dip2px(context,10);
        holder.ivSpring.setLayoutParams(lp);
        // The image is center-cropped into the view, with a fallback image shown if loading fails.
        Glide.with(context)
                .load(campaignSubjectList.get(position).getPicUrl())
                .centerCrop()
                .error(R.mipmap.bannar_bg)
                .into(holder.ivSpring);
        holder.ivSpring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name includes the row index, e.g. event_home_sub_0 for the first
                // subject.
                AsStatUtil.onEvent(context,"event_home_sub_"+position);
                Intent intent = new Intent(context, SpringCampaignActivity.class);
                intent.putExtra("activitySubjectId",campaignSubjectList.get(position).getActivitySubjectId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads it.
        return campaignSubjectList==null?0:campaignSubjectList.size();
    }
    /**
     * Non-static, though its members use nothing from the adapter.
     */
    public class TypeCampainSpringHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_campaign_spring)
        ImageView ivSpring;
        @Bind(R.id.ll_container)
        LinearLayout ll_container;
        public TypeCampainSpringHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
