/*
 * Shows a user's ticket orders in a RecyclerView and wires each row's actions to payment, order
 * detail, the institution page and a verification-code dialog. onCreateViewHolder inflates a row
 * whose views are bound in the OrderListHolder constructor. onBindViewHolder then fills those
 * views from the list element at the position, choosing button text, colours and click actions
 * from the order-state and exchange-state strings. Click handlers capture the bound element and
 * build Intents from its fields. openInstitutionPage builds a URL from shared AppInfo values, and
 * createAsQRCode renders the order number as a QR bitmap for the dialog.
 */
package com.calvebex.artexhibition.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OrderDetailActivity;
import com.calvebex.artexhibition.activity.PayActivity;
import com.calvebex.artexhibition.activity.ScanResultActivity;
import com.calvebex.artexhibition.bean.UserOrderTicketBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.useractivity.MyOrderV2Activity;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.calvebex.artexhibition.utils.TimeUtils;
import com.calvebex.artexhibition.view.CircleImageView;

import java.util.Hashtable;
import java.util.List;

import mabeijianxi.camera.util.DeviceUtils;

public class OrderListAdapter extends RecyclerView.Adapter {
    /**
     * Colour written for each dark QR module. It has full alpha, while light modules keep the int
     * array's default of 0, which is fully transparent.
     */
    private static final int MAIN_COLOR = 0xff91d3c5;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Rows in display order, stored as passed rather than copied. It must not be null when
     * getItemCount or onBindViewHolder runs.
     */
    private List<UserOrderTicketBean.ResultBean.ListBean> list;

    public OrderListAdapter(Context context, List<UserOrderTicketBean.ResultBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_list_ticket, null);
        return new OrderListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Declared final so the anonymous click listeners created during this bind can capture the
        // element for this position.
        final UserOrderTicketBean.ResultBean.ListBean bean = list.get(position);
        OrderListHolder orderHolder = (OrderListHolder) holder;

        ImageUtils.load(context, bean.getInfoResourcePicUrl(), orderHolder.civOrg);
        ImageUtils.load(context, bean.getPicUrl(), orderHolder.ivCover);
        // The avatar and the institution name both open the same page for this order's
        // institution.
        orderHolder.civOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInstitutionPage(bean);
            }
        });
        orderHolder.tvOrg.setText(bean.getInfoResourceName());
        orderHolder.tvOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openInstitutionPage(bean);
            }
        });
        orderHolder.tvOrderTime.setText(String.format("下单时间:%s", bean.getOrderTime()));
        orderHolder.tvTitle.setText(bean.getName());
        // Start and end times are split on a space into a date piece and a time piece. A value
        // with one space gives two pieces; a value with no space gives only one.
        String[] startDate = bean.getStartTime().split(" ");
        String[] endDate = bean.getEndTime().split(" ");

        if (startDate.length > 0) {
            // The date line pairs the first piece of the start with the first piece of the end, so
            // start pieces A B and end pieces C D give "A - C".
            orderHolder.tvDateInfo.setText(String.format("%s - %s", startDate[0], endDate[0]));
        } else {
            orderHolder.tvDateInfo.setText("");
        }
        // The time line is filled only when both values have a second piece. Otherwise it is
        // cleared, so a reused row does not keep the previous order's times.
        if (startDate.length > 1 && endDate.length > 1) {
            orderHolder.tvTimeInfo.setText(String.format("%s - %s", startDate[1], endDate[1]));
        } else
            orderHolder.tvTimeInfo.setText("");
        String orderState = bean.getOrderState();
        // State "6" is treated as closed. Both action buttons are hidden but keep their layout
        // space, because INVISIBLE is used rather than GONE.
        if ("6".equals(orderState)) {
            orderHolder.tvPayInfo.setText("交易关闭");
            orderHolder.tvRight1.setVisibility(View.INVISIBLE);
            orderHolder.tvRight2.setVisibility(View.INVISIBLE);
        } else {
            // Every other state makes the buttons visible again and clears the pay text first,
            // since a recycled row may carry values from a closed order. States other than "0" and
            // "2" set nothing further here.
            orderHolder.tvRight1.setVisibility(View.VISIBLE);
            orderHolder.tvRight2.setVisibility(View.VISIBLE);
            orderHolder.tvPayInfo.setText("");
            // State "0" awaits payment: the price line reads 待支付 and the first button becomes a
            // filled pay button.
            if ("0".equals(orderState)) {
                if (!TextUtils.isEmpty(bean.getPayPrice())) {
                    String infoStr = "待支付";
                    String s = infoStr + ": ￥" + bean.getPayPrice();
                    SpannableString spannableString = new SpannableString(s);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
                    // Index 5 is the currency sign, after the three label characters, the colon
                    // and the space. The black colour and 1.3x size therefore cover the sign and
                    // the price: for price 12.5 the text has length 10 and the spans cover 5 to
                    // 10.
                    spannableString.setSpan(colorSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    orderHolder.tvPayInfo.setText(spannableString);
                }
                orderHolder.tvRight1.setText("去支付");
                orderHolder.tvRight1.setTextColor(Color.parseColor("#ffffff"));
                orderHolder.tvRight1.setBackgroundResource(R.drawable.shape_solid_6fcbb8);
                orderHolder.tvRight1.setClickable(true);
                orderHolder.tvRight1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PayActivity.class);
                        intent.putExtra("orderNumber", bean.getOrderNumber());
                        intent.putExtra("payMode", bean.getPayMode());
                        intent.putExtra("commodityName", bean.getName());
                        if (!TextUtils.isEmpty(bean.getPayPrice())) {
                            // The price extra is added only when a price string exists. A
                            // non-numeric string makes parseDouble throw NumberFormatException
                            // inside the click.
                            intent.putExtra("price", Double.parseDouble(bean.getPayPrice()));
                        }
                        intent.putExtra("number", bean.getNumber());
                        long time = TimeUtils.getCurrDate().getTime();
                        // The cast applies to the difference before the division, so the
                        // expiry-minus-now value is cut to int first and then divided by 1000. A
                        // difference of 90000 gives 90.
                        intent.putExtra("time", (int) (TimeUtils.dateToStamp(bean.getExpireTime()) - time) / 1000);
                        context.startActivity(intent);
                    }
                });
                orderHolder.tvRight2.setTextColor(Color.parseColor("#6FCBB8"));
                orderHolder.tvRight2.setBackgroundResource(R.drawable.shape_border_6fcbb8);
            } else if ("2".equals(orderState)) {
                if (!TextUtils.isEmpty(bean.getPayPrice())) {
                    String infoStr = "已支付";
                    String s = infoStr + ": ￥" + bean.getPayPrice();
                    SpannableString spannableString = new SpannableString(s);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.3f);
                    spannableString.setSpan(colorSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeSpan, 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    orderHolder.tvPayInfo.setText(spannableString);
                }
                String exchangeState = bean.getExchangeState();
                // Exchange state "0" makes the first button open a dialog with the order's QR code
                // and captcha. Any other exchange state shows a grey, non-clickable 已核销 button.
                if ("0".equals(exchangeState)) {
                    orderHolder.tvRight1.setText("验证码");
                    orderHolder.tvRight1.setTextColor(Color.parseColor("#6FCBB8"));
                    orderHolder.tvRight1.setBackgroundResource(R.drawable.shape_border_6fcbb8);
                    orderHolder.tvRight2.setTextColor(Color.parseColor("#6FCBB8"));
                    orderHolder.tvRight2.setBackgroundResource(R.drawable.shape_border_6fcbb8);
                    orderHolder.tvRight1.setClickable(true);
                    orderHolder.tvRight1.setOnClickListener(new View.OnClickListener() {
                        // Kept by the listener between clicks. If encoding throws, the previous
                        // click's bitmap is shown, or null on the first click.
                        private Bitmap mBitmap;

                        @Override
                        public void onClick(View v) {
                            AsStatUtil.onEvent(context, "my_ticket_list_verification_code");
                            try {
                                // The QR code encodes the order number at a requested 150 dp
                                // square, converted to this device's pixels.
                                mBitmap = createAsQRCode(bean.getOrderNumber(), DeviceUtils.dipToPX(context, 150));
                            } catch (WriterException e) {
                                e.printStackTrace();
                            }
                            final Dialog dialog = new Dialog(context, R.style.as_dialog);
                            View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_list, null);
                            dialog.setContentView(view);
                            dialog.show();
                            Window dialogWindow = dialog.getWindow();
                            if (dialogWindow != null) {
                                dialogWindow.setGravity(Gravity.CENTER);
                                // The context must be a MyOrderV2Activity here, or the cast throws
                                // ClassCastException when the button is clicked.
                                WindowManager m = ((MyOrderV2Activity) context).getWindowManager();
                                Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
                                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                                // Size follows the screen. On a 1080 by 1920 display the dialog is
                                // 648 wide and 729 high, with the fraction dropped by the int
                                // cast.
                                p.height = (int) (d.getHeight() * 0.38); // 高度设置为屏幕的0.38
                                p.width = (int) (d.getWidth() * 0.60); // 宽度设置为屏幕的0.6
                                dialogWindow.setAttributes(p);
                            }
                            ImageView iv_qr_code = (ImageView) view.findViewById(R.id.iv_qr_code);
                            iv_qr_code.setImageBitmap(mBitmap);
                            TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
                            // The text shows the order's captcha, while the QR image carries the
                            // order number.
                            tv_code.setText(bean.getCaptcha());
                            Button btn = (Button) view.findViewById(R.id.btn);
                            btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });


                        }
                    });
                } else {
                    orderHolder.tvRight1.setText("已核销");
                    orderHolder.tvRight1.setTextColor(Color.parseColor("#ffffff"));
                    // Clickable is cleared without removing any listener a recycled row may hold,
                    // so touches no longer trigger that listener.
                    orderHolder.tvRight1.setClickable(false);
                    orderHolder.tvRight1.setBackgroundResource(R.drawable.shape_solid_e4e4e4);
                    orderHolder.tvRight2.setTextColor(Color.parseColor("#999999"));
                    orderHolder.tvRight2.setBackgroundResource(R.drawable.shape_border_e4e4e4);
                }
            }
        }
        // Set for every state, including closed orders where the button is hidden. It opens the
        // order detail with the same fields sent to payment, plus the order state.
        orderHolder.tvRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsStatUtil.onEvent(context, "my_ticket_list_browse_order");
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderState", bean.getOrderState());
                intent.putExtra("orderNumber", bean.getOrderNumber());
                intent.putExtra("payMode", bean.getPayMode());
                intent.putExtra("commodityName", bean.getName());
                if (!TextUtils.isEmpty(bean.getPayPrice())) {
                    intent.putExtra("price", Double.parseDouble(bean.getPayPrice()));
                }
                intent.putExtra("number", bean.getNumber());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Builds the institution page URL and opens it in ScanResultActivity. When
     * AppInfo.infoResourceUrl is null, the activity starts with no url extra.
     */
    private void openInstitutionPage(UserOrderTicketBean.ResultBean.ListBean bean) {
        AsStatUtil.onEvent(context, "my_ticket_list_browse_institution");
        Intent intent = new Intent(context, ScanResultActivity.class);
        String infoResourceUrl = AppInfo.infoResourceUrl;
        if (infoResourceUrl != null) {
            // Every bracketed segment of the template is replaced by the institution id, so
            // "page?id=[id]" with id 42 becomes "page?id=42"; then "&plat=android" is appended.
            String replaceUrl = infoResourceUrl.replaceAll("\\[[^]]*\\]", String.valueOf(bean.getInfoResourceId()));
            String jumpUrl = replaceUrl + "&plat=android";
            // The user id parameter is appended only when AppInfo.userid is non-empty.
            if (TextUtils.isEmpty(AppInfo.userid)) {
                intent.putExtra("url", jumpUrl);
            } else {
                intent.putExtra("url", jumpUrl + "&userId=" + AppInfo.userid);
            }

        }
        context.startActivity(intent);
    }


    /**
     * Holds one row's views. The constructor fills the annotated fields from the row view through
     * ButterKnife.
     */
    public class OrderListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_org)
        CircleImageView civOrg;
        @Bind(R.id.tv_org)
        TextView tvOrg;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.ll_top_bar)
        LinearLayout llTopBar;
        @Bind(R.id.iv_cover)
        ImageView ivCover;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_date_info)
        TextView tvDateInfo;
        @Bind(R.id.tv_time_info)
        TextView tvTimeInfo;
        @Bind(R.id.tv_pay_info)
        TextView tvPayInfo;
        @Bind(R.id.tv_right_2)
        TextView tvRight2;
        @Bind(R.id.tv_right_1)
        TextView tvRight1;
        @Bind(R.id.rl_v3_discover)
        RelativeLayout rlV3Discover;

        public OrderListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 生成二维码
     */
    private static Bitmap createAsQRCode(String str, int widthAndHeight)
            throws WriterException {
        Hashtable<EncodeHintType, String> hst = new Hashtable<>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

        // The matrix size comes from the encoder and can differ from the requested size, so the
        // loops use the matrix's own width and height.
        BitMatrix matrix = new MultiFormatWriter().encode(str, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Pixels are stored row by row: module (3, 2) in a 300-wide matrix lands at
                    // index 2 * 300 + 3 = 603.
                    pixels[y * width + x] = MAIN_COLOR;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    @Override
    public int getItemCount() {
        // Reports the stored list's current size; a null list throws here.
        return list.size();
    }
}
