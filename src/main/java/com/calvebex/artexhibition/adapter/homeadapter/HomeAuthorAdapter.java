/*
 * Binds home-screen artist entries to list rows: the CommonAdapter base inflates or reuses a row
 * of the given layout and calls convert for each position, which loads the entry's picture through
 * Glide and writes its title, works count and follow count into the row's text views.
 */
package com.calvebex.artexhibition.adapter.homeadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomeAuthor;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HomeAuthorAdapter extends CommonAdapter<HomeAuthor.ResultBean.ListBean> {
    /**
     * Passed to Glide.with in convert to start each picture request.
     */
    private Context context;
    private List<HomeAuthor.ResultBean.ListBean> datas;

    public HomeAuthorAdapter(Context context, int layoutId, List<HomeAuthor.ResultBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder viewHolder, HomeAuthor.ResultBean.ListBean item, int position) {
        ImageView authorPicIv = (ImageView) viewHolder.getView(R.id.holme_artist_pic_iv);
        // Center-cropped; the same drawable is shown while loading and after a failed load, so a
        // reused row never keeps another entry's picture.
        Glide.with(context)
                .load(item.getPicUrl())
                .centerCrop()
                .error(R.mipmap.ban_bg)
                .placeholder(R.mipmap.ban_bg)
                .into(authorPicIv);
        viewHolder.setText(R.id.home_author_title_tv, item.getTitle());
        //作品数
        viewHolder.setText(R.id.home_artist_words_count_tv, item.getWorksCount());
        //关注数
        viewHolder.setText(R.id.home_artist_follow_count_tv, item.getLoveCount());

    }


}
