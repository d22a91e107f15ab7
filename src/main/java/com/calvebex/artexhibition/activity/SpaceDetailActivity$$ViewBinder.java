/*
 * Connects SpaceDetailActivity to its layout. bind looks up eighteen views by resource id in
 * source, casts each one to its field's type and stores it on target. It gives eight of those
 * views a click listener that forwards to target.onClick(View). unbind sets the same eighteen
 * fields back to null. Every lookup is required, so bind must run on an already inflated layout,
 * and target.onClick decides by view id what each click does.
 */
package com.calvebex.artexhibition.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.DropZoomScrollLessView;
import com.calvebex.artexhibition.view.MyViewPager;

public class SpaceDetailActivity$$ViewBinder<T extends SpaceDetailActivity> implements ButterKnife.ViewBinder<T> {


  /**
   * Each lookup takes two steps. findRequiredView fails if source has no view with that id, and
   * castView fails if the view is not of the field's type. The quoted text names the field, and
   * onClick where one is wired, in that failure message. The local view is reused for every
   * lookup, so each setOnClickListener must come right after its own lookup, before view is
   * reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // 头像
    view = (View) finder.findRequiredView(source, R.id.detail_icon_civ, "field 'detailIconCiv'");
    target.detailIconCiv = (CircleImageView)finder.castView(view, R.id.detail_icon_civ, "field 'detailIconCiv'"); 
    // 中文名字
    view = (View) finder.findRequiredView(source, R.id.detail_cn_name_tv, "field 'detailCnNameTv'");
    target.detailCnNameTv = (TextView)finder.castView(view, R.id.detail_cn_name_tv, "field 'detailCnNameTv'"); 
    // 英文名字
    view = (View) finder.findRequiredView(source, R.id.detail_en_name_tv, "field 'detailEnNameTv'");
    target.detailEnNameTv = (TextView)finder.castView(view, R.id.detail_en_name_tv, "field 'detailEnNameTv'");
    // 关注数量
    view = (View) finder.findRequiredView(source, R.id.detail_star_tv, "field 'detailStarTv'");
    target.detailStarTv = (TextView)finder.castView(view, R.id.detail_star_tv, "field 'detailStarTv'");
    // 机构信息
    view = (View) finder.findRequiredView(source, R.id.detail_jgxx_ll, "field 'detailJgxxLl' and method 'onClick'");
    target.detailJgxxLl = (LinearLayout)finder.castView(view, R.id.detail_jgxx_ll, "field 'detailJgxxLl'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on,
    // so a fast double tap reaches target.onClick once. p0 is the clicked view, and onClick
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining clickable views repeat the same wiring and all share one onClick handler. A
    // new clickable view therefore also needs a matching case in that switch.
    view = (View) finder.findRequiredView(source, R.id.detail_hdzq_ll, "field 'detailHdzqLl' and method 'onClick'");
    target.detailHdzqLl = (LinearLayout)finder.castView(view, R.id.detail_hdzq_ll, "field 'detailHdzqLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detail_zxsd_ll, "field 'detailZxsdLl' and method 'onClick'");
    target.detailZxsdLl = (LinearLayout)finder.castView(view, R.id.detail_zxsd_ll, "field 'detailZxsdLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 媒体报道
    view = (View) finder.findRequiredView(source, R.id.detail_mtbd_ll, "field 'detailMtbdLl' and method 'onClick'");
    target.detailMtbdLl = (LinearLayout)finder.castView(view, R.id.detail_mtbd_ll, "field 'detailMtbdLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 内容
    view = (View) finder.findRequiredView(source, R.id.detail_content_tv, "field 'detailContentTv'");
    target.detailContentTv = (TextView)finder.castView(view, R.id.detail_content_tv, "field 'detailContentTv'");
    // 关注按钮
    view = (View) finder.findRequiredView(source, R.id.detail_subscription_iv, "field 'detailSubscriptionIv' and method 'onClick'");
    target.detailSubscriptionIv = (ImageView)finder.castView(view, R.id.detail_subscription_iv, "field 'detailSubscriptionIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 选项卡部分
    view = (View) finder.findRequiredView(source, R.id.detail_tl, "field 'detailTl'");
    target.detailTl = (TabLayout)finder.castView(view, R.id.detail_tl, "field 'detailTl'");
    // 详情展示
    view = (View) finder.findRequiredView(source, R.id.detail_vp, "field 'detailVp'");
    target.detailVp = (MyViewPager)finder.castView(view, R.id.detail_vp, "field 'detailVp'");
    // 拉伸
    view = (View) finder.findRequiredView(source, R.id.detail_dzsv, "field 'detailDzsv'");
    // The scroll offset reported by this view drives the title bar fade, once the activity
    // registers itself as its scroll listener.
    target.detailDzsv = (DropZoomScrollLessView)finder.castView(view, R.id.detail_dzsv, "field 'detailDzsv'");
    // 加载进度
    view = (View) finder.findRequiredView(source, R.id.fl_progressbar, "field 'flProgressbar'");
    target.flProgressbar = (FrameLayout)finder.castView(view, R.id.fl_progressbar, "field 'flProgressbar'");
    // The title bar text gets no click listener. It is only measured for its height and recoloured
    // while scrolling.
    view = (View) finder.findRequiredView(source, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    target.detailTitlebarTv = (TextView)finder.castView(view, R.id.detail_titlebar_tv, "field 'detailTitlebarTv'");
    view = (View) finder.findRequiredView(source, R.id.detail_back_iv, "field 'detailBackIv' and method 'onClick'");
    target.detailBackIv = (ImageView)finder.castView(view, R.id.detail_back_iv, "field 'detailBackIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detail_share_iv, "field 'detailShareIv' and method 'onClick'");
    target.detailShareIv = (ImageView)finder.castView(view, R.id.detail_share_iv, "field 'detailShareIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.detail_comment_ll, "field 'detailCommentLl' and method 'onClick'");
    target.detailCommentLl = (LinearLayout)finder.castView(view, R.id.detail_comment_ll, "field 'detailCommentLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the eighteen fields set in bind, in the same order. The click listeners attached in
   * bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.detailIconCiv = null;
    target.detailCnNameTv = null;
    target.detailEnNameTv = null;
    target.detailStarTv = null;
    target.detailJgxxLl = null;
    target.detailHdzqLl = null;
    target.detailZxsdLl = null;
    target.detailMtbdLl = null;
    target.detailContentTv = null;
    target.detailSubscriptionIv = null;
    target.detailTl = null;
    target.detailVp = null;
    target.detailDzsv = null;
    target.flProgressbar = null;
    target.detailTitlebarTv = null;
    target.detailBackIv = null;
    target.detailShareIv = null;
    target.detailCommentLl = null;
  }
}
