/*
 * Binds the header view field hview of a TypeheadHolder to ashv_homepager, and nulls it on unbind.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class HomepagerRecycleAdapter$TypeheadHolder$$ViewBinder<T extends HomepagerRecycleAdapter.TypeheadHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ashv_homepager, "field 'hview'");
        // The holder constructor calls methods on hview right after binding, so this lookup has to
        // succeed.
        target.hview = finder.castView(view, R.id.ashv_homepager, "field 'hview'");
    }

    @Override
    public void unbind(T target) {
        target.hview = null;
    }
}
