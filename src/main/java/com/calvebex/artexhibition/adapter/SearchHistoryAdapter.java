package com.calvebex.artexhibition.adapter;

import android.content.Context;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.SearchHistoryBean;

import java.util.List;

/**
 * The user's search history: one keyword per row (layout item_search_history).
 */
public class SearchHistoryAdapter extends RecommendSearchAdapter {

    public SearchHistoryAdapter(Context context, List<SearchHistoryBean.ResultBean.ListBean> list) {
        super(context, list, R.layout.item_search_history, R.id.item_search_history_tv);
    }
}
