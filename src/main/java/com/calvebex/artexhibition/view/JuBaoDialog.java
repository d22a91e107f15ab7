/*
 * Shows a report dialog where the user picks a reason from a drop-down, may type text, then
 * confirms or cancels. ButterKnife binds the layout's views in onCreate. A single onClick serves
 * both the dialog's three clickable views and the five reason items of a popup, telling them apart
 * by view id. The popup is built on the first tap of the reason text and reused afterwards. Its
 * arrow icon turns up when it opens and back down when it closes. Confirming or cancelling hides
 * the soft keyboard of the text box before dismissing.
 */
package com.calvebex.artexhibition.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvebex.artexhibition.R;

/**
 * 举报dialog
 */
public class JuBaoDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.jubao_tv)
    TextView jubaoTv;
    @Bind(R.id.jubao_cancel)
    TextView jubaoCancel;
    @Bind(R.id.jubao_ok)
    TextView jubaoOk;
    @Bind(R.id.jubao_iv)
    ImageView jubaoIv;
    @Bind(R.id.dialog_et)
    EditText dialogEt;

    /**
     * Fetched once in the constructor from the given context and used only to hide the keyboard
     * before dismissal.
     */
    private final InputMethodManager mImm;
    /**
     * Null until the reason text is first tapped. The reason items exist only inside this popup,
     * so their cases run only after it has been built.
     */
    private PopupWindow mPopupWindow;
    private View mContentView;

    public JuBaoDialog(Context context) {
        super(context, R.style.dialog_common);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);
        mImm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jubao);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.jubao_tv, R.id.jubao_cancel, R.id.jubao_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jubao_tv:
                jubaoIv.setImageResource(R.mipmap.ic_diary_up);
                if (mPopupWindow == null) {
                    // Each of the five items gets this dialog as its listener, so their clicks
                    // come back into this same switch.
                    mContentView = View.inflate(getContext(), R.layout.popupwindow_jubao, null);
                    mContentView.findViewById(R.id.pop_tv1).setOnClickListener(this);
                    mContentView.findViewById(R.id.pop_tv2).setOnClickListener(this);
                    mContentView.findViewById(R.id.pop_tv3).setOnClickListener(this);
                    mContentView.findViewById(R.id.pop_tv4).setOnClickListener(this);
                    mContentView.findViewById(R.id.pop_tv5).setOnClickListener(this);

                    int width = RadioGroup.LayoutParams.WRAP_CONTENT;
                    int height = RadioGroup.LayoutParams.WRAP_CONTENT;
                    // WRAP_CONTENT for both sides lets the popup size itself to its inflated
                    // content.
                    mPopupWindow = new PopupWindow(mContentView, width, height);
                    // Any dismissal resets the arrow, including an outside touch or back, not only
                    // an item click.
                    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            jubaoIv.setImageResource(R.mipmap.ic_diary_down);
                        }
                    });
                    //设置popupwindow可以消失
                    mPopupWindow.setFocusable(true);
                    mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //设置popupwindow的动画
                    mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

                    // Anchored below the tapped view and shifted up by its height, so it overlaps
                    // that view. The x offset is half the view's width minus 230: a 300 px wide
                    // view gives 150 - 230 = -80.
                    mPopupWindow.showAsDropDown(v, v.getWidth() / 2 - 230, -v.getHeight());
                } else {
                    mPopupWindow.showAsDropDown(v, v.getWidth() / 2 - 230, -v.getHeight());
                }
                break;
            case R.id.pop_tv1:
                // The chosen reason replaces the header text. The dismiss listener also resets the
                // arrow, so the explicit reset below repeats that step.
                jubaoTv.setText("垃圾营销");
                mPopupWindow.dismiss();
                jubaoIv.setImageResource(R.mipmap.ic_diary_down);
                break;
            case R.id.pop_tv2:
                jubaoTv.setText("淫秽色情");
                mPopupWindow.dismiss();
                jubaoIv.setImageResource(R.mipmap.ic_diary_down);
                break;
            case R.id.pop_tv3:
                jubaoTv.setText("不实信息");
                mPopupWindow.dismiss();
                jubaoIv.setImageResource(R.mipmap.ic_diary_down);
                break;
            case R.id.pop_tv4:
                jubaoTv.setText("违法信息");
                mPopupWindow.dismiss();
                jubaoIv.setImageResource(R.mipmap.ic_diary_down);
                break;
            case R.id.pop_tv5:
                jubaoTv.setText("有害信息");
                mPopupWindow.dismiss();
                jubaoIv.setImageResource(R.mipmap.ic_diary_down);
                break;
            case R.id.jubao_cancel:
                // Uses the text box's window token to close the keyboard opened for it before the
                // dialog goes away.
                mImm.hideSoftInputFromWindow(dialogEt.getWindowToken(), 0);
                dismiss();
                break;
            case R.id.jubao_ok:
                mImm.hideSoftInputFromWindow(dialogEt.getWindowToken(), 0);
                // Confirming shows a short toast, then closes the dialog just as cancel does.
                Toast.makeText(getContext(), "举报成功!", Toast.LENGTH_SHORT).show();
                dismiss();
                break;
        }
    }

}
