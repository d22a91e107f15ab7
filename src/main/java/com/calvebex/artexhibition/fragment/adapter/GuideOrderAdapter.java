/*
 * Lists the user's guide orders, and lets each row be paid, cancelled or opened in detail
 * depending on its status. onBindViewHolder picks one of four layouts. Status 0 (unpaid) gets pay
 * and cancel buttons. Status 6 (cancelled) gets a detail button. Status 2 (paid) gets a detail
 * button and a top area that opens the exhibit list. Any other status is shown as expired. Cancel
 * sends a request with code 635, whose reply arrives in the OkCallback methods. Pay starts
 * PayActivity, and the host later calls paysuccess. Each flow saves the row index when clicked and
 * rewrites that list entry when the result comes back.
 */
package com.calvebex.artexhibition.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.OrderDetailActivity;
import com.calvebex.artexhibition.activity.PayActivity;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.GuideOrderBean;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.calvebex.artexhibition.view.Loading;
import com.lzy.okgo.cache.CacheMode;

import java.util.List;
import java.util.Map;

public class GuideOrderAdapter extends RecyclerView.Adapter implements OkCallback {


    private LayoutInflater inflater;
    private Context context;
    /**
     * Progress dialog opened when a cancel starts and closed by either callback for request 635.
     */
    private Loading loading;
    /**
     * Index of the row whose cancel button was tapped last; the success callback rewrites the
     * entry at this index.
     */
    private int caanclePosition;
    /**
     * Index of the row whose pay button was tapped last; paysuccess reads it later.
     */
    private int payPosition;
    /**
     * Kept by reference from setGuideOrderData; the callbacks replace entries in it directly.
     */
    private List<GuideOrderBean.ResultBean.ListBean> beans;

    public GuideOrderAdapter(Context context) {
        this.context = context;
        this.loading = new Loading(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_guide_order, parent, false);
        return new GuideOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        final GuideOrderBean.ResultBean.ListBean bean = beans.get(position);
        GuideOrderViewHolder holder = (GuideOrderViewHolder) viewHolder;
        ImageUtils.load(context, bean.getInfoResourcePicUrl(), holder.ivOrgImage);
        ImageUtils.load(context, bean.getPicUrl(), holder.ivCoverImage);
        holder.tvExhibitName.setText(bean.getInfoResourceName());
        holder.tvExhibitionTime.setText("展览时间：" + bean.getTimeInfo());
        holder.tvGuideNumber.setText(bean.getVoiceCount());
        holder.tvGuideTitle.setText(bean.getExhibitionName());
        // The cancel listener is attached on every bind, but the button is visible only in status
        // 0 rows.
        holder.tvOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the latest tapped index is kept, so a second cancel before the first reply
                // arrives overwrites it.
                caanclePosition = position;
                loading.showDialog("正在取消...");
                cancelOrder(bean.getOrderNumber());
            }
        });

        // Statuses 0 and 6 share the red styling and the unpaid price text. setClickable(false)
        // makes the top area ignore taps, including any listener left from an earlier bind of this
        // recycled holder.
        if (bean.getOrderStatus() == 0 || bean.getOrderStatus() == 6) {
            holder.tvOrderRight.setBackgroundResource(R.drawable.shape_red_border);
            holder.tvOrderRight.setTextColor(context.getResources().getColor(R.color.redtext));
            holder.tvOrderInfo.setText("未付款：￥" + bean.getPayPrice());
            holder.tvOrderInfo.setTextColor(context.getResources().getColor(R.color.redtext));
            holder.rlTop.setClickable(false);
            holder.tvOrderRight.setVisibility(View.VISIBLE);
            if (bean.getOrderStatus() == 0) {
                //没有支付 去支付
                holder.tvOrderRight.setText("去支付");
                holder.tvOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payPosition = position;
                        //未支付
                        AsStatUtil.onEvent(context, "myaudio_order_detail");
                        Intent intentPay = new Intent(context, PayActivity.class);
                        // The price extra is added only when the price text is non-empty; it is
                        // parsed to a double.
                        if (!TextUtils.isEmpty(bean.getPayPrice())) {
                            intentPay.putExtra("price", Double.parseDouble(bean.getPayPrice()));
                        }
                        long curTime = TimeUtils.getCurrDate().getTime();
                        // The cast applies to the millisecond difference before the division. So
                        // 125,000 ms until expiry becomes 125 seconds, and an expiry already
                        // passed gives a negative number.
                        int time = (int) (TimeUtils.dateToStamp(bean.getOrderExpireTime()) - curTime) / 1000;
                        intentPay.putExtra("time", time);
                        intentPay.putExtra("orderNumber", bean.getOrderNumber());
                        context.startActivity(intentPay);
                    }
                });
                holder.tvOrderLeft.setVisibility(View.VISIBLE);
                holder.tvOrderCancled.setVisibility(View.GONE);
            } else {
                //已取消 订单详情
                holder.tvOrderRight.setText("订单详情");
                holder.tvOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AsStatUtil.onEvent(context, "myaudio_order_detail");
                        Intent intent = new Intent(context, OrderDetailActivity.class);

                        // orderState is sent as a string, for example "6"; payMode is always "1".
                        intent.putExtra("orderState", "" + bean.getOrderStatus());
                        intent.putExtra("payMode", "1");
                        if (!TextUtils.isEmpty(bean.getPayPrice())) {
                            intent.putExtra("price", Double.parseDouble(bean.getPayPrice()));
                        }
                        intent.putExtra("commodityName", bean.getExhibitionName());
                        intent.putExtra("orderNumber", bean.getOrderNumber());
                        context.startActivity(intent);
                    }
                });
                holder.tvOrderLeft.setVisibility(View.INVISIBLE);
                holder.tvOrderCancled.setVisibility(View.VISIBLE);
            }

        } else {
            // Every status other than 0 or 6 gets the grey styling, a detail button and no cancel
            // button or cancelled label.
            holder.tvOrderCancled.setVisibility(View.GONE);
            holder.tvOrderInfo.setTextColor(context.getResources().getColor(R.color.item_text_grey));
            holder.tvOrderRight.setBackgroundResource(R.drawable.shape_grey_border);
            holder.tvOrderRight.setTextColor(context.getResources().getColor(R.color.item_text_grey));
            holder.tvOrderRight.setText("订单详情");
            holder.tvOrderLeft.setVisibility(View.INVISIBLE);
            holder.tvOrderRight.setVisibility(View.VISIBLE);
            //订单详情
            holder.tvOrderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AsStatUtil.onEvent(context, "myaudio_order_detail");
                    Intent intent = new Intent(context, OrderDetailActivity.class);

                    // This detail intent carries the same extras as the one built for cancelled
                    // orders above.
                    intent.putExtra("orderState", "" + bean.getOrderStatus());
                    intent.putExtra("payMode", "1");
                    if (!TextUtils.isEmpty(bean.getPayPrice())) {
                        intent.putExtra("price", Double.parseDouble(bean.getPayPrice()));
                    }
                    intent.putExtra("commodityName", bean.getExhibitionName());
                    intent.putExtra("orderNumber", bean.getOrderNumber());
                    context.startActivity(intent);
                }
            });

            if (bean.getOrderStatus() == 2) {
                //已支付 查看更多
                holder.tvOrderInfo.setText("实付款：￥" + bean.getPayPrice());
                // Setting a listener also makes the top area clickable again, after a recycled
                // bind may have turned that off. Only paid rows get this listener.
                holder.rlTop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AsStatUtil.onEvent(context, "myaudio_order_see");
                        Intent intent = new Intent(context, NewExhibitListActivity.class);
                        // The exhibition id is sent as a string, and showBottomBar as true.
                        intent.putExtra("exhibitionId", String.valueOf(bean.getExhibitionId()));
                        intent.putExtra("showBottomBar", true);
                        context.startActivity(intent);
                    }
                });
            } else {
                //订单失效
                holder.tvOrderInfo.setText("订单失效");
                // Expired rows keep the grey detail button but ignore taps on the top area.
                holder.rlTop.setClickable(false);
            }
        }

    }


    @Override
    public int getItemCount() {
        // Returns 0 until setGuideOrderData has supplied a list.
        return beans == null ? 0 : beans.size();
    }

    //填充数据
    public void setGuideOrderData(List<GuideOrderBean.ResultBean.ListBean> allList) {
        // Stores the caller's list itself and redraws every row.
        beans = allList;
        notifyDataSetChanged();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {

        // Only the cancel request uses code 635; replies with any other code are ignored.
        if (635 == requestCode) {
            loading.closeDialog();
            // A code of "0" means success. Any other code shows the server's message and leaves
            // the row as it was.
            if (response.getCode().equals("0")) {
                //  取消成功
                GuideOrderBean.ResultBean.ListBean bean = beans.get(caanclePosition);
                // With status 6, rebinding this one row moves it into the cancelled layout: a
                // detail button, the 已取消 label, and the cancel button hidden.
                bean.setOrderStatus(6);
                // The remove and add at the same index put the same object back in place, so the
                // list's length and order do not change.
                beans.remove(caanclePosition);
                beans.add(caanclePosition, bean);
                notifyItemChanged(caanclePosition);
            } else {
                //取消失败
                ToastUtils.show(context, response.getMsg(), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // A transport failure closes the dialog and shows a fixed message; the row is not touched.
        if (635 == requestCode) {
            loading.closeDialog();
            //取消失败
            ToastUtils.show(context, "取消失败", Toast.LENGTH_SHORT);
        }
    }

    private void cancelOrder(String mOrderNumber) {
        // RequestMapUtils builds the request parameters from the order number.
        Map<String, Object> map = RequestMapUtils.cancelOrder(mOrderNumber);
        // Code 635 ties the reply to the checks in both callbacks, and NO_CACHE asks for a network
        // reply each time.
        OkLoader.getData(this, "https://api.example/api/cancelOrder", map, 635, this, ArtResponse.class, CacheMode.NO_CACHE);
    }

    //支付成功
    public void paysuccess() {
        // Called from outside once a payment completes. It sets the entry at payPosition to status
        // 2, so the row rebinds in the paid layout with the exhibit-list tap enabled. The list
        // must still hold that order at the same index.
        GuideOrderBean.ResultBean.ListBean bean = beans.get(payPosition);
        bean.setOrderStatus(2);
        beans.remove(payPosition);
        beans.add(payPosition, bean);
        notifyItemChanged(payPosition);
    }

    /**
     * Holds one order row's views; ButterKnife fills the annotated fields from the item layout in
     * the constructor.
     */
    static class GuideOrderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.guide_top_adapter)
        RelativeLayout rlTop;
        @Bind(R.id.iv_org_image)
        CircleImageView ivOrgImage;
        @Bind(R.id.iv_cover_image)
        ImageView ivCoverImage;
        @Bind(R.id.tv_guide_title)
        TextView tvGuideTitle;
        @Bind(R.id.tv_exhibition_time)
        TextView tvExhibitionTime;
        @Bind(R.id.tv_order_info)
        TextView tvOrderInfo;
        @Bind(R.id.tv_order_right)
        TextView tvOrderRight;
        @Bind(R.id.tv_order_left)
        TextView tvOrderLeft;
        @Bind(R.id.tv_exhibit_name)
        TextView tvExhibitName;
        @Bind(R.id.tv_guide_total_number)
        TextView tvGuideNumber;
        @Bind(R.id.tv_order_cancle)
        TextView tvOrderCancled;//已取消


        GuideOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
