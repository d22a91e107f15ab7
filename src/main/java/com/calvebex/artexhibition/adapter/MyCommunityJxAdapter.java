/*
 * Fills a list of community posts, one row per bean in mList. A row shows the author's avatar,
 * name and time, a follow button, either a picture grid or a video player, a strip of users who
 * liked the post, up to the listed comments, and the like and comment counts. getView does one of
 * two things. If the first bean's love state is the sentinel, it returns a single placeholder text
 * view. Otherwise it inflates or reuses a row whose ViewHolder is filled by the generated
 * ViewBinder, then attaches click listeners that send follow, like or unlike requests through
 * ASCommonRequestUtils. Successful callbacks change the bean in place and call
 * notifyDataSetChanged, so every visible row is rebound from the updated beans. likeClickable and
 * unlikeClickable are shared by all rows and block a second like, or a second unlike, until the
 * pending request answers.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.NetState;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.calvebex.artexhibition.view.MyGridView;
import com.calvebex.artexhibition.view.expandtextview.ExpandTextView;
import com.calvebex.artexhibition.widget.IdentityImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityJxAdapter extends BaseAdapter {
    /**
     * Handed unchanged to every MyGridViewAdapter that getView creates for a picture post.
     */
    private  int width;
    /**
     * Holds the caller's list reference itself rather than a copy. Changes the caller makes to
     * that list show up on the next notifyDataSetChanged.
     */
    private List<UpdatasList.ResultBean.ListBean> mList;
    private Context mContext;
    private  int currentPosition;
    /**
     * These flags are adapter-wide, not per row. While a like request is pending, like clicks on
     * any row are ignored, and likewise for unlike.
     */
    private boolean likeClickable = true;//whether the like button can be clicked
    private boolean unlikeClickable = true;//whether the unlike button can be clicked
    /**
     * Bean whose like or unlike request is in flight. It is set on click and captured when the
     * request starts, so each callback updates the bean its request was sent for.
     */
    private UpdatasList.ResultBean.ListBean item;
    private int currentPostion;
    private String url;

    /**
     * Overwritten on each bind of a picture post, so it holds the pictures of whichever row was
     * bound last. The click handlers read bean.getPicList() instead of this field.
     */
    private List<UpdatasList.ResultBean.ListBean.PicListBean> picList;
    /**
     * A single list reused for every picture click. AppInfo.urlList is given this same object, so
     * the next click clears and refills the list that AppInfo.urlList points to.
     */
    private final ArrayList<String> picUrlList;

    /**
     * A null allList leaves mList as an empty list, so getCount's isEmpty check and mList.size()
     * work without a null test.
     */
    public MyCommunityJxAdapter(Context content, List<UpdatasList.ResultBean.ListBean> allList, int width) {
        mContext = content;
        //avoid a null list
        mList=new ArrayList<>();
        if (allList!=null)
        {
            mList=allList;
        }
        this.width=width;
        picUrlList = new ArrayList<>();
    }

    /**
     * Examples: five beans with a first love state of "999999" give 1, five ordinary beans give 5,
     * and an empty list gives 0, so getView is never called on an empty list.
     */
    @Override
    public int getCount() {
        //a first item with love state "999999" marks "no more data": show a single placeholder row
        if (!mList.isEmpty() && "999999".equals(mList.get(0).getLoveState())){

           return 1;

       }else {
           return mList.size();
       }
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check. The position comes from the list view and stays below
        // getCount().
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids are not stable when beans are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the first bean is checked. When it matches, getCount returned 1, so this branch
        // runs for position 0 only, and the whole list shows as one placeholder.
        if ("999999".equals(mList.get(0).getLoveState())){
                        // The placeholder is built anew on each call using the application
                        // context, and any convertView passed in is discarded. Padding is in
                        // pixels; setTextSize(13) is in scaled pixels.
                        TextView tv = new TextView(Application.getInstance());
                        tv.setTextColor(Color.BLACK);
                        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tv.setTextSize(13);
                        tv.setText("\u6682\u65e0\u66f4\u591a\u6570\u636e");
                        tv.setPadding(10,40,10,40);
                        tv.setGravity(Gravity.CENTER);
                        // This second setTextColor replaces the BLACK set above, so the color
                        // resource is the one that shows.
                        tv.setTextColor(Application.getInstance().getResources().getColor(R.color.addres_text_color));
                        convertView = tv;
        }else {
            ViewHolder holder;
            // The tag test is needed because a recycled convertView can be the placeholder
            // TextView, which carries no ViewHolder tag. In that case a new row is inflated
            // instead of casting the tag.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                convertView = View.inflate(mContext, R.layout.my_item_jx_community_page, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            currentPostion = position;
            // Listeners are attached again on every bind and capture this bean. Each click
            // therefore acts on the bean at the position most recently bound to the row.
            UpdatasList.ResultBean.ListBean bean = mList.get(position);
            String isVideo = bean.getIsVideo();
            // "0" shows the picture grid and "1" the video. For any other value, neither branch
            // runs, and the grid and video keep the visibility left by the row's previous bind.
            switch (isVideo) {
                case "0":
                    holder.myItemCommunityPageGv.setVisibility(View.VISIBLE);
                    holder.videoRl.setVisibility(View.GONE);
                    picList = bean.getPicList();
                    int imgsCount = picList.size();

                    MyGridViewAdapter myGridViewAdapter = new MyGridViewAdapter(mContext, picList, imgsCount, width);
                    // Column count by picture count: 1 gives 1 column; 2 or 4 give 2 columns, so
                    // four pictures form a 2 by 2 block; 3, 5 or more give 3 columns, so five
                    // pictures fill one row of 3 and one of 2. Zero pictures hide the grid and set
                    // no adapter.
                    switch (picList.size()) {
                        case 0:
                            holder.myItemCommunityPageGv.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder.myItemCommunityPageGv.setVisibility(View.VISIBLE);
                            holder.myItemCommunityPageGv.setNumColumns(1);
                            holder.myItemCommunityPageGv.setAdapter(myGridViewAdapter);
                            break;
                        case 2:
                        case 4:
                            holder.myItemCommunityPageGv.setVisibility(View.VISIBLE);
                            holder.myItemCommunityPageGv.setNumColumns(2);
                            holder.myItemCommunityPageGv.setAdapter(myGridViewAdapter);
                            break;

                        default:
                            holder.myItemCommunityPageGv.setVisibility(View.VISIBLE);
                            holder.myItemCommunityPageGv.setNumColumns(3);
                            holder.myItemCommunityPageGv.setAdapter(myGridViewAdapter);
                            break;
                    }
                    break;
                case "1":
                    holder.myItemCommunityPageGv.setVisibility(View.GONE);
                    holder.videoRl.setVisibility(View.VISIBLE);
                    // Loads the post's video URL into the player, with an empty title string.
                    holder.videoplayer.setUp(bean.getVideoUrl(), 1, "");
                    // The cover image goes into the player's own thumbnail view, which shows until
                    // playback starts.
                    Glide.with(mContext).load(bean.getVideoPicUrl()).into(holder.videoplayer.thumbImageView);
                    break;
                default:
                    break;
            }
            final String userId = bean.getUserId();
            // The follow button is hidden on the signed-in user's own posts. TextUtils.equals also
            // treats two nulls as equal, so a null user id on both sides hides it too.
            if (TextUtils.equals(AppInfo.userid, userId)) {
                holder.myItemCommunityPageGuanzhuTv.setVisibility(View.GONE);
            } else {
                holder.myItemCommunityPageGuanzhuTv.setVisibility(View.VISIBLE);
            }
            final String friendState = bean.getFriendState();
            // States "0" and "1" get the same unfollowed look, and "2" and "3" the same followed
            // look. Only the click handler tells each pair apart: following moves "0" to "2" and
            // "1" to "3", and unfollowing moves "2" to "0" and "3" to "1". Any other value leaves
            // the button's text and style from the row's previous bind.
            switch (friendState) {
                case "0":
                    holder.myItemCommunityPageGuanzhuTv.setText("\u5173\u6ce8");
                    holder.myItemCommunityPageGuanzhuTv.setTextColor(Color.parseColor("#91d3c5"));
                    holder.myItemCommunityPageGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                    break;
                case "1":
                    holder.myItemCommunityPageGuanzhuTv.setText("\u5173\u6ce8");
                    holder.myItemCommunityPageGuanzhuTv.setTextColor(Color.parseColor("#91d3c5"));
                    holder.myItemCommunityPageGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_select);
                    break;
                case "2":
                    holder.myItemCommunityPageGuanzhuTv.setText("\u5df2\u5173\u6ce8");
                    holder.myItemCommunityPageGuanzhuTv.setTextColor(Color.parseColor("#D1D1D1"));
                    holder.myItemCommunityPageGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                    break;
                case "3":
                    holder.myItemCommunityPageGuanzhuTv.setText("\u5df2\u5173\u6ce8");
                    holder.myItemCommunityPageGuanzhuTv.setTextColor(Color.parseColor("#D1D1D1"));
                    holder.myItemCommunityPageGuanzhuTv.setBackgroundResource(R.drawable.shape_master_follow_normal);
                    break;
                default:
                    break;
            }
            // The handler switches on the friendState captured at bind time. After a successful
            // request, notifyDataSetChanged rebinds the row, so a new listener then sees the
            // updated state.
            holder.myItemCommunityPageGuanzhuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no signed-in user id, only the login dialog is shown and no request is
                    // sent.
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        LoginDialogUtils.getLoginDialog(mContext);

                    } else {
                        switch (friendState) {
                            case "0":
                                // Following passes true with Constans.GUANZHU, and unfollowing
                                // passes false with Constans.DELETE_GUANZHU. onError is empty in
                                // all four cases, so a failed request leaves the bean, the button
                                // text and the style unchanged.
                                ASCommonRequestUtils.getInstance().doConcern(true, mContext, userId, Constans.GUANZHU, new NetState() {
                                    @Override
                                    public void onSuccess() {
                                        ToastUtils.showToast(mContext, "\u5173\u6ce8\u6210\u529f");
                                        bean.setFriendState("2");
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
                                        ToastUtils.showToast(mContext, "\u5173\u6ce8\u6210\u529f");
                                        bean.setFriendState("3");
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
                                        ToastUtils.showToast(mContext, "\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
                                        bean.setFriendState("0");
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
                                        ToastUtils.showToast(mContext, "\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
                                        bean.setFriendState("1");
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

            // The author's id is read from the bean at click time. It is passed to
            // LoginAndJumpUtils together with the signed-in user id, which may be empty.
            holder.myItemCommunityPageUserPicCiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String userId = bean.getUserId();
                    LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid, userId);
                }
            });

            //clicking a picture opens the full-screen picture viewer
            holder.myItemCommunityPageGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The URL list is rebuilt from the bean's picList at click time, in that
                    // list's order. This keeps the tapped grid position, sent as the "position"
                    // extra, pointing at the same picture.
                    picUrlList.clear();
                    for (int i = 0; i < bean.getPicList().size(); i++) {
                        picUrlList.add(bean.getPicList().get(i).getPicUrl());
                    }
                    // The URLs reach ActivityPhotoView through the shared AppInfo.urlList field;
                    // only the index travels in the Intent.
                    AppInfo.urlList = picUrlList;

                    Intent intent = new Intent(mContext, ActivityPhotoView.class);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });


            //users who liked this post
            List<UpdatasList.ResultBean.ListBean.LoveUserListBean> loveUserList = bean.getLoveUserList();

            // hengXianTv is shown only when the liker strip below is shown, so the two stay in
            // step.
            holder.hengXianTv.setVisibility(loveUserList.size() == 0 ?View.GONE : View.VISIBLE);

            if (loveUserList.size() == 0) {//no likes: hide the list
                holder.myItemCommunityHlvRl.setVisibility(View.GONE);
            } else {

                // The liker adapter receives the whole bean, not just its liker list.
                MyCommunityIxItemLoveUserAdapter myCommunityIxItemLoveUserAdapter = new MyCommunityIxItemLoveUserAdapter(mContext, bean);
                holder.myItemCommunityHlvRl.setVisibility(View.VISIBLE);
                holder.myItemCommunityPageHlv.setAdapter(myCommunityIxItemLoveUserAdapter);

                //clicking a liker's avatar opens that user
                holder.myItemCommunityPageHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position indexes bean.getLoveUserList() directly to find the
                        // user to open.
                        String userId = (bean.getLoveUserList().get(position)).getUserId();

                        LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid, userId);

                    }
                });
            }

            //comments
            List<UpdatasList.ResultBean.ListBean.CommentListBean> commentList = bean.getCommentList();

            if (commentList.size() != 0) {
                holder.myItemCommunityPageCommentsLv.setVisibility(View.VISIBLE);

                // The list adapter receives every comment in the bean's list. Whether the "more
                // comments" row appears depends on the comment count string, not on the list size.
                MyCommunityJxCommentListAdapter myCommunityJxCommentListAdapter = new MyCommunityJxCommentListAdapter(mContext, commentList);
                holder.myItemCommunityPageCommentsLv.setAdapter(myCommunityJxCommentListAdapter);

                // Example: a count of "5" with three comments in the list shows the "more
                // comments" row, while "3" hides it. A count string that is not a number throws
                // NumberFormatException here.
                int commin = Integer.parseInt(bean.getCommentCount());
                if (commin > 3) {//more than 3 comments: show "more comments"
                    holder.myItemCommunityPageMoreCommentsLl.setVisibility(View.VISIBLE);
                } else {
                    holder.myItemCommunityPageMoreCommentsLl.setVisibility(View.GONE);
                }

            } else {//no comments: hide the comment list and "more comments"
                holder.myItemCommunityPageCommentsLv.setVisibility(View.GONE);
                holder.myItemCommunityPageMoreCommentsLl.setVisibility(View.GONE);
            }
            // The avatar loads into the inner circle image of the IdentityImageView. If the load
            // fails, bannar_bg is shown instead.
            Glide.with(mContext)
                    .load(bean.getUserIconUrl())
                    .centerCrop()
                    .error(R.mipmap.bannar_bg)
                    .into(holder.myItemCommunityPageUserPicCiv.getBigCircleImageView());

            Boolean verified = bean.getVerified();
            String verifiedType = bean.getVerifiedType();
            // The head image is set only when both the verified flag and the verified type are
            // present; otherwise HeadImageUtil is not called for this row.
            if (verified !=null && verifiedType !=null){
                HeadImageUtil.setHeadImage(holder.myItemCommunityPageUserPicCiv, verified, verifiedType);
            }

            //comment count
            holder.myItemCommunityPageCommentsCountTv.setText(bean.getCommentCount());

            //content
            holder.contentTv.setText(bean.getContent());

            //time
            holder.myItemCommunityPageTimeTv.setText(TimeUtils.friendly_time(bean.getTimeInfo()));

            //like count
            holder.myItemCommunityPageLikeCountTv.setText(bean.getLoveCount());

            //liked or not
            holder.myItemCommunityPageLikeCountIv.setImageResource(("0".equals(bean.getLoveState())) ? R.mipmap.shoucang_item : R.mipmap.shoucang_light_item);

            holder.myItemCommunityPageUserName.setText(bean.getNickname());
            //like / unlike on click
            holder.myItemCommunityPageLikeCountIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        LoginDialogUtils.getLoginDialog(mContext);
                    } else {
                        // item must be set before the request method runs, because that method
                        // captures item as the bean its callback updates.
                        item = bean;
                        final String updatesId = bean.getUpdatesId();
                        currentPosition = position;
                        // The matching flag is cleared before the request and set back in both of
                        // its callbacks. While it is false, further clicks of the same kind are
                        // dropped without feedback.
                        if ("0".equals(bean.getLoveState())) {//not liked yet
                            if (likeClickable) {
                                likeClickable = false;
                                getSupportUpdates(updatesId);
                            }
                        } else {//already liked
                            if (unlikeClickable) {
                                unlikeClickable = false;
                                getUnSupportUpdates(updatesId);
                            }
                        }

                    }

                }
            });

        }
        return convertView;

    }

    static class ViewHolder {
        @Bind(R.id.item_my_community_hlv_rl)
        LinearLayout myItemCommunityHlvRl;
        @Bind(R.id.my_item_community_page_user_pic_civ)
        IdentityImageView myItemCommunityPageUserPicCiv;
        @Bind(R.id.my_item_community_page_user_name)
        TextView myItemCommunityPageUserName;
        @Bind(R.id.my_item_community_page_time_tv)
        TextView myItemCommunityPageTimeTv;
        @Bind(R.id.my_item_community_page_guanzhu_tv)
        TextView myItemCommunityPageGuanzhuTv;
        @Bind(R.id.my_item_community_page_gv)
        MyGridView myItemCommunityPageGv;
        @Bind(R.id.my_item_community_page_hlv)
        HorizontalListView myItemCommunityPageHlv;
        @Bind(R.id.my_item_community_page_three_points_iv)
        ImageView myItemCommunityPageThreePointsIv;
        @Bind(R.id.my_item_community_page_like_count_iv)
        ImageView myItemCommunityPageLikeCountIv;
        @Bind(R.id.my_item_community_page_like_count_tv)
        TextView myItemCommunityPageLikeCountTv;
        @Bind(R.id.my_item_community_page_comments_count_iv)
        ImageView myItemCommunityPageCommentsCountIv;
        @Bind(R.id.my_item_community_page_comments_count_tv)
        TextView myItemCommunityPageCommentsCountTv;
        @Bind(R.id.my_item_community_page_comments_lv)
        ListviewForScrollView myItemCommunityPageCommentsLv;
        @Bind(R.id.my_item_community_page_more_comments_ll)
        LinearLayout myItemCommunityPageMoreCommentsLl;
        @Bind(R.id.contentTv)
        ExpandTextView contentTv;
        @Bind(R.id.heng_xian_tv)
        TextView hengXianTv;
        @Bind(R.id.videoplayer)
        JCVideoPlayerStandard videoplayer;
        @Bind(R.id.video_rl)
        RelativeLayout videoRl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }





    /**
     * Likes an update.
     * @param updatesId
     */
    private void getSupportUpdates(final String updatesId) {

        // Liking and unliking both go through doSupportUpdates; only this endpoint URL separates
        // them.
        final String url= "https://api.server.example/api/supportUpdates";
        final UpdatasList.ResultBean.ListBean target = item;

        ASCommonRequestUtils.getInstance().doSupportUpdates(url, updatesId, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(mContext, "\u70b9\u8d5e\u6210\u529f");
                target.setLoveState("1");
                // The count is parsed, raised by one and stored back as a string, so "7" becomes
                // "8". A count that is not a number throws NumberFormatException inside the
                // callback.
                int supportCount = Integer.parseInt(target.getLoveCount()) + 1;
                target.setLoveCount(supportCount + "");
                // Re-enabled before notifyDataSetChanged, so the rebound rows accept the next like
                // click.
                likeClickable = true;
                notifyDataSetChanged();
            }

            @Override
            public void onError() {
                // On failure only the flag is reset. The bean keeps its old love state and count,
                // so the icon and number do not change.
                likeClickable = true;
            }
        });

    }

    /**
     * Removes the like from an update.
     * @param updatesId
     */
    private void getUnSupportUpdates(String updatesId) {

        // Sent through the same doSupportUpdates call as a like; this URL marks it as an unlike.
        final String url= "https://api.server.example/api/unSupportUpdates";
        final UpdatasList.ResultBean.ListBean target = item;

        ASCommonRequestUtils.getInstance().doSupportUpdates(url, updatesId, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(mContext, "\u53d6\u6d88\u70b9\u8d5e\u6210\u529f");
                target.setLoveState("0");
                // The mirror of the like step, so "8" becomes "7". The result is stored as is,
                // with no lower bound.
                int supportCount = Integer.parseInt(target.getLoveCount()) - 1;
                target.setLoveCount(supportCount + "");
                unlikeClickable = true;
                notifyDataSetChanged();
            }

            @Override
            public void onError() {
                // The flag is reset here too. Without this, every later unlike click on any row
                // would be ignored.
                unlikeClickable = true;
            }
        });
    }
}
