/*
 * Adapter that shows exhibit entries as cards in a RecyclerView. onCreateViewHolder inflates the
 * item layout, and the holder binds its views through ButterKnife. onBindViewHolder then fills in
 * the name, the author, the audio-guide icon and the picture. The picture width comes from the
 * screen width, and its height follows a width|height suffix after '#' in the picture URL when one
 * parses. Tapping a card opens ExhibitDetailActivity with the exhibit id, and binding far enough
 * from a remembered position clears Glide's memory cache.
 */
package com.calvebex.artexhibition.adapter.exhibit;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.ExhibitDetailActivity;
import com.calvebex.artexhibition.bean.NewExhibitListBean;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class NewExhibitListAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final int screenWidth;
    private Context mContext;
    private List<NewExhibitListBean.ResultBean.ListBean> exhibitList;
    private List<Integer> mHeights;
    /**
     * Starts true so the first bind records its position as the anchor; it is set true again after
     * each cache clear.
     */
    private boolean isneedclear=true;//是否需要重新记录下标
    /**
     * Anchor position that later binds are measured against for the cache clear.
     */
    private int needposition;//要保存的下标
    private int height;

    public NewExhibitListAdapter(Context mContext, List<NewExhibitListBean.ResultBean.ListBean> exhibitList) {
        mHeights = new ArrayList<Integer>();
        this.mContext = mContext;
        this.exhibitList = exhibitList;
        inflater = LayoutInflater.from(mContext);
        //宽度
        screenWidth = ScreenUtils.getScreenWidth();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_new_exhibit_list, parent, false);

        return new ExhibitViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // Only one item layout is inflated, so every holder reaching here is an
            // ExhibitViewHolder.
            initExhibitdata((ExhibitViewHolder) holder, position);


    }

    private void initExhibitdata(final ExhibitViewHolder holder, final int position) {
        final NewExhibitListBean.ResultBean.ListBean bean = exhibitList.get(position);
        setVoiceState(holder,bean);

        // The listener is set again on every bind, so a recycled card always opens the exhibit it
        // currently shows.
        holder.exhibitListLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ExhibitDetailActivity.class);
                intent.putExtra("exhibitId", bean.getExhibitId());
                mContext.startActivity(intent);
            }
        });
        //名字
        holder.exhibitNameTv.setText(bean.getExhibitName());
        //作者是否为空
        if (TextUtils.isEmpty(bean.getAuthorName())) {
            holder.exhibitAuthorNameTv.setVisibility(View.GONE);
        } else {
            holder.exhibitAuthorNameTv.setVisibility(View.VISIBLE);
            holder.exhibitAuthorNameTv.setText(bean.getAuthorName());
        }
        String picUrl = bean.getPicUrl();
        //图片链接，"#"后为"宽|高"
       if(!TextUtils.isEmpty(picUrl)){
           // A non-empty URL should carry "#width|height" after its first '#'; when it does not,
           // the fixed 150dp height is used instead.
           // Half the screen less 7dp and twice 7dp more; e.g. a 1080px screen with dip2px(7) = 21
           // gives 540 - 21 - 42 = 477.
           int exhibitWidth = screenWidth / 2 - DisplayUtils.dip2px(mContext, 7) - DisplayUtils.dip2px(mContext, 7) * 2;
           int imageHeight = DisplayUtils.dip2px(mContext, 150);
           try {
               // Example: "a.jpg#300|400" gives ["300","400"], ratio 400/300 ≈ 1.333, so a 477px
               // width yields a 636px height. A URL with no '#' or no '|' throws
               // ArrayIndexOutOfBoundsException, and text that is not a number throws
               // NumberFormatException.
               String substring = picUrl.split("#")[1];
               String[] str=substring.split("\\|");
               int width=Integer.parseInt(str[0]);
               int height=Integer.parseInt(str[1]);
               float f = width * 1.0f;
               float f2 = height * 1.0f;
               float v1 = f2 / f;
               imageHeight = (int)(exhibitWidth* v1);
           } catch (ArrayIndexOutOfBoundsException e) {
               // keep the fixed height
           } catch (NumberFormatException e) {
               // keep the fixed height
           }
           // The computed size is set before loading, so the card takes its final height before
           // the image arrives.
           RelativeLayout.LayoutParams imagelp = new RelativeLayout.LayoutParams(exhibitWidth,imageHeight);
           holder.exhibitIv.setLayoutParams(imagelp);
           ImageUtils.load(mContext, picUrl, holder.exhibitIv);
       }else{
           // Empty or null URL: same width and a fixed 150dp height, and Glide shows the ban_bg
           // drawable as placeholder and error image.
           int exhibitWidth = screenWidth / 2 - DisplayUtils.dip2px(mContext, 7) - DisplayUtils.dip2px(mContext, 7) * 2;
           RelativeLayout.LayoutParams imagelp = new RelativeLayout.LayoutParams(exhibitWidth,DisplayUtils.dip2px(mContext, 150));
           holder.exhibitIv.setLayoutParams(imagelp);
           Glide.with(mContext).load(picUrl).placeholder(R.mipmap.ban_bg).error(R.mipmap.ban_bg).into(holder.exhibitIv);
       }

        //滑动超过10项时清空Glide内存缓存
        if (isneedclear) {
            needposition = position;
            isneedclear = false;
        }
        // Example: with the anchor at 0, binding position 11 clears the cache, and the next bind
        // becomes the new anchor. Scrolling back works the same way, because the distance is
        // absolute.
        if (Math.abs(position - needposition) > 10) {
            Glide.get(mContext).clearMemory();
            isneedclear = true;
        }
       }

    /**
     * Only the exact string "1" shows the guide icon; any other value, null included, hides it.
     * Both branches set visibility because holders are reused.
     */
    private void setVoiceState(ExhibitViewHolder holder, NewExhibitListBean.ResultBean.ListBean bean) {
        String voiceState = bean.getVoiceState();

        if("1".equals(voiceState)){
            holder.iv_guide.setVisibility(View.VISIBLE);
        }else{
            holder.iv_guide.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return exhibitList.size();
    }

    /**
     * Its fields are filled by the generated ViewBinder when the holder is created.
     */
    static class ExhibitViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.exhibit_iv)
        ImageView exhibitIv;
        @Bind(R.id.exhibit_name_tv)
        TextView exhibitNameTv;
        @Bind(R.id.exhibit_author_name_tv)
        TextView exhibitAuthorNameTv;
        @Bind(R.id.exhibit_list_ll)
        LinearLayout exhibitListLl;
        @Bind(R.id.iv_guide)
        ImageView iv_guide;

        ExhibitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only swaps the list reference and calls no notify method, so the RecyclerView redraws only
     * when the caller notifies it.
     */
    public void setNewData(List<NewExhibitListBean.ResultBean.ListBean> exhibitList) {
        this.exhibitList = exhibitList;
    }
}
