/*
 * Supplies auction entries to a list, one row each with a picture, a start-to-end date range, time
 * info, an address and a gallery name. setHorizontailtData must be called before the first
 * getCount, because every method reads the list directly. A new row is inflated once, gives three
 * of its text views the script font and keeps its views in a ViewHolder tag. Every getView call
 * rebinds all five views from the entry at the given position.
 */
package com.calvebex.artexhibition.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.FragmentAuctionList;

import com.calvebex.artexhibition.R;

import java.util.List;

public class HorizontalDetailsItemAdapter extends BaseAdapter {
    class ViewHolder{
        ImageView auction_logo;
        TextView auction_date;
        TextView auction_time;
        TextView auction_address;
        TextView art_gallery;
    }
    /**
     * Entries behind the rows; stays null until the setter runs.
     */
    private List<FragmentAuctionList> horizontailtData;

    public void setHorizontailtData(List<FragmentAuctionList> horizontailtData) {
        this.horizontailtData = horizontailtData;
    }

    private Context context;

    public HorizontalDetailsItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return horizontailtData.size();
    }

    @Override
    public Object getItem(int position) {
        return horizontailtData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.horizontal_details_item, null);
            holder.auction_logo = (ImageView) convertView.findViewById(R.id.auction_logo);
            // The typeface is applied only when a row is first built; the address text keeps the
            // layout's own font.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/BRUSHSCI.TTF");
            holder.auction_date = (TextView) convertView.findViewById(R.id.auction_date);
            holder.auction_time = (TextView) convertView.findViewById(R.id.auction_time);
            holder.auction_address = (TextView) convertView.findViewById(R.id.auction_address);
            holder.art_gallery = (TextView) convertView.findViewById(R.id.art_gallery);
            holder.auction_date.setTypeface(tf);
            holder.auction_time.setTypeface(tf);
            holder.art_gallery.setTypeface(tf);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FragmentAuctionList startlist = horizontailtData.get(position);
        // Calling toString on the picture URL makes a null URL throw here, before the image loader
        // is reached.
        String url = startlist.getPicUrl().toString();
        Application.getInstance().getImageLoader().displayImage(url, holder.auction_logo);
        // Start and end times are joined with a hyphen, so "10:00" and "18:00" give "10:00-18:00".
        holder.auction_date.setText(startlist.getStartTime() + "-" + startlist.getEndTime());
        holder.auction_time.setText(startlist.getTimeInfo());
        holder.auction_address.setText(startlist.getAddress());
        holder.art_gallery.setText(startlist.getName());
        return convertView;
    }
}
