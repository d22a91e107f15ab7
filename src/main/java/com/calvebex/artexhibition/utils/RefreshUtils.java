/*
 * Builder.build stores its layout in the enclosing instance and returns that same instance, so the
 * finish methods act on the layout last built. Until build runs, refreshLayout is null and
 * finishing does nothing. The Handler is bound to the main looper, so the delayed finish runs on
 * the UI thread whichever thread schedules it.
 */
package com.calvebex.artexhibition.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

/**
 * Wires a MaterialRefreshLayout to a RefreshListenser: pull down calls refreshdata, pull up (when
 * load-more is on) calls loadrefreshdata. finishrefresh ends both at once, finishrefreshSleep ends
 * them a moment later so the indicator is seen.
 *
 * <pre>
 * refreshUtils.newBuilder(context).setRefreshLayout(layout).setLoadMore(true).build(listener);
 * </pre>
 */
public class RefreshUtils {

    /** Delay of finishrefreshSleep, in milliseconds. */
    private static final long SLEEP_MILLIS = 1000;

    public interface RefreshListenser {
        void refreshdata();

        void loadrefreshdata();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MaterialRefreshLayout refreshLayout;

    /**
     * Each call returns a fresh Builder bound to this instance, so build writes into this object's
     * refreshLayout.
     */
    public Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Both indicators are ended, so a single call stops whichever one is showing, a pull-down
     * refresh or a load-more.
     */
    public void finishrefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishRefreshLoadMore();
        }
    }

    /**
     * Each call posts its own runnable, so two calls finish twice, each one second after it was
     * made.
     */
    public void finishrefreshSleep() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishrefresh();
            }
        }, SLEEP_MILLIS);
    }

    public class Builder {
        private MaterialRefreshLayout layout;
        private boolean loadMore;

        public Builder setRefreshLayout(MaterialRefreshLayout layout) {
            this.layout = layout;
            return this;
        }

        public Builder setLoadMore(boolean loadMore) {
            this.loadMore = loadMore;
            return this;
        }

        /**
         * setRefreshLayout must come first, because layout is used directly here. loadMore
         * defaults to false, so pull-up stays off unless setLoadMore(true) was called.
         */
        public RefreshUtils build(final RefreshListenser listener) {
            refreshLayout = layout;
            layout.setLoadMore(loadMore);
            // Replaces any listener set earlier on this layout, so only the last built
            // RefreshListenser receives the callbacks.
            layout.setMaterialRefreshListener(new MaterialRefreshListener() {
                @Override
                public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                    listener.refreshdata();
                }

                @Override
                public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                    listener.loadrefreshdata();
                }
            });
            return RefreshUtils.this;
        }
    }
}
