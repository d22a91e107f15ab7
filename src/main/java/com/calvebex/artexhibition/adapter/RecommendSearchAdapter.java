/*
 * Fills a list with keywords, one per row, read from each bean's getKeywords. The row layout and
 * the id of its keyword text view are fixed in the constructor, so a subclass can reuse the same
 * counting and binding with another layout. The public constructor picks the recommended-search
 * layout, and a null list counts as no rows.
 */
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
    /**
     * Fixed for the adapter's lifetime, so every row, new or recycled, comes from this one layout.
     */
    private final int layoutId;
    private final int keywordId;

    public RecommendSearchAdapter(Context context, List<RecommendSearchBean.ResultBean.ListBean> list) {
        this(context, list, R.layout.item_recommend_search, R.id.item_recommend_search_tv);
    }

    /** Keyword rows of another layout, whose keyword TextView is keywordId. */
    protected RecommendSearchAdapter(Context context, List<RecommendSearchBean.ResultBean.ListBean> list, int layoutId, int keywordId) {
        this.mContext = context;
        this.mList = list;
        this.layoutId = layoutId;
        this.keywordId = keywordId;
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
            convertView = View.inflate(mContext, layoutId, null);
        }
        // Looked up again on each bind, because no holder is stored in the view's tag.
        TextView keywordTv = (TextView) convertView.findViewById(keywordId);
        keywordTv.setText(mList.get(position).getKeywords());
        return convertView;
    }
}
