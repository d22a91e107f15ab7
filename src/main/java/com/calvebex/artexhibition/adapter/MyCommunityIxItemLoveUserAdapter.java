/*
 * Shows the avatars of the users who liked one community post, one row for each entry of that
 * post's love user list. Each getView call inflates a fresh row, without using convertView. It
 * loads the user's icon into the large circle of an IdentityImageView, then passes the view to
 * HeadImageUtil along with that user's verified flag and type.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.UpdatasList;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.widget.IdentityImageView;

/**
 * “我的”-“社区”-“喜欢”item-"喜欢的用户列表"Adapter
 */
public class MyCommunityIxItemLoveUserAdapter extends BaseAdapter {

    private Context mContext;
    private UpdatasList.ResultBean.ListBean post;

    public MyCommunityIxItemLoveUserAdapter(Context context, UpdatasList.ResultBean.ListBean post) {
        this.mContext = context;
        this.post = post;
    }

    @Override
    public int getCount() {
        // The list is read from the post on every call, so the count follows the post's current
        // list and is not a snapshot taken at construction.
        return post.getLoveUserList().size();
    }

    @Override
    public Object getItem(int position) {
        return post.getLoveUserList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = View.inflate(mContext, R.layout.item_my_community_love_user, null);
        IdentityImageView civ = (IdentityImageView) inflate.findViewById(R.id.item_my_community_love_user_civ);

        // If the icon load fails, the view shows the ban_bg mipmap.
        Glide.with(mContext).load(post.getLoveUserList().get(position).getUserIconUrl())
                .centerCrop().error(R.mipmap.ban_bg)
                .into(civ.getBigCircleImageView());

        // Uses the same position's user as the image load, so the verified values match the avatar
        // drawn in this row.
        HeadImageUtil.setHeadImage(civ, post.getLoveUserList().get(position).getVerified(),
                post.getLoveUserList().get(position).getVerifiedType());

        return inflate;
    }
}
