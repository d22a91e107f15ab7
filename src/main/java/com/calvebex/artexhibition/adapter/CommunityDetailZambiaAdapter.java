/*
 * Binds each row of a user list: avatar with badge, nickname, and a follow icon that shows and
 * changes the follow relation. The CommonAdapter base calls convert once per row. convert draws
 * the icon from the row's friendState and attaches click handlers to the avatar and the icon. A
 * tap on the icon sends a follow or unfollow request through ASCommonRequestUtils. On success it
 * rewrites the row's friendState and redraws the list, which rebinds the icon and its handler with
 * the new state.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.UpdatesLove;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.NetState;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.widget.IdentityImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class CommunityDetailZambiaAdapter extends CommonAdapter<UpdatesLove.ResultBean.ListBean> {

    /**
     * Icon of the row bound most recently. It is used only inside one convert call, where its
     * listener is attached at once.
     */
    private ImageView followStateIv;
    private String url;
    /**
     * Context used for Glide loads. The click handlers use the inherited mContext instead.
     */
    private Context context;

    public CommunityDetailZambiaAdapter(Context context, int layoutId, List<UpdatesLove.ResultBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final UpdatesLove.ResultBean.ListBean item, int position) {
        IdentityImageView userIcon = viewHolder.getView(R.id.follow_user_pic_iv);
        Glide.with(context).load(item.getUserIconUrl()).centerCrop().error(R.mipmap.ban_bg).into(userIcon.getBigCircleImageView());
        HeadImageUtil.setHeadImage(userIcon, item.getVerified(), item.getVerifiedType());
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String userId = item.getUserId();
                // Passes the current user id and the tapped row's user id. The current id may be
                // empty when nobody is logged in.
                LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid, userId);

            }
        });
        viewHolder.setText(R.id.follow_user_name_tv, item.getUserNickname());

        // The follow icon is hidden on the current user's own row. TextUtils.equals treats two
        // nulls as equal, so with no logged-in user, a row whose user id is null also hides it.
        if (TextUtils.equals(AppInfo.userid, item.getUserId())) {
            viewHolder.setVisible(R.id.follow_state_iv, false);
        } else {
            viewHolder.setVisible(R.id.follow_state_iv, true);
        }

        followStateIv = viewHolder.getView(R.id.follow_state_iv);
        // friendState must not be null, because a switch on a null String throws. Values other
        // than "0" to "3" leave the icon with whatever image the view already had.
        final String friendState = item.getFriendState();
        switch (friendState) {
            // States "0" and "1" both draw the plus icon. "2" and "3" each draw their own followed
            // icon.
            case "0":
                followStateIv.setImageResource(R.mipmap.ticket_plus_on);
                break;
            case "1":
                followStateIv.setImageResource(R.mipmap.ticket_plus_on);
                break;
            case "2":
                followStateIv.setImageResource(R.mipmap.guanzhu_user);
                break;
            case "3":
                followStateIv.setImageResource(R.mipmap.huguan);
                break;
        }

        final String userId = item.getUserId();
        // The listener keeps the friendState read at bind time. After a successful request,
        // notifyDataSetChanged rebinds the row, so the next tap sees the updated state.
        followStateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When nobody is logged in, the row's user id and verifiedType are stored as the
                // resource id and type before the login dialog opens. Both must parse as ints.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    AppInfo.setResourceIdAndTypr(Integer.parseInt(item.getUserId()), Integer.parseInt(item.getVerifiedType()));
                    LoginDialogUtils.getLoginDialog(mContext);
                } else {
                    // A follow request (true, code Constans.GUANZHU) moves state "0" to "2" and "1" to "3". An
                    // unfollow request (false, code Constans.DELETE_GUANZHU) moves "2" to "0" and "3" to "1". On error
                    // the state and icon stay as they were.
                    switch (friendState) {
                        case "0":
                            ASCommonRequestUtils.getInstance().doConcern(true, mContext, userId, Constans.GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "关注成功");
                                    // This changes the bean bound to this row, and
                                    // notifyDataSetChanged makes convert run again so the icon
                                    // matches the new state.
                                    item.setFriendState("2");
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {

                                }
                            });
                            break;
                        case "1":
                            ASCommonRequestUtils.getInstance().doConcern(true, mContext, userId, Constans.GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "关注成功");
                                    item.setFriendState("3");
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {

                                }
                            });
                            break;
                        case "2":
                            ASCommonRequestUtils.getInstance().doConcern(false, mContext, userId, Constans.DELETE_GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                    item.setFriendState("0");
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {

                                }
                            });
                            break;
                        case "3":
                            ASCommonRequestUtils.getInstance().doConcern(false, mContext, userId, Constans.DELETE_GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                    item.setFriendState("1");
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {

                                }
                            });
                            break;
                    }
                }
            }
        });


    }
}
