/*
 * Links the four views of an organization row to V3InfoResourceAdapter.ViewHolderVoice. bind finds
 * each id in the source view, casts it to the field type and assigns it; unbind sets the same
 * fields back to null. The cv_resource view is cast to the holder's CircleImageView field, so that
 * id must name a view of that type in the layout.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.CircleImageView;

public class V3InfoResourceAdapter$ViewHolderVoice$$ViewBinder<T extends V3InfoResourceAdapter.ViewHolderVoice> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_org_cover, "field 'ivOrgCover'");
    target.ivOrgCover = finder.castView(view, R.id.iv_org_cover, "field 'ivOrgCover'");
    view = finder.findRequiredView(source, R.id.tv_org_title, "field 'tvOrgTitle'");
    target.tvOrgTitle = finder.castView(view, R.id.tv_org_title, "field 'tvOrgTitle'");
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'tvConnect'");
    target.tvConnect = finder.castView(view, R.id.tv_connect, "field 'tvConnect'");
    view = finder.findRequiredView(source, R.id.cv_resource, "field 'cvresource'");
    target.cvresource = finder.castView(view, R.id.cv_resource, "field 'cvresource'");
  }
  @Override
  public void unbind(T target) {
    target.ivOrgCover = null;
    target.tvOrgTitle = null;
    target.tvConnect = null;
    target.cvresource = null;
  }
}
