/*
 * Binds the exhibition list screen's views to fields of an ExhibitionV2ListActivity and wires its
 * click handlers, following ButterKnife's ViewBinder contract. bind looks up each view by id in
 * the source, casts it to the field's type and stores it on the target, and unbind clears those
 * same five fields. The activity calls ButterKnife.bind right after setContentView, so every id
 * here must exist in that layout or findRequiredView throws.
 */
package com.calvebex.artexhibition.activity.exhibition;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class ExhibitionV2ListActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.exhibition.ExhibitionV2ListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.finish_iv, "field 'finishIv' and method 'onClick'");
        target.finishIv = finder.castView(view, R.id.finish_iv, "field 'finishIv'");
        // The back, search and city views all share one handler, target.onClick, which tells them
        // apart by view id, and DebouncingOnClickListener ignores a second click that arrives in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onClick'");
        target.searchIv = finder.castView(view, R.id.search_iv, "field 'searchIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.city_name_tv, "field 'cityNameTv' and method 'onClick'");
        target.cityNameTv = finder.castView(view, R.id.city_name_tv, "field 'cityNameTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager and tabs are bound as fields only, without listeners, and are wired together
        // later in initView.
        view = finder.findRequiredView(source, R.id.exhibition_vp, "field 'exhibition_vp'");
        target.exhibition_vp = finder.castView(view, R.id.exhibition_vp, "field 'exhibition_vp'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released even while the activity object is still
        // referenced.
        target.finishIv = null;
        target.searchIv = null;
        target.cityNameTv = null;
        target.exhibition_vp = null;
        target.tabs = null;
    }
}
