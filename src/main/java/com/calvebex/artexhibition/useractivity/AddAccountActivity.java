/*
 * Provides a form for adding a withdrawal account. An item chosen in a bottom sheet sets
 * AccountType and shows or hides the account field, and the submit button URL-encodes the real
 * name and posts it under request code 741. Two fields carry state from one step to the next.
 * AccountType is set by onClickItem and read on submit, and accoutName is set on submit and read
 * by addWalletAccount. A reply whose code is "0" closes the screen, and every reply's message is
 * shown as a toast.
 */
package com.calvebex.artexhibition.useractivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.cache.CacheMode;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.base.BaseActivity;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.common.AppInfo;
import com.calvebex.artexhibition.iosdialog.IosDialog;
import com.calvebex.artexhibition.iosdialog.OnSheetMyItemClickListner;
import com.calvebex.artexhibition.iosdialog.SheetItem;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddAccountActivity extends BaseActivity implements OnSheetMyItemClickListner, OkCallback {

    @Bind(R.id.setting_commontitle_tv)
    TextView settingCommontitleTv;
    @Bind(R.id.setting_commontitle_back_iv)
    ImageView settingCommontitleBackIv;
    @Bind(R.id.setting_commontitle_submit_tv)
    TextView settingCommontitleSubmitTv;
    @Bind(R.id.withdraw_type_tv)
    TextView withdrawTypeTv;
    @Bind(R.id.withdraw_type_ll)
    LinearLayout withdrawTypeLl;
    @Bind(R.id.withdraw_accout_et)
    EditText withdrawAccoutEt;
    @Bind(R.id.withdraw_accout_ll)
    LinearLayout withdrawAccoutLl;
    @Bind(R.id.withdraw_name_et)
    EditText withdrawNameEt;
    @Bind(R.id.withdraw_name_ll)
    LinearLayout withdrawNameLl;
    @Bind(R.id.withdraw_yzzh_tv)
    TextView withdrawYzzhTv;
    /**
     * Holds the URL-encoded real name from the latest submit. It stays null until the first
     * submit.
     */
    private String accoutName;
    private final int ACCOUT_WEIXIN = 1;
    private final int ACCOUT_ZHIFUBAO = 2;
    /**
     * AccountType starts at ACCOUT_WEIXIN, so a submit made before any sheet choice sends an empty
     * account string.
     */
    private int AccountType = ACCOUT_WEIXIN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_acount);
        ButterKnife.bind(this);
        // These two calls relabel the shared title bar: the right-hand text becomes the submit
        // button and the centre text becomes the screen title.
        settingCommontitleSubmitTv.setText("提交");
        settingCommontitleTv.setText("添加账户");
    }

    @OnClick({R.id.setting_commontitle_submit_tv, R.id.setting_commontitle_back_iv,R.id.withdraw_type_ll,R.id.withdraw_yzzh_tv})
    public void onClick(View view) {
        // The keyboard is hidden before every tap is handled, including the back tap.
        closeKeyBoard();
        switch (view.getId()) {
            case R.id.setting_commontitle_submit_tv:
                try {
                    // The name is trimmed and then URL-encoded, so "A B" becomes "A+B", and a name
                    // made only of spaces encodes to "" and fails the check below.
                    accoutName = URLEncoder.encode(withdrawNameEt.getText().toString().trim(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // If encoding throws, accoutName keeps the value from the previous submit.
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(accoutName)) {
                    ToastUtils.show(this,"真实姓名不能为空",1000);
                }else{
                    // The ACCOUT_WEIXIN case sends no account, while the ACCOUT_ZHIFUBAO case
                    // sends the trimmed account text without checking it, so an empty string is
                    // sent as it is.
                    switch (AccountType) {
                        case ACCOUT_WEIXIN:
                            addWalletAccount("");
                            break;
                        case ACCOUT_ZHIFUBAO:
                            addWalletAccount(withdrawAccoutEt.getText().toString().trim());
                            break;
                    }

                }
                break;
            case R.id.setting_commontitle_back_iv:
                finish();
                break;
            case R.id.withdraw_type_ll:
                // A new dialog and item list are built on every tap of the type row.
                IosDialog iosDialog = new IosDialog(this);
                ArrayList<SheetItem> listSheetItems = new ArrayList<>();
                // The two items carry the ids 1 and 2, and onClickItem maps each id to a label and
                // an AccountType.
                listSheetItems.add(new SheetItem("支付宝", ACCOUT_WEIXIN));
                listSheetItems.add(new SheetItem("微信", ACCOUT_ZHIFUBAO));
                // Registering this activity as the listener sends the chosen item's id back to
                // onClickItem.
                iosDialog.setSheetItems(listSheetItems, this);
                iosDialog.show();
                break;
            case R.id.withdraw_yzzh_tv:
                ToastUtils.show(this,"验证账户",1000);
                break;
        }
    }

    /**
     * 添加提现账户
     */
    private void addWalletAccount(String account) {
        // The body is made of the global user id and ticket, the encoded name, the type as a
        // string ("1" or "2") and the account.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", AppInfo.userid);
        map.put("ticket", AppInfo.ticket);
        map.put("name", accoutName);
        map.put("accountType", String.valueOf(AccountType));
        map.put("account", account);
        // Request code 741 is the value onGetResponseSuccesso checks for, and NO_CACHE makes OkGo
        // skip its cache so each submit goes to the network.
        OkLoader.getData(this, "https://api.gallery.example/api/addWalletAccount", map, 741, this, ArtResponse.class, CacheMode.NO_CACHE);
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        if (741 == requestCode) {
            // The server message is shown whatever the result code, but only code "0" closes the
            // screen.
            ToastUtils.show(this, response.getMsg(), 1000);
            if ("0".equals(response.getCode())) {
                finish();
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // The error toast is shown for any request code, because this screen sends only the one
        // request.
        ToastUtils.show(this, "网络错误", 1000);
    }

    private void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        // When no view holds focus there is no window token to hide the keyboard from, so the
        // method returns.
        if (focused == null) {
            return;
        }

// 隐藏软键盘
        imm.hideSoftInputFromWindow(focused.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClickItem(int which) {
        switch (which) {
            // Item id 1 sets AccountType to ACCOUT_ZHIFUBAO (2), hides the verify text and shows
            // the account field. This is the case where submit sends the typed account.
            case ACCOUT_WEIXIN:
                withdrawTypeTv.setText("支付宝");
                AccountType = ACCOUT_ZHIFUBAO;
                withdrawYzzhTv.setVisibility(View.GONE);
                withdrawAccoutEt.setVisibility(View.VISIBLE);
                // Focusing the account field makes the next typing go into it.
                withdrawAccoutEt.requestFocus();

                break;
            case ACCOUT_ZHIFUBAO:
                withdrawTypeTv.setText("微信");
                AccountType = ACCOUT_WEIXIN;
                withdrawYzzhTv.setVisibility(View.VISIBLE);
                // The account field is hidden but its text is kept, and type ACCOUT_WEIXIN sends
                // "" on submit anyway.
                withdrawAccoutEt.setVisibility(View.GONE);
                break;
        }
    }
}
