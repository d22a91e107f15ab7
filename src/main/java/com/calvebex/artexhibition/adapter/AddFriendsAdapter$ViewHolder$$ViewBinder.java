/*
 * Fills the five view fields of an AddFriendsAdapter.ViewHolder from a row view and later clears
 * them. The holder's constructor triggers bind with the inflated item_add_friends view as source.
 */
package com.calvebex.artexhibition.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;

public class AddFriendsAdapter$ViewHolder$$ViewBinder<T extends AddFriendsAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView fails with the quoted field description if the view is absent.
   * castView converts the result to the field's type, such as IdentityImageView or GridView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_add_friends_icon_civ, "field 'itemAddFriendsIconCiv'");
    target.itemAddFriendsIconCiv = finder.castView(view, R.id.item_add_friends_icon_civ, "field 'itemAddFriendsIconCiv'");
    view = finder.findRequiredView(source, R.id.item_add_friends_name_tv, "field 'itemAddFriendsNameTv'");
    target.itemAddFriendsNameTv = finder.castView(view, R.id.item_add_friends_name_tv, "field 'itemAddFriendsNameTv'");
    view = finder.findRequiredView(source, R.id.item_add_friends_fans_number_tv, "field 'itemAddFriendsFansNumberTv'");
    target.itemAddFriendsFansNumberTv = finder.castView(view, R.id.item_add_friends_fans_number_tv, "field 'itemAddFriendsFansNumberTv'");
    view = finder.findRequiredView(source, R.id.item_add_friends_guanzhu_tv, "field 'itemAddFriendsGuanzhuTv'");
    target.itemAddFriendsGuanzhuTv = finder.castView(view, R.id.item_add_friends_guanzhu_tv, "field 'itemAddFriendsGuanzhuTv'");
    view = finder.findRequiredView(source, R.id.item_add_friends_gv, "field 'itemAddFriendsGv'");
    target.itemAddFriendsGv = finder.castView(view, R.id.item_add_friends_gv, "field 'itemAddFriendsGv'");
  }

  /**
   * Drops every reference set by bind, leaving the holder's view fields null.
   */
  @Override public void unbind(T target) {
    target.itemAddFriendsIconCiv = null;
    target.itemAddFriendsNameTv = null;
    target.itemAddFriendsFansNumberTv = null;
    target.itemAddFriendsGuanzhuTv = null;
    target.itemAddFriendsGv = null;
  }
}
