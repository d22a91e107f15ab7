/*
 * Lists gifts that can be exchanged for credits and sends an exchange request when one is
 * confirmed. convert fills each row with name, remaining count, credit cost, picture and a
 * struck-through price. It also wires the exchange button. The button checks the remaining count,
 * asks for confirmation in an AlertDialog, then calls creditGiftExchange. creditGiftExchange posts
 * through OkLoader with this adapter as the callback. The responses come back to
 * onGetResponseSuccesso or onGetResponseErroro, which match them by request code and report with
 * toasts.
 */
package com.calvebex.artexhibition.adapter.integrate;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CreditGif;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.AlertDialog;
import com.lzy.okgo.cache.CacheMode;

import java.util.List;
import java.util.Map;

/**
 * 积分兑换列表
 */
public class CreaditGiftListAdapter extends BaseQuickAdapter<CreditGif.ResultBean.ListBean, BaseViewHolder> implements OkCallback {
    /**
     * layoutResId is the row layout; it must contain every view id that convert looks up.
     */
    public CreaditGiftListAdapter(int layoutResId, List<CreditGif.ResultBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CreditGif.ResultBean.ListBean listBean) {
        baseViewHolder.setText(R.id.integrate_name_tv, listBean.getName());
        // getCurrentNumber is a String here; the click handler below parses the same value as an
        // int.
        baseViewHolder.setText(R.id.surplus_count_tv, listBean.getCurrentNumber());
        // The credit cost gets a fixed suffix, e.g. 500 becomes "500积分".
        baseViewHolder.setText(R.id.integrate_count_tv, listBean.getCredit() + "积分");
        ImageUtils.load(mContext, listBean.getPicUrl(), ((ImageView) baseViewHolder.getView(R.id.integrate_iv)));
        TextView price_tv = (TextView) baseViewHolder.getView(R.id.price_tv);
        //中横线
        price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        price_tv.setText(listBean.getPrice());
        TextView exchange_tv = (TextView) baseViewHolder.getView(R.id.exchange_tv);
        exchange_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is parsed when the button is clicked, not when the row is bound.
                // Integer.parseInt throws NumberFormatException for a null or non-numeric count. A
                // count of 0 or below skips the dialog and shows the out-of-stock toast.
                if (Integer.parseInt(listBean.getCurrentNumber()) > 0) {
                    new AlertDialog(mContext).builder()
                            .setTitle("提示")
                            .setMsg("是否确定兑换该商品？")
                            .setPositiveButton("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The gift's creditGiftId is what gets sent.
                                    creditGiftExchange(listBean.getCreditGiftId());
                                }
                            }).setNegativeButton("否", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    }).show();
                } else {
                    ToastUtils.showToast(mContext, "商品数量不足");
                }
            }
        });
    }

    /**
     * 积分兑换礼品接口
     */
    private void creditGiftExchange(String creditGiftId) {
        // RequestMapUtils builds the request parameters from the gift id alone.
        Map<String, Object> paramsMap = RequestMapUtils.creditGiftExchange(creditGiftId);
        String url = "https://api.exhibit.example/api/creditGiftExchange";
        // Request code Constans.CREDIT_GIFT_EXCHANGE must match the check in onGetResponseSuccesso. NO_CACHE makes every
        // exchange reach the server.
        OkLoader.getData(this, url, paramsMap, Constans.CREDIT_GIFT_EXCHANGE, this, ArtResponse.class, CacheMode.NO_CACHE);

    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Other request codes are ignored, so this callback only handles exchange replies.
        if (Constans.CREDIT_GIFT_EXCHANGE == requestCode) {
            String code = response.getCode();
            // Only a code of "0" counts as success; any other code shows the server's message as
            // it is.
            if (code.equals("0")) {
                ToastUtils.showToast(mContext, "兑换成功");

            } else {
                ToastUtils.showToast(mContext, response.getMsg());
            }
        }
    }

    /**
     * Exchange request failures show a toast.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Failures for any other request code are ignored.
        if (Constans.CREDIT_GIFT_EXCHANGE == requestCode) {
            ToastUtils.showToast(mContext, "兑换失败，请稍后重试");
        }
    }
}
