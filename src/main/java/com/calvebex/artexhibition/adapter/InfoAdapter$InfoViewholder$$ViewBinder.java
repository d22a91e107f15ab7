/*
 * Sets InfoAdapter.InfoViewholder's picture and name fields from views found by id in a search
 * result item. Each view is cast to its field type, and unbind clears both references.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class InfoAdapter$InfoViewholder$$ViewBinder<T extends InfoAdapter.InfoViewholder> implements ButterKnife.ViewBinder<T> {
    /**
     * Both views must exist in the item layout; the quoted field name identifies which one failed
     * to bind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_artist_search, "field 'ivArtistSearch'");
        target.ivArtistSearch = finder.castView(view, R.id.iv_artist_search, "field 'ivArtistSearch'");
        view = finder.findRequiredView(source, R.id.tv_artist_name, "field 'tvArtistName'");
        target.tvArtistName = finder.castView(view, R.id.tv_artist_name, "field 'tvArtistName'");
    }

    @Override public void unbind(T target) {
        target.ivArtistSearch = null;
        target.tvArtistName = null;
    }
}
