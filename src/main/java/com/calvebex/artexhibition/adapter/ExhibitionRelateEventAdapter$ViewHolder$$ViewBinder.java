/*
 * Connects each ExhibitionRelateEventAdapter.ViewHolder field to its view in an inflated row, and
 * later clears those fields. bind looks up each of the five ids under source and casts the view to
 * the field's declared type. unbind nulls the same five fields.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExhibitionRelateEventAdapter$ViewHolder$$ViewBinder<T extends ExhibitionRelateEventAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The view variable is reused for every lookup. castView assigns it to the field's declared
     * type, so a layout whose id holds a different widget type fails here. The quoted field name
     * identifies which binding was at fault.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
        target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
        view = finder.findRequiredView(source, R.id.tv_rec_title, "field 'tv_rec_title'");
        target.tv_rec_title = finder.castView(view, R.id.tv_rec_title, "field 'tv_rec_title'");
        view = finder.findRequiredView(source, R.id.ll_event_tag, "field 'll_event_tag'");
        target.ll_event_tag = finder.castView(view, R.id.ll_event_tag, "field 'll_event_tag'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.rl_rec, "field 'rl_rec'");
        target.rl_rec = finder.castView(view, R.id.rl_rec, "field 'rl_rec'");
    }

    /**
     * Drops all five view references so the holder no longer points into the row after unbinding.
     */
    @Override public void unbind(T target) {
        target.iv_icon = null;
        target.tv_rec_title = null;
        target.ll_event_tag = null;
        target.tv_date = null;
        target.rl_rec = null;
    }
}
