/*
 * Feeds a list of posts into rows of my_item_dongtai_list, showing pictures or a video, likers,
 * comments and author details. It also lets the user delete a post, open its pictures full screen,
 * open a liker's page and toggle a like. mList is shared by every method: a single entry whose
 * loveState is "999999" marks the empty state, making getCount report one row and getView return a
 * plain message TextView instead of a post row. getView wires each row's listeners to that row's
 * own bean. The delete, like and unlike callbacks then change mList or the bean and call
 * notifyDataSetChanged so the list redraws from the updated data.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.CommRequestCallback;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.AlertDialog;
import com.calvebex.artexhibition.view.HorizontalListView;
import com.calvebex.artexhibition.view.ListviewForScrollView;
import com.calvebex.artexhibition.view.MyGridView;
import com.calvebex.artexhibition.view.expandtextview.ExpandTextView;
import com.calvebex.artexhibition.widget.IdentityImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewUserDongTaiAdapter extends BaseAdapter {
    /**
     * The empty list made here is replaced in the constructor by allList, so the delete callback's
     * removals and additions act on the caller's list object.
     */
    private  List<UpdatasList.ResultBean.ListBean> mList = new ArrayList<>();
    /**
     * Overwritten by each picture row getView renders, so it only holds the last rendered row's
     * pictures; the click handlers read bean.getPicList() instead.
     */
    private List<UpdatasList.ResultBean.ListBean.PicListBean> picList;//图片的集合
    private  Context mContext;
    /**
     * One list reused for every picture tap: it is cleared and refilled, then handed by reference
     * to AppInfo.urlList.
     */
    private final ArrayList<String> picUrlList;//动态里面的图片的链接集合
    /**
     * Set to the tapped bean just before a like or unlike request; both request methods copy it
     * into a local at once, so a later tap that overwrites it does not change which bean an
     * earlier reply updates.
     */
    private UpdatasList.ResultBean.ListBean item;
    private  int  currentPostion;
    /**
     * Passed unchanged to every MyGridViewAdapter built in getView.
     */
    private   int width;
    /**
     * allList must hold at least one entry, because getCount and getView both read index 0.
     */
    public NewUserDongTaiAdapter(Context context,List<UpdatasList.ResultBean.ListBean> allList,int width) {

        this.mContext=context;
        this.mList=allList;
        this.width=width;
        picUrlList = new ArrayList<>();

    }
    /**
     * With only the placeholder the list shows one message row; with five posts it shows five.
     * mList must never be empty here, which is why the delete callback re-adds the placeholder
     * after removing the last post.
     */
    @Override
    public int getCount() {
        //loveState为999999的是空数据占位项
        if("999999".equals(mList.get(0).getLoveState())){
            return 1;
        }else {
            return mList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * Ids are positions, so after a delete every later post's id shifts down by one.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Either binds a post row or, when index 0 is the placeholder, builds a new message view. That
     * message view carries no tag, which the recycle check below relies on.
     */
    @Override
    public View getView(final int position,View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if(!"999999".equals(mList.get(0).getLoveState())){
            // A recycled view without a tag is the placeholder TextView from the empty state, so
            // it cannot serve as a post row and a new row is inflated.
            if(convertView==null || convertView.getTag()==null){
                convertView=View.inflate(mContext, R.layout.my_item_dongtai_list,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            currentPostion = position;

            final UpdatasList.ResultBean.ListBean bean = mList.get(position);
           String isVideo = bean.getIsVideo();
            // Only "0" (pictures) and "1" (video) are handled; for any other value neither branch
            // runs, and the grid and video visibilities stay as the recycled row left them.
            switch (isVideo){
                case "0":
                   holder.myItemCommunityPageGv.setVisibility(View.VISIBLE);
                    holder.videoRl.setVisibility(View.GONE);
                    picList = bean.getPicList();//图片的集合
                    int size = picList.size();
                    MyGridViewAdapter myGridViewAdapter = new MyGridViewAdapter(mContext,picList,size,width);
                    // Columns follow the picture count: one picture uses one column, two sit side
                    // by side, and three or more use three columns, so seven pictures form rows of
                    // 3, 3 and 1. With no pictures the grid is hidden and keeps whatever adapter
                    // it already had.
                    switch (picList.size()){
                        case  0:
                            holder.myItemCommunityPageGv.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder.myItemCommunityPageGv.setVisibility(View.VISIBLE);
                            //根据图片数量设置列数
                            holder.myItemCommunityPageGv.setNumColumns(1);
                            holder.myItemCommunityPageGv.setAdapter(myGridViewAdapter);
                            break;
                        case 2:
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
                    holder.videoplayer.setUp(bean.getVideoUrl(), 1, "");
                    // Loads the post's video image into the player's thumbnail view, so the row
                    // shows a still image before playback starts.
                    Glide.with(mContext).load(bean.getVideoPicUrl()).into(holder.videoplayer.thumbImageView);
                    break;
            }



            // Captured as final so the delete dialog, opened later, sends the id of the post this
            // row showed when it was bound.
            final String updatesId = bean.getUpdatesId();
            //动态的删除点击事件
            holder.myItemCommunityPageDeleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //以对话框的形式确认删除
                    new AlertDialog(mContext).builder().setTitle("提示").setMsg("确定删除这条动态吗?")
                            .setPositiveButton("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The request parameters are built from the post id alone.
                                    final Map<String,Object> map = RequestMapUtils.getDeleteDongTaiData(updatesId);

                                    // Request code Constans.DELETE_DONGTAI is checked in the callback to match the
                                    // response to this delete.
                                    OkLoader.getData(this, "https://api.example/api/deleteUpdates", map, Constans.DELETE_DONGTAI,
                                            new OkCallback() {
                                                @Override
                                                public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                                                     if (Constans.DELETE_DONGTAI==requestCode){
                                                         if (response instanceof ArtResponse){
                                                             String code = response.getCode();
                                                             // A code of "0" means the server accepted the
                                                             // delete; any other code shows the server's message
                                                             // and leaves the list unchanged.
                                                             if (code.equals("0")){
                                                                 // Removes by object rather than by position, so the
                                                                 // right post goes even if the list has shifted since
                                                                 // this row was bound.
                                                                 mList.remove(bean);
                                                                 //如果已无动态，则设置空界面
                                                                 if(mList.isEmpty()){
                                                                     // Deleting the only post empties mList, so this
                                                                     // placeholder takes its place and getCount then
                                                                     // returns 1 for the message row.
                                                                     UpdatasList.ResultBean.ListBean bean = new UpdatasList.ResultBean.ListBean();
                                                                     bean.setLoveState("999999");

                                                                     mList.add(bean);
                                                                 }
                                                                 notifyDataSetChanged();
                                                                 ToastUtils.showToast(mContext,"删除成功");
                                                             }else{
                                                                 ToastUtils.showToast(mContext,response.getMsg());
                                                             }
                                                         }
                                                     }
                                                }

                                                @Override
                                                public void onGetResponseErroro(int requestCode, Exception e) {
                                                         // A failed request ends here with a generic toast,
                                                         // and the list is left unchanged.
                                                         ToastUtils.showToast(mContext,"网络错误");
                                                }
                                            }, ArtResponse.class);

                                }
                            }).setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                }
            });


            //点击图片展示大图
            holder.myItemCommunityPageGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Rebuilt from the tapped post's own pictures on each tap, because the picList
                    // field may belong to another row.
                    picUrlList.clear();
                    for (int i = 0; i < bean.getPicList().size(); i++) {
                        String bigPicUrl = bean.getPicList().get(i).getPicUrl();
                        picUrlList.add(bigPicUrl);
                    }


                    // The URL list travels through the static AppInfo.urlList, and only the tapped
                    // index goes in the intent as the "position" extra; a tap on the third picture
                    // sends 2.
                    AppInfo.urlList=picUrlList;

                    Intent intent =new Intent(mContext, ActivityPhotoView.class);
                    intent.putExtra("position",position);
                    mContext.startActivity(intent);


                }
            });

            //赞动态列表
            final List<UpdatasList.ResultBean.ListBean.LoveUserListBean> loveList = bean.getLoveUserList();
            // With no likers, both hengxianTv and the liker strip's container are hidden;
            // otherwise both are shown together.
            if(loveList.size()==0){
                holder.hengxianTv.setVisibility(View.GONE);
                holder.itemMyCommunityHlvRl.setVisibility(View.GONE);
            }else {

                holder.itemMyCommunityHlvRl.setVisibility(View.VISIBLE);
                holder.hengxianTv.setVisibility(View.VISIBLE);
                // The liker adapter receives the whole bean, not just its liker list.
                MyCommunityIxItemLoveUserAdapter myCommunityIxItemLoveUserAdapter =  new MyCommunityIxItemLoveUserAdapter(mContext,bean);
                holder.myItemCommunityPageHlv.setAdapter(myCommunityIxItemLoveUserAdapter);
                //点击赞列表里的头像，进入某人个人中心
                holder.myItemCommunityPageHlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //获取用户id
                        String userId = bean.getLoveUserList().get(position).getUserId();

                        // Passes the signed-in user's id together with the tapped liker's id; any
                        // handling of an empty signed-in id is left to LoginAndJumpUtils.
                        LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid,userId);



                    }
                });
            }

            //底部评论（评论超过3条时显示更多评论；没有评论时隐藏更多评论）
            final List<UpdatasList.ResultBean.ListBean.CommentListBean> commentList = bean.getCommentList();
            if(commentList.size()!=0) {
                MyCommunityJxCommentListAdapter myCommunityJxCommentListAdapter = new MyCommunityJxCommentListAdapter(mContext, commentList);
                if (commentList.size() > 3) {
                    holder.myItemCommunityPageMoreCommentsLl.setVisibility(View.VISIBLE);
                    // Both branches attach the full comment list; the count only decides whether
                    // the more-comments bar shows, so 4 comments show it and 3 do not.
                    holder.myItemCommunityPageCommentsLv.setAdapter(myCommunityJxCommentListAdapter);
                } else {
                    holder.myItemCommunityPageMoreCommentsLl.setVisibility(View.GONE);
                    holder.myItemCommunityPageCommentsLv.setAdapter(myCommunityJxCommentListAdapter);
                }
            }else{
                holder.myItemCommunityPageMoreCommentsLl.setVisibility(View.GONE);
                // Clearing the adapter keeps a recycled row from showing the previous post's
                // comments.
                holder.myItemCommunityPageCommentsLv.setAdapter(null);
            }
            //动态发布者信息
            Glide.with(mContext).load(bean.getUserIconUrl()).centerCrop().error(R.mipmap.bannar_bg).into(holder.myItemCommunityPageUserPicCiv.getBigCircleImageView());
            // Then decorates the same widget according to the author's verified flag and verified
            // type.
            HeadImageUtil.setHeadImage(holder.myItemCommunityPageUserPicCiv,bean.getVerified(),bean.getVerifiedType());
            holder.myItemCommunityPageTimeTv.setText(TimeUtils.friendly_time(bean.getTimeInfo()));
            // Counts are held as strings on the bean; the like callbacks parse and rewrite the
            // like count.
            holder.myItemCommunityPageCommentsCountTv.setText(bean.getCommentCount());
            holder.myItemCommunityPageLikeCountTv.setText(bean.getLoveCount());
            holder.myItemCommunityPageUserName.setText(bean.getNickname());
            holder.contentTv.setText(bean.getContent());

            //设置是否点赞的样式
            holder.myItemCommunityPageLikeCountIv.setImageResource("0".equals(bean.getLoveState())?
                    R.mipmap.shoucang_item: R.mipmap.shoucang_light_item);

            //点赞的点击过事件
            holder.myItemCommunityPageLikeCountIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty userid means no one is signed in. The post's resource id and type
                    // are parsed to int and stored before the login dialog opens, so both must be
                    // numeric strings or parseInt throws.
                    if(TextUtils.isEmpty(AppInfo.userid)){
                        //记录当前资源，然后弹出登录框
                        AppInfo.setResourceIdAndTypr(Integer.parseInt(bean.getResourceId()),Integer.parseInt(bean.getType()));
                        LoginDialogUtils.getLoginDialog(mContext);

                    }else{
                        // item is a single field; each request keeps the bean that was
                        // tapped when it was sent.
                        item = bean;
                        // The choice uses loveState as it is at tap time: "0" sends a like, and
                        // any other value sends an unlike. After a successful reply flips the
                        // state, the next tap therefore sends the opposite request.
                        String updatesId = bean.getUpdatesId();
                        //没点赞的话，请求点赞
                        if ("0".equals(bean.getLoveState())) {
                            getSupportUpdates(updatesId);
                        } else {
                            //点赞过的话，请求取消点赞
                            getUnSupportUpdates(updatesId);
                        }
                    }



                }
            });

        }else{
            // Built on the application context, and a new one is made on every call because this
            // branch ignores convertView.
            TextView tv = new TextView(Application.getInstance());
            tv.setTextSize(13);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv.setText("暂无更多数据");
            tv.setPadding(10,40,10,40);
            tv.setGravity(Gravity.CENTER);

            tv.setTextColor(Application.getInstance().getResources().getColor(R.color.addres_text_color));
            return tv;

        }



        // Returns the new or reused row, now holding this position's data and listeners.
        return convertView;
    }
    /**
     * Unlike: on success it sets loveState to "0" and lowers the count by one, so "12" becomes
     * "11", then redraws. onError does nothing, so the icon and count stay as they were.
     */
    private void getUnSupportUpdates(String updatesId) {
        // Copies item now, before the reply arrives, so later taps that reassign item cannot
        // redirect this update.
        final UpdatasList.ResultBean.ListBean target = item;
        ASCommonRequestUtils.getInstance().doSupportUpdates( "https://api.example/api/unSupportUpdates", updatesId, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(mContext, "取消点赞成功");
                //拿到当前标记的item，然后进行对应的数字加减
                target.setLoveState("0");
                // parseInt needs the stored count to be a plain integer string.
                int loveCount = Integer.parseInt(target.getLoveCount());//将String转换成int
                target.setLoveCount("" + (loveCount - 1));

                //这里刷新
                notifyDataSetChanged();
            }
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Like: mirrors the unlike path through the same doSupportUpdates call with another endpoint.
     * On success it sets loveState to "1" and raises the count, so "7" becomes "8"; onError leaves
     * the bean unchanged.
     */
    private void getSupportUpdates(String updatesId) {
        // Same early copy of item as in the unlike path, for the same reason.
        final UpdatasList.ResultBean.ListBean target = item;
        ASCommonRequestUtils.getInstance().doSupportUpdates( "https://api.example/api/supportUpdates",updatesId, new CommRequestCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showToast(mContext, "点赞成功");
                //拿到当前标记的item，然后进行对应的数字加减
                target.setLoveState("1");
                int loveCount = Integer.parseInt(target.getLoveCount());//将String转换成int
                target.setLoveCount("" + (loveCount + 1));

                //这里刷新
                notifyDataSetChanged();
            }

            @Override
            public void onError() {

            }
        });
    }
    /**
     * Holds one row's views. Its fields are package-private so the binder class in this package
     * can assign them, and the constructor fills all of them from the inflated row through
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.my_item_community_page_user_pic_civ)
        IdentityImageView myItemCommunityPageUserPicCiv;//用户头像
        @Bind(R.id.my_item_community_page_user_name)
        TextView myItemCommunityPageUserName;//用户昵称
        @Bind(R.id.my_item_community_page_time_tv)
        TextView myItemCommunityPageTimeTv;//时间
        @Bind(R.id.my_item_community_page_delete_tv)
        TextView myItemCommunityPageDeleteTv;
        @Bind(R.id.contentTv)
        ExpandTextView contentTv;//可展开的内容
        @Bind(R.id.my_item_community_page_gv)
        MyGridView myItemCommunityPageGv;//图片的九宫格
        @Bind(R.id.videoplayer)
        JCVideoPlayerStandard videoplayer;//播放的视频
        @Bind(R.id.video_rl)
        RelativeLayout videoRl;//视频的父级布局
        @Bind(R.id.my_item_community_page_hlv)
        HorizontalListView myItemCommunityPageHlv;//点赞过的人
        @Bind(R.id.my_item_community_page_three_points_iv)
        ImageView myItemCommunityPageThreePointsIv;
        @Bind(R.id.item_my_community_hlv_rl)
        RelativeLayout itemMyCommunityHlvRl;//点赞列表的父级布局
        @Bind(R.id.hengxian_tv)
        TextView hengxianTv;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
