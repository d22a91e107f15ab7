/*
 * Fills a list view with recommended exhibitions and starts ScanResultActivity when a row's small
 * resource image is tapped. getView either reuses the ViewHolder stored in a recycled row's tag or
 * inflates item_main_exhibition_list. It loads the cover and the small image through Glide, with
 * mipmap fallbacks on error, and sets a click listener that builds a URL from
 * AppInfo.infoResourceUrl and passes it to the activity. Media flags choose the type icon, browse
 * and love flags choose the state icons, and the remaining text comes straight from the bean.
 * AppInfo is read when the image is tapped, not when the row is bound.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.ExhibitionRecommendResponse;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

public class ExhibitionRecommendAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExhibitionRecommendResponse.ResultBean.ListBean> exhibitionRecommendList;
    /**
     * Shared by getView and every click listener. By click time it holds whichever row was bound
     * last, so the listener first reassigns it from its own captured position.
     */
    private ExhibitionRecommendResponse.ResultBean.ListBean bean;

    public ExhibitionRecommendAdapter(Context content, List<ExhibitionRecommendResponse.ResultBean.ListBean> exhibitionRecommendList) {
        this.exhibitionRecommendList = exhibitionRecommendList;
        mContext = content;
    }

    @Override
    public int getCount() {
        return exhibitionRecommendList.size();
    }

    @Override
    public Object getItem(int position) {
        return exhibitionRecommendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder v;
        if (convertView == null) {
            convertView = View.inflate(Application.getInstance(), R.layout.item_main_exhibition_list, null);
            v = new ViewHolder(convertView);
            convertView.setTag(v);
        } else {
            v = (ViewHolder) convertView.getTag();
        }
        bean = exhibitionRecommendList.get(position);

        Glide.with(Application.getInstance())
                .load(bean.getPicUrl())
                .centerCrop()
                .error(R.mipmap.bannar_bg)
                .into(v.itemMainExhibitionBigIv);

        Glide.with(Application.getInstance())
                .load(bean.getInfoResourcePicUrl())
                .error(R.mipmap.ban_bg)
                .into(v.itemMainExhibitionSmallIv);

        // Each bind sets a new listener that captures the current position, replacing the previous
        // item's listener on a recycled view.
        v.itemMainExhibitionSmallIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean = exhibitionRecommendList.get(position);
                Intent intent = new Intent(mContext, ScanResultActivity.class);

                String url = AppInfo.infoResourceUrl;

                // With a null infoResourceUrl the intent carries no "url" extra, and the activity
                // is still started.
                if (url != null) {
                    // Replace the bracketed placeholder with the resource id
                    url = url.replaceAll("\\[[^]]*\\]", bean.getInfoResourceId());
                    url = url + "&plat=android";
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        intent.putExtra("url", url);
                    } else {
                        url = url + "&userId=" + AppInfo.userid;
                        intent.putExtra("url", url);
                    }
                }

                mContext.startActivity(intent);
            }
        });

        // 判断是否含有音频或视频
        String voiceState = bean.getVoiceState();
        String videoState = bean.getVideoState();
        // The "0" checks run before the "1" checks, and video comes last, so when both flags are
        // "1" the template1 icon wins. Voice "1" with video "0" is first hidden, then shown with
        // template2. If neither flag is "0" or "1", the icon keeps the visibility and image of the
        // row's last item.
        if ("0".equals(voiceState)) {
            v.itemMainExhibitionType.setVisibility(View.GONE);
        }
        if ("0".equals(videoState)) {
            v.itemMainExhibitionType.setVisibility(View.GONE);
        }
        if ("1".equals(voiceState)) {
            v.itemMainExhibitionType.setVisibility(View.VISIBLE);
            v.itemMainExhibitionType.setImageResource(R.mipmap.template2);
        }
        if ("1".equals(videoState)) {
            v.itemMainExhibitionType.setVisibility(View.VISIBLE);
            v.itemMainExhibitionType.setImageResource(R.mipmap.template1);
        }

        System.out.println("");

        // 浏览状态图标，"0" 表示未浏览
        v.itemMainBrowseState.setImageResource("0".equals(bean.getBrowseState()) ? R.mipmap.icon_auction02 : R.mipmap.icon_auction02_1);
        // 收藏状态图标，"0" 表示未收藏
        v.itemMainLoveState.setImageResource("0".equals(bean.getLoveState()) ? R.mipmap.icon_auction01 : R.mipmap.icon_auction01_1);

        // Each text view is set on every bind, so a recycled row keeps none of the previous item's
        // text fields.
        v.itemMainExhibitionTitleTv.setText(bean.getTitle());
        v.itemMainExhibitionMuseumTv.setText(bean.getInfoResourceName());
        v.itemMainExhibitionPlaceTv.setText(bean.getLabel());
        v.itemMainExhibitionStateTv.setText(bean.getTimeInfo());
        v.itemMainExhibitionLookTv.setText(bean.getBrowseCount());
        v.itemMainExhibitionLikeTv.setText(bean.getLoveCount());

        return convertView;
    }

    /**
     * ExhibitionRecommendAdapter$ViewHolder$$ViewBinder assigns these package-private fields. The
     * small image is a CircleImageView and is also the row's click target.
     */
    static class ViewHolder {
        @Bind(R.id.item_main_exhibition_big_iv)
        ImageView itemMainExhibitionBigIv;
        @Bind(R.id.item_main_exhibition_type)
        ImageView itemMainExhibitionType;
        @Bind(R.id.item_mian_browse_state)
        ImageView itemMainBrowseState;
        @Bind(R.id.item_main_love_state)
        ImageView itemMainLoveState;
        @Bind(R.id.item_main_exhibition_small_iv)
        CircleImageView itemMainExhibitionSmallIv;
        @Bind(R.id.item_main_exhibition_museum_tv)
        TextView itemMainExhibitionMuseumTv;
        @Bind(R.id.item_main_exhibition_title_tv)
        TextView itemMainExhibitionTitleTv;
        @Bind(R.id.item_main_exhibition_state_tv)
        TextView itemMainExhibitionStateTv;
        @Bind(R.id.item_main_exhibition_place_tv)
        TextView itemMainExhibitionPlaceTv;
        @Bind(R.id.item_main_exhibition_look_tv)
        TextView itemMainExhibitionLookTv;
        @Bind(R.id.item_main_exhibition_like_tv)
        TextView itemMainExhibitionLikeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
