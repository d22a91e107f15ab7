/*
 * Looks up the tab strip, the pager and the two image buttons of a CommunityPage by resource id in
 * the given source and stores them in the page's package-visible fields, then wires both buttons
 * to the page's single onClick. unbind drops the four references again, so bind must run before
 * any of those fields is read.
 */
package com.calvebex.artexhibition.mainpage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class CommunityPage$$ViewBinder<T extends CommunityPage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView does not hand back null for an absent id; the quoted field description
        // is used to report the missing view instead.
        view = finder.findRequiredView(source, R.id.page_community_tl, "field 'pageCommunityTl'");
        target.pageCommunityTl = finder.castView(view, R.id.page_community_tl, "field 'pageCommunityTl'");
        view = finder.findRequiredView(source, R.id.page_community_add_friends_tv, "field 'pageCommunityAddFriendsTv' and method 'onClick'");
        target.pageCommunityAddFriendsTv = finder.castView(view, R.id.page_community_add_friends_tv, "field 'pageCommunityAddFriendsTv'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // two screens; both buttons feed the same target.onClick, which tells them apart by view
        // id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.page_community_take_photo_tv, "field 'pageCommunityTakePhotoTv' and method 'onClick'");
        target.pageCommunityTakePhotoTv = finder.castView(view, R.id.page_community_take_photo_tv, "field 'pageCommunityTakePhotoTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.page_community_vp, "field 'pageCommunityVp'");
        target.pageCommunityVp = finder.castView(view, R.id.page_community_vp, "field 'pageCommunityVp'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views themselves.
        target.pageCommunityTl = null;
        target.pageCommunityAddFriendsTv = null;
        target.pageCommunityTakePhotoTv = null;
        target.pageCommunityVp = null;
    }
}
