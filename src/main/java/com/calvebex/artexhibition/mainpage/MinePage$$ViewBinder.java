/*
 * Connects a MinePage instance to the views of its inflated layout through ButterKnife's
 * ViewBinder contract. bind looks up each view by resource id in the given source and stores it in
 * the matching field of the target. For the clickable ids, bind also attaches a debouncing
 * listener that forwards to the target's single onClick(View), which tells the sources apart by
 * id. unbind nulls the same fields again. bind must run after the layout exists and before any of
 * the fields is read; after unbind the fields are null, but the listeners attached in bind stay on
 * the views.
 */
package com.calvebex.artexhibition.mainpage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * T is bounded by MinePage so the target's fields and onClick can be reached directly. Those
 * members must stay non-private for these assignments to compile.
 */
public class MinePage$$ViewBinder<T extends MinePage> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which throws when the id is absent, with the
   * quoted description in the message. castView then converts it to the field's type and fails the
   * same way on a type mismatch. A layout edit that removes or retypes one of these views
   * therefore stops the whole page from binding rather than leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener attaches to whatever it
    // holds at that moment, so every lookup must come directly before its own listener.
    View view;
    view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'mNewTitlebarBackIv'");
    target.mNewTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'mNewTitlebarBackIv'");
    view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'mNewTitlebarTitleTv'");
    target.mNewTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'mNewTitlebarTitleTv'");
    // The description for a view that is both a field and a click target names both bindings, so a
    // missing view's error lists everything that depends on it.
    view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'mNewTitlebarMsgIv' and method 'onClick'");
    target.mNewTitlebarMsgIv = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'mNewTitlebarMsgIv'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released, and that flag is shared by all such listeners. A fast double tap on two of
    // these views therefore opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured as final, so every listener calls back into the same MinePage.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_icon_civ, "field 'mPageMineIconCiv' and method 'onClick'");
    target.mPageMineIconCiv = finder.castView(view, R.id.page_mine_icon_civ, "field 'mPageMineIconCiv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_add_friends_tv, "field 'mPageMineAddFriendsTv' and method 'onClick'");
    target.mPageMineAddFriendsTv = finder.castView(view, R.id.page_mine_add_friends_tv, "field 'mPageMineAddFriendsTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fabudongtai gets no click binding; MinePage only changes its colour and background.
    view = finder.findRequiredView(source, R.id.fabudongtai, "field 'fabudongtai'");
    target.fabudongtai = finder.castView(view, R.id.fabudongtai, "field 'fabudongtai'");
    view = finder.findRequiredView(source, R.id.fensi_tv, "field 'mFensiTv'");
    target.mFensiTv = finder.castView(view, R.id.fensi_tv, "field 'mFensiTv'");
    view = finder.findRequiredView(source, R.id.fensi_ll, "field 'mFensiLl' and method 'onClick'");
    target.mFensiLl = finder.castView(view, R.id.fensi_ll, "field 'mFensiLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.guanzhu_tv, "field 'mGuanzhuTv'");
    target.mGuanzhuTv = finder.castView(view, R.id.guanzhu_tv, "field 'mGuanzhuTv'");
    view = finder.findRequiredView(source, R.id.guanzhu_ll, "field 'mGuanzhuLl' and method 'onClick'");
    target.mGuanzhuLl = finder.castView(view, R.id.guanzhu_ll, "field 'mGuanzhuLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xiangce_tv, "field 'mXiangceTv'");
    target.mXiangceTv = finder.castView(view, R.id.xiangce_tv, "field 'mXiangceTv'");
    view = finder.findRequiredView(source, R.id.xiangce_ll, "field 'mXiangceLl' and method 'onClick'");
    target.mXiangceLl = finder.castView(view, R.id.xiangce_ll, "field 'mXiangceLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qianming_tv, "field 'mQianmingTv' and method 'onClick'");
    target.mQianmingTv = finder.castView(view, R.id.qianming_tv, "field 'mQianmingTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register and login texts get no listener here; MinePage attaches plain, non-debounced
    // listeners to them itself in initView.
    view = finder.findRequiredView(source, R.id.page_mine_register_tv, "field 'mPageMineRegisterTv'");
    target.mPageMineRegisterTv = finder.castView(view, R.id.page_mine_register_tv, "field 'mPageMineRegisterTv'");
    view = finder.findRequiredView(source, R.id.page_mine_login_tv, "field 'mPageMineLoginTv'");
    target.mPageMineLoginTv = finder.castView(view, R.id.page_mine_login_tv, "field 'mPageMineLoginTv'");
    view = finder.findRequiredView(source, R.id.page_mine_no_login_ll, "field 'mPageMineNoLoginLl'");
    target.mPageMineNoLoginLl = finder.castView(view, R.id.page_mine_no_login_ll, "field 'mPageMineNoLoginLl'");
    view = finder.findRequiredView(source, R.id.page_mine_login_ll, "field 'mPageMineLoginLl'");
    target.mPageMineLoginLl = finder.castView(view, R.id.page_mine_login_ll, "field 'mPageMineLoginLl'");
    view = finder.findRequiredView(source, R.id.fl_progressbar, "field 'mFlProgressbar'");
    target.mFlProgressbar = finder.castView(view, R.id.fl_progressbar, "field 'mFlProgressbar'");
    view = finder.findRequiredView(source, R.id.tv_verify_info, "field 'tvVerifyInfo'");
    target.tvVerifyInfo = finder.castView(view, R.id.tv_verify_info, "field 'tvVerifyInfo'");
    // The field name differs from the id here: page_mine_huodong_tv is stored in myActivity, which
    // MinePage shows only when a flag is set.
    view = finder.findRequiredView(source, R.id.page_mine_huodong_tv, "field 'myActivity' and method 'onClick'");
    target.myActivity = finder.castView(view, R.id.page_mine_huodong_tv, "field 'myActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tv_coupon_count'");
    target.tv_coupon_count = finder.castView(view, R.id.tv_coupon_count, "field 'tv_coupon_count'");
    view = finder.findRequiredView(source, R.id.page_mine_hongbao_tv, "field 'page_mine_hongbao_tv'");
    target.page_mine_hongbao_tv = finder.castView(view, R.id.page_mine_hongbao_tv, "field 'page_mine_hongbao_tv'");
    // From here on the ids are bound to onClick only. There is no field, so the view is never cast
    // and only the listener is attached.
    view = finder.findRequiredView(source, R.id.page_mine_take_photo_ll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_dongtai_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_dingdan_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_page_mine_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_xingcheng_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_shoucang_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_dingyue_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_shezhi_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_integrate_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_integrate_emporium_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.page_mine_guide_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears exactly the 22 fields set in bind, in the same order; the method-only views need
   * nothing here. The listeners remain on the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.mNewTitlebarBackIv = null;
    target.mNewTitlebarTitleTv = null;
    target.mNewTitlebarMsgIv = null;
    target.mPageMineIconCiv = null;
    target.mPageMineAddFriendsTv = null;
    target.fabudongtai = null;
    target.mFensiTv = null;
    target.mFensiLl = null;
    target.mGuanzhuTv = null;
    target.mGuanzhuLl = null;
    target.mXiangceTv = null;
    target.mXiangceLl = null;
    target.mQianmingTv = null;
    target.mPageMineRegisterTv = null;
    target.mPageMineLoginTv = null;
    target.mPageMineNoLoginLl = null;
    target.mPageMineLoginLl = null;
    target.mFlProgressbar = null;
    target.tvVerifyInfo = null;
    target.myActivity = null;
    target.tv_coupon_count = null;
    target.page_mine_hongbao_tv = null;
  }
}
