/*
 * Shows a campaign screen as a list with three header rows (a banner slider, a nested subject list
 * and a text row) followed by one row per campaign. Data arrives through three setters, each
 * calling notifyDataSetChanged. Only setCampaignList changes the row count. getItemViewType maps
 * positions to four view types, and onCreateViewHolder inflates the matching layout. The slider
 * and subject rows are filled only once, guarded by flags. Campaign rows read campaignList at
 * position minus 3, and tapping one opens the campaign detail screen with its activityId.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.bean.CampaignList;
import com.calvebex.artexhibition.bean.CampaignSubjectList;
import com.calvebex.artexhibition.bean.ExhibitionViewPagerResponse;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.ScreenUtils;
import com.calvebex.artexhibition.utils.WidthHeightScaleUtil;
import com.calvebex.artexhibition.widget.CampaigSimpleImageBanner;

import java.util.List;

import mabeijianxi.camera.util.DeviceUtils;

public class CampaignListAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Starts at 2, so before any campaigns arrive only the slider and subject rows exist; the text
     * row at position 2 appears only once a non-empty campaign list is set.
     */
    private int count = 2;
    /**
     * View type values returned by getItemViewType and compared in onCreateViewHolder; they must
     * stay distinct.
     */
    private int ITEM_TOP_SLIDER = 0;
    private int ITEM_SUBJECT_LIST = 1;
    private int ITEM_BEFORE_CAMPAIGN_LIST = 2;
    private int ITEM_CAMPAIGN_LIST = 3;
    /**
     * Once-only flags, cleared after the first successful setup of the slider or subject row.
     * Nothing sets them back to true, so later binds, including those after new data is set, skip
     * setup.
     */
    private boolean isslider = true;
    private boolean isSubject = true;
    /**
     * Banner items, null until setBannerData is called; the slider row stays unfilled while this
     * is null or empty.
     */
    private List<ExhibitionViewPagerResponse.ResultBean.ListBean> discoverVpList = null, discoverVpList2;
    private CampaignSubjectList campaignSubjectList;
    private List<CampaignList.ResultBean.ListBean> campaignList;

    public CampaignListAdapter(Context context, LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Scrolls the RecyclerView to the given position.
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        // Offset 0 puts item n's top at the list's top edge. stackFromEnd is then set on the
        // shared layout manager and stays in effect for its later layouts.
        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);

    }

    /**
     * Inflates the layout for the requested view type; a type outside the four constants would
     * return a null holder, but getItemViewType only yields these four.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == ITEM_TOP_SLIDER) {
            View viewtop = inflater.inflate(R.layout.item_homepageradapter_topslide2, parent, false);
            holder = new TypeTopsliderHolder(viewtop);
        } else if (viewType == ITEM_SUBJECT_LIST) {
            View viewsubject = inflater.inflate(R.layout.item_campaignadapter_subject, parent, false);
            holder = new TypeSubjectListHolder(viewsubject);
        } else if (viewType == ITEM_BEFORE_CAMPAIGN_LIST) {
            View viewtext = inflater.inflate(R.layout.item_campaignadapter_text, parent, false);
            holder = new TypeText(viewtext);
        } else if (viewType == ITEM_CAMPAIGN_LIST) {
            View campainView = inflater.inflate(R.layout.item_campaign_subject, parent, false);
            holder = new TypeCampainHolder(campainView);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with count 5 (two campaigns): position 0 is the slider, 1 the subject list, 2
        // the text row, and 3 and 4 are campaign rows. The final 0 is reached only for positions
        // at or past count.
        return position == 0 ? ITEM_TOP_SLIDER : position == 1 ? ITEM_SUBJECT_LIST : position == 2 ? ITEM_BEFORE_CAMPAIGN_LIST : position < count ? ITEM_CAMPAIGN_LIST : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch also requires its data to be present; a row bound before its data arrives is
        // left as inflated until the next notifyDataSetChanged.
        if (holder instanceof TypeTopsliderHolder && discoverVpList != null) {
            if (isslider && discoverVpList.size() > 0) {
                initslider((TypeTopsliderHolder) holder);
                isslider = false;
            }
        } else if (holder instanceof TypeSubjectListHolder && campaignSubjectList != null) {
            if (isSubject) {
                initSubject((TypeSubjectListHolder) holder);
                isSubject = false;
            }
        } else if (holder instanceof TypeCampainHolder && campaignList != null) {
            // Subtracting the three header rows maps position 3 to campaignList index 0.
            initCampaignData((TypeCampainHolder) holder, position - 3);
        }
    }

    /**
     * Fills one campaign row: image, title, time text, a status label, intro, label tags and a
     * click handler. Every view is reset on each bind because holders are reused for different
     * campaigns.
     */
    private void initCampaignData(final TypeCampainHolder holder, final int position) {
        final CampaignList.ResultBean.ListBean listBean = campaignList.get(position);
        ImageUtils.load(context, listBean.getPicUrl(), holder.ivIcon);
        holder.tvSubjectTitle.setText(listBean.getTitle());
        holder.tvButton.setText(listBean.getTimeInfo());
        // Activity state 2 takes precedence over full state 1, so an ended and full campaign shows
        // only the "ended" text (已结束); "full" (已满额) shows only when the activity is not ended.
        if (listBean.getActivityState() == 2) {
            holder.tvSubjectFeel.setVisibility(View.VISIBLE);
            holder.tvSubjectFeel.setText("已结束");
        } else if (listBean.getFullState() == 1) {
            holder.tvSubjectFeel.setVisibility(View.VISIBLE);
            holder.tvSubjectFeel.setText("已满额");
        } else {
            // Hiding the label here keeps a reused row from showing the previous campaign's
            // status.
            holder.tvSubjectFeel.setVisibility(View.GONE);
        }

        holder.tvSubjectContent.setText(listBean.getIntro());
        // Comma-separated labels become one tag each, e.g. "a,b" gives two tags; an empty labels
        // string still yields one empty tag.
        String[] strings = listBean.getLabels().split(",");
        // Clears the previous bind's tags, otherwise a reused row would accumulate them.
        holder.llTag.removeAllViews();
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_dot_black);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size here. The same drawable instance is shared by all tags of this row.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        for (int i = 0; i < strings.length; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setCompoundDrawablePadding(DeviceUtils.dipToPX(context, 4));
            // The trailing spaces separate consecutive tags in the horizontal container.
            textView.setText(strings[i] + "   ");
            holder.llTag.addView(textView);
        }
        // The listener is replaced on every bind so it captures this row's listBean rather than an
        // earlier one.
        holder.rlCampaing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("rlll", "onClick: " + listBean.getResourceId());
                Intent intent = new Intent(context, CampaignDetailActivity.class);
                intent.putExtra("activityId",listBean.getActivityId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Gives the nested list its own vertical layout manager and an adapter over the subject
     * entries; runs once because of isSubject.
     */
    private void initSubject(TypeSubjectListHolder holder) {
        holder.rvCampaignList.setLayoutManager(new LinearLayoutManager(context));
        holder.rvCampaignList.setAdapter(new CampaignSpringAdapter(context, campaignSubjectList.getResult().getList()));
    }

    @Override
    public int getItemCount() {
        // Changed only by setCampaignList, so banner or subject data alone never adds rows.
        return count;
    }

    /**
     * Stores the list reference and redraws; the slider uses it only on its first bind with a
     * non-empty list.
     */
    public void setBannerData(List<ExhibitionViewPagerResponse.ResultBean.ListBean> discoverVpList) {
        this.discoverVpList = discoverVpList;
        notifyDataSetChanged();
    }

    public void setCampaignSubjecData(CampaignSubjectList campaignSubjectList) {
        this.campaignSubjectList = campaignSubjectList;
        notifyDataSetChanged();
    }

    public void setCampaignList(List<CampaignList.ResultBean.ListBean> campaignList, boolean isSlider) {
        this.campaignList = campaignList;
        // Example: an empty list gives 2 rows (slider and subject only); four campaigns give 3 + 4
        // = 7 rows.
        count = campaignList.size() == 0 ? 2 : campaignList.size() + 3;
        notifyDataSetChanged();
        // When the caller passes isSlider true and there are campaigns, the list scrolls so the
        // text row at position 2 is at the top. The count check is already implied by a non-empty
        // list.
        if (campaignList.size() != 0 && isSlider && count > 2) {
            MoveToPosition(linearLayoutManager, 2);
        }
    }

    private void initslider(TypeTopsliderHolder holder) {
        // Captured as a final local so the click listener reads the same list the banner was
        // given.
        final List<ExhibitionViewPagerResponse.ResultBean.ListBean> bannerList = discoverVpList;
        // The ratio 0.2857143 equals 1/3.5, the same scale setSliderHeight uses for the
        // container's height.
        holder.viewpager.setLayoutParams(WidthHeightScaleUtil.getFrameLayoutScale(0.2857143f, 5));
        holder.viewpager.setSource(discoverVpList).startScroll();
        holder.viewpager.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
                // Only banner items of type "16" respond to taps; others ignore them. The resource
                // id is parsed as an int, so a non-numeric id throws NumberFormatException.
                if ("16".equals(bannerList.get(position).getType())) {
                    // The event name includes the banner index, e.g. event_home_banner_0 for the
                    // first item.
                    Log.e("AsStatUtil", "event_home_banner_" + position);
                    AsStatUtil.onEvent(context, "event_home_banner_" + position);
                    Intent intent = new Intent(context, CampaignDetailActivity.class);
                    intent.putExtra("activityId", Integer.parseInt(bannerList.get(position).getResourceId()));
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Non-static because setSliderHeight reads the adapter's context.
     */
    public class TypeTopsliderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.vp_homepager)
        CampaigSimpleImageBanner viewpager;
        @Bind(R.id.cv_campaign)
        FrameLayout cv_campaign;

        public TypeTopsliderHolder(View view) {
            super(view);
            // Binding must come first, since setSliderHeight uses cv_campaign.
            ButterKnife.bind(this, view);
            setSliderHeight();
        }

        /**
         * 设置view的高度
         */
        private void setSliderHeight() {
            float scale = 3.5f;
            // Width is the screen width minus a 5dp margin on each side; height is width / 3.5.
            // For example, a 1080px screen where 5dp is 15px gives width 1050 and height 300.
            int width = ScreenUtils.getScreenWidth() - DisplayUtils.dip2px(context, 5) * 2;
            float heightF = width / scale;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, (int) heightF);
            cv_campaign.setLayoutParams(lp);
        }
    }

    static class TypeSubjectListHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rv_campaign_list)
        RecyclerView rvCampaignList;

        TypeSubjectListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class TypeText extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_camplist)
        TextView tvCamplist;

        TypeText(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one campaign row; every field is reset by initCampaignData on each bind.
     */
    static class TypeCampainHolder extends RecyclerView.ViewHolder {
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
