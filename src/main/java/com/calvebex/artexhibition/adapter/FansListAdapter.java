/*
 * Shows a list of fans, each row with an avatar, a verification badge, a nickname and an icon for
 * the follow relation stored in the bean's friendState string. Tapping the icon opens a
 * confirmation dialog; on yes it calls doConcern to follow or unfollow. Only on success does it
 * update the bean's friendState and call notifyDataSetChanged, so getView redraws the icon.
 * Following moves 0 to 2 and 1 to 3, and unfollowing moves 2 to 0 and 3 to 1, so whether the other
 * user follows back is kept. An error or the no button leaves the state unchanged.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.FansBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.NetState;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.AlertDialog;
import com.calvebex.artexhibition.widget.IdentityImageView;

import java.util.List;

public class FansListAdapter extends BaseAdapter {

    private List<FansBean.ResultBean.ListBean> mList;
    private Context mContext;


    public FansListAdapter(Context context, List<FansBean.ResultBean.ListBean> allList) {
        this.mContext = context;
        this.mList = allList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids track order rather than which fan is shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only a new row is inflated and bound; recycled rows reuse the holder stored in their
        // tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_fans_list, null);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FansBean.ResultBean.ListBean bean = mList.get(position);
        // The avatar loads into the big circle image inside IdentityImageView, centre-cropped; a
        // failed load shows the banner background image.
        Glide.with(Application.getInstance()).load(bean.getUserIconUrl()).centerCrop().error(R.mipmap.bannar_bg)
                .into(holder.itemFansCiv.getBigCircleImageView());
        // The verification badge, drawn from verified and verifiedType, is applied to the same
        // IdentityImageView.
        HeadImageUtil.setHeadImage(holder.itemFansCiv, bean.getVerified(), bean.getVerifiedType());
        holder.nameTv.setText(bean.getUserNickname());
        //"0":未关注；"1":被关注；"2":关注；"3":互相关注
        final String friendState = bean.getFriendState();
        // States 0 and 1 share the plus icon because the current user does not yet follow them.
        // With no default case, any other value keeps whatever icon the recycled view showed last.
        switch (friendState) {
            case "0": //未关注
                holder.stateIv.setImageResource(R.mipmap.ticket_plus_on);
                break;
            case "1": //被关注
                holder.stateIv.setImageResource(R.mipmap.ticket_plus_on);
                break;
            case "2": //关注
                holder.stateIv.setImageResource(R.mipmap.guanzhu_user);
                break;
            case "3": //互相关注
                holder.stateIv.setImageResource(R.mipmap.huguan);
                break;
        }
        // friendState and userId are captured at bind time; a successful change redraws the list,
        // which rebinds the row and gives the new listener the updated state.
        final String userId = bean.getUserId();
        holder.stateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which dialog and request run depends only on the state captured when this row
                // was last bound; other values do nothing.
                switch (friendState) {
                    case "0": //未关注
                        new AlertDialog(mContext).builder().setTitle("提示").setMsg("关注此用户吗?").setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //关注
                                ASCommonRequestUtils.getInstance().doConcern(true,mContext,userId,Constans.GUANZHU, new NetState() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showToast(mContext,"关注成功");
                                        // Not following becomes following (0 to 2); the bean is
                                        // the list's own element, so the redraw shows the followed
                                        // icon.
                                        bean.setFriendState("2");
                                        notifyDataSetChanged();
                                    }

                                    // On failure nothing changes: no toast, and the state and icon
                                    // stay as they were.
                                    @Override
                                    public void onError() {

                                    }
                                });

                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        break;
                    case "1": //被关注
                        new AlertDialog(mContext).builder().setTitle("提示").setMsg("关注此用户吗?").setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //关注
                                ASCommonRequestUtils.getInstance().doConcern(true,mContext,userId,Constans.GUANZHU, new NetState() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showToast(mContext,"关注成功");
                                        // Followed by them becomes mutual (1 to 3), so the redraw
                                        // shows the mutual icon.
                                        bean.setFriendState("3");
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });
                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        break;
                    case "2": //关注 -- 》  未关注
                        new AlertDialog(mContext).builder().setTitle("提示").setMsg("取消关注此用户吗?").setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消关注
                                ASCommonRequestUtils.getInstance().doConcern(false,mContext,userId,Constans.DELETE_GUANZHU, new NetState() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showToast(mContext,"取消关注成功");
                                        // Following reverts to none (2 to 0), bringing back the
                                        // plus icon.
                                        bean.setFriendState("0");
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });

                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        break;
                    case "3": //互相关注
                        new AlertDialog(mContext).builder().setTitle("提示").setMsg("取消关注此用户吗?").setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消关注
                                ASCommonRequestUtils.getInstance().doConcern(false,mContext,userId,Constans.DELETE_GUANZHU, new NetState() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showToast(mContext,"取消关注成功");
                                        // Mutual becomes followed by them (3 to 1): the plus icon
                                        // returns, and the follower relation is kept so a later
                                        // follow goes back to 3.
                                        bean.setFriendState("1");
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError() {

                                    }
                                });

                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                        break;

                }
            }
        });

        return convertView;

    }

    /**
     * Binds the avatar, state icon and name views by id when the row is first inflated.
     */
    static class ViewHolder {
        @Bind(R.id.item_fans_civ)
        IdentityImageView itemFansCiv;
        @Bind(R.id.state_iv)
        ImageView stateIv;
        @Bind(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
