/*
 * Binds exhibition comments to list rows and sends a like request when a signed-in user taps a
 * row's heart. getView fills recycled rows from the shared comment list and installs three tap
 * handlers: the avatar calls LoginAndJumpUtils with the viewer's and the commenter's ids, the
 * heart starts a like, and the picture grid opens ActivityPhotoView. A like tap stores the row and
 * comment id in fields, and getSupportComment reads them and sends the request. Its callback feeds
 * the result into onGetResponseSuccesso, which edits the same list entry and refreshes the list.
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
import com.calvebex.artexhibition.utils.LoginAndJumpUtils;
import com.calvebex.artexhibition.utils.LoginDialogUtils;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.view.MyGridView;
import com.calvebex.artexhibition.widget.IdentityImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List adapter for exhibition comments. It also receives the like request's result, which it
 * accepts only under request code Constans.SUPPORT_COMMENT.
 */
public class ExhibitionCommentAdapter extends BaseAdapter implements OkCallback {

    /**
     * The caller's list is kept, not copied, and the like result writes its state and count back
     * into these entries.
     */
    private List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionComment;
    private Context context;
    /**
     * Only a scratch value inside getView: it is overwritten on every bind, so it holds the state
     * of whichever row was bound last.
     */
    private String supportState;
    /**
     * Row and comment of the last tapped like icon. Each request keeps its own row and restores
     * currentPosition when its response arrives.
     */
    private int currentPosition;
    /**
     * Set by the heart tap just before getSupportComment, which reads it to build the request.
     */
    private String commentId;
    /**
     * One list reused for every picture tap: it is cleared and refilled, and the same object is
     * handed to AppInfo.urlList, so that reference sees each refill.
     */
    private List<String> urlList;

    public ExhibitionCommentAdapter(List<ExhibitionDetailComment.ResultBean.ListBean> exhibitionComment, Context context) {
        this.exhibitionComment = exhibitionComment;
        this.context = context;
        urlList=new ArrayList<>();

    }

    @Override
    public int getCount() {
        return exhibitionComment.size();
    }

    @Override
    public Object getItem(int position) {
        return exhibitionComment.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ExhibitionDetailComment.ResultBean.ListBean bean = exhibitionComment.get(position);
        // Rows are recycled, so everything below is set again on every call, including the grid
        // adapter and the click listeners, or a reused row would keep the previous comment's data.
        if (convertView == null) {
            convertView = View.inflate(Application.getInstance(), R.layout.item_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(Application.getInstance()).load(bean.getHeadPicUrl()).centerCrop()
                .error(R.mipmap.ban_bg)
                .into(holder.commentPiv.getBigCircleImageView());
        HeadImageUtil.setHeadImage(holder.commentPiv,bean.getVerified(),bean.getVerifiedType());
        holder.commentPiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginAndJumpUtils.loginAndJump(context, AppInfo.userid,bean.getUserId());
            }
        });
        final List<ExhibitionDetailComment.ResultBean.ListBean.PicListBean> picList = bean.getPicList();
        if (picList != null) {
            holder.itemCommentGv.setAdapter(new CommentGridViewAdapter(context, picList));
        } else {
            // A comment without pictures clears the adapter, so a recycled row does not show
            // another comment's images.
            holder.itemCommentGv.setAdapter(null);
        }
        if (TextUtils.isEmpty(bean.getUserNickname())) {
            // An empty or null nickname shows a fixed placeholder label instead.
            holder.commentId.setText("游客");
        } else {
            holder.commentId.setText(bean.getUserNickname());
        }
        holder.commentDsc.setText(bean.getContent());
        holder.commentTime.setText(TimeUtils.friendly_time(bean.getCommentTime()));
        supportState = bean.getSupportState();

        // State "0" shows the pinglun_xihuan icon; any other value, null included, shows xihuan.
        holder.commentStateIv.setImageResource("0".equals(supportState) ? R.mipmap.pinglun_xihuan : R.mipmap.xihuan);
        holder.commentCountTv.setText(bean.getSupportCount());
        holder.commentStateIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no signed-in user, the resource id and type are stored and a login dialog
                // opens instead of a request being sent; both ids must be numeric or parseInt
                // throws.
                if (TextUtils.isEmpty(AppInfo.userid)) {
                    AppInfo.setResourceIdAndTypr(Integer.parseInt(bean.getResourceId()), Integer.parseInt(bean.getResourceType()));
                    LoginDialogUtils.getLoginDialog(context);
                } else {
                    currentPosition = position;
                    commentId = exhibitionComment.get(position).getCommentId();
                    getSupportComment();

                }

            }
        });
        holder.itemCommentGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Here position is the tapped picture's index within the grid, not the row index,
                // and it becomes the viewer's "position" extra; the URLs are copied in list order
                // so that index lines up with them.
                urlList.clear();
                for (int i = 0; i < picList.size(); i++) {
                    urlList.add(picList.get(i).getPicUrl());
                }
                AppInfo.urlList = urlList;
                Intent intent = new Intent(context, ActivityPhotoView.class);
                intent.putExtra("position", position);
                context.startActivity(intent);

            }
        });
        return convertView;
    }

    /**
     * Holds the views of one item_comment row; the constructor fills the fields by their ids
     * through ButterKnife.bind.
     */
    static class ViewHolder {
        @Bind(R.id.comment_piv)
        IdentityImageView commentPiv;
        @Bind(R.id.comment_id)
        TextView commentId;
        @Bind(R.id.comment_time)
        TextView commentTime;
        @Bind(R.id.comment_state_iv)
        ImageView commentStateIv;
        @Bind(R.id.comment_count_tv)
        TextView commentCountTv;
        @Bind(R.id.comment_dsc)
        TextView commentDsc;
        @Bind(R.id.item_comment_gv)
        MyGridView itemCommentGv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点赞接口
     */
    private void getSupportComment() {
        // The request code Constans.SUPPORT_COMMENT must match the check in onGetResponseSuccesso, or the result is
        // ignored.
        final int position = currentPosition;
        Map<String, Object> maps = RequestMapUtils.getSupportComment(commentId);
        // Example: tap row 2, then row 5 before the first reply arrives; row 2's reply sets
        // currentPosition back to 2, so row 2 is updated, not row 5.
        OkLoader.getData(this, "https://gallery-api.example/api/supportComment", maps, Constans.SUPPORT_COMMENT, new OkCallback() {
            @Override
            public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                currentPosition = position;
                ExhibitionCommentAdapter.this.onGetResponseSuccesso(requestCode, response);
            }

            @Override
            public void onGetResponseErroro(int requestCode, Exception e) {
                ExhibitionCommentAdapter.this.onGetResponseErroro(requestCode, e);
            }
        }, ArtResponse.class);


    }
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // A response code of "0" counts as success. Only then, and only if the row still reads
        // "0", the state becomes "1" and the count text grows by one, for example "12" becomes
        // "13". A row already at "1" is left alone, so a repeated success does not count twice.
        // Any other code shows a failure toast. The count must be a numeric string or parseInt
        // throws.
        if (Constans.SUPPORT_COMMENT == requestCode) {//点赞请求
            if ("0".equals(response.getCode())) {
                if (exhibitionComment.get(currentPosition).getSupportState().equals("0")) {
                    exhibitionComment.get(currentPosition).setSupportState("1");
                    int supportCount = Integer.parseInt(exhibitionComment.get(currentPosition).getSupportCount());
                    exhibitionComment.get(currentPosition).setSupportCount((supportCount + 1) + "");
                    notifyDataSetChanged();
                }
            } else {
                Toast.makeText(context,"点赞失败", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * A failed request leaves the row unchanged and shows nothing to the user.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {

    }
}
