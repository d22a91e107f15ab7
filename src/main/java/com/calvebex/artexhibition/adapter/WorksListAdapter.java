/*
 * Shows a list of works for a list widget, one row each. getView reuses the holder stored as a
 * recycled row's tag, or inflates the row layout and stores a new one. It then fills the row from
 * the entry at that position: a Glide image load, title, artist name, intro, browse count and a
 * media icon chosen from the voice and video states. Because rows are recycled, the artist name
 * and media icon get their visibility set on every path instead of relying on the layout's
 * default.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomeExhibit;

import java.util.List;

public class WorksListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list, held by reference; positions index directly into it.
     */
    private List<HomeExhibit.ResultBean.ListBean> mList;

    public WorksListAdapter(Context context, List<HomeExhibit.ResultBean.ListBean> allList) {
        this.mContext = context;
        this.mList = allList;


    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        if (view == null) {
            view = View.inflate(mContext, R.layout.item_home_works, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        HomeExhibit.ResultBean.ListBean bean = mList.get(i);
        // Disk cache strategy ALL keeps both the downloaded source and the resized result, so
        // scrolling back to a row can reuse either without another download.
        Glide.with(mContext)
                .load(bean.getPicUrl())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.itemHomeWorksPicIv);
        viewHolder.homeWorksTitle.setText(bean.getTitle());
        String authorName = bean.getAuthorName();
        // A null or empty author hides the name view; the else branch makes it visible again for a
        // recycled row that hid it earlier.
        if (TextUtils.isEmpty(authorName)) {
            viewHolder.homeWorksArtistName.setVisibility(View.GONE);
        } else {
            viewHolder.homeWorksArtistName.setVisibility(View.VISIBLE);
            viewHolder.homeWorksArtistName.setText(bean.getAuthorName());
        }
        viewHolder.homeWorksArtistName.setText(bean.getAuthorName());
        viewHolder.homeWorksInfo.setText(bean.getIntro());
        viewHolder.homeWorksCountTv.setText(bean.getBrowseCount());
        String voice = bean.getVoiceState();
        String video = bean.getVideoState();
        // Audio icon takes precedence over video icon; hidden when neither is available
        if ("0".equals(voice)) {
            // Trace: voice "0" with video "0" hides the icon. Voice "0" with any other video
            // value, including null, shows the video icon. Any voice value other than "0",
            // including null, shows the audio icon.
            if ("0".equals(video)) {
                viewHolder.homeWorksVoiceIv.setVisibility(View.GONE);
            } else {
                viewHolder.homeWorksVoiceIv.setVisibility(View.VISIBLE);
                viewHolder.homeWorksVoiceIv.setImageResource(R.mipmap.video);
            }
        } else {
            viewHolder.homeWorksVoiceIv.setVisibility(View.VISIBLE);
            viewHolder.homeWorksVoiceIv.setImageResource(R.mipmap.map3);
        }

        return view;
    }

    /**
     * Caches the row's widgets so the view lookups happen once per inflated row, not on every
     * getView call.
     */
    static class ViewHolder {
        @Bind(R.id.item_home_works_pic_iv)
        ImageView itemHomeWorksPicIv;
        @Bind(R.id.home_works_title)
        TextView homeWorksTitle;
        @Bind(R.id.home_works_artist_name)
        TextView homeWorksArtistName;
        @Bind(R.id.home_works_info)
        TextView homeWorksInfo;
        @Bind(R.id.home_works_voice_iv)
        ImageView homeWorksVoiceIv;
        @Bind(R.id.home_works_look_iv)
        ImageView homeWorksLookIv;
        @Bind(R.id.home_works_count_tv)
        TextView homeWorksCountTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
