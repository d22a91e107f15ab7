/*
 * Shows a simpler paid-order screen. onCreate reads the payment type, price, order notes, and
 * resource id and type from the Intent. initView then fills the payment label and price and splits
 * the HTML order notes into a title and a second line. The check button logs a statistics event,
 * opens a detail or list screen picked by resourceType and closes this screen; the share button
 * logs an event and shares through ASCommonRequestUtils.
 */
package com.calvebex.artexhibition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.exhibit.NewExhibitListActivity;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.utils.ASCommonRequestUtils;
import com.calvebex.artexhibition.utils.AsStatUtil;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class OrderCompletionV2Activity extends BaseActivity implements OkCallback {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_check)
    ImageView ivCheck;
    @Bind(R.id.tv_payment_success)
    TextView tvPaymentSuccess;
    @Bind(R.id.tv_pay_method)
    TextView tvPayMethod;
    @Bind(R.id.tv_payment_method)
    TextView tvPaymentMethod;
    @Bind(R.id.tv_pay_info)
    TextView tvPayInfo;
    @Bind(R.id.tv_order_title)
    TextView tvOrderTitle;
    @Bind(R.id.tv_order_more)
    TextView tvOrderMore;
    @Bind(R.id.ll_fees)
    LinearLayout llFees;
    @Bind(R.id.tv_pay_fee)
    TextView tvPayFee;
    @Bind(R.id.tv_pay_fee_content)
    TextView tvPayFeeContent;
    @Bind(R.id.tv_check)
    TextView tvCheck;
    @Bind(R.id.tv_share)
    TextView tvShare;


    /**
     * Of these fields, only orderNotes, orderPrice, payType, resourceId and resourceType are
     * filled in onCreate; the others keep their default null or 0.
     */
    private String ticketNotes;
    private String orderNotes;
    private String orderPrice;
    private int payType;
    private int resourceId;
    private int resourceType;
    private int ticketActivityIsN;
    private String ticActIntro;
    private String ticActPicUrl;
    private String ticActShareUrl;
    private String ticActTitle;
    private String shareBtnName;
    private String activityNotes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_completion_v2);
        // Binding has to happen before initView below, because each setter writes to the bound
        // views.
        ButterKnife.bind(this);
        payType = getIntent().getIntExtra("payType", 0);
        orderNotes = getIntent().getStringExtra("orderNotes");
        orderPrice = getIntent().getStringExtra("orderPrice");
        // A missing resourceId or resourceType reads as 0; type 0 matches neither case in onClick,
        // so the check button then just closes the screen.
        resourceId = getIntent().getIntExtra("resourceId", 0);
        resourceType = getIntent().getIntExtra("resourceType", 0);
        initView();
    }


    @OnClick({R.id.iv_back, R.id.tv_check, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_check:
                AsStatUtil.onEvent(this, "order_complete_audio_listen");
                // resourceType 34 passes resourceId as exhibitId and 10 passes it as exhibitionId,
                // each as a string; the list screen also gets showBottomBar set to true.
                switch (resourceType) {
                    case 34: {
                        Intent intent2 = new Intent(this, ExhibitDetailActivity.class);
                        intent2.putExtra("exhibitId", String.valueOf(resourceId));
                        startActivity(intent2);
                        break;
                    }
                    case 10: {
                        Intent intent1 = new Intent(this, NewExhibitListActivity.class);
                        intent1.putExtra("exhibitionId", String.valueOf(resourceId));
                        intent1.putExtra("showBottomBar", true);
                        startActivity(intent1);
                        break;
                    }
                }
                // finish runs for every resourceType, so this screen closes after the new one
                // starts, and simply closes when no case matched.
                finish();
                break;
            case R.id.tv_share:
                AsStatUtil.onEvent(this, "order_complete_audio_share");
                ASCommonRequestUtils.getInstance().doShare(this, String.valueOf(resourceId), String.valueOf(resourceType));
                break;
        }
    }


    private void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.button_green));
        setPayMethod();
        setOrderFee();
        setPayInfo();
    }


    private void setPayInfo() {
        // The notes are parsed as HTML and the text of each p element is collected in order; only
        // a count of one or two changes the views.
        if (!TextUtils.isEmpty(orderNotes)) {
            org.jsoup.nodes.Document doc = Jsoup.parse(orderNotes);
            Elements elements = doc.getElementsByTag("p");
            ArrayList<String> content = new ArrayList<>();
            for (Element element : elements) {
                content.add(String.valueOf(element.text()));
            }
            // For example, "<p>Ticket</p><p>Valid today</p>" sets the title to Ticket and shows
            // Valid today below it; zero, or three or more, paragraphs leave both views as the
            // layout set them.
            if (content.size() == 2) {
                tvOrderTitle.setText(content.get(0));
                tvOrderMore.setVisibility(View.VISIBLE);
                tvOrderMore.setText(content.get(1));
            } else if (content.size() == 1) {
                tvOrderTitle.setText(content.get(0));
                tvOrderMore.setVisibility(View.GONE);
            }
        }
    }

    private void setOrderFee() {
        if (!TextUtils.isEmpty(orderPrice)) {
            // The price string is shown as passed, prefixed by the fullwidth yen sign; an empty or
            // missing price clears the text.
            tvPayFeeContent.setText(String.format("\uffe5%s", orderPrice));
        } else {
            tvPayFeeContent.setText("");
        }
    }

    private void setPayMethod() {
        // Any payType other than 0, 1 or 2 leaves the label untouched.
        switch (payType) {
            case 0:
                tvPaymentMethod.setText("钱包支付");
                break;
            case 1:
                tvPaymentMethod.setText("微信支付");
                break;
            case 2:
                tvPaymentMethod.setText("支付宝");
                break;
        }
    }

    /**
     * Both callbacks are empty, so responses delivered here are ignored.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
    }


}
