/*
 * Shows a list of author entries through BaseQuickAdapter, which calls convert once for each item
 * with a holder for the given layout; each row gets the item's picture loaded into one image view
 * and its title put into a text view.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.HomeAuthor;
import com.calvebex.artexhibition.utils.ImageUtils;

import java.util.List;

public class HomepagerArtistadapter extends BaseQuickAdapter<HomeAuthor.ResultBean.ListBean, BaseViewHolder> {




    public HomepagerArtistadapter(int layoutResId, List<HomeAuthor.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeAuthor.ResultBean.ListBean goodBean) {
        ImageUtils.load(mContext, goodBean.getPicUrl(),(ImageView) baseViewHolder.getView(R.id.artist_user_pic_iv));

        // Prefixing an empty string shows a null title as the word null instead of passing null to
        // setText.
        baseViewHolder.setText(R.id.artist_name_tv,""+goodBean.getTitle());
    }



}
