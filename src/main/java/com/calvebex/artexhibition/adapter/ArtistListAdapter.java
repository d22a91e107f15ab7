/*
 * A ListAdapter over a list of artist beans. Count and item come straight from the list, and the
 * position serves as the id. getView recycles rows through a ViewHolder stored in the view's tag,
 * so each row's two views are looked up only once.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.ArtistListBean;

import java.util.List;

/**
 * Artist grid: each cell shows the artist's picture and name (layout item_artist_list).
 */
public class ArtistListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ArtistListBean.ResultBean.ListBean> mList;

    public ArtistListAdapter(Context context, List<ArtistListBean.ResultBean.ListBean> list) {
        this.mContext = context;
        // The caller's list is held, so later changes show after notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must not be null; an empty list gives an empty grid.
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_artist_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ArtistListBean.ResultBean.ListBean bean = mList.get(position);
        // Glide gets the picture URL on every bind, including for a recycled row, so the old image
        // is replaced. ban_bg shows while loading and on error.
        Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.mipmap.ban_bg).error(R.mipmap.ban_bg)
                .centerCrop().into(holder.picIv);
        holder.nameTv.setText(bean.getTitle());
        return convertView;
    }

    /**
     * Holds the row's views, found once at inflate time and kept as the row's tag.
     */
    static class ViewHolder {
        ImageView picIv;
        TextView nameTv;

        ViewHolder(View view) {
            picIv = (ImageView) view.findViewById(R.id.item_artist_list_pic_iv);
            nameTv = (TextView) view.findViewById(R.id.item_artist_list_name_tv);
        }
    }
}
