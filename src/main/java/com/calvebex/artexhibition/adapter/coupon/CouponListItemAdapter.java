/*
 * Binds unused coupons into a RecyclerView, one row per bean, showing its title, a picture loaded
 * through ImageUtils into a round image view, the price, the pay-mode text and the end date. A
 * span makes the price's currency sign smaller, and the end date follows a fixed Chinese label.
 * The class is package-private, so only code in the coupon package can build it. A null list
 * counts as no rows.
 */
package com.calvebex.artexhibition.adapter.coupon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.bean.CouponListBean;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

/**
 * Lists unused coupons, in the same row layout as the expired ones but in the layout's own
 * colours.
 */
class CouponListItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CouponListBean.ResultBean.ListBean> list;

    public CouponListItemAdapter(Context context, List<CouponListBean.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row keeps the layout parameters
        // from its XML and the RecyclerView adds it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coup_list_subitem, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CouponListBean.ResultBean.ListBean bean = list.get(position);
        viewHolder.tv_coupon_title.setText(bean.getTitle());

        ImageUtils.load(context, bean.getPicUrl(), viewHolder.civ_image);

        // Shrinks the leading "￥" to 60% and leaves the amount at full size.
        String money = "￥" + bean.getMoney();
        SpannableString spanString = new SpannableString(money);
        // The range 0 to 1 covers exactly the one-character sign, so for a money of 30 the text
        // ￥30 has only ￥ reduced and 30 stays at full size.
        spanString.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.tv_price.setText(spanString);

        viewHolder.tv_text.setText(bean.getPayModeTxt());

        // The label means "valid until", and %s inserts the end time unchanged, so a null end time
        // shows as the text null.
        viewHolder.tv_end_date.setText(String.format("有效期至：%s", bean.getEndTime()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_coupon_title;
        CircleImageView civ_image;
        TextView tv_price;
        TextView tv_end_date;
        TextView tv_text;

        ViewHolder(View view) {
            super(view);
            tv_coupon_title = (TextView) view.findViewById(R.id.tv_coupon_title);
            civ_image = (CircleImageView) view.findViewById(R.id.civ_image);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_end_date = (TextView) view.findViewById(R.id.tv_end_date);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
        }
    }
}
