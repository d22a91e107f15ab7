/*
 * Binds home-screen exhibition entries to list rows: the CommonAdapter base calls convert for each
 * position, which loads the poster with Glide and fills the title, browse and like counts, city
 * and info resource name text views.
 */
package com.calvebex.artexhibition.adapter.homeadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomeExhibitionList;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HomeExhibitionAdapter extends CommonAdapter<HomeExhibitionList.ResultBean.ListBean> {
    /**
     * Used as the Glide.with argument in convert.
     */
    private Context context;
    private List<HomeExhibitionList.ResultBean.ListBean> datas;

    public HomeExhibitionAdapter(Context context, int layoutId, List<HomeExhibitionList.ResultBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder viewHolder, HomeExhibitionList.ResultBean.ListBean item, int position) {
        // The cast relies on the row layout giving this id an ImageView.
        ImageView exhibitionIv = (ImageView) viewHolder.getView(R.id.home_exhibition_pic_iv);
        // Center-cropped with an error drawable but no placeholder, so the fallback appears only
        // when the load fails.
        Glide.with(context)
                .load(item.getPicUrl())
                .centerCrop()
                .error(R.mipmap.ban_bg)
                .into(exhibitionIv);
        viewHolder.setText(R.id.home_exhibition_title, item.getTimeInfo());
        //海报标题
        viewHolder.setText(R.id.home_exhibition_title, item.getTitle());
        //浏览次数
        viewHolder.setText(R.id.home_exhibition_look_conunt_tv, item.getBrowseCount());
        //点赞次数
        viewHolder.setText(R.id.home_exhibition_like_count_tv, item.getLoveCount());
        //城市
        viewHolder.setText(R.id.home_exhibition_city_tv, item.getCityName());
        //地点
        viewHolder.setText(R.id.home_exhibition_infoResource_name_tv, item.getInfoResourceName());
    }


}
