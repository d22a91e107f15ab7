/*
 * Binds CloudFirstPage's image view and share container by id. Clicks on the share container reach
 * the page's onClick through ButterKnife's DebouncingOnClickListener, which drops clicks that
 * arrive before the previous one is handled. unbind clears both fields but leaves the listener on
 * the view.
 */
package com.calvebex.artexhibition.mainpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class CloudFirstPage$$ViewBinder<T extends CloudFirstPage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cloud_first_pic_iv, "field 'cloudFirstPicIv'");
    target.cloudFirstPicIv = finder.castView(view, R.id.cloud_first_pic_iv, "field 'cloudFirstPicIv'");
    // This one lookup serves both the field and the click listener.
    view = finder.findRequiredView(source, R.id.cloud_first_shared_ll, "field 'cloudFirstSharedLl' and method 'onClick'");
    target.cloudFirstSharedLl = finder.castView(view, R.id.cloud_first_shared_ll, "field 'cloudFirstSharedLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.cloudFirstPicIv = null;
    target.cloudFirstSharedLl = null;
  }
}
