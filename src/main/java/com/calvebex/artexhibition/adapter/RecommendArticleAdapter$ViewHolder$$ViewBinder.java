/*
 * Connects the four annotated views of a recommended-article row holder to ids in the row layout,
 * and clears them again. bind finds each id in the source view with the required lookup and casts
 * it to the field's type. A missing or mistyped view therefore fails at bind time with the quoted
 * field name. unbind sets the same four fields to null.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class RecommendArticleAdapter$ViewHolder$$ViewBinder<T extends RecommendArticleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_discover_iv, "field 'recommendDiscoverIv'");
    target.recommendDiscoverIv = finder.castView(view, R.id.recommend_discover_iv, "field 'recommendDiscoverIv'");
    view = finder.findRequiredView(source, R.id.article_dsc, "field 'articleDsc'");
    target.articleDsc = finder.castView(view, R.id.article_dsc, "field 'articleDsc'");
    view = finder.findRequiredView(source, R.id.people_conunt_tv, "field 'peopleConuntTv'");
    target.peopleConuntTv = finder.castView(view, R.id.people_conunt_tv, "field 'peopleConuntTv'");
    view = finder.findRequiredView(source, R.id.look_count_tv, "field 'lookCountTv'");
    target.lookCountTv = finder.castView(view, R.id.look_count_tv, "field 'lookCountTv'");
  }

  @Override public void unbind(T target) {
    target.recommendDiscoverIv = null;
    target.articleDsc = null;
    target.peopleConuntTv = null;
    target.lookCountTv = null;
  }
}
