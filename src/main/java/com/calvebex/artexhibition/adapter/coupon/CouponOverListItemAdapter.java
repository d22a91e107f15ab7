/*
 * Draws each expired coupon inside row 1 of CouponListAdapter as one item_coup_list_subitem row.
 * onBindViewHolder fills title, image, price, payment-mode text and end date from the OverListBean
 * at that position. Title and price are greyed to mark the coupon as expired.
 */
package com.calvebex.artexhibition.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.CouponListBean;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

/**
 * Package-private, so it is created only from this package by CouponListAdapter.
 */
class CouponOverListItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CouponListBean.ResultBean.OverListBean> overList;

    public CouponOverListItemAdapter(Context context, List<CouponListBean.ResultBean.OverListBean> overList) {
        this.context = context;
        this.overList = overList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coup_list_subitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CouponListBean.ResultBean.OverListBean bean = overList.get(position);
        viewHolder.tv_coupon_title.setText(bean.getTitle());
        // The grey title marks the coupon as expired.
        viewHolder.tv_coupon_title.setTextColor(Color.parseColor("#999999"));

        ImageUtils.load(context, bean.getPicUrl(), viewHolder.civ_image);

        // For money 50 the text is "￥50", and the span shrinks only the ￥ at index 0 to 60% size.
        String money = "￥" + bean.getMoney();
        SpannableString spanString = new SpannableString(money);
        RelativeSizeSpan sp = new RelativeSizeSpan(0.6f);
        spanString.setSpan(sp, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tv_price.setText(spanString);
        viewHolder.tv_price.setTextColor(Color.parseColor("#999999"));

        viewHolder.tv_text.setText(bean.getPayModeTxt());

        // The end time is shown as returned, after the "有效期至：" label.
        viewHolder.tv_end_date.setText(String.format("有效期至：%s", bean.getEndTime()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return overList == null ? 0 : overList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_coupon_title)
        TextView tv_coupon_title;
        @Bind(R.id.rl_content)
        RelativeLayout rl_content;
        @Bind(R.id.civ_image)
        CircleImageView civ_image;
        @Bind(R.id.tv_price)
        TextView tv_price;
        @Bind(R.id.tv_end_date)
        TextView tv_end_date;
        @Bind(R.id.tv_text)
        TextView tv_text;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
