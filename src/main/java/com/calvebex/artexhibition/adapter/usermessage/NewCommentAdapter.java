/*
 * Binds comment notifications into list rows: the commenter's avatar (passed through HeadImageUtil
 * with the verified fields), nickname, friendly time, comment text, an optional picture and an
 * unread tint. Tapping the avatar opens PeoplePageActivity, passing fromUserId under the key
 * "userId".
 */
package com.calvebex.artexhibition.adapter.usermessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.PeoplePageActivity;
import com.calvebex.artexhibition.bean.UserComment;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.widget.IdentityImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * @Description: 评论列表适配
 */
public class NewCommentAdapter extends CommonAdapter<UserComment.ResultBean.ListBean> {

    private Context context;

    public NewCommentAdapter(Context context, int layoutId, List<UserComment.ResultBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final UserComment.ResultBean.ListBean item, final int position) {
        IdentityImageView userIcon = (IdentityImageView) viewHolder.getView(R.id.comment_user_pic_iv);
        // Falls back to the logo image if the avatar fails to load.
        Glide.with(context).load(item.getFromUserIconUrl()).centerCrop().error(R.mipmap.logo).into(userIcon.getBigCircleImageView());
        HeadImageUtil.setHeadImage(userIcon,item.getVerified(),item.getVerifiedType());

        viewHolder.setText(R.id.coment_user_name_tv,item.getFromUserNickname());
        viewHolder.setText(R.id.zambia_time_tv,TimeUtils.friendly_time(item.getTimeInfo()));

        viewHolder.setText(R.id.comment_content_tv,item.getContent());
        ImageView zambiaPic = (ImageView) viewHolder.getView(R.id.zambia_comment_iv);
        // The picture appears only when picUrl is non-empty. GONE both hides it and frees its
        // space, and it is reset on every bind because views are reused.
        if (!TextUtils.isEmpty(item.getPicUrl())){
            zambiaPic.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getPicUrl()).centerCrop().error(R.mipmap.ban_bg).into(zambiaPic);
        }else{
            zambiaPic.setVisibility(View.GONE);
        }

        // The listener is set anew on each bind and captures the final item, so a reused row opens
        // the user of the record it now shows.
        viewHolder.setOnClickListener(R.id.comment_user_pic_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PeoplePageActivity.class);
                intent.putExtra("userId",item.getFromUserId());
                mContext.startActivity(intent);
            }
        });

        // getState must be non-null; "0" marks unread, and the white branch clears a tint left on
        // a reused row.
        if (item.getState().equals("0")){//未读
            viewHolder.setBackgroundColor(R.id.message_comment_rl, Color.parseColor("#E7F9F9"));
        }else{//已读
            viewHolder.setBackgroundColor(R.id.message_comment_rl, Color.parseColor("#FFFFFF"));
        }
    }

}
