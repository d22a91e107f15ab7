/*
 * Attaches the local-download screen's title text, back icon and list to a LocalDownLoadActivity
 * by resource id. Back-icon clicks go through a debouncing listener to target.onClick(), and
 * unbind nulls those three fields.
 */
package com.calvebex.artexhibition.useractivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class LocalDownLoadActivity$$ViewBinder<T extends LocalDownLoadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    target.userCommontitleTv = (TextView) finder.castView(view, R.id.user_commontitle_tv, "field 'userCommontitleTv'");
    // The description names both the field and the method because this view also gets a click
    // listener. The text appears in the failure raised when the id is missing.
    view = finder.findRequiredView(source, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv' and method 'onClick'");
    target.userCommontitleBackIv = (ImageView) finder.castView(view, R.id.user_commontitle_back_iv, "field 'userCommontitleBackIv'");
    // Rapid repeated taps are collapsed before onClick, which closes the screen, is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.local_download_lv, "field 'localDownloadLv'");
    target.localDownloadLv = (ListView) finder.castView(view, R.id.local_download_lv, "field 'localDownloadLv'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views; the listener on the back icon is left in place.
    target.userCommontitleTv = null;
    target.userCommontitleBackIv = null;
    target.localDownloadLv = null;
  }
}
