/*
 * Binds home-screen exhibit entries to RecyclerView rows through BaseQuickAdapter, which calls
 * convert for each bound holder. convert loads the entry's picture with Glide, fills the browse
 * count, artist name, intro and title, then picks one media badge from the voice and video state
 * strings: an audio icon, a video icon, or none.
 */
package com.calvebex.artexhibition.adapter.homeadapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomeExhibit;

import java.util.List;

public class HomeExhibitAdapter extends BaseQuickAdapter<HomeExhibit.ResultBean.ListBean,BaseViewHolder> {
    private Context context;
    private List<HomeExhibit.ResultBean.ListBean> data;

    public HomeExhibitAdapter(Context context, int layoutResId, List<HomeExhibit.ResultBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeExhibit.ResultBean.ListBean listBean) {
        ImageView authorPicIv = (ImageView) baseViewHolder.getView(R.id.item_home_works_pic_iv);
        // Center-cropped; no placeholder or error drawable is given for this request.
        Glide.with(context)
                .load(listBean.getPicUrl())
                .centerCrop()
                .into(authorPicIv);
        //浏览次数
        baseViewHolder.setText(R.id.home_works_count_tv,listBean.getBrowseCount());
        //艺术家名字
        String authorName = listBean.getAuthorName();
        // TextUtils.isEmpty covers both null and empty, and either case writes a single space to
        // the artist name view.
        if (TextUtils.isEmpty(authorName)){
            baseViewHolder.setText(R.id.home_works_artist_name," ");

        }else {
            baseViewHolder.setText(R.id.home_works_artist_name,listBean.getAuthorName());

        }
        //作品简介
        baseViewHolder.setText(R.id.home_works_info,listBean.getIntro());
        //作品名字
        baseViewHolder.setText(R.id.home_works_title,listBean.getTitle());
        String voiceState = listBean.getVoiceState();
        String videoState = listBean.getVideoState();
        // Constant-first equals keeps a null state from throwing, and a null or any value other
        // than "0" counts as audio. Example: voice "0", video "1" shows the video icon; voice "0",
        // video "0" hides the badge.
        if ("0".equals(voiceState)){
            if ("0".equals(videoState)){
                // Visibility is set in every branch because holders are recycled and would
                // otherwise keep the previous row's badge.
                baseViewHolder.setVisible(R.id.home_works_voice_iv,false);
            }else {
                baseViewHolder.setVisible(R.id.home_works_voice_iv,true);
                baseViewHolder.setImageResource(R.id.home_works_voice_iv, R.mipmap.video);
            }

        }else {
            //有音频解说
            baseViewHolder.setVisible(R.id.home_works_voice_iv,true);
            baseViewHolder.setImageResource(R.id.home_works_voice_iv, R.mipmap.map3);
        }
    }
}
