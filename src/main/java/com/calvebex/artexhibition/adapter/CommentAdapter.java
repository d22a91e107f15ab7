/*
 * Fills comment rows from a list of comment beans and sends the like request for a tapped comment.
 * getView reuses rows through ViewHolder, sets every view from the bean and attaches two click
 * handlers. The heart icon either opens the login dialog or records the row and comment id in
 * fields and calls getSupportComment. A tap on an attached picture hands that comment's picture
 * URLs to the photo viewer. When the like reply reports success, onGetResponseSuccesso marks that
 * row as liked, raises its count and redraws the list.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.Application;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.ExhibitionDetailComment;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.picture.ActivityPhotoView;
import com.calvebex.artexhibition.utils.HeadImageUtil;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.view.MyGridView;
import com.calvebex.artexhibition.widget.IdentityImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the comment list of an exhibition. It also handles the like request's result; each
 * request's callback sets currentPosition to its own row before the response is applied.
 */
public class CommentAdapter extends BaseAdapter implements OkCallback {

    /**
     * The caller's list is held by reference. getCount and getView read it, and the like reply
     * changes its beans in place.
     */
    private List<ExhibitionDetailComment.ResultBean.ListBean> mList;
    private Context mContext;
    /**
     * One list reused for every picture tap. Each tap refills it with the tapped comment's URLs.
     */
    private List<String> urlList;

    public CommentAdapter(Context content, List<ExhibitionDetailComment.ResultBean.ListBean> list) {
        this.mContext = content;
        this.mList = list;
        urlList = new ArrayList<>();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a new row, and its holder is stored as the tag. Otherwise the
        // tag's holder is reused. Every view below is set on each call so that a reused row does
        // not show the previous comment's data.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ExhibitionDetailComment.ResultBean.ListBean bean = mList.get(position);

        // 设置头像url
        Glide.with(Application.getInstance()).load(bean.getHeadPicUrl()).centerCrop().error(R.mipmap.ban_bg).into(holder.commentPiv.getBigCircleImageView());
        HeadImageUtil.setHeadImage(holder.commentPiv, bean.getVerified(), bean.getVerifiedType());

        // 设置评论图片
        final List<ExhibitionDetailComment.ResultBean.ListBean.PicListBean> picList = bean.getPicList();
        // A null adapter for a comment without pictures clears the grid left over from a reused
        // row.
        if (picList != null) {
            holder.itemCommentGv.setAdapter(new CommentGridViewAdapter(mContext, picList));
        } else {
            holder.itemCommentGv.setAdapter(null);
        }

        // 设置评论人名
        if (TextUtils.isEmpty(bean.getUserNickname())) {
            // An empty or null nickname falls back to a fixed guest label.
            holder.commentId.setText("游客");
        } else {
            holder.commentId.setText(bean.getUserNickname());
        }

        // 设置评论内容
        holder.commentDsc.setText(bean.getContent());

        // 设置评论时间
        holder.commentTime.setText(TimeUtils.friendly_time(bean.getCommentTime()));

        // 设置评论点赞状态
        holder.commentStateIv.setImageResource("0".equals(bean.getSupportState()) ? R.mipmap.pinglun_xihuan : R.mipmap.xihuan);
        // 设置评论点赞数
        holder.commentCountTv.setText(bean.getSupportCount());

        // 点击喜欢
        holder.commentStateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no logged-in user id, the comment's resource id and type are stored in
                // AppInfo before the login dialog opens. Both must be numeric strings, or parseInt
                // throws.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    AppInfo.setResourceIdAndTypr(Integer.parseInt(bean.getResourceId()), Integer.parseInt(bean.getResourceType()));
                    LoginDialogUtils.getLoginDialog(mContext);
                } else {
                    // These fields hold only the last tapped row. Each request keeps its own
                    // row and restores it when its response arrives.
                    currentPosition = position;
                    commentId = mList.get(position).getCommentId();
                    getSupportComment();
                }
            }
        });

        // 点击图片放大
        holder.itemCommentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clearing first drops the URLs from an earlier tap. picList is the list captured
                // when this row was bound. A null picList gives the grid no adapter, so no item
                // can be tapped.
                urlList.clear();
                for (int i = 0; i < picList.size(); i++) {
                    urlList.add(picList.get(i).getPicUrl());
                }

                // The same list object is handed over, so the next tap's refill also changes what
                // AppInfo.urlList holds.
                AppInfo.urlList = urlList;

                Intent intent = new Intent(mContext, ActivityPhotoView.class);
                // This position is the tapped picture's index in the grid and hides the row
                // position. For example, tapping the third picture sends 2.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * 评论点赞
     */
    private String commentId;
    private int currentPosition;

    private void getSupportComment() {
        // Request code Constans.SUPPORT_COMMENT lets onGetResponseSuccesso tell this reply apart from others.
        final int position = currentPosition;
        Map<String, Object> maps = RequestMapUtils.getSupportComment(commentId);
        // The anonymous callback forwards to this adapter's own OkCallback methods. Errors go
        // straight through without touching currentPosition.
        OkLoader.getData(this, "https://api.gallery.example/api/supportComment", maps, Constans.SUPPORT_COMMENT, new OkCallback() {
            @Override
            public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                currentPosition = position;
                CommentAdapter.this.onGetResponseSuccesso(requestCode, response);
            }

            @Override
            public void onGetResponseErroro(int requestCode, Exception e) {
                CommentAdapter.this.onGetResponseErroro(requestCode, e);
            }
        }, ArtResponse.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only SUPPORT_COMMENT replies are handled here. Any other request code is ignored.
        if (Constans.SUPPORT_COMMENT == requestCode) {
            // A code of "0" means success. Any other code shows a failure toast and leaves the row
            // unchanged.
            if ("0".equals(response.getCode())) {
                // 评论点赞数++，点赞状态变为1，刷新数据
                if (mList.get(currentPosition).getSupportState().equals("0")) {
                    mList.get(currentPosition).setSupportState("1");
                    int supportCount = Integer.parseInt(mList.get(currentPosition).getSupportCount());
                    mList.get(currentPosition).setSupportCount((supportCount + 1) + "");
                    // getView runs again for visible rows, which swaps the heart icon and shows
                    // the new count.
                    notifyDataSetChanged();
                }
            } else {
                Toast.makeText(mContext, "点赞失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
    }

    /**
     * Holds the seven views of one row. The constructor fills them once per inflated row, so
     * getView never looks them up again.
     */
    static class ViewHolder {
        @Bind(R.id.comment_piv)
        IdentityImageView commentPiv;
        @Bind(R.id.comment_id)
        TextView commentId;
        @Bind(R.id.comment_time)
        TextView commentTime;
        @Bind(R.id.comment_dsc)
        TextView commentDsc;
        @Bind(R.id.comment_state_iv)
        ImageView commentStateIv;
        @Bind(R.id.comment_count_tv)
        TextView commentCountTv;
        @Bind(R.id.item_comment_gv)
        MyGridView itemCommentGv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
