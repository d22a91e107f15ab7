// Stand-in for BRVAH (com.chad.library.adapter.base.listener): item touch listener that turns a single tap
// on a RecyclerView item into SimpleOnItemClick(adapter, itemView, position).
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;
    private RecyclerView mRecyclerView;

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mRecyclerView != rv) {
            mRecyclerView = rv;
            mGestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    View child = mRecyclerView.findChildViewUnder(ev.getX(), ev.getY());
                    if (child == null) {
                        return false;
                    }
                    // The position passed on is the raw adapter position with no header count
                    // taken off, unlike BRVAH, which subtracts the adapter's header layout count.
                    int position = mRecyclerView.getChildAdapterPosition(child);
                    RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
                    if (position == RecyclerView.NO_POSITION || !(adapter instanceof BaseQuickAdapter)) {
                        return false;
                    }
                    SimpleOnItemClick((BaseQuickAdapter) adapter, child, position);
                    return true;
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
