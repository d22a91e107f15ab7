/*
 * Feeds a list view with discover entries, one row per entry showing a picture, a title, an intro
 * and three counters. A list must be passed to setFragmentDiscoverList before the list view asks
 * for rows, because getCount, getItem and getView all read that field directly. getView inflates a
 * row only when no recycled view is offered and caches the row's child views in a ViewHolder
 * stored as the view tag. Every call then rebinds all six views from the entry at the given
 * position, so a reused row shows only the current entry.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.FragmentDiscoverList;

import com.calvebex.artexhibition.R;

import java.util.List;

public class FragmentDiscoverAdapter extends BaseAdapter {

    private List<FragmentDiscoverList> fragmentDiscoverList;

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups; one holder is
     * attached to each inflated row through setTag.
     */
    class ViewHolder {
        ImageView discover_item_logo;
        TextView discover_item_title;
        TextView discover_item_context;
        TextView focus_number;
        TextView like_number;
        TextView commentCount_number;
    }

    private Context context;

    public FragmentDiscoverAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference as it is, so later changes to that list are read on the
     * next redraw of the rows.
     */
    public void setFragmentDiscoverList(List<FragmentDiscoverList> fragmentDiscoverList) {
        this.fragmentDiscoverList = fragmentDiscoverList;
    }

    @Override
    public int getCount() {
        return fragmentDiscoverList.size();
    }

    @Override
    public Object getItem(int position) {
        return fragmentDiscoverList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row id is just the position, so an id follows the slot, not the entry, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_discover_item, null);
            holder = new ViewHolder();
            holder.discover_item_logo = (ImageView) convertView.findViewById(R.id.discover_item_logo);
            holder.discover_item_title = (TextView) convertView.findViewById(R.id.discover_item_title);
            holder.discover_item_context = (TextView) convertView.findViewById(R.id.discover_item_context);
            holder.focus_number = (TextView) convertView.findViewById(R.id.focus_number);
            holder.like_number = (TextView) convertView.findViewById(R.id.like_number);
            holder.commentCount_number = (TextView) convertView.findViewById(R.id.commentCount_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image loader gets the same logo view on each bind, so a reused row's picture is
        // replaced by the current entry's picture URL.
        FragmentDiscoverList list = fragmentDiscoverList.get(position);
        Application.getInstance().getImageLoader().displayImage(list.getPicUrl(), holder.discover_item_logo);
        holder.discover_item_title.setText(list.getTitle());
        holder.discover_item_context.setText(list.getIntro());
        holder.focus_number.setText(list.getBrowseCount());
        holder.like_number.setText(list.getLoveCount());
        holder.commentCount_number.setText(list.getCommentCount());
        return convertView;
    }
}
