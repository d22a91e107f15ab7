/*
 * Binds each reply comment under a post detail into one list row; the CommonAdapter base calls
 * convert for every row. convert builds a "回复 <target nickname> : <content>" line with the
 * target's nickname in black, loads the commenter's avatar and verification badge, and shows the
 * commenter's nickname and a friendly timestamp. Taps on the avatar or the nickname both call
 * LoginAndJumpUtils with the current user id and the commenter's id.
 */
package com.calvebex.artexhibition.adapter.communityAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.UpdatesComment;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.widget.IdentityImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 类说明： 动态详情评论
 */


public class CommunityDetailCommentAdapter extends CommonAdapter<UpdatesComment.ResultBean.ListBean> {

    private Context context;

    public CommunityDetailCommentAdapter(Context context, int layoutId, List<UpdatesComment.ResultBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final UpdatesComment.ResultBean.ListBean item, int position) {
        String fromUserNickname = item.getFromUserNickname();
        String toUserNickname = item.getToUserNickname();//回复人

        SpannableStringBuilder sb = new SpannableStringBuilder();
        ForegroundColorSpan black = new ForegroundColorSpan(Color.BLACK);

        sb.append("回复 ");
        // With no target nickname a single space keeps the layout, so the text reads "回复   :
        // content" and no span is set below.
        if (TextUtils.isEmpty(toUserNickname)) {
            sb.append(" ");
        } else {
            sb.append(toUserNickname);
        }
        sb.append(" : " + item.getContent());



        if (!TextUtils.isEmpty(toUserNickname)) {
            // Offset 3 is the length of the "回复 " prefix, so the span covers only the nickname;
            // for "Ann" it runs from 3 to 6.
            sb.setSpan(black, 3, toUserNickname.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置textview的颜色
        }

        IdentityImageView userIcon = viewHolder.getView(R.id.comment_user_pic_iv);

        TextView commentTv = viewHolder.getView(R.id.comment_tv);


        // The photo goes into the inner big circle view; the badge on the same widget is set
        // separately below. A failed load shows ban_bg.
        Glide.with(context).load(item.getFromUserIconUrl()).centerCrop()
                .error(R.mipmap.ban_bg).into(userIcon.getBigCircleImageView());

        HeadImageUtil.setHeadImage(userIcon, item.getFromUserVerified(), item.getFromUserVerifiedType());

        viewHolder.setText(R.id.coment_from_user_name_tv, item.getFromUserNickname());
        viewHolder.setText(R.id.zambia_time_tv, TimeUtils.friendly_time(item.getTimeInfo()));
        commentTv.setText(sb);


        // Avatar and nickname taps do the same jump, using the base adapter's mContext rather than
        // the context field.
        viewHolder.setOnClickListener(R.id.comment_user_pic_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid, item.getFromUserId());
            }
        });

        viewHolder.setOnClickListener(R.id.coment_from_user_name_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAndJumpUtils.loginAndJump(mContext, AppInfo.userid, item.getFromUserId());
            }
        });
    }
}
