/*
 * Fills a grid with at most nine pictures and sizes each cell as a square. The cell size depends
 * on the picture count given to the constructor, not on the list's size. getCount caps the cells
 * at nine. getView inflates a cell, sets its size from screenWidth, and loads the picture with
 * Glide, showing ban_bg while it loads.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.UpdatasList;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
    private List<UpdatasList.ResultBean.ListBean.PicListBean> mList;
    private Context mContext;
    /**
     * width is the available width in pixels; mPicNumber selects the column layout in getView.
     */
    private int width, mPicNumber;

    public MyGridViewAdapter(Context context, List<UpdatasList.ResultBean.ListBean.PicListBean> list, int picNumber, int screenWidth) {
        mContext = context;
        mList = list;
        width = screenWidth;
        mPicNumber = picNumber;
    }

    @Override
    public int getCount() {
        // Caps the grid at nine cells: 12 pictures give 9 cells, 5 pictures give 5.
        return mList.size() <= 9 ? mList.size() : 9;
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
        // A new cell is inflated on every call; convertView is not reused.
        View inflate = View.inflate(mContext, R.layout.my_community_jx_gv_item, null);
        ImageView ivItem = (ImageView) inflate.findViewById(R.id.my_community_gv_item_iv);

        UpdatasList.ResultBean.ListBean.PicListBean bean = mList.get(position);

        ViewGroup.LayoutParams layoutParams = ivItem.getLayoutParams();
        // With width 1080: a count of 1 gives one 1080 square; 2 or 4 give 540 squares, which form
        // 2 per row; any other count gives 360 squares, which form 3 per row.
        switch (mPicNumber) {
            case 1:
                layoutParams.height = width;
                layoutParams.width = width;
                ivItem.setLayoutParams(layoutParams);
                break;

            case 2:
            case 4:
                layoutParams.height = width / 2;
                layoutParams.width = width / 2;
                ivItem.setLayoutParams(layoutParams);
                break;
            default:
                layoutParams.height = width / 3;
                layoutParams.width = width / 3;
                ivItem.setLayoutParams(layoutParams);
                break;
        }

        Glide.with(mContext)
                .load(bean.getPicUrl())
                .placeholder(R.mipmap.ban_bg)
                .centerCrop()
                .into(ivItem);

        return inflate;
    }
}
