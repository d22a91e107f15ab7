/*
 * Supplies the picture cells of a grid as squares sized from the given width and the picture count
 * the caller passes in. Each call inflates a new cell, sets its size and loads the smaller picture
 * URL into it.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.CommunityDetail;

import java.util.List;

public class CommunityDetailGVAdapter extends BaseAdapter {
    private Context mContext;
    private List<CommunityDetail.ResultBean.PicListBean> mList;
    /**
     * Width available to the grid, in pixels like the LayoutParams it sets.
     */
    private int width;
    /**
     * Picture count given by the caller. Only this value picks the cell size; the list size is not
     * checked against it.
     */
    private int mPicNumber;

    public CommunityDetailGVAdapter(Context context, List<CommunityDetail.ResultBean.PicListBean> picList, int picNumber, int width) {
        mContext = context;
        mList = picList;
        this.width = width;
        mPicNumber = picNumber;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never reused, so each call inflates a fresh cell.
        View view = View.inflate(mContext, R.layout.my_community_jx_gv_item, null);

        ImageView gvItemIv = (ImageView) view.findViewById(R.id.my_community_gv_item_iv);

        CommunityDetail.ResultBean.PicListBean bean = mList.get(position);

        ViewGroup.LayoutParams layoutParams = gvItemIv.getLayoutParams();

        // One picture takes the full width, two take half each, and any other count, including 0,
        // takes a third. Integer division rounds down, so a width of 1000 gives 1000, 500 and 333.
        switch (mPicNumber) {
            case 1:
                layoutParams.height = width;
                layoutParams.width = width;
                gvItemIv.setLayoutParams(layoutParams);
                break;
            case 2:
                layoutParams.height = width / 2;
                layoutParams.width = width / 2;
                gvItemIv.setLayoutParams(layoutParams);
                break;
            default:
                layoutParams.height = width / 3;
                layoutParams.width = width / 3;
                gvItemIv.setLayoutParams(layoutParams);
                break;
        }

        // The placeholder shows while the picture loads, and centerCrop fills the square cell.
        Glide.with(mContext).load(bean.getPicUrlMin()).placeholder(R.mipmap.ban_bg).centerCrop().into(gvItemIv);


        return view;
    }

}
