// Stand-in for MaterialRefreshLayout (com.cjj): callbacks of a MaterialRefreshLayout.
package com.cjj;

public abstract class MaterialRefreshListener {

    /** A pull down (or autoRefresh) asks for fresh data; answer with finishRefresh(). */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** A pull up at the end (or autoRefreshLoadMore) asks for more data; answer with finishRefreshLoadMore(). */
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }

    /** A refresh or load-more has been finished. */
    public void onfinish() {
    }
}
