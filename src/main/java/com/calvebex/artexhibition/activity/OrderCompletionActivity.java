/*
 * Shows the result screen after an order is paid. onCreate reads the order details from the
 * launching Intent's extras, then initView fills the payment label, the notes rows and the price,
 * and may pop up a promotional dialog. The views must be bound by ButterKnife.bind before any
 * setter touches them. The check button opens a screen chosen by orderType, the share button hands
 * sharing to ASCommonRequestUtils, and the OkCallback methods are left empty.
 */
package com.calvebex.artexhibition.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.useractivity.MyOrderV2Activity;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.ImageUtils;
import com.jaeger.library.StatusBarUtil;

public class OrderCompletionActivity extends BaseActivity implements OkCallback {


    @Bind(R.id.tv_payment_method)
    TextView tv_payment_method;
    @Bind(R.id.rl_ticketNotes)
    RelativeLayout rl_ticketNotes;
    @Bind(R.id.rl_activityNotes)
    RelativeLayout rl_activityNotes;
    @Bind(R.id.tv_ticketNotes)
    TextView tv_ticketNotes;
    @Bind(R.id.tv_activityNotes)
    TextView tv_activityNotes;
    @Bind(R.id.tv_pay_fee_content)
    TextView tv_pay_fee_content;
    @Bind(R.id.tv_check)
    TextView tv_check;
    @Bind(R.id.tv_share)
    TextView tv_share;


    /**
     * Filled once from Intent extras in onCreate and only read afterwards; string extras are null
     * when absent, which the setters treat as empty.
     */
    private String ticketNotes;
    private String orderNotes;
    private String orderPrice;
    private int payType;
    private int resourceId;
    private int resourceType;
    /**
     * When 1, setDialog shows the promotional dialog; any other value, including the default 0,
     * shows none.
     */
    private int ticketActivityIsN;
    private String ticActIntro;
    private String ticActPicUrl;
    private String ticActShareUrl;
    private String ticActTitle;
    private String shareBtnName;
    private String activityNotes;
    private int orderType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_completion);
        ButterKnife.bind(this);
        // Missing int extras fall back to 0, so a launch without payType is shown with the payType
        // 0 label.
        payType = getIntent().getIntExtra("payType", 0);
        activityNotes = getIntent().getStringExtra("activityNotes");
        orderNotes = getIntent().getStringExtra("orderNotes");
        orderPrice = getIntent().getStringExtra("orderPrice");
        resourceId = getIntent().getIntExtra("resourceId", 0);
        resourceType = getIntent().getIntExtra("resourceType", 0);
        ticActIntro = getIntent().getStringExtra("ticActIntro");
        ticActPicUrl = getIntent().getStringExtra("ticActPicUrl");
        ticActShareUrl = getIntent().getStringExtra("ticActShareUrl");
        ticActTitle = getIntent().getStringExtra("ticActTitle");
        ticketActivityIsN = getIntent().getIntExtra("ticketActivityIsN", 0);
        ticketNotes = getIntent().getStringExtra("ticketNotes");
        shareBtnName = getIntent().getStringExtra("shareBtnName");
        // Unlike the other ints, orderType defaults to 1, so a launch without it behaves like that
        // order type.
        orderType = getIntent().getIntExtra("orderType", 1);//订单类型 1:票务订单 6: 活动
        initView();
    }


    @OnClick({R.id.iv_back, R.id.tv_check, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check:
                // Only orderType 6, 1, 7 and 99 open a screen; any other value makes the check
                // button do nothing. Both 6 and 99 go to MyEventActivity.
                if (orderType == 6) {
                    Intent intent6 = new Intent(this, MyEventActivity.class);
                    startActivity(intent6);
                } else if (orderType == 1) {
                    Intent intent4=new Intent(this,MyOrderV2Activity.class);
                    startActivity(intent4);
                } else if (orderType == 7) {
                    Intent intent44 = new Intent(this, VoiceGuideMainActivity.class);
                    startActivity(intent44);
                }
                else if (orderType == 99) {
                    Intent intent44 = new Intent(this, MyEventActivity.class);
                    startActivity(intent44);
                }
                break;
            case R.id.tv_share:
                // Passes the id and type as strings; for example, a missing resourceId extra reads
                // as 0 and is sent as "0".
                ASCommonRequestUtils.getInstance().doShare(this, String.valueOf(resourceId), String.valueOf(resourceType));
                break;
        }
    }


    /**
     * Must run after the extras are read, because each step below reads those fields; the status
     * bar is tinted first.
     */
    private void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.button_green));
        setPayMethod();
        setOrderFee();
        setDialog(ticketActivityIsN);
    }


    private void setDialog(int ticketActivityIsN) {
        // The dialog is built fresh on each call and not kept in a field, so only its own
        // listeners and its cancelable setting can dismiss it.
        if (ticketActivityIsN == 1) {
            final Dialog activityDialog = new Dialog(this, R.style.my_dialog);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_activity_tic, null);
            TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
            TextView tv_share = (TextView) view.findViewById(R.id.tv_share);
            ImageView iv_background = (ImageView) view.findViewById(R.id.iv_background);
            ImageUtils.load(this, ticActPicUrl, iv_background);
            // An empty or missing shareBtnName falls back to the fixed default label.
            if (!TextUtils.isEmpty(shareBtnName)) {
                tv_share.setText(shareBtnName);
            } else {
                tv_share.setText("分享");
            }
            activityDialog.setContentView(view);
            activityDialog.setCancelable(true);  //可否关闭
            activityDialog.show();

            // getWindow can return null; in that case sizing is skipped and the dialog keeps the
            // size its style gives it.
            Window dialogWindow = activityDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);//设置居中显示
                WindowManager m = getWindowManager();
                Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
                // For example, on a 1080 by 1920 display the dialog becomes 864 wide and 960 high;
                // the casts truncate any fraction.
                p.height = (int) (d.getHeight() * 0.5);   //高度设置为屏幕的0.5
                p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
                dialogWindow.setAttributes(p);
            }
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activityDialog.dismiss();
                }
            });
            tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's share button calls showShare with the promotional title, intro,
                    // link and picture, unlike the page's share button, which goes through
                    // ASCommonRequestUtils.
                    showShare(ticActTitle, ticActIntro, ticActShareUrl, ticActPicUrl, String.valueOf(resourceId), String.valueOf(resourceType));
                }
            });
        }


    }

    /**
     * Each notes row is shown only when its text is non-empty; otherwise it is set to GONE, so it
     * takes no layout space.
     */
    private void setOrderFee() {
        if (!TextUtils.isEmpty(ticketNotes)) {
            rl_ticketNotes.setVisibility(View.VISIBLE);
            tv_ticketNotes.setText(ticketNotes);
        } else {
            rl_ticketNotes.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(activityNotes)) {
            rl_activityNotes.setVisibility(View.VISIBLE);
            tv_activityNotes.setText(activityNotes);
        } else {
            rl_activityNotes.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderPrice)) {
            // For example, orderPrice "25.00" is shown as "￥25.00"; the text is not parsed as a
            // number, so it appears exactly as passed.
            tv_pay_fee_content.setText(String.format("\uffe5%s", orderPrice));
        } else {
            tv_pay_fee_content.setText("");
        }
    }

    private void setPayMethod() {
        // Values other than 0, 1 and 2 match no case and leave the label as the layout defines it.
        switch (payType) {
            case 0:
                tv_payment_method.setText("钱包支付");
                break;
            case 1:
                tv_payment_method.setText("微信支付");
                break;
            case 2:
                tv_payment_method.setText("支付宝");
                break;
        }
    }

    /**
     * Both callbacks are empty, so responses delivered to this activity are ignored.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
    }


}
