/*
 * Feeds a comment's picture entries to a grid: getCount and getItem read the held list directly,
 * and getView reuses a recycled cell where it can and loads each entry's picture URL into the
 * cell's single ImageView through Glide.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ExhibitionDetailComment;

import java.util.List;

/**
 * Grid of one comment's pictures. The comment adapters open the tapped picture themselves, by its
 * index in this list.
 */
public class CommentGridViewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied, and read without a null check, so it must be non-null when
     * the grid asks for its count.
     */
    private List<ExhibitionDetailComment.ResultBean.ListBean.PicListBean> mList;

    public CommentGridViewAdapter(Context context, List<ExhibitionDetailComment.ResultBean.ListBean.PicListBean> picList) {
        mContext = context;
        mList = picList;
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
        ImageView picIv;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_comment_gv, null);
            picIv = (ImageView) convertView.findViewById(R.id.item_comment_gv_iv);
            // The ImageView itself is the tag, so a recycled cell skips findViewById; with only
            // one view per cell no holder class is needed.
            convertView.setTag(picIv);
        } else {
            picIv = (ImageView) convertView.getTag();
        }
        // The same ban_bg picture shows while loading and after a failure, so a recycled cell does
        // not keep the previous entry's image.
        Glide.with(mContext).load(mList.get(position).getPicUrl()).placeholder(R.mipmap.ban_bg)
                .error(R.mipmap.ban_bg).centerCrop().into(picIv);
        return convertView;
    }
}
