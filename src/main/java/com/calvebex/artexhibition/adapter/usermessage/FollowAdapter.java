/*
 * Binds each followed-user record into a row of the follow message list and lets the user follow
 * or unfollow from that row. convert fills the avatar, nickname, time and unread tint, then picks
 * the state icon from the record's friendState string. Tapping the icon calls
 * ASCommonRequestUtils.doConcern. Its success callback rewrites friendState on the same record and
 * calls notifyDataSetChanged, so the next convert pass redraws the icon from the new state. A
 * failed call changes nothing.
 */
package com.calvebex.artexhibition.adapter.usermessage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.UserFollow;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.NetState;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.widget.IdentityImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * @Description: 我的关注列表
 */
public class FollowAdapter extends CommonAdapter<UserFollow.ResultBean.ListBean> {

    private Context context;
    private String url;
    private List<UserFollow.ResultBean.ListBean> datas;
    private int currentPosition;
    private String friendUserId;
    /**
     * Overwritten on every convert call; the click listener is attached within that same call and
     * reads local captured values, so each icon acts on its own row.
     */
    private ImageView followStateIv;

    public FollowAdapter(Context context, int layoutId, List<UserFollow.ResultBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final UserFollow.ResultBean.ListBean item, final int position) {
        // TextUtils.equals treats two nulls as equal; the icon is hidden when the friend id
        // matches AppInfo.userid. The else branch is needed because row views are reused.
        if (TextUtils.equals(AppInfo.userid,item.getFriendUserId())){
            viewHolder.setVisible(R.id.follow_state_iv,false);
        }else {
            viewHolder.setVisible(R.id.follow_state_iv,true);
        }
        final String friendState = item.getFriendState();
        IdentityImageView userIcon = (IdentityImageView) viewHolder.getView(R.id.follow_user_pic_iv);
        // The avatar goes into the inner circle view of IdentityImageView, with ban_bg shown if
        // loading fails.
        Glide.with(context).load(item.getFromUserIconUrl()).centerCrop().error(R.mipmap.ban_bg).into(userIcon.getBigCircleImageView());
        HeadImageUtil.setHeadImage(userIcon,item.getVerified(),item.getVerifiedType());
        viewHolder.setText(R.id.follow_user_name_tv,item.getFriendUserNickname());
        viewHolder.setText(R.id.follow_time_tv,TimeUtils.friendly_time(item.getTimeInfo()));
        friendUserId = item.getFriendUserId();
        followStateIv = (ImageView) viewHolder.getView(R.id.follow_state_iv);
        // friendState must not be null, since switching on a null String throws
        // NullPointerException. States 0 and 1 share the plus icon, while 2 and 3 get their own;
        // any other value sets no icon in this pass.
        switch (friendState){
            case "0": //未关注的用户
                followStateIv.setImageResource(R.mipmap.ticket_plus_on);
                break;
            case "1": //单向关注
                followStateIv.setImageResource(R.mipmap.ticket_plus_on);
                break;
            case "2": //已关注
                followStateIv.setImageResource(R.mipmap.guanzhu_user);
                break;
            case "3": //互相关注
                followStateIv.setImageResource(R.mipmap.huguan);
                break;
        }

        followStateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the state captured at bind time. Each success moves the record one step:
                // after following, 0 becomes 2 and 1 becomes 3; after unfollowing, 2 becomes 0 and
                // 3 becomes 1.
                switch (friendState){
                    case "0": //关注
                        ASCommonRequestUtils.getInstance().doConcern(true, mContext, item.getFriendUserId(), Constans.GUANZHU, new NetState() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(mContext,"关注成功");
                                // The record is changed before notifyDataSetChanged, so the rebind
                                // that follows sees the new state and shows the matching icon.
                                item.setFriendState("2");
                                notifyDataSetChanged();
                            }
                            // On error the record and icon stay as they were and no message is
                            // shown.
                            @Override
                            public void onError() {
                            }
                        });
                        break;
                    case "1": //关注
                        ASCommonRequestUtils.getInstance().doConcern(true, mContext, item.getFriendUserId(), Constans.GUANZHU, new NetState() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(mContext,"关注成功");
                                item.setFriendState("3");
                                notifyDataSetChanged();
                            }
                            @Override
                            public void onError() {
                            }
                        });
                        break;
                    case "2": //关注取消
                        // Unfollow passes false and DELETE_GUANZHU, where follow passes true and
                        // GUANZHU.
                        ASCommonRequestUtils.getInstance().doConcern(false, mContext, item.getFriendUserId(), Constans.DELETE_GUANZHU, new NetState() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(mContext,"取消关注成功");
                                item.setFriendState("0");
                                notifyDataSetChanged();
                            }
                            @Override
                            public void onError() {
                            }
                        });
                        break;
                    case "3": //关注取消
                        ASCommonRequestUtils.getInstance().doConcern(false, mContext, item.getFriendUserId(), Constans.DELETE_GUANZHU, new NetState() {
                            @Override
                            public void onSuccess() {
                                ToastUtils.showToast(mContext,"取消关注成功");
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
        });

        // getState must be non-null; "0" gets the tinted background and anything else white. Both
        // branches set a color because a reused row would otherwise keep the previous row's tint.
        if (item.getState().equals("0")){//未读
            viewHolder.setBackgroundColor(R.id.message_follow_rl, Color.parseColor("#E7F9F9"));
        }else{//已读
            viewHolder.setBackgroundColor(R.id.message_follow_rl, Color.parseColor("#FFFFFF"));
        }
    }

}
