/*
 * Binds home-screen discovery entries to list rows: for each position the CommonAdapter base calls
 * convert, which loads the entry's picture with Glide and writes its title, browse count and like
 * count into the row's text views.
 */
package com.calvebex.artexhibition.adapter.homeadapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomeDiscover;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class HomeDiscoverAdapter extends CommonAdapter<HomeDiscover.ResultBean.ListBean> {
    /**
     * Used only as the Glide.with argument in convert.
     */
    private Context context;
    private List<HomeDiscover.ResultBean.ListBean> datas;

    public HomeDiscoverAdapter(Context context, int layoutId, List<HomeDiscover.ResultBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder viewHolder, HomeDiscover.ResultBean.ListBean item, int position) {
        ImageView disvoerPicIv = (ImageView) viewHolder.getView(R.id.home_read_piv_iv);
        // Center-cropped; the same drawable stands in while loading and after a failed load,
        // replacing any picture left from the row's previous entry.
        Glide.with(context)
                .load(item.getPicUrl())
                .centerCrop()
                .error(R.mipmap.ban_bg)
                .placeholder(R.mipmap.ban_bg)
                .into(disvoerPicIv);
        //发现主题
        viewHolder.setText(R.id.home_read_title, item.getTitle());
        //浏览次数
        viewHolder.setText(R.id.home_read_look_conunt_tv, item.getBrowseCount());
        //点赞次数
        viewHolder.setText(R.id.home_read_like_count_tv, item.getLoveCount());
    }


}
