/*
 * Lists suggested users in a BaseAdapter. Each row shows an avatar with a verification badge, the
 * nickname, the follower count, a grid of the user's pictures and a follow button. getView reuses
 * rows through a ViewHolder kept in the view's tag, rebinds all content from the entry and
 * installs click handlers that capture that entry. The follow button's label and style come from
 * the entry's friendState. A successful follow or unfollow request rewrites that state in the
 * entry and calls notifyDataSetChanged, so the row is redrawn from the updated data. Tapping a
 * grid picture publishes the row's picture URLs to AppInfo.urlList and opens ActivityPhotoView at
 * the tapped index.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.AddFriendsBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.NetState;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.widget.IdentityImageView;

import java.util.ArrayList;
import java.util.List;

public class AddFriendsAdapter extends BaseAdapter {

    private Context mContext;
    private List<AddFriendsBean.ResultBean.ListBean> mList;
    /**
     * Width in pixels handed to each row's AddFriendsPicAdapter, which makes every thumbnail a
     * third of it on each side.
     */
    private int width;
    /**
     * A single list shared by all rows. Each grid tap clears and refills it, so it only ever holds
     * the URLs of the last tapped row.
     */
    private ArrayList<String> picUrlList;
    private String url;

    public AddFriendsAdapter(Context context, List<AddFriendsBean.ResultBean.ListBean> list, int width) {
        mContext = context;
        mList = list;
        this.width = width;
        picUrlList = new ArrayList<>();
    }


    @Override
    public int getCount() {
        // The count comes straight from the list passed to the constructor. That list is kept by
        // reference, so changes the caller makes show up after notifyDataSetChanged.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The first use of a row view inflates the layout and stores its holder in the tag. A
        // recycled view gets its holder back from the tag, so view lookups happen once per view.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_add_friends, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AddFriendsBean.ResultBean.ListBean bean = mList.get(position);
        final String userId = bean.getUserId();

        // The avatar is loaded into the inner round image of IdentityImageView. HeadImageUtil then
        // sets the badge from the verified flag and its type.
        Glide.with(mContext)
            .load(bean.getUserIconUrl())
            .centerCrop()
            .into(holder.itemAddFriendsIconCiv.getBigCircleImageView());
        HeadImageUtil.setHeadImage(holder.itemAddFriendsIconCiv, bean.getVerified(), bean.getVerifiedType());

        holder.itemAddFriendsNameTv.setText(bean.getUserNickname());
        holder.itemAddFriendsFansNumberTv.setText("粉丝数 " + bean.getFollowersCount());

        List<AddFriendsBean.ResultBean.ListBean.PicListBean> picList = bean.getPicList();

        // A new picture adapter is created on every bind, so a recycled grid always shows this
        // row's pictures.
        AddFriendsPicAdapter addFriendsPicAdapter = new AddFriendsPicAdapter(mContext, picList, width);
        if (addFriendsPicAdapter != null) {
            holder.itemAddFriendsGv.setAdapter(addFriendsPicAdapter);
        } else {
            addFriendsPicAdapter.notifyDataSetChanged();
        }

        // Opening the user's page goes through LoginAndJumpUtils with both the current user's id
        // and the row's user id.
        holder.itemAddFriendsIconCiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = bean.getUserId();
                LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid, userId);
            }
        });
        // The follow button is hidden on the current user's own row. TextUtils.equals also counts
        // two nulls as equal.
        if (TextUtils.equals(AppInfo.userid, userId)) {
            holder.itemAddFriendsGuanzhuTv.setVisibility(View.GONE);
        } else {
            holder.itemAddFriendsGuanzhuTv.setVisibility(View.VISIBLE);
        }


        // position1 is the tapped index within the grid, which is distinct from the outer row
        // position.
        holder.itemAddFriendsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            /**
             * 进入图片预览页
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // The URLs are gathered at tap time from the captured entry. This uses the
                // full-size getPicUrl, while the grid shows getPicUrlMin thumbnails.
                picUrlList.clear();
                for (int i = 0; i < bean.getPicList().size(); i++) {
                    picUrlList.add(bean.getPicList().get(i).getPicUrl());
                }
                // The photo screen receives the list through this static field and only the start
                // index through the intent. The same list object is assigned on every tap.
                AppInfo.urlList = picUrlList;
                Intent intent = new Intent(mContext, ActivityPhotoView.class);
                intent.putExtra("position", position1);
                mContext.startActivity(intent);
            }
        });

        /**
         * 判断关注的条件
         */
        final String friendState = bean.getFriendState();
        // States 0 and 1 show the unfollowed style, and states 2 and 3 the followed style. Any
        // other value matches no case and leaves the button's text and style as they already were
        // on this view.
        switch (friendState) {
            case "0":
                holder.itemAddFriendsGuanzhuTv.setText("关注");
                holder.itemAddFriendsGuanzhuTv.setTextColor(Color.parseColor("#91d3c5"));
                holder.itemAddFriendsGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                break;
            case "1":
                holder.itemAddFriendsGuanzhuTv.setText("关注");
                holder.itemAddFriendsGuanzhuTv.setTextColor(Color.parseColor("#91d3c5"));
                holder.itemAddFriendsGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                break;
            case "2":
                holder.itemAddFriendsGuanzhuTv.setText("已关注");
                holder.itemAddFriendsGuanzhuTv.setTextColor(Color.parseColor("#D1D1D1"));
                holder.itemAddFriendsGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                break;
            case "3":
                holder.itemAddFriendsGuanzhuTv.setText("已关注");
                holder.itemAddFriendsGuanzhuTv.setTextColor(Color.parseColor("#D1D1D1"));
                holder.itemAddFriendsGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                break;
        }
        // Without a logged-in user the tap only shows the login dialog. Otherwise the state
        // captured at bind time decides the request: 0 or 1 sends a follow, 2 or 3 sends an
        // unfollow.
        holder.itemAddFriendsGuanzhuTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    LoginDialogUtils.getLoginDialog(mContext);
                } else {
                    switch (friendState) {
                        case "0":
                            // 关注
                            ASCommonRequestUtils.getInstance().doConcern(true, mContext, userId, Constans.GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "关注成功");
                                    bean.setFriendState("2");
                                    // Redraws all rows. This row is rebound from the changed
                                    // friendState, which also replaces this listener with one that
                                    // captures the new state.
                                    AddFriendsAdapter.this.notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {
                                }
                            });
                            break;
                        case "1":
                            // 关注
                            ASCommonRequestUtils.getInstance().doConcern(true, mContext, userId, Constans.GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "关注成功");
                                    bean.setFriendState("3");
                                    AddFriendsAdapter.this.notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {
                                }
                            });
                            break;
                        case "2":
                            // 取消关注
                            ASCommonRequestUtils.getInstance().doConcern(false, mContext, userId, Constans.DELETE_GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                    bean.setFriendState("0");
                                    AddFriendsAdapter.this.notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {
                                }
                            });
                            break;
                        case "3":
                            // 取消关注
                            ASCommonRequestUtils.getInstance().doConcern(false, mContext, userId, Constans.DELETE_GUANZHU, new NetState() {
                                @Override
                                public void onSuccess() {
                                    ToastUtils.showToast(mContext, "取消关注成功");
                                    bean.setFriendState("1");
                                    AddFriendsAdapter.this.notifyDataSetChanged();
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


        return convertView;
    }

    /**
     * ButterKnife.bind fills the annotated fields from the row view once, when the row is first
     * inflated.
     */
    static class ViewHolder {
        @Bind(R.id.item_add_friends_icon_civ)
        IdentityImageView itemAddFriendsIconCiv;
        @Bind(R.id.item_add_friends_name_tv)
        TextView itemAddFriendsNameTv;
        @Bind(R.id.item_add_friends_fans_number_tv)
        TextView itemAddFriendsFansNumberTv;
        @Bind(R.id.item_add_friends_guanzhu_tv)
        TextView itemAddFriendsGuanzhuTv;
        @Bind(R.id.item_add_friends_gv)
        GridView itemAddFriendsGv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
