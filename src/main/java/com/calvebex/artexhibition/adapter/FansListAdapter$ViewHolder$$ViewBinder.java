/*
 * Assigns FansListAdapter.ViewHolder's three fields from views found by id in a fans row, and
 * unbind nulls them again. The IdentityImageView, the state icon and the name text are each looked
 * up under source and cast to the field's type. A field description is passed with each lookup for
 * error reporting.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.widget.IdentityImageView;

public class FansListAdapter$ViewHolder$$ViewBinder<T extends FansListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_fans_civ, "field 'itemFansCiv'");
        target.itemFansCiv = finder.castView(view, R.id.item_fans_civ, "field 'itemFansCiv'");
        view = finder.findRequiredView(source, R.id.state_iv, "field 'stateIv'");
        target.stateIv = finder.castView(view, R.id.state_iv, "field 'stateIv'");
        view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    }

    /**
     * Releases the three view references held by the holder.
     */
    @Override public void unbind(T target) {
        target.itemFansCiv = null;
        target.stateIv = null;
        target.nameTv = null;
    }
}
