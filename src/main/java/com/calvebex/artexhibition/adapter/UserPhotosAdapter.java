/*
 * Binds each user photo entry to a row: BaseQuickAdapter inflates the layout id given to the
 * constructor and calls convert once per item. convert loads the entry's picture URL into photo_iv
 * with Glide. Glide is started from Application.getInstance() rather than an Activity, and only an
 * error image is set, with no placeholder.
 */
package com.calvebex.artexhibition.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.newbean.UserPhotos;

import java.util.List;

public class UserPhotosAdapter extends BaseQuickAdapter<UserPhotos.ResultBean.ListBean,BaseViewHolder>{

    public UserPhotosAdapter(int layoutResId, List<UserPhotos.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserPhotos.ResultBean.ListBean listBean) {
        ImageView photoIv = baseViewHolder.getView(R.id.photo_iv);
        Glide.with(Application.getInstance())
                .load(listBean.getPicUrl())
                .centerCrop()
                .error(R.mipmap.ban_bg)
                .into(photoIv);
    }

}
