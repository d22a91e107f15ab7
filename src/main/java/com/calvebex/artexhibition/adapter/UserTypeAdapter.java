/*
 * Fills the user-page menu from two parallel arrays, so position i shows the name mTypes[i] beside
 * the icon mIcons[i]. The row count comes from the names array alone, so the icons array must be
 * at least as long; otherwise binding a row past its end throws ArrayIndexOutOfBoundsException.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

/**
 * Menu of the user page: an icon and a name per row (layout item_user_type), the names and icons
 * given as two parallel arrays.
 */
public class UserTypeAdapter extends BaseAdapter {
    private Context mContext;
    private String[] mTypes;
    private int[] mIcons;

    public UserTypeAdapter(Context context, String[] types, int[] icons) {
        this.mContext = context;
        this.mTypes = types;
        this.mIcons = icons;
    }

    @Override
    public int getCount() {
        return mTypes.length;
    }

    @Override
    public Object getItem(int position) {
        // The item for a row is its name string, not its icon.
        return mTypes[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_user_type, null);
        }
        ImageView iconIv = (ImageView) convertView.findViewById(R.id.item_user_type_iv);
        TextView nameTv = (TextView) convertView.findViewById(R.id.item_user_type_tv);
        // Icons are drawable resource ids, and each one is set synchronously on every bind.
        iconIv.setImageResource(mIcons[position]);
        nameTv.setText(mTypes[position]);
        return convertView;
    }
}
