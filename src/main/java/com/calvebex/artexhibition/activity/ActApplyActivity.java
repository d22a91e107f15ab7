/*
 * Collects a registrant name for an activity, shows its prices from Intent extras and submits the
 * registration. onCreate binds the views and reads the extras into fields, then the setters called
 * by initView draw the price, ticket and session rows and the total from those fields. Ticking the
 * ticket checkbox recomputes the total, and the change-session button opens a picker whose result
 * replaces the session code, time info and cost. Confirm checks the name, disables itself and
 * sends the request; the response callbacks enable it again, and a non-empty order number opens a
 * payment screen priced from the total label's text.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ActivityApplyRegistBeaan;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.CampaignDetail;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.lzy.okgo.cache.CacheMode;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Registration form for an activity. It is filled from Intent extras, can switch the session
 * through SelectPlayActivity, and submits request ACRTIVITY_REGISTER whose response decides between
 * finishing and opening PayActivity.
 */
public class ActApplyActivity extends BaseActivity implements OkCallback {

    @Bind(R.id.new_titlebar_back_iv)
    ImageView iv_back;
    @Bind(R.id.new_titlebar_title_tv)
    TextView title;
    @Bind(R.id.tv_phone_num)
    TextView tv_phone_num;
    @Bind(R.id.activity_signup_price)
    TextView activity_signup_price;
    @Bind(R.id.rl_isneed_ticket)
    RelativeLayout rl_isneed_ticket;
    @Bind(R.id.activity_signup_ticket_price)
    TextView activity_signup_ticket_price;
    @Bind(R.id.rl_play)
    RelativeLayout rl_play;
    @Bind(R.id.tv_play_info)
    TextView tv_play_info;
    @Bind(R.id.tv_total_signup_price)
    TextView tv_total_signup_price;
    @Bind(R.id.cb_signup_ticket)
    CheckBox cb_signup_ticket;
    @Bind(R.id.btn_change_play)
    Button btn_change_play;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;
    @Bind(R.id.et_name)
    EditText et_name;
    private int activityCostState;//0 免费  1 收费
    private double activityCost;//套票价格,会改变
    private int ticketIsN;//0没有入场券  1 有
    private String commodityPrice;//入场券价格
    private int moreActCostIsN;//0没有多场次 1有
    private String timeInfo;//时间地点信息
    private int commodityId;//入场券ID
    private int activityId;//活动ID
    private String activityCostCode;//选中场次ID
    private String startInfoResourceName;
    /**
     * Built in initView with US symbols and no grouping, so totals always read like 1234.50 with a
     * dot; onGetResponseSuccesso depends on that when it parses the total label back into a
     * number.
     */
    private DecimalFormat decimalFormat;
    private String name;
    /**
     * Set by setCheckTotalPrice, and again from the total label when a paid order opens
     * PayActivity; setTotalPrice does not use it.
     */
    private double totalPrice;
    /**
     * Only passed along: read from the extras and handed unchanged to SelectPlayActivity.
     */
    private List<CampaignDetail.ResultBean.ActivityCostListBean> activityCostList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_apply);
        // Binding must come first, because initView and the setters it calls write to these view
        // fields.
        ButterKnife.bind(this);

        // Extras must be read before initView, because every setter draws from these fields.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Missing numeric extras fall back to 0, which the setters treat as free, no ticket and no
        // extra sessions; missing string extras stay null.
        activityCostState = intent.getIntExtra("activityCostState", 0);
        activityCost = intent.getDoubleExtra("activityCost", 0);
        ticketIsN = intent.getIntExtra("ticketIsN", 0);
        commodityPrice = intent.getStringExtra("commodityPrice");
        moreActCostIsN = intent.getIntExtra("moreActCostIsN", 0);
        timeInfo = intent.getStringExtra("timeInfo");
        commodityId = intent.getIntExtra("commodityId", 0);
        activityId = intent.getIntExtra("activityId", 0);
        activityCostCode = intent.getStringExtra("activityCostCode");
        startInfoResourceName = intent.getStringExtra("startInfoResourceName");
        activityCostList = (ArrayList<CampaignDetail.ResultBean.ActivityCostListBean>) getIntent().getSerializableExtra("activityCostList");
    }

    private void initView() {

        title.setText("报名信息");
        decimalFormat = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
        // When no phone is known, the label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(AppInfo.phone))
            tv_phone_num.setText(AppInfo.phone);
        setActPrice();
        setExhibitionPrice();
        setMultiAct();
        // The first total shows activityCost alone, without the ticket price and without checking
        // activityCostState.
        setTotalPrice();
        setBottomBarState();
    }

    /**
     * 是否显示底部bar
     */
    private void setBottomBarState() {
        // Uses the same flag as setMultiAct, so the change-session button and the session row are
        // shown or hidden together.
        if (moreActCostIsN == 0) {
            btn_change_play.setVisibility(View.GONE);
        } else {
            btn_change_play.setVisibility(View.VISIBLE);
        }
    }

    private void setTotalPrice() {
        // For example, an activityCost of 30 shows as ￥30.00.
        tv_total_signup_price.setText(String.format("￥%s", decimalFormat.format(activityCost)));
    }


    private void setMultiAct() {
        if (moreActCostIsN == 0) {
            rl_play.setVisibility(View.GONE);
        } else {
            rl_play.setVisibility(View.VISIBLE);
            tv_play_info.setText(timeInfo);
        }
    }

    private void setExhibitionPrice() {
        if (ticketIsN == 0) {
            rl_isneed_ticket.setVisibility(View.GONE);
        } else {
            rl_isneed_ticket.setVisibility(View.VISIBLE);
            activity_signup_ticket_price.setText(String.format("￥%s", commodityPrice));
        }
    }

    private void setActPrice() {
        if (activityCostState == 1) {
            // This label uses the plain double text, so a cost of 30 shows as ￥30.0, not in the
            // two-decimal form of the total.
            activity_signup_price.setText(String.format("￥%s", activityCost));
        } else {
            activity_signup_price.setText("免费");
        }
    }

    @OnClick({R.id.new_titlebar_back_iv, R.id.cb_signup_ticket, R.id.btn_change_play, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_titlebar_back_iv:
                finish();
                break;
            case R.id.cb_signup_ticket:
                setCheckTotalPrice();
                break;
            case R.id.btn_change_play:
                Intent intent = new Intent(this, SelectPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("activityCostList", (Serializable) activityCostList);
                intent.putExtras(bundle);
                // The picker's result comes back in onActivityResult under request code
                // SEL_RESULT.
                startActivityForResult(intent, SEL_RESULT);
                break;
            case R.id.btn_confirm:

                name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this, "请输入报名人姓名", 1000);
                } else {
                    // This local hides the field of the same name; the field's value is sent only
                    // when the ticket box is checked.
                    int commodityId = -10;//没有入场券时，传-10

                    if (cb_signup_ticket.isChecked()) {
                        commodityId = this.commodityId;
                    }
                    // Blocks a second submission; both response callbacks re-enable the button for
                    // request ACRTIVITY_REGISTER.
                    btn_confirm.setClickable(false);
                    Map<String, Object> applyMap = RequestMapUtils.getActivityApplyData(
                            activityId,
                            name,
                            AppInfo.phone,
                            null,
                            commodityId,
                            activityCostCode);
                    // Request code ACRTIVITY_REGISTER must match the checks in onGetResponseSuccesso
                    // and onGetResponseErroro.
                    OkLoader.getData(this, "https://api.artapp.example/api/applyActivity", applyMap, Constans.ACRTIVITY_REGISTER, this, ActivityApplyRegistBeaan.class, CacheMode.NO_CACHE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间和地点结果
     */
    private int SEL_RESULT = 0x01;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves all fields and labels unchanged.
        if (requestCode == SEL_RESULT && resultCode == RESULT_OK && data != null) {

            activityCostCode = data.getStringExtra("activityCostCode");
            timeInfo = data.getStringExtra("timeInfo");
            // A missing extra gives 0, which still passes the check below.
            activityCost = data.getDoubleExtra("activityCost", 0);

            tv_play_info.setText(timeInfo);
            // A zero cost also updates both price labels, together with activityCostCode and
            // timeInfo.
            if (activityCost >= 0) {
                // Reached only for a non-negative cost; a negative one leaves both price labels as
                // they were, while the code and time info above are still replaced.
                activity_signup_price.setText(String.format("￥%s", activityCost));

                //cb_signup_ticket 可能还是空对象
                if (cb_signup_ticket != null) {
                    setCheckTotalPrice();
                } else {
                    setTotalPrice();
                }

            }


        }

    }

    private void setCheckTotalPrice() {
        // Example: for a paid activity costing 30 with commodityPrice "20", checked gives 50 and
        // ￥50.00, and unchecked gives ￥30.00; a free activity counts 0, so checked gives ￥20.00.
        // Checking requires commodityPrice to parse as a double.
        totalPrice = activityCostState == 0 ? 0 : activityCost;
        if (cb_signup_ticket.isChecked()) {
            totalPrice += Double.parseDouble(commodityPrice);
        } else {
            // Recomputes the same base as the first line, so an unchecked box leaves only the
            // activity part.
            totalPrice = activityCostState == 0 ? 0 : activityCost;

        }
        tv_total_signup_price.setText(String.format("￥%s", decimalFormat.format(totalPrice)));
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse artResponse) {
        // Any other request code or response type falls through with no effect.
        if (requestCode == Constans.ACRTIVITY_REGISTER && artResponse instanceof ActivityApplyRegistBeaan) {
            ActivityApplyRegistBeaan response = (ActivityApplyRegistBeaan) artResponse;
            btn_confirm.setClickable(true);
            if ("0".equals(response.getCode())) {
                // An empty order number means there is nothing to pay, so the screen closes; any
                // other value, null included, goes on to payment.
                if ("".equals(response.getResult().getOrderNumber())) {
                    ToastUtils.show(this, "报名成功", 0);
                    finish();
                } else {
                    // The price sent to payment is parsed back from the shown total, so ￥50.00
                    // becomes 50.0 and always equals what the label last showed.
                    String s = tv_total_signup_price.getText().toString().replaceAll("￥", "");
                    totalPrice = Double.parseDouble(s);
                    Intent intent = new Intent(ActApplyActivity.this, PayActivity.class);
                    intent.putExtra("orderNumber", response.getResult().getOrderNumber());
                    intent.putExtra("payMode", "1");
                    intent.putExtra("number", 1);//默认填入1张票
                    intent.putExtra("entrance", "campaign");
                    intent.putExtra("commodityName", startInfoResourceName);
                    intent.putExtra("price", totalPrice);
                    // This activity stays open beneath the payment screen.
                    startActivity(intent);
                }
            } else {
                // A non-zero code shows the server's message and leaves the form open for another
                // try.
                ToastUtils.show(this, response.getMsg(), 1000);
            }

        }

    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // The null check lets the error path run even when the bound button is not set.
        if (requestCode == Constans.ACRTIVITY_REGISTER && btn_confirm != null) {
            btn_confirm.setClickable(true);
        }
        // Shown for a failure on any request code, not only ACRTIVITY_REGISTER.
        ToastUtils.show(ActApplyActivity.this, "网络错误", 1000);
    }

}
