// Stand-in for InfiniteCycleViewPager (com.gigamole.infinitecycleviewpager): a horizontal ViewPager whose
// pages repeat without end in both directions; the given adapter is asked for position % count.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages come straight from the wrapped adapter with no page transformer, so this stub draws every
 * page at full size, unlike InfiniteCycleViewPager, which scales the pages beside the centre one.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {

    /** How many times the real pages are repeated. */
    private static final int CYCLES = 1000;

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        CycleAdapter cycleAdapter = new CycleAdapter(adapter);
        super.setAdapter(cycleAdapter);
        int count = adapter.getCount();
        if (count > 1) {
            setCurrentItem(count * (CYCLES / 2), false);
        }
    }

    private static class CycleAdapter extends PagerAdapter {
        private final PagerAdapter inner;

        CycleAdapter(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int real(int position) {
            int count = inner.getCount();
            return count == 0 ? 0 : position % count;
        }

        @Override
        public int getCount() {
            int count = inner.getCount();
            return count > 1 ? count * CYCLES : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return inner.instantiateItem(container, real(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            inner.destroyItem(container, real(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            inner.setPrimaryItem(container, real(position), object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return inner.getPageTitle(real(position));
        }
    }
}
