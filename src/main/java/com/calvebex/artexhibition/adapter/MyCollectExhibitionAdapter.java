/*
 * Shows the user's collected exhibitions as ListView rows, one row for each entry of the given
 * list. getView reuses a recycled row and its tagged ViewHolder when one is offered, and otherwise
 * inflates the item layout and binds a new holder. It loads the large picture and the venue's
 * small round image through Glide, sets the venue name, time info and title, and shows or hides
 * the voice icon. The list is the caller's own, so the caller's later changes to it are what the
 * adapter reports.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.MyCollectionExhibitionBean;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

/**
 * 我的收藏展览适配器
 */
public class MyCollectExhibitionAdapter extends BaseAdapter {
    private Context mContext;
    private List<MyCollectionExhibitionBean.ResultBean.ListBean> mList;


    public MyCollectExhibitionAdapter(Context context, List<MyCollectionExhibitionBean.ResultBean.ListBean> allList) {
        this.mContext = context;
        this.mList=allList;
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
        // The position is used as the id, so ids shift when entries are added or removed ahead of
        // an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no recycled row, the new holder is stored as the tag; a reused row relies on that
        // tag to return the same holder in the else branch.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mycollection_exhibition, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MyCollectionExhibitionBean.ResultBean.ListBean bean = mList.get(position);

        // Both images show the bannar_bg mipmap while loading and again if the load fails. A
        // recycled row therefore shows the placeholder, not an empty view, until the new picture
        // arrives.
        Glide.with(mContext).load(bean.getPicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg).centerCrop().into(holder.itemMycollectionExhibitionBigIv);
        Glide.with(mContext).load(bean.getInfoResourcePicUrl()).placeholder(R.mipmap.bannar_bg).error(R.mipmap.bannar_bg).centerCrop().into(holder.itemMycollectionExhibitionSmallCiv);
        holder.itemMycollectionExhibitionMuseumTv.setText(bean.getInfoResourceName());
        holder.itemMycollectionExhibitionStateTv.setText(bean.getTimeInfo());
        holder.itemMycollectionExhibitionTitleTv.setText(bean.getTitle());

        // Only a voice state of exactly "1" shows the icon; any other string hides it with GONE,
        // so it takes no space. Both branches must set the visibility because rows are recycled: a
        // row reused from an item with voice would otherwise keep the icon showing.
        if (bean.getVoiceState().equals("1")) {
            holder.itemMycollectionExhibitionVoiceIv.setVisibility(View.VISIBLE);
        } else {
            holder.itemMycollectionExhibitionVoiceIv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the row's views found at inflation so a recycled row needs no new lookups.
     */
    static class ViewHolder {
        @Bind(R.id.item_mycollection_exhibition_big_iv)
        ImageView itemMycollectionExhibitionBigIv;
        @Bind(R.id.item_mycollection_exhibition_voice_iv)
        ImageView itemMycollectionExhibitionVoiceIv;
        @Bind(R.id.item_mycollection_exhibition_small_civ)
        CircleImageView itemMycollectionExhibitionSmallCiv;
        @Bind(R.id.item_mycollection_exhibition_museum_tv)
        TextView itemMycollectionExhibitionMuseumTv;
        @Bind(R.id.item_mycollection_exhibition_title_tv)
        TextView itemMycollectionExhibitionTitleTv;
        @Bind(R.id.item_mycollection_exhibition_state_tv)
        TextView itemMycollectionExhibitionStateTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
