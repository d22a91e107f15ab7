/*
 * Binds the rvtype recycler of a TypetypeHolder, and nulls it on unbind.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class HomepagerRecycleAdapter$TypetypeHolder$$ViewBinder<T extends HomepagerRecycleAdapter.TypetypeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // rvtype reuses id rv_homepageradapter_artist, which the artist and center holders also
        // bind, each within its own layout.
        view = finder.findRequiredView(source, R.id.rv_homepageradapter_artist, "field 'rvtype'");
        target.rvtype = finder.castView(view, R.id.rv_homepageradapter_artist, "field 'rvtype'");
    }

    @Override
    public void unbind(T target) {
        target.rvtype = null;
    }
}
