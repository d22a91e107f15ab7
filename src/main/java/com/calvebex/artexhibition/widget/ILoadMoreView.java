/*
 * State callbacks a load-more footer implements for start, completion, failure and all-loaded.
 */
package com.calvebex.artexhibition.widget;

public interface ILoadMoreView {

    /** 当前是结束条目，数据已经都加载完了 */
    void onAllLoaded();

    /** 加载更多 */
    void onLoadStart();

    /** 加载失败了 */
    void onLoadFail();

    /** 加载完成了 */
    void onLoadMoreComplete();

}
