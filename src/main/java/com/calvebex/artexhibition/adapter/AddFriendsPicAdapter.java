/*
 * Feeds one row's pictures into the grid of an AddFriendsAdapter row, one square thumbnail per
 * picture. Each thumbnail is loaded with Glide from the small-size URL and center-cropped to fill
 * its square.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.AddFriendsBean;

import java.util.List;

public class AddFriendsPicAdapter extends BaseAdapter {
    private Context mContext;
    private List<AddFriendsBean.ResultBean.ListBean.PicListBean> mList;
    /**
     * Total width in pixels from the parent adapter; each thumbnail uses a third of it.
     */
    private int width;

    public AddFriendsPicAdapter(Context context, List<AddFriendsBean.ResultBean.ListBean.PicListBean> list, int width) {
        mContext = context;
        mList    = list;
        this.width = width;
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
        // A new view is inflated on every call and convertView is not used, so each call builds
        // and sizes its own ImageView.
        View view = View.inflate(mContext, R.layout.item_add_friends_piclist, null);
        ImageView picIv = (ImageView) view.findViewById(R.id.item_add_friends_piclist_iv);
        AddFriendsBean.ResultBean.ListBean.PicListBean bean = mList.get(position);
        ViewGroup.LayoutParams layoutParams = picIv.getLayoutParams();
        // The square's side is width / 3 with integer division, so the remainder is dropped: 900
        // gives 300 px and 1000 gives 333 px.
        layoutParams.height = width / 3;
        layoutParams.width = width / 3;
        picIv.setLayoutParams(layoutParams);
        Glide.with(mContext)
            .load(bean.getPicUrlMin())
            .centerCrop()
            .into(picIv);
        return view;
    }
}
