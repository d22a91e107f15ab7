/*
 * Binds the four views of a center-section row into the fields of a
 * HomepagerRecycleAdapter.CenterViewHolder and clears them again. bind looks up each id in the
 * inflated item view and casts it to the field's type, and unbind sets every field back to null.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class HomepagerRecycleAdapter$CenterViewHolder$$ViewBinder<T extends HomepagerRecycleAdapter.CenterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field when the layout lacks the id,
        // so every center layout must contain all four views.
        view = finder.findRequiredView(source, R.id.hv_homepager, "field 'hvHomepager'");
        target.hvHomepager = finder.castView(view, R.id.hv_homepager, "field 'hvHomepager'");
        view = finder.findRequiredView(source, R.id.rv_homepageradapter_artist, "field 'rvHomepageradapterArtist'");
        target.rvHomepageradapterArtist = finder.castView(view, R.id.rv_homepageradapter_artist, "field 'rvHomepageradapterArtist'");
        // The viewPager field comes from R.id.rv_homepager, not from a vp_ id.
        view = finder.findRequiredView(source, R.id.rv_homepager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.rv_homepager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.ll, "field 'll'");
        target.ll = finder.castView(view, R.id.ll, "field 'll'");
    }

    @Override
    public void unbind(T target) {
        target.hvHomepager = null;
        target.rvHomepageradapterArtist = null;
        target.viewPager = null;
        target.ll = null;
    }
}
