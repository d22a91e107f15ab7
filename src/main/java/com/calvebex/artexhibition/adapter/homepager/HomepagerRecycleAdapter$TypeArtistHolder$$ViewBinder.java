/*
 * Binds the artist recycler and its header view into a TypeArtistHolder, and nulls both fields on
 * unbind.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class HomepagerRecycleAdapter$TypeArtistHolder$$ViewBinder<T extends HomepagerRecycleAdapter.TypeArtistHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_homepageradapter_artist, "field 'rvHomepageradapterArtist'");
        target.rvHomepageradapterArtist = finder.castView(view, R.id.rv_homepageradapter_artist, "field 'rvHomepageradapterArtist'");
        // The ashead field is taken from R.id.hv_homepager, the same id the center rows use for
        // their header, each within its own inflated layout.
        view = finder.findRequiredView(source, R.id.hv_homepager, "field 'ashead'");
        target.ashead = finder.castView(view, R.id.hv_homepager, "field 'ashead'");
    }

    @Override
    public void unbind(T target) {
        target.rvHomepageradapterArtist = null;
        target.ashead = null;
    }
}
