/*
 * Shows organization cards in a RecyclerView, each with a cover, title, logo and follow button.
 * Tapping the cover logs an event and opens ScanResultActivity with a URL built from the
 * AppInfo.infoResourceUrl template, the organization id and, when logged in, the user id. For
 * logged-out users, the follow button stores the resource id and type in AppInfo and opens the
 * login dialog. Otherwise it shows the shared Loading dialog and calls getCollect, whose callbacks
 * toast the outcome, mark the row followed on success, and close the dialog.
 */
package com.calvebex.artexhibition.adapter.v3HomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.HomePageDataV3;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.Loading;

import java.util.List;

public class V3InfoResourceAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomePageDataV3.ResultBean.InfoResourceBean.InfoResourceListBean> list;
    /**
     * A single Loading dialog serves every row. It is opened in the follow click and closed in
     * both getCollect callbacks.
     */
    private final Loading loading;

    public V3InfoResourceAdapter(Context mContext, List<HomePageDataV3.ResultBean.InfoResourceBean.InfoResourceListBean> list) {
        this.context = mContext;
        loading = new Loading(context);
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolderVoice(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_organization, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolderVoice viewHolder = (ViewHolderVoice) holder;
        final HomePageDataV3.ResultBean.InfoResourceBean.InfoResourceListBean bean = list.get(position);
        ImageUtils.load(context, bean.getPicUrl(), viewHolder.ivOrgCover);
        viewHolder.tvOrgTitle.setText(bean.getTitle());
        ImageUtils.load(context, bean.getInfoResourcePicUrl(), viewHolder.cvresource);

        viewHolder.ivOrgCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The suffix is the 1-based row number, e.g. position 2 logs
                // "v2_home_browse_institution3".
                AsStatUtil.onEvent(context, "v2_home_browse_institution" + (position + 1));
                Intent jumpIntent = new Intent(context, ScanResultActivity.class);
                String urlStr = AppInfo.infoResourceUrl;
                StringBuilder builder;
                // With a null template no url extra is added, but the activity still starts.
                if (urlStr != null) {
                    // Every bracketed segment of the template becomes the organization id, e.g.
                    // "...?id=[id]" with id 42 turns into "...?id=42", and "&plat=android"
                    // follows.
                    urlStr = urlStr.replaceAll("\\[[^]]*\\]", String.valueOf(bean.getInfoResourceId()));
                    builder = new StringBuilder(urlStr);
                    String url;
                    builder.append("&plat=android");
                    url = builder.toString();
                    // Logged out, the URL ends at the platform parameter. Logged in, "&userId="
                    // and the id are appended to the same builder before it is read again.
                    if (TextUtils.isEmpty(AppInfo.userid)) {

                        jumpIntent.putExtra("url", url);
                    } else {
                        builder.append("&userId=");
                        builder.append(AppInfo.userid);
                        jumpIntent.putExtra("url", builder.toString());
                    }
                }

                context.startActivity(jumpIntent);

            }
        });

        // State 1 means already followed: the button shows the grey style and is made
        // non-clickable. Any other value shows the follow style and attaches the follow listener.
        if (bean.getSubscribeState() == 1) {
            // 已关注
            viewHolder.tvConnect.setText("已关注");
            viewHolder.tvConnect.setBackgroundResource(R.drawable.shape_gray_conner);
            viewHolder.tvConnect.setClickable(false);
        } else {
            viewHolder.tvConnect.setText("关注");
            viewHolder.tvConnect.setBackgroundResource(R.drawable.shape_border_111111);
            // Clickability is restored explicitly because a recycled holder may last have shown a
            // followed row, which turned it off.
            viewHolder.tvConnect.setClickable(true);
            viewHolder.tvConnect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AsStatUtil.onEvent(context, "v2_home_collect_institution");
                    // An empty or null AppInfo.userid counts as logged out, and no request is sent
                    // in that branch.
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(bean.getResourceId() + ""), Integer.parseInt(bean.getType() + ""));
                        LoginDialogUtils.getLoginDialog(context);
                    } else {
                        //关注资源
                        loading.showDialog("请稍后...");
                        getCollect(bean.getResourceId(), bean.getType(), position);
                    }
                }
            });
        }

    }

    /**
     * Sends the follow request with resourceId as text. On success, setting the bean's state to 1
     * and calling notifyItemChanged makes onBindViewHolder redraw the row in its followed style.
     */
    private void getCollect(final int resourceId, final int type, final int position) {

        ASCommonRequestUtils.getInstance().doSubscribe("https://subscribe.example/api/subscribe", resourceId + "", new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(Application.getInstance(), "关注成功");
                // The bean is fetched again by the position captured at bind time, so the list
                // must not shift while the request runs.
                list.get(position).setSubscribeState(1);
                notifyItemChanged(position);
                loading.closeDialog();
            }

            @Override
            public void onError() {
                ToastUtils.showToast(Application.getInstance(), "关注失败");
                loading.closeDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    static class ViewHolderVoice extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_org_cover)
        ImageView ivOrgCover;//机构封面
        @Bind(R.id.tv_org_title)
        TextView tvOrgTitle;//机构名称
        @Bind(R.id.tv_connect)
        TextView tvConnect;//关注
        @Bind(R.id.cv_resource)
        CircleImageView cvresource;//机构logo

        ViewHolderVoice(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
