/*
 * Fills a list widget with one row per space, using the list passed to the constructor. getView
 * reuses a recycled row through the ViewHolder stored in its tag, or inflates item_space_list and
 * binds a new holder. It then fills that row's circular picture through Glide, its name text and
 * its subscribe icon. The adapter keeps the caller's list reference itself, so the row count
 * follows that list's current size.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.newbean.SpaceList;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

public class SpaceListAdapter extends BaseAdapter {
    private List<SpaceList.ResultBean> spaceAllAllList;
    private SpaceList.ResultBean bean;

    public SpaceListAdapter(List<SpaceList.ResultBean> spaceAllAllList) {
        this.spaceAllAllList = spaceAllAllList;
    }

    @Override
    public int getCount() {
        return spaceAllAllList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row is available for reuse. The new holder is stored as the
        // view's tag, so the else branch can get it back without looking up the views again.
        if (convertView == null) {
            convertView = View.inflate(Application.getInstance(), R.layout.item_space_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();
        bean = spaceAllAllList.get(position);
        // Loading into a recycled image view replaces any load still pending for that view's
        // earlier position. ban_bg is shown if the load fails.
        Glide.with(Application.getInstance())
                .load(bean.getInfoResourcePicUrl())
                .centerCrop()
                .error(R.mipmap.ban_bg)
                .into(holder.itemSpaceCiv);
        holder.itemSpaceTv.setText(bean.getInfoResourceName());
        // Only a state of exactly "0" hides the icon; null or any other value shows it. Both
        // branches set visibility because a recycled row keeps the last one set.
        if("0".equals(bean.getSubscribeState()))
            holder.subscribeIv.setVisibility(View.GONE);
        else holder.subscribeIv.setVisibility(View.VISIBLE);
        return convertView;
    }


    /**
     * Holds one row's views, which ButterKnife finds once when the row is inflated.
     */
    static class ViewHolder {
        @Bind(R.id.item_space_civ)
        CircleImageView itemSpaceCiv;
        @Bind(R.id.item_space_tv)
        TextView itemSpaceTv;
        @Bind(R.id.subscribe_iv)
        ImageView subscribeIv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
