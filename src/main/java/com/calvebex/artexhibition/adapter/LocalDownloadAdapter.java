/*
 * Lists stored ExhibitVoiceBean records by exhibition name. getView reuses a row when one is
 * recycled, finds its name view on every call, and writes getExhibitionname of the bean at that
 * position.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.db.dao.ExhibitVoiceBean;

import java.util.List;

/**
 * Downloaded audio guides: one exhibition name per row (layout item_local_download). getItem
 * returns the ExhibitVoiceBean.
 */
public class LocalDownloadAdapter extends BaseAdapter {
    private Context mContext;
    private List<ExhibitVoiceBean> mList;

    public LocalDownloadAdapter(Context context, List<ExhibitVoiceBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives no rows, so the adapter can be built with null; a list of 2 beans
        // gives rows 0 and 1.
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
            convertView = View.inflate(mContext, R.layout.item_local_download, null);
        }
        TextView nameTv = (TextView) convertView.findViewById(R.id.item_local_download_name_tv);
        // Setting the text on every bind replaces whatever a reused row showed before.
        nameTv.setText(mList.get(position).getExhibitionname());
        return convertView;
    }
}
