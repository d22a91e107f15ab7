/*
 * Connects the views of one exhibition row to the fields of V3ExhibitonAdapter.ViewHolderActivity
 * and later releases them. bind looks up each view by its resource id in the given source, casts
 * it to the field's type and stores it on the target. unbind nulls the same six fields, so it
 * pairs with an earlier bind on the same holder.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class V3ExhibitonAdapter$ViewHolderActivity$$ViewBinder<T extends V3ExhibitonAdapter.ViewHolderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when an id is absent from the source.
    // Every id here must therefore exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.rv_v3_rl, "field 'rlAll'");
    target.rlAll = finder.castView(view, R.id.rv_v3_rl, "field 'rlAll'");
    view = finder.findRequiredView(source, R.id.iv_pop_exhibition_cover, "field 'ivPopExhibitionCover'");
    target.ivPopExhibitionCover = finder.castView(view, R.id.iv_pop_exhibition_cover, "field 'ivPopExhibitionCover'");
    view = finder.findRequiredView(source, R.id.tv_pop_exhibition_title, "field 'tvPopExhibitionTitle'");
    target.tvPopExhibitionTitle = finder.castView(view, R.id.tv_pop_exhibition_title, "field 'tvPopExhibitionTitle'");
    view = finder.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization'");
    target.tvOrganization = finder.castView(view, R.id.tv_organization, "field 'tvOrganization'");
    view = finder.findRequiredView(source, R.id.tv_time_info, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time_info, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_price_pianyi, "field 'tvPricePianyi'");
    target.tvPricePianyi = finder.castView(view, R.id.tv_price_pianyi, "field 'tvPricePianyi'");
  }

  @Override
  public void unbind(T target) {
    target.rlAll = null;
    target.ivPopExhibitionCover = null;
    target.tvPopExhibitionTitle = null;
    target.tvOrganization = null;
    target.tvTime = null;
    target.tvPricePianyi = null;
  }
}
