/*
 * Fills a drop-down menu with strings and colours the selected one. The selected position lives in
 * a field set by the constructor and by setExhibitionFilter, and getView compares each row's
 * position with it on every bind, so after changing it the caller must call notifyDataSetChanged
 * before visible rows recolour. The three-argument constructor turns highlighting on.
 */
package com.calvebex.artexhibition.adapter.exhibitionlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.R;

import java.util.List;

/**
 * Rows of a drop-down menu (layout item_exhibition_filter), one text per row. The selected row
 * (setExhibitionFilter) is drawn in the main colour, the others in black; with showSelected false
 * (a plain action menu) every row is black.
 */
public class ExhibitionFilterAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;
    private int mSelected;
    private boolean mShowSelected;

    public ExhibitionFilterAdapter(Context context, List<String> list, int selected) {
        this(context, list, selected, true);
    }

    public ExhibitionFilterAdapter(Context context, List<String> list, int selected, boolean showSelected) {
        this.mContext = context;
        this.mList = list;
        this.mSelected = selected;
        this.mShowSelected = showSelected;
    }

    public void setExhibitionFilter(int position) {
        // Any int is accepted; a value that matches no row, such as -1, leaves every row black.
        this.mSelected = position;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_exhibition_filter, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.item_exhibition_filter_tv);
        tv.setText(mList.get(position));
        // For selected 2 with highlighting on, row 2 gets mainColor and rows 0, 1 and 3 get black.
        // The colour is set on every bind because a recycled view keeps the colour it was last
        // given.
        boolean selected = mShowSelected && position == mSelected;
        tv.setTextColor(mContext.getResources().getColor(selected ? R.color.mainColor : R.color.black));
        return convertView;
    }
}
