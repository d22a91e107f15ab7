package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.SearchHistoryBean;

import java.util.List;

/**
 * The user's search history: one keyword per row (layout item_search_history).
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchHistoryBean.ResultBean.ListBean> mList;

    public SearchHistoryAdapter(Context context, List<SearchHistoryBean.ResultBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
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
            convertView = View.inflate(mContext, R.layout.item_search_history, null);
        }
        TextView keywordTv = (TextView) convertView.findViewById(R.id.item_search_history_tv);
        keywordTv.setText(mList.get(position).getKeywords());
        return convertView;
    }
}
