/*
 * Links each field of an ExhibitionViewHolder to its view in the single-picture row, and releases
 * those links later. For each id, bind gets the view under source from the finder, which throws
 * with the quoted field description when the id is missing, then casts it to the field's declared
 * type. paddingView is kept uncast as a View. unbind nulls the twelve fields that bind set, so the
 * holder stops pointing at the row's views. The holder's constructor reaches bind through
 * ButterKnife.bind, which means item_exhibition_list must define all twelve ids.
 */
package com.calvebex.artexhibition.adapter.exhibitionlist;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExhibitionListAdapter$ExhibitionViewHolder$$ViewBinder<T extends ExhibitionListAdapter.ExhibitionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.exhibition_iv, "field 'exhibitionIv'");
        target.exhibitionIv = finder.castView(view, R.id.exhibition_iv, "field 'exhibitionIv'");
        view = finder.findRequiredView(source, R.id.exhibition_title_tv, "field 'exhibitionTitleTv'");
        target.exhibitionTitleTv = finder.castView(view, R.id.exhibition_title_tv, "field 'exhibitionTitleTv'");
        view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
        target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
        view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
        target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
        view = finder.findRequiredView(source, R.id.look_iv, "field 'lookIv'");
        target.lookIv = finder.castView(view, R.id.look_iv, "field 'lookIv'");
        view = finder.findRequiredView(source, R.id.look_count_tv, "field 'lookCountTv'");
        target.lookCountTv = finder.castView(view, R.id.look_count_tv, "field 'lookCountTv'");
        view = finder.findRequiredView(source, R.id.like_iv, "field 'likeIv'");
        target.likeIv = finder.castView(view, R.id.like_iv, "field 'likeIv'");
        view = finder.findRequiredView(source, R.id.like_count_tv, "field 'likeCountTv'");
        target.likeCountTv = finder.castView(view, R.id.like_count_tv, "field 'likeCountTv'");
        view = finder.findRequiredView(source, R.id.voice_tv, "field 'voiceTv'");
        target.voiceTv = finder.castView(view, R.id.voice_tv, "field 'voiceTv'");
        view = finder.findRequiredView(source, R.id.padding_view, "field 'paddingView'");
        target.paddingView = view;
        view = finder.findRequiredView(source, R.id.buy_ticket_tv, "field 'buyTicketTv'");
        target.buyTicketTv = finder.castView(view, R.id.buy_ticket_tv, "field 'buyTicketTv'");
        // Only this binder looks up this id, so item_exhibition_list must contain it while the
        // strip row's layout does not need it.
        view = finder.findRequiredView(source, R.id.tv_guide_state, "field 'tv_guide_state'");
        target.tv_guide_state = finder.castView(view, R.id.tv_guide_state, "field 'tv_guide_state'");
    }

    /**
     * Must clear the same fields that bind sets; a field bound above but left out here would keep
     * its view referenced by the holder.
     */
    @Override public void unbind(T target) {
        target.exhibitionIv = null;
        target.exhibitionTitleTv = null;
        target.timeTv = null;
        target.addressTv = null;
        target.lookIv = null;
        target.lookCountTv = null;
        target.likeIv = null;
        target.likeCountTv = null;
        target.voiceTv = null;
        target.paddingView = null;
        target.buyTicketTv = null;
        target.tv_guide_state = null;
    }
}
