/*
 * Lists at most three comments of a community post, one row for each. A row shows the commenter's
 * nickname, a reply marker and the target's nickname, followed by the content. Each getView call
 * inflates a fresh row, fills it from the comment at that position, and attaches two click
 * listeners. Each listener calls LoginAndJumpUtils.loginAndJump with the current AppInfo.userid
 * and the id of the user whose nickname was tapped.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;

import java.util.List;

/**
 * 社区评论列表，最多显示3条
 */
public class MyCommunityJxCommentListAdapter extends BaseAdapter {

    private Context mContext;
    private List<UpdatasList.ResultBean.ListBean.CommentListBean> mList;

    public MyCommunityJxCommentListAdapter(Context context, List<UpdatasList.ResultBean.ListBean.CommentListBean> commentList) {
        this.mContext = context;
        this.mList = commentList;
    }

    @Override
    public int getCount() {
        // Caps the count at three. With 5 comments, ListView asks only for positions 0 to 2, so
        // getItem and getView never see positions 3 or 4; with 2 comments, the count stays 2.
        return mList.size() > 3 ? 3 : mList.size();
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
        // A new row is inflated on every call, so settings such as the hidden reply marker never
        // carry over from another comment.
        View view = View.inflate(mContext, R.layout.item_my_communtiy_comment_list, null);

        TextView replyTv = (TextView) view.findViewById(R.id.item_my_comment_list_reply_tv);
        TextView leftTv = (TextView) view.findViewById(R.id.item_my_comment_list_left_name_tv);
        TextView rightTv = (TextView) view.findViewById(R.id.item_my_comment_list_right_name_tv);
        TextView contentTv = (TextView) view.findViewById(R.id.item_my_comment_list_content_tv);

        // Declared final so the anonymous listeners below can capture it; each listener keeps the
        // comment of its own row.
        final UpdatasList.ResultBean.ListBean.CommentListBean bean = mList.get(position);
        // TextUtils.isEmpty treats null and an empty string the same way, so either one hides the
        // reply marker. The right-hand name is still set, to that empty or null value.
        if (TextUtils.isEmpty(bean.getToUserNickname())) {
            replyTv.setVisibility(View.GONE);
        }
        leftTv.setText(bean.getFromUserNickname());
        rightTv.setText(bean.getToUserNickname());
        // The separator is added here, so the content view itself always begins with " : ".
        contentTv.setText(" : " + bean.getContent());

        //点击昵称，按评论人id登录并跳转
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid,
                        bean.getFromUserId());
            }
        });
        // This listener passes getToUserId, the id of the reply target.
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid,
                        bean.getToUserId());
            }
        });

        return view;
    }
}
