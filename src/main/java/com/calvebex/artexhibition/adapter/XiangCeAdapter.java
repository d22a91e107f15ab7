/*
 * Fills an album grid with user photos, one image per cell, each loaded by Glide from the bean's
 * picUrl. A cell's view is inflated once, and its image view is kept in a ViewHolder stored in the
 * view's tag, so a recycled cell rebinds without a lookup. A null list counts as no cells.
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
import com.calvebex.artexhibition.bean.newbean.UserPhotos;

import java.util.List;

/**
 * Photo album grid: one photo per cell (layout item_xiangce).
 */
public class XiangCeAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserPhotos.ResultBean.ListBean> mList;

    public XiangCeAdapter(Context context, List<UserPhotos.ResultBean.ListBean> list) {
        this.mContext = context;
        // The caller's list is held, so later changes show after notifyDataSetChanged.
        this.mList = list;
    }

    @Override
    public int getCount() {
        // Zero cells for a null list keeps getItem and getView from reading the missing list.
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
            convertView = View.inflate(mContext, R.layout.item_xiangce, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserPhotos.ResultBean.ListBean bean = mList.get(position);
        // A recycled cell hands Glide the same image view again, and the new request replaces the
        // earlier one for that view, so an old photo that loads late does not land in the reused
        // cell.
        Glide.with(mContext).load(bean.getPicUrl()).centerCrop().into(holder.picIv);
        return convertView;
    }

    static class ViewHolder {
        ImageView picIv;

        ViewHolder(View view) {
            picIv = (ImageView) view.findViewById(R.id.item_xiangce_iv);
        }
    }
}
