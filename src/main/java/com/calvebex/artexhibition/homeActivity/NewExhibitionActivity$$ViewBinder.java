/*
 * Binds NewExhibitionActivity's progress-overlay FrameLayout by id into its flProgressbar field;
 * unbind clears that reference again.
 */
package com.calvebex.artexhibition.homeActivity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class NewExhibitionActivity$$ViewBinder<T extends com.calvebex.artexhibition.homeActivity.NewExhibitionActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
        target.flProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    }

    @Override
    public void unbind(T target) {
        target.flProgressbar = null;
    }
}
