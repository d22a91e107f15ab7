package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.RecommendSearchBean;

import java.util.List;

/**
 * Recommended search keywords: one keyword per row (layout item_recommend_search).
 */
public class RecommendSearchAdapter extends BaseAdapter {
    private Context mContext;
    private List<RecommendSearchBean.ResultBean.ListBean> mList;

    public RecommendSearchAdapter(Context context, List<RecommendSearchBean.ResultBean.ListBean> list) {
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
            convertView = View.inflate(mContext, R.layout.item_recommend_search, null);
        }
        TextView keywordTv = (TextView) convertView.findViewById(R.id.item_recommend_search_tv);
        keywordTv.setText(mList.get(position).getKeywords());
        return convertView;
    }
}
