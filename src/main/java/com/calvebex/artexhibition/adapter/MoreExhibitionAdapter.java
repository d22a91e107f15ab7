/*
 * Feeds nearby exhibition beans to a strip of cells. getView inflates item_more_exhibition only
 * when no cell is recycled, keeps the picture and title views in a ViewHolder set as the tag, and
 * refills both from the bean at that position. A null list counts as zero cells.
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
import com.calvebex.artexhibition.bean.NearbyExhibition;

import java.util.List;

/**
 * More exhibitions in the ticket page's horizontal strip: picture and title (layout item_more_exhibition).
 */
public class MoreExhibitionAdapter extends BaseAdapter {
    private Context mContext;
    private List<NearbyExhibition.ResultBean.ListBean> mList;

    public MoreExhibitionAdapter(Context context, List<NearbyExhibition.ResultBean.ListBean> list) {
        this.mContext = context;
        // The caller's list is held, so later changes show after notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        // getItem and getView index the list without a check, so they rely on this count matching
        // the list's size.
        return mList == null ? 0 : mList.size();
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
            convertView = View.inflate(mContext, R.layout.item_more_exhibition, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NearbyExhibition.ResultBean.ListBean bean = mList.get(position);
        // bannar_bg fills the view while loading and after a failure, so a reused cell never shows
        // the last picture; centerCrop trims whatever overflows.
        Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg)
                .centerCrop().into(holder.picIv);
        holder.titleTv.setText(bean.getTitle());
        return convertView;
    }

    /**
     * Cached once per inflated cell; on reuse it is read back from the tag.
     */
    static class ViewHolder {
        ImageView picIv;
        TextView titleTv;

        ViewHolder(View view) {
            picIv = (ImageView) view.findViewById(R.id.item_more_exhibition_iv);
            titleTv = (TextView) view.findViewById(R.id.item_more_exhibition_title_tv);
        }
    }
}
