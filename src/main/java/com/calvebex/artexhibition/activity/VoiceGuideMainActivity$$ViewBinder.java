/*
 * Binds VoiceGuideMainActivity's title bar, pager and tab strip into its fields by resource id and
 * clears them on unbind. Each lookup is required, so a layout missing any of these ids fails at
 * bind time. Only the back button gets a listener, a debounced one that calls onViewClicked;
 * unbind nulls the fields but leaves that listener attached.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class VoiceGuideMainActivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.VoiceGuideMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'imageView' and method 'onViewClicked'");
    target.imageView = finder.castView(view, R.id.new_titlebar_back_iv, "field 'imageView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'textView'");
    target.textView = finder.castView(view, R.id.new_titlebar_title_tv, "field 'textView'");
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'ivRight'");
    // The pager and tab fields keep their underscore names, and castView checks that the views
    // match the ViewPager and TabLayout field types.
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'vp_guide'");
    target.vp_guide = finder.castView(view, R.id.vp_guide, "field 'vp_guide'");
    view = finder.findRequiredView(source, R.id.tb_guide_indicator, "field 'tb_guide_indicator'");
    target.tb_guide_indicator = finder.castView(view, R.id.tb_guide_indicator, "field 'tb_guide_indicator'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.textView = null;
    target.ivRight = null;
    target.vp_guide = null;
    target.tb_guide_indicator = null;
  }
}
