/*
 * Ties each field of an ExhibitionHlvViewHolder to the view with the matching id in a strip-style
 * row, and later releases them. For every id, bind asks the finder for the view under source,
 * which throws an error quoting the field description if the id is absent, then casts it to the
 * field's declared type. paddingView is stored uncast as a plain View. unbind sets the same eleven
 * fields back to null, so the holder no longer refers to the row's views. The holder's constructor
 * reaches bind through ButterKnife.bind, so the row layout must define every one of these ids.
 */
package com.calvebex.artexhibition.adapter.exhibitionlist;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class ExhibitionListAdapter$ExhibitionHlvViewHolder$$ViewBinder<T extends ExhibitionListAdapter.ExhibitionHlvViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // source is the row view handed to ButterKnife.bind; the quoted string is used only in the
        // error text when a lookup or cast fails.
        view = finder.findRequiredView(source, R.id.exhibition_hlv, "field 'exhibitionHlv'");
        target.exhibitionHlv = finder.castView(view, R.id.exhibition_hlv, "field 'exhibitionHlv'");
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
        // Assigned directly because the field is typed View, so there is no cast that could fail.
        target.paddingView = view;
        view = finder.findRequiredView(source, R.id.buy_ticket_tv, "field 'buyTicketTv'");
        target.buyTicketTv = finder.castView(view, R.id.buy_ticket_tv, "field 'buyTicketTv'");
    }

    @Override public void unbind(T target) {
        target.exhibitionHlv = null;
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
    }
}
