/*
 * Shows the user's red packet list and returns the chosen entry to the calling screen. onCreate
 * reads the id and type extras, shows the progress overlay, adds a header row for choosing no
 * coupon and requests the list. The reply arrives in onGetResponseSuccesso, which refills the
 * shared list and either creates or refreshes the adapter. Tapping the header or a row finishes
 * with RESULT_OK and the extras money and couponId. The title's right-hand text opens a dialog for
 * a coupon password, and a successful add triggers a fresh list request.
 */
package com.calvebex.artexhibition.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.adapter.RedBagAdapter;
import com.calvebex.artexhibition.base.CommonActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.RedBagBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.HttpLoader;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RedBagActivity extends CommonActivity implements OkCallback {

    @Bind(R.id.user_commontitle_back_iv)
    ImageView userCommontitleBackIv;
    @Bind(R.id.user_commontitle_right_tv)
    TextView userCommontitleRightTv;
    @Bind(R.id.user_commontitle_tv)
    TextView userCommontitleTv;
    @Bind(R.id.act_red_bag_lv)
    ListView actRedBagLv;
    @Bind(R.id.fl_progressbar)
    FrameLayout flProgressbar;
    /**
     * Passed unchanged, together with mType, to build the list request. Both come from the
     * launching Intent and are null when that extra is missing.
     */
    private String mId;
    private String mType;
    private RedBagAdapter redBagAdapter;
    /**
     * Latest list returned by the server, which row clicks index into. It stays null until the
     * first successful list reply.
     */
    private List<RedBagBean.ResultBean> resultList;
    /**
     * Backing list handed to the adapter once. Each reply clears and refills it in place, so the
     * adapter keeps the same reference and notifyDataSetChanged is enough to refresh.
     */
    private List<RedBagBean.ResultBean> resultAllList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag);
        mId = getIntent().getStringExtra("id");
        mType = getIntent().getStringExtra("type");
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the layout just set.
        ButterKnife.bind(this);
        // The overlay stays visible until a reply handler or the error callback hides it.
        flProgressbar.setVisibility(View.VISIBLE);
        View headView = View.inflate(this, R.layout.item_red_bag_header, null);
        TextView notUseRedBagTv = (TextView) headView.findViewById(R.id.item_red_beg_not_use_tv);
        notUseRedBagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("money","0.00");
                intent.putExtra("couponId","");
                // Gives the same result as row position 0: money 0.00 and an empty couponId mean
                // no coupon was picked.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // The header takes list position 0, so data rows start at position 1 in the item click
        // handler.
        actRedBagLv.addHeaderView(headView);
        userCommontitleTv.setText("红包");
        userCommontitleRightTv.setVisibility(View.VISIBLE);
        userCommontitleRightTv.setText("添加");
        getRedBagData();
        /**
         * item点击事件
         */
        actRedBagLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String money = "0.00";
                String couponId = "";
                // Position 0 is the header and keeps the no-coupon defaults. Otherwise the header
                // is skipped by subtracting one, so a tap on position 3 reads resultList index 2.
                if (position > 0) {
                    RedBagBean.ResultBean resultBean = resultList.get(position-1);
                    money = resultBean.getMoney();
                    couponId = resultBean.getCouponId();
                }
                Intent intent = new Intent();
                intent.putExtra("money",money);
                intent.putExtra("couponId",couponId);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * 拿到优惠劵列表
     */
    private void getRedBagData() {
        Map<String, Object> map = RequestMapUtils.getRedBagData(mId,mType);
        // Request code RED_BAG_BEAN routes the reply to the list branch of onGetResponseSuccesso.
        OkLoader.getData(this, "https://api.exhibition.example/api/userCouponList", map, Constans.RED_BAG_BEAN, this, RedBagBean.class);
    }


    /**
     * Both title controls reach this method through the generated binder. Back closes the screen
     * without setting a result.
     */
    @OnClick({R.id.user_commontitle_back_iv, R.id.user_commontitle_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_commontitle_back_iv:
                finish();
                break;
            case R.id.user_commontitle_right_tv:
                addRedBagDialog();
                break;
        }
    }

    /**
     * dialog功能实现
     */
    private void addRedBagDialog() {
        //定义给自定义的dialog填充布局的view对象
        View layout = LayoutInflater.from(RedBagActivity.this).inflate(R.layout.dialog_add_red_bag, null);
        //创建一个dialog对象
        final Dialog dialog = new AlertDialog.Builder(RedBagActivity.this).create();
        //设置是否可以取弹窗之外的区域取消弹窗
        dialog.setCanceledOnTouchOutside(false);
        // The layout and window attributes below are applied after show, on the dialog's window.
        dialog.show();
        //把布局添加到window上
        Window window = dialog.getWindow();
        //设置内容
        window.setContentView(layout);
        //设置窗口属性
        WindowManager.LayoutParams params = window.getAttributes();
        //宽度固定为300dp
        params.width = DisplayUtils.dip2px(RedBagActivity.this, 300f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //弹窗显示时始终弹出键盘
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        //背景变暗
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Together with FLAG_DIM_BEHIND, this darkens what lies behind the dialog by half. The
        // assignment to flags replaces any flags the window already had.
        params.dimAmount = 0.5f;
        //应用窗口属性
        window.setAttributes(params);
        TextView confrimTv = (TextView) layout.findViewById(R.id.confirm_tv);
        TextView cancleTv = (TextView) layout.findViewById(R.id.cancle_tv);
        final EditText redBagPwdEt = (EditText) layout.findViewById(R.id.add_red_bag_passwrod);

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confrimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String addRedPwd = redBagPwdEt.getText().toString().trim();
                // Because the text is trimmed, an empty or whitespace-only password shows a toast
                // and keeps the dialog open. Only a non-empty value closes the dialog and is sent.
                if (TextUtils.isEmpty(addRedPwd)) {
                    ToastUtils.show(RedBagActivity.this, "代金券密码不能为空", 1000);
                } else {
                    dialog.dismiss();
                    addCoupon(addRedPwd);
                }
            }
        });
    }

    /**
     * 发送接口添加代金券
     *
     * @param addRedPwd
     */

    private void addCoupon(String addRedPwd) {
        Map<String, Object> map = RequestMapUtils.addCoupon(addRedPwd);
        // Request code ADD_COUPON routes the reply to the add-coupon branch, which fetches the list
        // again on success.
        OkLoader.getData(this, "https://api.exhibition.example/api/addCoupon", map, Constans.ADD_COUPON, RedBagActivity.this, ArtResponse.class);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The request code picks the branch. A list reply that is not a RedBagBean is ignored.
        if (Constans.RED_BAG_BEAN == requestCode) {
            if (response instanceof RedBagBean) {
                RedBagBean bean = (RedBagBean) response;
                // Code "0" means success. Otherwise the server message is shown and the current
                // list stays as it was.
                if (bean.getCode().equals("0")) {
                    resultList = bean.getResult();
                    resultAllList.clear();
                    resultAllList.addAll(resultList);
                    // The adapter is created only on the first successful reply. Later replies,
                    // such as the one that follows adding a coupon, just refresh it.
                    if (redBagAdapter == null) {
                        setAdapter();
                    } else {
                        redBagAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(this, bean.getMsg(), 1000);
                }
                flProgressbar.setVisibility(View.GONE);
            }
        }
        if (Constans.ADD_COUPON == requestCode) {
            // On success the list is fetched again so the new coupon appears, and that reply hides
            // the overlay.
            if ("0".equals(response.getCode())) {
                getRedBagData();
            } else {
                flProgressbar.setVisibility(View.GONE);
                ToastUtils.show(this, response.getMsg(), 1000);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Any failure, from either request, gets the same toast and hides the overlay.
        ToastUtils.show(this, "网络错误", 1000);
        flProgressbar.setVisibility(View.GONE);
    }

    /**
     * 设置Adapter
     */
    private void setAdapter() {
        //创建适配器对象
        redBagAdapter = new RedBagAdapter(this, resultAllList);
        actRedBagLv.setAdapter(redBagAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This activity is the first argument of every OkLoader.getData call here, and it is the
        // key given to HttpLoader for cancelling.
        HttpLoader.cancelRequest(this);
    }
}
