/*
 * Adds fade animations to expanding and collapsing groups by pairing the list with a nested
 * adapter base class. Expanding marks the group in the adapter, so getChildView fades in each row
 * it builds for that group; a delayed task clears the mark once the animation time has passed.
 * Collapsing instead fades the group's rows already on screen and calls collapseGroup after the
 * fade. The list and adapter share only the index of the animating group, and setAdapter accepts
 * no other adapter type.
 */
package com.calvebex.artexhibition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups can open and close with an animation: the rows of an opening
 * group fade in, those of a closing group fade out before the group collapses. Its adapter must
 * extend {@link AnimatedExpandableListAdapter}, which supplies the child rows through
 * getRealChildView / getRealChildrenCount.
 */
public class MyExpantableListView extends ExpandableListView {

    /**
     * Milliseconds, shared by the fade-in, the fade-out and both postDelayed calls, so each
     * delayed task runs as its fade ends.
     */
    private static final int ANIMATION_DURATION = 300;

    /**
     * Set only in setAdapter; while it is still null, expandGroupWithAnimation falls back to a
     * plain expand.
     */
    private AnimatedExpandableListAdapter adapter;

    public MyExpantableListView(Context context) {
        super(context);
    }

    public MyExpantableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyExpantableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type ends in a ClassCastException; the cast reference is what the
        // animation methods use.
        if (adapter instanceof AnimatedExpandableListAdapter) {
            this.adapter = (AnimatedExpandableListAdapter) adapter;
        } else {
            throw new ClassCastException(adapter.toString() + " must implement AnimatedExpandableListAdapter");
        }
    }

    /**
     * Expands the group; its rows fade in as they are drawn.
     */
    public boolean expandGroupWithAnimation(int groupPos) {
        if (adapter == null) {
            return expandGroup(groupPos);
        }
        // The mark must be set before expandGroup, so the rows built for the newly shown children
        // find it in getChildView.
        adapter.startExpandAnimation(groupPos);
        boolean expanded = expandGroup(groupPos);
        // Clearing the mark after the duration stops rows of that group that are rebuilt later,
        // for example on scrolling, from fading in again.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.stopAnimation();
            }
        }, ANIMATION_DURATION);
        return expanded;
    }

    /**
     * Fades out the rows of the group that are on screen, then collapses it.
     */
    public boolean collapseGroupWithAnimation(final int groupPos) {
        // A collapsed group has nothing to fade or collapse.
        if (!isGroupExpanded(groupPos)) {
            return false;
        }
        // On-screen row i is at flat position first + i; getExpandableListPosition turns that into
        // a packed group/child position. Example: first = 10 and i = 2 looks up flat position 12,
        // and that row fades only if it is a child row of groupPos.
        int first = getFirstVisiblePosition();
        boolean animated = false;
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(first + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(packed) == groupPos) {
                AlphaAnimation fade = new AlphaAnimation(1f, 0f);
                fade.setDuration(ANIMATION_DURATION);
                // Keeps each faded row transparent after the animation, until the delayed collapse
                // removes it, instead of letting it jump back to full opacity.
                fade.setFillAfter(true);
                getChildAt(i).startAnimation(fade);
                animated = true;
            }
        }
        // If none of the group's rows are on screen, the group collapses at once with no delay.
        if (!animated) {
            return collapseGroup(groupPos);
        }
        // After the fade, collapses the group and clears every visible row's animation, so
        // recycled row views do not keep the filled-after transparency.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseGroup(groupPos);
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).clearAnimation();
                }
            }
        }, ANIMATION_DURATION);
        // Reports true at once although the collapse itself happens ANIMATION_DURATION later.
        return true;
    }

    /**
     * Adapter for {@link MyExpantableListView}: subclasses give their child rows through
     * getRealChildView and getRealChildrenCount instead of getChildView/getChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * -1 means no group is animating, since group positions start at 0.
         */
        private int animatingGroup = -1;

        void startExpandAnimation(int groupPosition) {
            animatingGroup = groupPosition;
        }

        void stopAnimation() {
            animatingGroup = -1;
        }

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        /**
         * Final, so subclasses cannot bypass the fade. They supply rows through getRealChildView
         * instead.
         */
        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // Every row built for the marked group during the animation window gets its own
            // fade-in; a null view is passed through untouched.
            if (groupPosition == animatingGroup && view != null) {
                Animation fade = new AlphaAnimation(0f, 1f);
                fade.setDuration(ANIMATION_DURATION);
                view.startAnimation(fade);
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
