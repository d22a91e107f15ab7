/*
 * Binds the banner field viewpager of a TypeTopsliderHolder to the view with id vp_homepager, and
 * nulls it on unbind.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class HomepagerRecycleAdapter$TypeTopsliderHolder$$ViewBinder<T extends HomepagerRecycleAdapter.TypeTopsliderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_homepager, "field 'viewpager'");
        // castView converts the found View to the field's SimpleImageBanner type, so a layout with
        // another view type under this id fails here.
        target.viewpager = finder.castView(view, R.id.vp_homepager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
    }
}
