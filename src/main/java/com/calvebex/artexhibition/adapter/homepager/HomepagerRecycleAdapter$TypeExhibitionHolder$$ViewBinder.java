/*
 * Binds the single infinite-cycle pager field of a TypeExhibitionHolder from its item view, and
 * nulls it on unbind.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class HomepagerRecycleAdapter$TypeExhibitionHolder$$ViewBinder<T extends HomepagerRecycleAdapter.TypeExhibitionHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops with an exception naming 'vpHomepagerExhibition' when the layout
        // has no view with this id.
        view = finder.findRequiredView(source, R.id.vp_homepager_exhibition, "field 'vpHomepagerExhibition'");
        target.vpHomepagerExhibition = finder.castView(view, R.id.vp_homepager_exhibition, "field 'vpHomepagerExhibition'");
    }

    @Override
    public void unbind(T target) {
        target.vpHomepagerExhibition = null;
    }
}
