/*
 * Lists the user's activity sign-ups as cards in a RecyclerView. addActivityData supplies the list
 * and redraws everything; until then getItemCount is 0 and onBindViewHolder does nothing. Every
 * row uses the one layout and holder type. initActivityApplyList fills text and images from the
 * bean. Depending on orderStatus and activityState, it also sets backgrounds, the pay button's
 * text and clickability, and listeners that open the order detail, payment or campaign detail
 * screen with extras taken from the bean.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.CampaignDetailActivity;
import com.calvebex.artexhibition.activity.OrderDetailActivity;
import com.calvebex.artexhibition.activity.PayActivity;
import com.calvebex.artexhibition.bean.ActivityApplyBean;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.List;

public class ActivityApplyAdapter extends RecyclerView.Adapter {

    /**
     * Null until addActivityData is called, and held by reference, not copied.
     */
    private List<ActivityApplyBean.ResultBean.ListBean> activityList;
    private Context context;
    private LayoutInflater inflater;

    public ActivityApplyAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View campainView;
        // Passing the parent with false gives the card the parent's layout params without
        // attaching it; the RecyclerView attaches it itself.
        campainView = inflater.inflate(R.layout.item_spring_singup, parent, false);
        return new TypeActivityApplyHolder(campainView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding while no list has been set.
        if (holder instanceof TypeActivityApplyHolder && activityList != null) {
            initActivityApplyList((TypeActivityApplyHolder) holder, position);
        }
    }

    private void initActivityApplyList(TypeActivityApplyHolder holder, int position) {
        // Final so the anonymous listeners can capture it; each bind installs fresh listeners,
        // which replace those left on the recycled card by an earlier position.
        final ActivityApplyBean.ResultBean.ListBean resultBean = activityList.get(position);
        ImageUtils.load(context, resultBean.getInfoResourcePicUrl(), holder.cvSpringSignup);
        ImageUtils.load(context, resultBean.getActivityPicUrl(), holder.ivSpringSignup);
        holder.tvSpringSignipTitle.setText(resultBean.getActivityName());
        holder.tvApplyTime.setText("报名时间： " + resultBean.getApplyTime());
        holder.tvSpringSignupTime.setText("活动时间： " + resultBean.getActivityTime());
        holder.tvSpringSignupName.setText("报名者： " + resultBean.getApplyName() + "  " + resultBean.getPhone());
        holder.tvSpringSignupMoney.setText("活动费用： ￥" + resultBean.getActivityFee());
        holder.tvSpringGuanName.setText(resultBean.getInfoResourceName());
        int orderStatus = resultBean.getOrderStatus();
        // orderStatus 2 shows the check-order button, and the pay button only shows timeInfo and
        // is not clickable; any other status shows the "go pay" button instead.
        if (orderStatus == 2) {
            holder.tv_spring_check_order.setVisibility(View.VISIBLE);
            holder.tv_spring_check_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderState", "2");
                    intent.putExtra("orderNumber", resultBean.getOrderNumber());
                    intent.putExtra("payMode", "0");
                    intent.putExtra("commodityName", resultBean.getActivityName() + "(报名费用)");
                    // activityFee is a String parsed only when the button is tapped, so a
                    // non-numeric value throws NumberFormatException at that moment.
                    intent.putExtra("price", Double.parseDouble(resultBean.getActivityFee()));
                    intent.putExtra("number", "1");
                    context.startActivity(intent);
                }
            });
            // For activityState 2 the card is greyed and llCenter gets no new listener;
            // setClickable(false) keeps a listener left from an earlier bind of this recycled card
            // from firing.
            if (resultBean.getActivityState() == 2) {
                holder.llActivity.setBackgroundResource(R.color.main_activity_gray);
                holder.tvSpringSignupPay.setBackgroundResource(R.drawable.shape_new_gray_color);
                holder.llCenter.setClickable(false);
                holder.tvSpringSignupPay.setText(resultBean.getTimeInfo());
                holder.tvSpringSignupPay.setClickable(false);
            } else {
                holder.llActivity.setBackgroundResource(R.color.white);
                holder.tvSpringSignupPay.setBackgroundResource(R.drawable.shape_main_color);
                holder.llCenter.setClickable(true);
                holder.llCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CampaignDetailActivity.class);
                        intent.putExtra("activityId", resultBean.getActivityId());
                        context.startActivity(intent);
                    }
                });
                holder.tvSpringSignupPay.setText(resultBean.getTimeInfo());
                // A pay listener set on this recycled card by an earlier bind stays attached, but
                // setClickable(false) stops it from firing.
                holder.tvSpringSignupPay.setClickable(false);
            }
        } else {
            // Every branch sets visibility, backgrounds and text explicitly, so a recycled card
            // never keeps the look of its previous position.
            holder.tv_spring_check_order.setVisibility(View.GONE);
            holder.llActivity.setBackgroundResource(R.color.white);
            holder.tvSpringSignupPay.setBackgroundResource(R.drawable.shape_main_color);
            holder.tvSpringSignupPay.setText("去支付");
            holder.llCenter.setClickable(true);
            holder.tvSpringSignupPay.setClickable(true);
            holder.tvSpringSignupPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("orderNumber", resultBean.getOrderNumber());
                    intent.putExtra("payMode", "1");
                    // number goes as an int here but as the String "1" to the order-detail screen,
                    // so each must be read with the matching getter.
                    intent.putExtra("number", 1);
                    intent.putExtra("commodityName", resultBean.getActivityName());//名字
                    intent.putExtra("price", Double.parseDouble(resultBean.getActivityFee()));//价格
                    // The cast to int applies to the difference before the division by 1000, e.g.
                    // a difference of 90000 gives 90; an expiry already past yields a negative
                    // count.
                    long time = TimeUtils.getCurrDate().getTime();
                    // seconds left until the order expires
                    intent.putExtra("time", (int) (TimeUtils.dateToStamp(resultBean.getOrderExpireTime()) - time) / 1000);
                    context.startActivity(intent);
                }
            });
            // Same campaign-detail navigation as in the unpaid-and-open branch above, so tapping
            // the card body opens the activity in both cases.
            holder.llCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CampaignDetailActivity.class);
                    intent.putExtra("activityId", resultBean.getActivityId());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero while no list is set, which keeps the RecyclerView empty instead of failing.
        return activityList == null ? 0 : activityList.size();
    }

    /**
     * Its fields are bound from item_spring_singup by ButterKnife in the constructor.
     */
    static class TypeActivityApplyHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.cv_spring_signup)
        CircleImageView cvSpringSignup;
        @Bind(R.id.tv_spring_guan_name)
        TextView tvSpringGuanName;
        @Bind(R.id.iv_spring_signup)
        ImageView ivSpringSignup;
        @Bind(R.id.tv_spring_signip_title)
        TextView tvSpringSignipTitle;
        @Bind(R.id.tv_spring_signup_time)
        TextView tvSpringSignupTime;
        @Bind(R.id.tv_spring_signup_name)
        TextView tvSpringSignupName;
        @Bind(R.id.tv_spring_signup_money)
        TextView tvSpringSignupMoney;
        @Bind(R.id.tv_spring_signup_pay)
        TextView tvSpringSignupPay;
        @Bind(R.id.cv_sign_up)
        CardView cvSignup;
        @Bind(R.id.ll_activity_apply)
        View llActivity;
        @Bind(R.id.tv_spring_applytime)
        TextView tvApplyTime;
        @Bind(R.id.ll_activity_center)
        View llCenter;
        @Bind(R.id.tv_spring_check_order)
        TextView tv_spring_check_order;

        TypeActivityApplyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the caller's list itself and redraws all rows; passing null empties the view because
     * getItemCount then returns 0.
     */
    public void addActivityData(List<ActivityApplyBean.ResultBean.ListBean> allSpringList) {
        this.activityList = allSpringList;
        notifyDataSetChanged();
    }
}
