/*
 * Fills a FlowLayout with tag views from a TagAdapter and tracks which positions are selected.
 * changeAdapter wraps each tag in a TagView frame, and that frame is the child a tap reaches. The
 * click runs doSelect, which changes the checked state and the position set under mSelectedMax,
 * and then tells the OnTagClickListener. setAdapter and every data change from the adapter clear
 * the selection and rebuild all tags, so a child's index always equals its adapter position.
 */
package com.calvebex.artexhibition.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter, whose tags can be selected by tapping. Each tag view is
 * wrapped in a checkable frame, so a selector background with state_checked on the tag (with
 * duplicateParentState) shows the selection. setMaxSelectCount limits how many can be selected
 * (1: a tap moves the selection; -1: no limit; 0: none). OnTagClickListener hears every tap.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    /**
     * Selection limit: negative means unlimited, 0 means none, and 1 means single choice, where a
     * new tap replaces the old one.
     */
    private int mSelectedMax = -1;
    /**
     * Adapter positions of checked tags, which equal child indexes.
     */
    private final Set<Integer> mSelectedPositions = new HashSet<Integer>();
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnTagClickListener {
        /**
         * The returned value is not used by this layout.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedPositions.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        // 5dp in pixels, used as the margin of a tag that brings no layout params of its own.
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // Lets the tag take the frame's checked state into its own drawable state.
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                // The tag's own params move to the frame, since the frame is the FlowLayout child;
                // the tag then fills the frame.
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tagViewContainer.setLayoutParams(lp);
            }
            tagView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection changes before the listener runs, so the listener sees the new
                    // state.
                    doSelect(tagViewContainer, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
        for (Integer pos : mSelectedPositions) {
            if (pos < getChildCount()) {
                ((TagView) getChildAt(pos)).setChecked(true);
            }
        }
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current selection count clears every selection, and a
        // negative limit never clears. Example: with 3 selected, setting the limit to 1 clears all
        // three.
        if (mSelectedPositions.size() > count && count >= 0) {
            mSelectedPositions.clear();
            for (int i = 0; i < getChildCount(); i++) {
                ((TagView) getChildAt(i)).setChecked(false);
            }
        }
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so callers cannot change the layout's set.
        return new HashSet<Integer>(mSelectedPositions);
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            // Example: with limit 1 and {2} selected, tapping 5 unchecks child 2, checks 5 and
            // leaves {5}.
            if (mSelectedMax == 1 && mSelectedPositions.size() == 1) {
                // 单选: 取消之前选中的
                Integer preIndex = mSelectedPositions.iterator().next();
                ((TagView) getChildAt(preIndex)).setChecked(false);
                child.setChecked(true);
                mSelectedPositions.remove(preIndex);
                mSelectedPositions.add(position);
            } else {
                // At the limit, a tap on an unchecked tag is ignored; with a limit of 0 no tag can
                // be checked.
                if (mSelectedMax >= 0 && mSelectedPositions.size() >= mSelectedMax) {
                    return;
                }
                child.setChecked(true);
                mSelectedPositions.add(position);
            }
        } else {
            // Tapping a checked tag always unchecks it, whatever the limit.
            child.setChecked(false);
            mSelectedPositions.remove(position);
        }
    }

    @Override
    public void onChanged() {
        // Old positions may no longer match the data, so the selection is dropped.
        mSelectedPositions.clear();
        changeAdapter();
    }

    /**
     * Checkable frame around one tag.
     */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // Asks for one spare slot so that state_checked can be merged in.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // Refreshes the drawable state only on a real change.
            if (this.isChecked != checked) {
                this.isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
