/*
 * Shows user photos in a waterfall layout, where each position gets a random but stable image
 * height. onBindViewHolder first makes sure mHeighs has a height for the position and applies it
 * to the image view. It then calls the base adapter, which calls convert to load the picture with
 * Glide. Heights are kept for the adapter's lifetime and are not reset when the data changes.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.newbean.UserPhotos;
import com.calvebex.artexhibition.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class NewAlbumAdapter extends BaseQuickAdapter<UserPhotos.ResultBean.ListBean, BaseViewHolder> {
    /**
     * Height in dp for each position, indexed by position; it only grows.
     */
    private List<Integer> mHeighs;
    private Context context;

    public NewAlbumAdapter(Context context, int layoutResId, List<UserPhotos.ResultBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        mHeighs = new ArrayList<>();
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserPhotos.ResultBean.ListBean listBean) {
        ImageView image = baseViewHolder.getView(R.id.image);
        Glide.with(mContext)
                .load(listBean.getPicUrl())
                .centerCrop()
                .into(image);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Fills every missing index up to position: binding position 3 on an empty list adds four
        // heights. Each height is 100 plus a random value below 50, truncated, so it falls between
        // 100 and 149 dp.
        while (mHeighs.size() <= position) {  //预先生成一些随机的高度，以便瀑布流展示效果
            mHeighs.add((int) (100 + Math.random() * 50));
        }
        // Skips resizing when the row layout has no R.id.image view.
        if (holder.getView(R.id.image) != null) {
            ViewGroup.LayoutParams layoutParams = holder.getView(R.id.image).getLayoutParams();
            // The stored height is in dp and is converted to pixels with this adapter's own
            // context.
            layoutParams.height = DisplayUtils.dip2px(context, mHeighs.get(position));
            holder.getView(R.id.image).setLayoutParams(layoutParams);
        }
        // The base binding, which calls convert, runs after the height is set, so the image is
        // loaded into a view that is already sized.
        super.onBindViewHolder(holder, position, payloads);
    }
}
