/*
 * Binds like notifications into list rows: avatar, nickname, friendly time, an optional picture
 * and a background tint for unread records. It follows the same rules as the comment list but has
 * no comment text and no click handling.
 */
package com.calvebex.artexhibition.adapter.usermessage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.UserZambia;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.widget.IdentityImageView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * @Description: 点赞列表适配
 */
public class ZambiaAdapter extends CommonAdapter<UserZambia.ResultBean.ListBean> {

    private Context context;

    public ZambiaAdapter(Context context, int layoutId, List<UserZambia.ResultBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, UserZambia.ResultBean.ListBean item, int position) {
        IdentityImageView userIcon = (IdentityImageView) viewHolder.getView(R.id.zambia_user_pic_iv);
        Glide.with(context).load(item.getFromUserIconUrl()).centerCrop().error(R.mipmap.logo).into(userIcon.getBigCircleImageView());
        HeadImageUtil.setHeadImage(userIcon,item.getVerified(),item.getVerifiedType());

        viewHolder.setText(R.id.zambia_user_name_tv,item.getFromUserNickname());
        viewHolder.setText(R.id.zambia_time_tv,TimeUtils.friendly_time(item.getTimeInfo()));
        ImageView zambiaPic = (ImageView) viewHolder.getView(R.id.zambia_comment_iv);
        // An empty or null picUrl collapses the picture with GONE; a non-empty one loads it, with
        // ban_bg as the fallback.
        if (!TextUtils.isEmpty(item.getPicUrl())){
            zambiaPic.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getPicUrl()).centerCrop().error(R.mipmap.ban_bg).into(zambiaPic);
        }else{
            zambiaPic.setVisibility(View.GONE);
        }

        // Only state "0" gets the tint; setting white in the other branch clears a tint left on a
        // reused row. getState must be non-null.
        if (item.getState().equals("0")){//未读
            viewHolder.setBackgroundColor(R.id.zambia_rl, Color.parseColor("#E7F9F9"));
        }else{//已读
            viewHolder.setBackgroundColor(R.id.zambia_rl, Color.parseColor("#FFFFFF"));
        }
    }

}
