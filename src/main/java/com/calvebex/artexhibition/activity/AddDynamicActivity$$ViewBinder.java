/*
 * Binds eight views from the add-dynamic layout into the activity's fields and routes clicks on
 * four of them to the activity's single onClick method. Those four are the back icon, the
 * title-bar text, and the two sync icons. bind must run after the layout is set, because each view
 * is looked up from the given source. unbind clears the same eight fields.
 */
package com.calvebex.artexhibition.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

/**
 * The type parameter lets the same binder fill in the fields of any subclass of the activity. It
 * only assigns fields; it does not read them.
 */
public class AddDynamicActivity$$ViewBinder<T extends AddDynamicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at bind time when the id is absent from the layout, and the
        // quoted description names the field and method in that error. castView then converts the
        // view to the field's declared type.
        view = finder.findRequiredView(source, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv' and method 'onClick'");
        target.newTitlebarBackIv = finder.castView(view, R.id.new_titlebar_back_iv, "field 'newTitlebarBackIv'");
        // The listener is attached right after the lookup because the local view variable is
        // reused and overwritten by the next find. ButterKnife's debouncing listener ignores a
        // second click that arrives before the first one's re-enable has been posted to the main
        // thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
        target.newTitlebarTitleTv = finder.castView(view, R.id.new_titlebar_title_tv, "field 'newTitlebarTitleTv'");
        view = finder.findRequiredView(source, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
        target.newTitlebarMsgIv = finder.castView(view, R.id.new_titlebar_msg_iv, "field 'newTitlebarMsgIv'");
        view = finder.findRequiredView(source, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv' and method 'onClick'");
        target.newTitlebarMsgTv = finder.castView(view, R.id.new_titlebar_msg_tv, "field 'newTitlebarMsgTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_comment_content, "field 'addCommentContent'");
        target.addCommentContent = finder.castView(view, R.id.add_comment_content, "field 'addCommentContent'");
        view = finder.findRequiredView(source, R.id.preview_photo_rv, "field 'previewPhotoRv'");
        target.previewPhotoRv = finder.castView(view, R.id.preview_photo_rv, "field 'previewPhotoRv'");
        view = finder.findRequiredView(source, R.id.synchronized_weixin_iv, "field 'synchronizedWeixinIv' and method 'onClick'");
        target.synchronizedWeixinIv = finder.castView(view, R.id.synchronized_weixin_iv, "field 'synchronizedWeixinIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.synchronized_weibo_iv, "field 'synchronizedWeiboIv' and method 'onClick'");
        target.synchronizedWeiboIv = finder.castView(view, R.id.synchronized_weibo_iv, "field 'synchronizedWeiboIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.newTitlebarBackIv = null;
        target.newTitlebarTitleTv = null;
        target.newTitlebarMsgIv = null;
        target.newTitlebarMsgTv = null;
        target.addCommentContent = null;
        target.previewPhotoRv = null;
        target.synchronizedWeixinIv = null;
        target.synchronizedWeiboIv = null;
    }
}
