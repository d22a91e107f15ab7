/*
 * Builds and drives a bottom sheet dialog for buying tickets. The constructor inflates the views
 * and requests the ticket commodity at once, before the dialog is shown. The response fills an
 * attribute adapter. That adapter reports the chosen attribute's price, fee and stock back through
 * a listener. Those values bound the plus and minus buttons and set the shown total. Confirm
 * checks login and attribute selection, then passes the order data to SubmitOrderActivity.
 */
package com.calvebex.artexhibition.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.activity.SubmitOrderActivity;
import com.calvebex.artexhibition.adapter.NewGoodsAttributeAdapter;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CommodityOfTicket;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.lzy.okgo.cache.CacheMode;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class BuyTicketDialogUtil implements View.OnClickListener, OkCallback {

    private Dialog mCameraDialog;
    private View dialogView;
    private TextView tvCancle;
    private FrameLayout flProgressbar;
    private Context context;
    private ListView goodsAttributeLv;
    private TextView goodsCountTv;
    private TextView priceTv;
    private ImageView addTv;
    private ImageView deleteTv;
    private TextView confirmTv;
    /**
     * Mirrors goodsCountTv. Every change writes both, and the click handlers re-read the text
     * before changing it.
     */
    private int goodsCount = 1;
    private String type, resourceId;
    private CommodityOfTicket commodityOfTicket;
    private List<CommodityOfTicket.ResultBean.AttrListBean> attrList;
    private NewGoodsAttributeAdapter goodsAttributeAdapter;
    private String commodityId;
    private String commodityName;
    private String payMode;
    private String mType2;
    private String transportFee;
    private String ticketPrice;
    /**
     * Upper bound for goodsCount, set only by the attribute listener. When the count equals it,
     * the plus icon shows as off.
     */
    private int remainTicketNumber;
    /**
     * Set when the adapter reports -1 for the chosen attributes. It blocks plus, minus and
     * confirm.
     */
    private boolean isNoMoreData;
    private DecimalFormat format;

    public BuyTicketDialogUtil(Context context, String resourceId, String type) {
        this.context = context;
        this.resourceId = resourceId;
        this.type = type;
        // The last group in the pattern has four digits, so digits are grouped in fours, with at
        // most two decimals and no trailing zeros: 12345.5 gives "1,2345.5" and 90.0 gives "90".
        format = new DecimalFormat("####,####,####,####,####.##");
        // Views must exist before the request, because the response handler fills goodsAttributeLv
        // and hides flProgressbar.
        initView();
        getCommodityOfTicket();
    }

    private void initView() {
        if (dialogView == null){
            dialogView = LayoutInflater.from(context).inflate(R.layout.activity_goods_attr, null);
            flProgressbar = (FrameLayout) dialogView.findViewById(R.id.fl_progressbar);
            goodsAttributeLv = (ListView) dialogView.findViewById(R.id.goods_attribute_lv);
            goodsCountTv = (TextView) dialogView.findViewById(R.id.goods_count_tv);
            priceTv = (TextView) dialogView.findViewById(R.id.price_tv);
            addTv = (ImageView) dialogView.findViewById(R.id.add_tv);
            deleteTv = (ImageView) dialogView.findViewById(R.id.delete_tv);
            confirmTv = (TextView) dialogView.findViewById(R.id.confirm_tv);
            tvCancle = (TextView) dialogView.findViewById(R.id.tv_ticket_cancle);
        }
        addTv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
        tvCancle.setOnClickListener(this);
    }

    private void getCommodityOfTicket() {
        Map<String, Object> map = RequestMapUtils.getCommodityOfTicket(resourceId, type);
        // Request code 636 must match the check in onGetResponseSuccesso, or the response is
        // ignored.
        OkLoader.getData(this, "https://api.gallery.example/api/getCommodityOfTicket", map, 636, this, CommodityOfTicket.class, CacheMode.NO_CACHE);
    }

    //显示选择属性
    public void initDialog() {
        DisplayMetrics dm;
        // The dialog is built once and reused. Later calls only clear the price and show it again.
        if (mCameraDialog==null){
            mCameraDialog = new Dialog(context, R.style.my_dialog);
            mCameraDialog.setContentView(dialogView);
            Window dialogWindow = mCameraDialog.getWindow();
            mCameraDialog.setCancelable(true);
            mCameraDialog.setCanceledOnTouchOutside(true); // 外部点击取消
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dm = context.getResources().getDisplayMetrics();
            lp.width = dm.widthPixels; // 宽
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The context must be an Activity here, or the cast throws ClassCastException.
            Activity mActivity = (Activity) context;
            WindowManager m = mActivity.getWindowManager();
            m.getDefaultDisplay();
            dialogView.measure(0, 0);
            lp.alpha = 0.9f; // 透明度
            dialogWindow.setAttributes(lp);
        }
        // The total is blanked on every show, while the count and the adapter's selection stay as
        // they were.
        priceTv.setText("");
        mCameraDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ticket_cancle:
                Log.e("cancle", "cancle: ");
                if (mCameraDialog.isShowing()){
                    mCameraDialog.dismiss();
                }
                break;
            case R.id.delete_tv:
                if (!isNoMoreData) {
                    String s = goodsCountTv.getText().toString();
                    // The count is re-read from the text, and the lower bound is 1: at 1, minus
                    // changes nothing and its icon stays off.
                    goodsCount = Integer.parseInt(s);
                    if (goodsCount > 1) {
                        goodsCount--;
                        goodsCountTv.setText(goodsCount + "");
                        priceTv.setText(format.format(Double.parseDouble(ticketPrice) * goodsCount));
                    }
                    // Icons follow the bounds: with a stock of 3, a count of 3 turns plus off, and
                    // a count of 1 turns minus off.
                    addTv.setImageResource(goodsCount == remainTicketNumber ? R.mipmap.ticket_plus_off
                            : R.mipmap.ticket_plus_on);
                    deleteTv.setImageResource(goodsCount == 1 ? R.mipmap.ticket_minus_off : R.mipmap.ticket_minus_on);
                }
                break;
            case R.id.add_tv:
                if (!isNoMoreData) {
                    // ticketPrice is set only once an attribute has been chosen through the
                    // listener, so plus is refused until then.
                    if (TextUtils.isEmpty(ticketPrice)){
                        ToastUtils.showToast(context, "请选择商品属性");
                        return;
                    }
                    // Stops at the stock limit. With remainTicketNumber 3 and a count of 3, only
                    // the toast appears.
                    if (goodsCount == remainTicketNumber) {
                        ToastUtils.show(context, "暂无更多库存", 500);
                        return;
                    }
                    String s = goodsCountTv.getText().toString();
                    goodsCount = Integer.parseInt(s);
                    goodsCount++;
                    goodsCountTv.setText(goodsCount + "");
                    priceTv.setText(format.format(Double.parseDouble(ticketPrice) * goodsCount));
                    addTv.setImageResource(goodsCount == remainTicketNumber ? R.mipmap.ticket_plus_off : R.mipmap.ticket_plus_on);
                    deleteTv.setImageResource(goodsCount == 1 ? R.mipmap.ticket_minus_off : R.mipmap.ticket_minus_on);
                }
                break;
            case R.id.confirm_tv:
                if (isNoMoreData) {
                    ToastUtils.showToast(context,"该商品已售罄");
                    return;
                }
                // Login state is read from the "isLogined" preference, which LogoutDialog resets
                // to false.
                boolean isLogined = SharedPreferenceUtil.getBoolean(context, "isLogined", false);
                if (!isLogined) {
                    // Both resourceId and type are parsed as ints here, so they must hold numeric
                    // strings or parseInt throws.
                    AppInfo.setResourceIdAndTypr(Integer.parseInt(resourceId), Integer.parseInt(type));
                    LoginDialogUtils.getLoginDialog(context);
                } else {
                    // The adapter must exist, meaning the response has arrived, and must report
                    // that every attribute is chosen.
                    if (goodsAttributeAdapter == null || !goodsAttributeAdapter.isSelectAllCode) {
                        ToastUtils.show(context, "请选择商品属性", 500);
                        return;
                    }
                    String type1 = goodsAttributeAdapter.getSelectNameAndAttr();
                    int number = Integer.parseInt(goodsCountTv.getText().toString());
                    Intent intent2 = new Intent(context, SubmitOrderActivity.class);
                    intent2.putExtra("entrance","ticket");
                    intent2.putExtra("transportFee", transportFee);
                    intent2.putExtra("commodityId", commodityId);
                    intent2.putExtra("commodityAttrCode", goodsAttributeAdapter.attrCode);
                    intent2.putExtra("commodityName", commodityName);
                    intent2.putExtra("number", number);
                    intent2.putExtra("payMode", payMode);
                    intent2.putExtra("orderType", mType2);
                    intent2.putExtra("type1", type1);
                    // The total is price times count. For a price of "30" and 3 tickets this sends
                    // 90.0. The text fields and goodsCount agree because every change updates
                    // both.
                    intent2.putExtra("allPrice", Double.parseDouble(ticketPrice) * goodsCount);
                    if (mCameraDialog != null) {
                        context.startActivity(intent2);
                    }
                    if (mCameraDialog != null) {
                        if (mCameraDialog.isShowing())
                            mCameraDialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (636 == requestCode) {
            if (response instanceof CommodityOfTicket) {
                commodityOfTicket = (CommodityOfTicket) response;
                // A code of "0" marks success. On any other code the fields stay unset, but the
                // progress overlay is still hidden below.
                if ("0".equals(commodityOfTicket.getCode())) {
                    attrList = commodityOfTicket.getResult().getAttrList();
                    commodityId = commodityOfTicket.getResult().getCommodityId();
                    commodityName = commodityOfTicket.getResult().getCommodityName();
                    payMode = commodityOfTicket.getResult().getPayMode();
                    mType2 = commodityOfTicket.getResult().getType();
                    setGoodsAttributeAdapter();
                }
                flProgressbar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // On failure only a toast is shown; flProgressbar keeps its current visibility.
        ToastUtils.showToast(context, "网络错误");
    }

    //设置商品属性列表
    private void setGoodsAttributeAdapter() {
        // A new adapter and listener are made for each successful response, replacing any earlier
        // selection.
        goodsAttributeAdapter = new NewGoodsAttributeAdapter(context, attrList, commodityId);
        goodsAttributeLv.setAdapter(goodsAttributeAdapter);
        goodsAttributeAdapter.setOnGetCommodityPinfoListener(new NewGoodsAttributeAdapter.GetCommodityPinfoListener() {
            @Override
            public void OnGetCommodityPinfoLintener(int remainTicketNumber_ok, String price_ok, String transportFee_ok,
                                                    int allStockNumber) {
                // -1 means the chosen attributes are sold out. The count shows 0 and both buttons
                // turn off, while ticketPrice, transportFee and the stock keep their earlier
                // values.
                if (remainTicketNumber_ok == -1) {
                    isNoMoreData = true;
                    goodsCountTv.setText("0");
                    priceTv.setText(price_ok);
                    addTv.setImageResource(R.mipmap.ticket_plus_off);
                    deleteTv.setImageResource(R.mipmap.ticket_minus_off);
                } else {
                    isNoMoreData = false;
                    // A new in-stock choice resets the count to 1 and stores its price, fee and
                    // stock. With a stock of 1, both icons start off.
                    goodsCount = 1;
                    ticketPrice = price_ok;
                    goodsCountTv.setText("1");
                    priceTv.setText(price_ok);
                    transportFee = transportFee_ok;
                    remainTicketNumber = remainTicketNumber_ok;
                    addTv.setImageResource(goodsCount == remainTicketNumber ? R.mipmap.ticket_plus_off : R.mipmap.ticket_plus_on);
                    deleteTv.setImageResource(goodsCount == 1 ? R.mipmap.ticket_minus_off : R.mipmap.ticket_minus_on);
                }
            }
        });
    }
}
