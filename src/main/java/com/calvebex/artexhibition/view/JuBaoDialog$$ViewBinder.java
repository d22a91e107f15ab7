/*
 * Wires the views of a JuBaoDialog's inflated layout into its fields, then clears them again. bind
 * looks up five required views by id, casts each into its field, and sends clicks on the three
 * text views to the dialog's own onClick. unbind nulls the same five fields. bind must run after
 * the layout is set.
 */
package com.calvebex.artexhibition.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvebex.artexhibition.R;

public class JuBaoDialog$$ViewBinder<T extends com.calvebex.artexhibition.view.JuBaoDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout,
    // instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.jubao_tv, "field 'jubaoTv' and method 'onClick'");
    target.jubaoTv = finder.castView(view, R.id.jubao_tv, "field 'jubaoTv'");
    // The debouncing listener drops a repeat click that arrives before the first is handled. It
    // then passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jubao_cancel, "field 'jubaoCancel' and method 'onClick'");
    target.jubaoCancel = finder.castView(view, R.id.jubao_cancel, "field 'jubaoCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jubao_ok, "field 'jubaoOk' and method 'onClick'");
    target.jubaoOk = finder.castView(view, R.id.jubao_ok, "field 'jubaoOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The arrow icon and the text box get no listener; onClick only changes or reads them.
    view = finder.findRequiredView(source, R.id.jubao_iv, "field 'jubaoIv'");
    target.jubaoIv = finder.castView(view, R.id.jubao_iv, "field 'jubaoIv'");
    view = finder.findRequiredView(source, R.id.dialog_et, "field 'dialogEt'");
    target.dialogEt = finder.castView(view, R.id.dialog_et, "field 'dialogEt'");
  }

  @Override public void unbind(T target) {
    target.jubaoTv = null;
    target.jubaoCancel = null;
    target.jubaoOk = null;
    target.jubaoIv = null;
    target.dialogEt = null;
  }
}
