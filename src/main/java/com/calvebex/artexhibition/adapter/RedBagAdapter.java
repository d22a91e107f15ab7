/*
 * Lists a user's red-bag coupons and lets the user withdraw a cash coupon to a WeChat or Alipay
 * account. getView fills each recycled row from the coupon list and, for coupon type "2", wires a
 * button that opens tiXianDialog for that row. The dialog records the chosen channel and account
 * in fields shared across the adapter. Its confirmation then calls getTiXian, which remembers the
 * row and posts the request. On a successful reply, onGetResponseSuccesso marks that row as
 * withdrawing and redraws the list.
 */
package com.calvebex.artexhibition.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.RedBagBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.DisplayUtils;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.CircleImageView;
import com.lzy.okgo.cache.CacheMode;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter for red-bag coupons that also runs the withdrawal flow. It handles the network
 * reply itself as the OkCallback for request code Constans.HOBAO_TIXIAN.
 */
public class RedBagAdapter extends BaseAdapter implements OkCallback {

    /**
     * Used to inflate rows and dialogs and to show toasts; AlertDialog.Builder needs a context
     * that can host a window, such as an Activity.
     */
    private Context mContext;
    /**
     * Held by reference: onGetResponseSuccesso writes the new use state into this same list, and
     * getCount reads its size on every call.
     */
    private List<RedBagBean.ResultBean> mList;
    private Platform weachat;
    /**
     * Written by the WeChat login callback and never cleared, so they keep the last logged-in
     * account across dialogs and rows.
     */
    private String openId;
    private String nickname;
    /**
     * The channel the spinner last picked. Both flags are reset to false when each dialog opens,
     * and at most one is true after a pick.
     */
    private boolean mIsWxAccount = false;
    private boolean mIsZFBAccount = false;
    /**
     * Trimmed text of the account field, saved once the withdraw button passes its checks; shown
     * in the confirmation message.
     */
    private String account;
    private String alipayId;
    /**
     * Row of the most recent getTiXian call. If a second withdrawal is sent before the first reply
     * arrives, both replies update this later row.
     */
    private int currentPosition;

    /**
     * The spinner's click positions 0 and 1 are matched against this array's indexes, so the order
     * matters.
     */
    private static final String[] WITHDRAW_CHANNELS = new String[]{
            "微信", "支付宝",
    };

    public RedBagAdapter(Context context, List<RedBagBean.ResultBean> list) {
        mContext = context;
        mList = list;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final ViewHolder viewHolder;
        // A row is inflated and its holder stored as the tag only when there is no view to
        // recycle. Otherwise the tagged holder is reused, and every field below is rewritten.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_red_bag, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final RedBagBean.ResultBean resultBean = mList.get(i);

        Glide.with(mContext).load(resultBean.getPicUrl()).centerCrop().error(R.mipmap.bannar_bg).into(viewHolder.itemRedBagCiv);
        viewHolder.itemRedBagName.setText(resultBean.getTitle());
        viewHolder.itemRedBagTime.setText(resultBean.getEndTime());
        viewHolder.itemRedBagPrice.setText(resultBean.getMoney());
        viewHolder.itemRedBagType.setText(resultBean.getCouponTypeName());
        final String couponId = resultBean.getCouponId();
        // An empty or null type name hides the label, so no blank space is left for it.
        if (TextUtils.isEmpty(resultBean.getCouponTypeName())) {
            viewHolder.itemRedBagType.setVisibility(View.GONE);
        } else {
            viewHolder.itemRedBagType.setVisibility(View.VISIBLE);
            viewHolder.itemRedBagType.setText(resultBean.getCouponTypeName());
        }

        // Only coupon type "2" gets a withdraw button, and its look follows the use state. For
        // example, "1" is enabled black-on-white, "2" and "4" are disabled gray, and "3" is
        // hidden.
        if (resultBean.getCouponType().equals("2")) {
            viewHolder.tixianTv.setVisibility(View.VISIBLE);
            switch (resultBean.getUseState()) {
                case "1":
                    viewHolder.tixianTv.setEnabled(true);
                    viewHolder.tixianTv.setText("立即提现");
                    viewHolder.tixianTv.setTextColor(mContext.getResources().getColor(R.color.black));
                    viewHolder.tixianTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_new_white_color));
                    break;
                case "2":
                    viewHolder.tixianTv.setEnabled(false);
                    viewHolder.tixianTv.setText("仅下单可用");
                    viewHolder.tixianTv.setTextColor(mContext.getResources().getColor(R.color.white_real));
                    viewHolder.tixianTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_color));
                    break;
                case "3":
                    viewHolder.tixianTv.setVisibility(View.GONE);
                    break;
                case "4":
                    viewHolder.tixianTv.setEnabled(false);
                    viewHolder.tixianTv.setText("正在提现");
                    viewHolder.tixianTv.setTextColor(mContext.getResources().getColor(R.color.white_real));
                    viewHolder.tixianTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_color));
                    break;
            }
        } else {
            viewHolder.tixianTv.setVisibility(View.GONE);
        }

        // A fresh listener is set on every bind, so a recycled button opens the dialog for this
        // row's couponId and position rather than the row it showed before.
        viewHolder.tixianTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tiXianDialog(couponId, i);
            }
        });

        String payWay = resultBean.getPayMode();//0通用 1仅在线使用 2仅线下支付使用
        switch (payWay) {
            case "0":
                viewHolder.itemRedBagPayWay.setText("通用");
                break;
            case "1":
                viewHolder.itemRedBagPayWay.setText("仅在线支付可用");
                break;
            case "2":
                viewHolder.itemRedBagPayWay.setText("仅线下支付可用");
                break;
        }

        return view;
    }

    /**
     * Builds and shows the withdrawal dialog for one coupon. The handler created here routes login
     * results back to the dialog's views. The listeners below share the channel flags and account
     * fields with the confirmation step.
     */
    private void tiXianDialog(final String couponId, final int position) {
        final Handler handler;
        // Clears the channel left by any earlier dialog, so the user must pick one again.
        mIsWxAccount = false;
        mIsZFBAccount = false;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,
                android.R.layout.simple_dropdown_item_1line, WITHDRAW_CHANNELS);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tixian, null);
        final Dialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(true);
        // The content view is set after show() so the dialog's own layout, which it installs when
        // first shown, does not replace it.
        dialog.show();
        Window win = dialog.getWindow();
        win.setContentView(view);
        WindowManager.LayoutParams params = win.getAttributes();
        // 350 dp is converted to pixels for the screen density. Assigning flags replaces the
        // window's other flags with dimming alone, at half strength.
        params.width = DisplayUtils.dip2px(mContext, 350);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = 0.5f;
        win.setAttributes(params);
        final BetterSpinner spinner = (BetterSpinner) view.findViewById(R.id.spinner);
        final EditText accoutEt = (EditText) view.findViewById(R.id.account_et);
        final TextView tixianTv = (TextView) view.findViewById(R.id.dialog_tixian_tv);
        final TextView weixinLoginTv = (TextView) view.findViewById(R.id.weixin_login_tv);
        spinner.setAdapter(adapter);
        // Created on the thread that opens the dialog, so results sent from the login callbacks
        // touch the views only on that thread. Codes are 1 for cancel, 2 for error and 3 for
        // success. Code 3 swaps the login link for the account field, filled with the WeChat
        // nickname.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        ToastUtils.showToast(mContext, "验证取消");
                        break;
                    case 2:
                        ToastUtils.showToast(mContext, "验证错误");
                        break;
                    case 3:
                        weixinLoginTv.setVisibility(View.INVISIBLE);
                        accoutEt.setVisibility(View.VISIBLE);
                        accoutEt.setText(nickname);
                        break;
                    default:
                        break;
                }
            }
        };

        weixinLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looks up the WeChat platform and attaches a listener tied to this dialog's
                // handler on each click.
                weachat = ShareSDK.getPlatform(mContext, Wechat.NAME);
                if (weachat.isAuthValid()) {
                    // 已经授权需要先移除授权，才能够使用引导授权
                    weachat.removeAccount(true);
                }
                weachat.SSOSetting(false);
                weachat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Both fields are written before the message is sent, so the handler's
                        // case 3 reads the new nickname.
                        openId = platform.getDb().getUserId();
                        nickname = platform.getDb().getUserName();

                        Message msg = new Message();
                        msg.what = 3;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    }
                });
                // Starts the login; the result arrives later through one of the three listener
                // methods above.
                weachat.showUser(null);
            }
        });

        spinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions follow WITHDRAW_CHANNELS. Choosing Alipay clears the field, so a WeChat
                // nickname is not carried over as an Alipay account.
                switch (i) {
                    // For WeChat the account comes from login, so the text field is hidden and
                    // emptied until the handler's case 3 fills it with the nickname.
                    case 0:
                        mIsWxAccount = true;
                        mIsZFBAccount = false;
                        accoutEt.setVisibility(View.INVISIBLE);
                        weixinLoginTv.setVisibility(View.VISIBLE);
                        accoutEt.setText("");
                        break;
                    case 1:
                        mIsZFBAccount = true;
                        mIsWxAccount = false;
                        accoutEt.setVisibility(View.VISIBLE);
                        weixinLoginTv.setVisibility(View.INVISIBLE);
                        accoutEt.setText("");
                        break;
                }
            }
        });

        tixianTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: a channel must be picked, then the trimmed account must be
                // non-empty. For example, choosing WeChat without logging in leaves the field
                // empty and shows the empty-account toast.
                if (!mIsZFBAccount && !mIsWxAccount) {
                    ToastUtils.showToast(mContext, "请选择提现渠道");
                } else {
                    account = accoutEt.getText().toString().trim();
                    if (TextUtils.isEmpty(account)) {
                        ToastUtils.showToast(mContext, "提现账号不能为空");
                    } else {
                        // The input dialog closes before the confirmation appears, so cancelling
                        // the confirmation ends the flow until the user reopens it.
                        dialog.dismiss();
                        new com.calvebex.artexhibition.view.AlertDialog(mContext).builder().setTitle("提示").setCancelable(false).setMsg("您输入的账号为：" + account + ",账号录入后将无法更改，请确认").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // WeChat sends the nickname as the user name along with openId.
                                // Alipay saves the field's text as alipayId and sends an empty
                                // name. The EditText still holds its text after its dialog is
                                // dismissed.
                                if (mIsWxAccount) {
                                    getTiXian(couponId, position, nickname);
                                } else {
                                    alipayId = accoutEt.getText().toString().trim();
                                    getTiXian(couponId, position, "");
                                }
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).show();
                    }
                }
            }
        });
    }

    /**
     * Holds one row's views. The constructor binds them through ButterKnife, so the field ids must
     * match the row layout.
     */
    static class ViewHolder {
        @Bind(R.id.item_red_bag_civ)
        CircleImageView itemRedBagCiv;
        @Bind(R.id.item_red_bag_name)
        TextView itemRedBagName;
        @Bind(R.id.item_red_bag_pay_way)
        TextView itemRedBagPayWay;
        @Bind(R.id.item_red_bag_time)
        TextView itemRedBagTime;
        @Bind(R.id.item_red_bag_price)
        TextView itemRedBagPrice;
        @Bind(R.id.item_red_bag_type)
        TextView itemRedBagType;
        @Bind(R.id.tixian_tv)
        TextView tixianTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends the withdrawal without caching. Request code Constans.HOBAO_TIXIAN ties the reply to
     * onGetResponseSuccesso. openId and alipayId hold whatever the last dialog left in them.
     */
    private void getTiXian(String couponId, int position, String userName) {
        // Saved before the request goes out, so the reply can find the row to update.
        currentPosition = position;
        Map<String, Object> map = RequestMapUtils.withdraw(couponId, openId, alipayId, userName);
        OkLoader.getData(this, "https://server.example/api/withdraw",
                map, Constans.HOBAO_TIXIAN, this, ArtResponse.class, CacheMode.NO_CACHE);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {

        if (Constans.HOBAO_TIXIAN == requestCode) {
            // Code "0" means success. The row's state becomes "4", so after notifyDataSetChanged
            // getView shows a disabled "正在提现" button and the coupon cannot be withdrawn again.
            if (response.getCode().equals("0")) {
                mList.get(currentPosition).setUseState("4");
                notifyDataSetChanged();
                ToastUtils.showToast(mContext, "提现成功");
            } else {
                // The list is left unchanged, and the row index is appended to the message.
                ToastUtils.showToast(mContext, "提现失败" + currentPosition);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        ToastUtils.showToast(mContext, "提现失败");
    }
}
