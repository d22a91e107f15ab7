/*
 * Binds an ArtistListActivity's views from its inflated layout. bind looks up five views by id,
 * casts each to its field's type and stores it on the target. It also routes taps on the back icon
 * to the activity's onClick. unbind clears the same five fields, so bind must have run before the
 * fields are used.
 */
package com.calvebex.artexhibition.homeActivity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.RefreshLayout;

public class ArtistListActivity$$ViewBinder<T extends com.calvebex.artexhibition.homeActivity.ArtistListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is not in the layout, so a
        // missing view shows up at bind time rather than as a later null field.
        view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
        target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
        // The debouncing listener filters rapid repeat taps, so a burst of taps on the back icon
        // produces one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
        target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
        view = finder.findRequiredView(source, R.id.act_artlist_gv, "field 'actArtlistRv'");
        target.actArtlistRv = finder.castView(view, R.id.act_artlist_gv, "field 'actArtlistRv'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
        target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the view.
        target.newTitlebarBackIv = null;
        target.newTitlebarTitleTv = null;
        target.actArtlistRv = null;
        target.swipeRefresh = null;
        target.flProgressbar = null;
    }
}
