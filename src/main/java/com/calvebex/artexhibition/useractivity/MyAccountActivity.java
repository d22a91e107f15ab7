/*
 * Shows the user's account screen: a parallax list whose header holds the balance and phone
 * number, above two menu rows. The wallet balance is requested through OkLoader when the activity
 * is created and again in onResume. onGetResponseSuccesso keeps a MyMoneyBean reply in mBean. When
 * its code is "0", initData writes the formatted balance and AppInfo.phone into the header text
 * views. Tapping list position 2 opens a dialog whose call button opens the dialer with
 * AppInfo.servicePhone, and the back icon finishes the activity.
 */
package com.calvebex.artexhibition.useractivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.newbean.MyMoneyBean;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.view.AlertDialog;
import com.calvebex.artexhibition.view.ParallaxListView;

import java.util.Map;

public class MyAccountActivity extends BaseActivity implements OkCallback {

    /**
     * Row labels for AccountAdapter; their count sets the number of rows, here two.
     */
    public static final String[] sItemName = {"我的钱包", "联系客服"};
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.activity_myaccount_plv)
    ParallaxListView activityMyaccountPlv;
    /**
     * Holds the last balance reply with the request code and type checks passed; initData reads
     * its result, so it must be set before initData runs.
     */
    private MyMoneyBean mBean;
    private TextView mHeaderAccountTv;
    private TextView mHeaderMoneyTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaccount);
        getNetData();
        // Until this bind call, userCommontitleTv and activityMyaccountPlv are still null, so
        // every use of them must come after it.
        ButterKnife.bind(this);
        userCommontitleTv.setText("我的账户");
        // The header is inflated with no parent, and its two text views are kept in fields so
        // initData can fill them once the balance reply arrives.
        View headerView = View.inflate(this, R.layout.layout_myaccount_header, null);
        mHeaderAccountTv = (TextView) headerView.findViewById(R.id.header_myaccount_account_tv);
        mHeaderMoneyTv = (TextView) headerView.findViewById(R.id.header_myaccount_money_tv);
        activityMyaccountPlv.addHeaderView(headerView);
        final ImageView headerIv = (ImageView) headerView.findViewById(R.id.header_myaccount_iv);
        // setParallaxImage is put off until the list's first global layout, and the listener then
        // removes itself so the image is set only once.
        activityMyaccountPlv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activityMyaccountPlv.setParallaxImage(headerIv);
                activityMyaccountPlv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        activityMyaccountPlv.setAdapter(new AccountAdapter());
        activityMyaccountPlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only position 2 has a case; a tap at any other position does nothing.
                switch (position){
                    case 2:
                        //联系客服
                        new AlertDialog(MyAccountActivity.this).builder()
                                .setMsg("000-00000000")
                                .setPositiveButton("呼叫", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in. The dialed number comes from AppInfo.servicePhone,
                                        // not from the message text shown in the dialog.
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppInfo.servicePhone));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();

                        break;
                }
            }
        });
    }

    public void getNetData(){
        Map<String, Object> map = RequestMapUtils.getMyAccountData();
        String url = "https://api.gallery.example/api/walletBalance";
        // Request code Constans.MY_MONEY_BEAN is how onGetResponseSuccesso recognises this reply.
        OkLoader.getData(this, url, map, Constans.MY_MONEY_BEAN, this, MyMoneyBean.class);
    }

    /**
     * Reached through the debounced listener that the ViewBinder attaches to the back icon.
     */
    @OnClick(R.id.user_commontitle_back_iv)
    public void onClick() {
        finish();
    }

    /**
     * Replies with another request code or another type are ignored, and a code other than "0"
     * leaves the header text as it was.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if(requestCode == Constans.MY_MONEY_BEAN && response instanceof MyMoneyBean){
            mBean = (MyMoneyBean) response;
            if(mBean.getCode().equals("0")){
                initData();
            }
        }

    }

    /**
     * For example, a balance format of "12.00" gives "余额:￥12.00", and the account line shows
     * AppInfo.phone after "账户:".
     */
    private void initData() {
        mHeaderMoneyTv.setText("余额:￥"+mBean.getResult().getBalanceFormat());
        mHeaderAccountTv.setText("账户:"+AppInfo.phone);
    }

    /**
     * Failed requests are ignored, so the header keeps whatever text it had before.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {

    }

    /**
     * Fetches the balance again each time the screen returns to the foreground, so the header
     * shows the balance as of that return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNetData();
    }

    /**
     * getItem returns null and every id is 0, so rows are told apart only by position. getView
     * inflates a new row on every call and does not reuse convertView.
     */
    class AccountAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return sItemName.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(MyAccountActivity.this, R.layout.item_myaccount, null);
            TextView nameTv = (TextView) view.findViewById(R.id.item_myaccount_tv);
            LinearLayout myAccountLl = (LinearLayout) view.findViewById(R.id.item_myaccount_ll);
            nameTv.setText(sItemName[position]);
            // With two labels, only the second row (position 1) shows item_myaccount_ll; position
            // 0 hides it.
            if(position == 1){
                myAccountLl.setVisibility(View.VISIBLE);

            }else{
                myAccountLl.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
