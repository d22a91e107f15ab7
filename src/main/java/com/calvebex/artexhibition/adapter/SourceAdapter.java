/*
 * Lists sources, each row showing a round picture with the source's name and intro in the script
 * font. A missing list is tolerated: the field starts empty, and getCount swaps a null passed to
 * setSource for a new empty list, so the list view sees zero rows. Rows are inflated once, cached
 * in a ViewHolder tag and rebound from the entry at the given position on every getView.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.Source;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.cicle.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class SourceAdapter extends BaseAdapter {
    /**
     * Holds the round logo and the two text views of a row, found once after inflation.
     */
    class ViewHolder{
        CircularImageView source_item_logo;
        TextView source_item_title;
        TextView source_item_content;
    }
    /**
     * Starts empty so getCount returns 0 before setSource is called.
     */
    private List<Source> source = new ArrayList<Source>();
    private Context context;

    public SourceAdapter(Context context) {
        this.context = context;
    }

    public void setSource(List<Source> source) {
        this.source = source;
    }

    @Override
    public int getCount() {
        // The list view asks getCount before it asks for any item; with 0 rows it calls neither
        // getItem nor getView.
        if (source == null) {
            source = new ArrayList<Source>();
        }
        return source.size();
    }

    @Override
    public Object getItem(int position) {
        return source.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_source_item, null);
            holder.source_item_logo = (CircularImageView) convertView.findViewById(R.id.source_item_logo);
            // The font is applied only to new rows; a reused row keeps the title and content
            // typefaces set here.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BRUSHSCI.TTF");
            holder.source_item_title = (TextView) convertView.findViewById(R.id.source_item_title);
            holder.source_item_content = (TextView) convertView.findViewById(R.id.source_item_content);
            holder.source_item_title.setTypeface(tf);
            holder.source_item_content.setTypeface(tf);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position comes from the list view and lies below the count that getCount last
        // reported.
        Source s = source.get(position);
        Application.getInstance().getImageLoader().displayImage(s.getPicUrl(), holder.source_item_logo);
        holder.source_item_title.setText(s.getName());
        holder.source_item_content.setText(s.getIntro());
        return convertView;
    }
}
