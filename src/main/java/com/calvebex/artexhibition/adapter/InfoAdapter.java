/*
 * Shows search results as RecyclerView items with a picture and a title, and opens a detail screen
 * when either of them is tapped. Each holder registers itself as the click listener for both views
 * and looks up the bean by its layout position at click time. The type given at construction
 * chooses the target. For jigou it builds a detail URL from AppInfo.infoResourceUrl and opens
 * ScanResultActivity. For yishujia it opens ArtistActivity with the author id.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ArtistActivity;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.bean.ExhibitionSearchBean;
import com.calvebex.artexhibition.common.AppInfo;

import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewholder> {

    private final LayoutInflater inflater;
    private final Context mContext;
    private final List<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean> listbean;
    private final String type;

    /**
     * Clicks act only when type is "jigou" or "yishujia"; any other value does nothing.
     */
    public InfoAdapter(Context mContext, List<ExhibitionSearchBean.ResultBean.ListBeanX.ListBean> list, String type) {
        this.mContext = mContext;
        this.listbean = list;
        this.inflater = LayoutInflater.from(mContext);
        this.type = type;
    }

    @Override
    public InfoViewholder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflating with the parent and false gives the item the parent's layout params without
        // attaching it; RecyclerView attaches it itself.
        return new InfoViewholder(inflater.inflate(R.layout.item_artists_search, parent, false));
    }

    @Override
    public void onBindViewHolder(InfoViewholder holder, int position) {

        final ExhibitionSearchBean.ResultBean.ListBeanX.ListBean listBean = listbean.get(position);
        holder.tvArtistName.setText(listBean.getTitle());
        // DiskCacheStrategy.ALL has Glide keep both the source image and its resized result on
        // disk for later binds.
        Glide.with(mContext).load(listBean.getPicUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivArtistSearch);

    }

    @Override
    public int getItemCount() {
        return listbean == null ? 0 : listbean.size();// 当传进来的数据为空时，0
    }

    public class InfoViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_artist_search)
        ImageView ivArtistSearch;
        @Bind(R.id.tv_artist_name)
        TextView tvArtistName;

        InfoViewholder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Both views share one listener, the holder itself, so a tap on the picture or the
            // name acts the same.
            ivArtistSearch.setOnClickListener(this);
            tvArtistName.setOnClickListener(this);
        }

        @Override//机构或艺术家跳转
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind time, so it reflects
            // the item's current place in the layout.
            int position = getLayoutPosition();
            Log.e("size", "SimpleOnItemChildClick: " + position);
            ExhibitionSearchBean.ResultBean.ListBeanX.ListBean bean = listbean.get(position);
            if ("jigou".equals(type)) {
                Intent intent = new Intent(mContext, ScanResultActivity.class);
                String infoResourceUrl = AppInfo.infoResourceUrl;
                //替换 url 得到 每个详情的跳转链接
                if (infoResourceUrl != null) {
                    // Every bracketed segment is replaced by the resource id: the pattern matches
                    // '[', then any run of non-']' characters, then ']', so "a[x]b" with id 42
                    // becomes "a42b".
                    infoResourceUrl = infoResourceUrl.replaceAll("\\[[^]]*\\]", bean.getResourceId());
                    // The platform marker is always appended, and the user id is added only when
                    // AppInfo.userid is non-empty.
                    String url = infoResourceUrl + "&plat=android";
                    if (TextUtils.isEmpty(AppInfo.userid)) {
                        intent.putExtra("url", url);
                    } else {
                        String urls = url + "&userId=" + AppInfo.userid;
                        //如果已经登录 加上userId 字段 标识 已经授权
                        intent.putExtra("url", urls);
                    }
                }
                // The activity is started even when infoResourceUrl is null, in which case the
                // intent carries no url extra.
                mContext.startActivity(intent);
            } else if ("yishujia".equals(type)) {
                // Artist results pass their resource id as the author id for ArtistActivity.
                String resourceId = bean.getResourceId();
                Intent intent = new Intent(mContext, ArtistActivity.class);
                intent.putExtra("authorId", resourceId);
                mContext.startActivity(intent);
            }
        }
    }
}
