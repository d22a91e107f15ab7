/*
 * Binds the five views of a works card into a TypeWorksHolder: the card, the clickable row, the
 * image and two text views. It releases them again on unbind. initWorkdata sizes the image and
 * fills both texts through these fields, and the holder attaches its click listener to llWorks
 * right after binding. Each of the five views must therefore exist in the layout.
 */
package com.calvebex.artexhibition.adapter.homepager;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class HomepagerRecycleAdapter$TypeWorksHolder$$ViewBinder<T extends HomepagerRecycleAdapter.TypeWorksHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cv_works, "field 'cvWorks'");
        target.cvWorks = finder.castView(view, R.id.cv_works, "field 'cvWorks'");
        view = finder.findRequiredView(source, R.id.ll_works, "field 'llWorks'");
        target.llWorks = finder.castView(view, R.id.ll_works, "field 'llWorks'");
        view = finder.findRequiredView(source, R.id.iv_homepager_works, "field 'ivHomepagerWorks'");
        target.ivHomepagerWorks = finder.castView(view, R.id.iv_homepager_works, "field 'ivHomepagerWorks'");
        view = finder.findRequiredView(source, R.id.tv_homepager_works_name, "field 'tvHomepagerWorksName'");
        target.tvHomepagerWorksName = finder.castView(view, R.id.tv_homepager_works_name, "field 'tvHomepagerWorksName'");
        view = finder.findRequiredView(source, R.id.tv_homepager_works_type, "field 'tvHomepagerWorksType'");
        target.tvHomepagerWorksType = finder.castView(view, R.id.tv_homepager_works_type, "field 'tvHomepagerWorksType'");
    }

    @Override
    public void unbind(T target) {
        // Clears each of the five fields bound above, in the same order, so the holder keeps no
        // view references after unbinding.
        target.cvWorks = null;
        target.llWorks = null;
        target.ivHomepagerWorks = null;
        target.tvHomepagerWorksName = null;
        target.tvHomepagerWorksType = null;
    }
}
