/*
 * Wires the add-friends screen's views into its fields for ButterKnife. bind looks up each view by
 * id in the source, casts it to the field's type and stores it on the target. It also gives the
 * back and title-bar message icons debounced click listeners that forward to target.onClick.
 * unbind nulls the same eight fields so the target no longer holds the views. bind must run after
 * the layout is set, because every lookup is required.
 */
package com.calvebex.artexhibition.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class AddFriendsAcitivity$$ViewBinder<T extends com.calvebex.artexhibition.activity.AddFriendsAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is not in the inflated layout, so the
    // text names both the field and the click method bound to it.
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
    target.newTitlebarBackIv = (ImageView) finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap on back calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    target.newTitlebarTitleTv = (TextView) finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv' and method 'onClick'");
    target.newTitlebarMsgIv = (ImageView) finder.castView(view, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
    // Both icons share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.act_add_friends_et, "field 'actAddFriendsEt'");
    target.actAddFriendsEt = (EditText) finder.castView(view, R.id.act_add_friends_et, "field 'actAddFriendsEt'");
    view = finder.findRequiredView(source, R.id.act_add_friends_lv, "field 'actAddFriendsLv'");
    target.actAddFriendsLv = (ListView) finder.castView(view, R.id.act_add_friends_lv, "field 'actAddFriendsLv'");
    view = finder.findRequiredView(source, R.id.act_search_elv, "field 'actSearchElv'");
    target.actSearchElv = (ExpandableListView) finder.castView(view, R.id.act_search_elv, "field 'actSearchElv'");
    view = finder.findRequiredView(source, R.id.act_search_result, "field 'actSearchResult'");
    target.actSearchResult = (TextView) finder.castView(view, R.id.act_search_result, "field 'actSearchResult'");
    view = finder.findRequiredView(source, R.id.act_search_fl, "field 'actSearchFl'");
    target.actSearchFl = (FrameLayout) finder.castView(view, R.id.act_search_fl, "field 'actSearchFl'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on their views.
    target.newTitlebarBackIv = null;
    target.newTitlebarTitleTv = null;
    target.newTitlebarMsgIv = null;
    target.actAddFriendsEt = null;
    target.actAddFriendsLv = null;
    target.actSearchElv = null;
    target.actSearchResult = null;
    target.actSearchFl = null;
  }
}
