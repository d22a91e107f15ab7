/*
 * Binds each row of a master (artist) list: the avatar with its verification badge, the fan count,
 * the nickname, an optional signature and a follow button. The follow button reads the row's
 * friend state, a string from "0" to "3". A tap sends a follow or unfollow request through
 * ASCommonRequestUtils. On success the row's bean is given a new state and the whole list is
 * redrawn, so the next convert call paints the button from that state. A user who is not signed in
 * is shown the login dialog and no request is sent.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.MasterList;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.NetState;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.widget.IdentityImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * description: 大师列表的适配器
 */
public class MasterAdapter extends CommonAdapter<MasterList.ResultBean.ListBean> {
    /**
     * Used for Glide loads; the click handlers use the base adapter's mContext instead.
     */
    private Context context;
    private String url;
    /**
     * Overwritten on every convert call, so it only ever holds the button of the row bound most
     * recently.
     */
    private TextView friendStateTv;
    private List<MasterList.ResultBean.ListBean> datas;



    public MasterAdapter(Context context, int layoutId, List<MasterList.ResultBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
        this.datas = datas;

    }

    @Override
    protected void convert(ViewHolder holder, final MasterList.ResultBean.ListBean item, final int position) {


        //头像
        IdentityImageView userIcon = holder.getView(R.id.master_user_pic_iv);
        // Loads into the large circle inside IdentityImageView. The ban_bg mipmap is shown if the
        // load fails.
        Glide.with(context)
                .load(item.getUserIconUrl())
                .centerCrop()
                .error(R.mipmap.ban_bg)
                .into(userIcon.getBigCircleImageView());

        // Passes the bean's verification flag and type to HeadImageUtil along with the avatar
        // view.
        HeadImageUtil.setHeadImage(userIcon,item.getVerified(),item.getVerifiedType());
        holder.setText(R.id.master_fans_count_tv, item.getFollowersCount());//粉丝量
        holder.setText(R.id.follow_user_name_tv, item.getUserNickname());//用户昵称

        //个人签名
        if(TextUtils.isEmpty(item.getLabel())){
            // Hidden when the label is null or empty; the text is still set below either way.
            holder.setVisible(R.id.master_info_tv,false);
        }else{
            holder.setVisible(R.id.master_info_tv,true);
        }
        holder.setText(R.id.master_info_tv, item.getLabel());//个人签名

        //关注状态的显示
        friendStateTv = holder.getView(R.id.master_follow_tv);
        final String userId = item.getUserId();
        String friendState = item.getFriendState();
        // Hides the button on the signed-in user's own row. TextUtils.equals also treats two nulls
        // as equal.
        if(TextUtils.equals(AppInfo.userid,userId)){
            friendStateTv.setVisibility(View.GONE);
        }else {
            friendStateTv.setVisibility(View.VISIBLE);
        }
        // "0" and "1" both show the follow style, and "2" and "3" both show the followed style.
        // Any other value leaves the text, colour and background that the recycled view already
        // had.
        switch (friendState) {
            case "0":
                friendStateTv.setText("关注");
                friendStateTv.setTextColor(Color.parseColor("#91d3c5"));
                friendStateTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                break;
            case "1":
                friendStateTv.setText("关注");
                friendStateTv.setTextColor(Color.parseColor("#91d3c5"));
                friendStateTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                break;
            case "2":
                friendStateTv.setText("已关注");
                friendStateTv.setTextColor(Color.parseColor("#D1D1D1"));
                friendStateTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                break;
            case "3":
                friendStateTv.setText("已关注");
                friendStateTv.setTextColor(Color.parseColor("#D1D1D1"));
                friendStateTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                break;
        }

        //关注事件
        friendStateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check happens at tap time, so a login made after the list was bound is seen
                // without a rebind.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    LoginDialogUtils.getLoginDialog(mContext);
                } else {
                    // Uses the state captured when the row was bound. State pairs are kept apart:
                    // following moves 0 to 2 and 1 to 3, and unfollowing moves 2 to 0 and 3 to 1.
                    // For example, a row in "1" becomes "3" after a successful follow and returns
                    // to "1" after an unfollow.
                    switch (friendState) {
                        case "0":
                            ASCommonRequestUtils.getInstance().doConcern(true, mContext, userId, Constans.GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "关注成功");
                                    item.setFriendState("2");
                                    // Rebinds every visible row, so convert reruns and repaints
                                    // this button from the new state.
                                    notifyDataSetChanged();
                                }

                                // Empty, so on failure the bean keeps its state and the button
                                // stays as it was.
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
