/*
 * Shows a user's bank cards from two parallel lists: background image resources and card number
 * strings, matched by index. In edit mode each row shows a delete icon. Tapping it opens a yes/no
 * prompt, and "yes" opens a dialog that asks for a six-cell payment password. The password view
 * reports the finished entry into the pwd field. The confirm button reads that field and, on a
 * match, removes the card from both lists and refreshes the list.
 */
package com.calvebex.artexhibition.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.view.AlertDialog;
import com.calvebex.artexhibition.view.PayPwdEditText;
import com.calvebex.artexhibition.wallet.MyBankCardActivity;

import java.util.List;

public class MyBankCardAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Drives getCount, so numbers must have at least as many entries at each index.
     */
    private List<Integer> icons;
    private List<String> numbers;
    /**
     * When true, rows show the delete icon.
     */
    private boolean isBianJi;
    private MyBankCardActivity activity;
    /**
     * Last completed password entry. It is reset each time the password dialog opens, so an entry
     * from an earlier dialog is not reused.
     */
    private String pwd;

    public MyBankCardAdapter(MyBankCardActivity activity, List<Integer> icons, List<String> numbers, boolean isBianJi) {
        this.activity = activity;
        this.icons = icons;
        this.numbers = numbers;
        this.isBianJi = isBianJi;
    }

    /**
     * Only sets the flag; the caller must call notifyDataSetChanged for visible rows to show or
     * hide the icon.
     */
    public void changeBoolean(boolean b) {
        isBianJi = b;
    }

    @Override
    public int getCount() {
        return icons.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_bank_card, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set in both branches because a recycled row may carry the other mode's visibility.
        if (isBianJi) {
            viewHolder.itemBankCardDeleteIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemBankCardDeleteIv.setVisibility(View.GONE);
        }

        viewHolder.itemBankCardBgIv.setImageResource(icons.get(position));
        viewHolder.itemBankCardNumberTv.setText(numbers.get(position));
        viewHolder.itemBankCardDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(activity).builder().setTitle("提示").setMsg("是否解绑银行卡?")
                        .setPositiveButton("是", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Passes the position the row had when it was last bound.
                                JieBangCardDialog(activity, position);
                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            }
        });
        return convertView;
    }

    public void JieBangCardDialog(Context mContext, final int position) {

        pwd = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_bank_card, null);
        // The content view is set after show(), because AlertDialog installs its own content when
        // first shown and would replace a view set earlier.
        final Dialog dialog = new android.app.AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Asks for the soft keyboard to open with the dialog so the password can be typed right
        // away.
        layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE;
        // Assignment replaces any flags already on the window, leaving only dim-behind.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // 背景半暗
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        TextView confrimTv = (TextView) view.findViewById(R.id.confirm_tv);
        TextView cancleTv = (TextView) view.findViewById(R.id.cancle_tv);
        final PayPwdEditText bankCardPwd = (PayPwdEditText) view.findViewById(R.id.bank_card_pwd);
        bankCardPwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.circle_border, R.color.black, 30);
        confrimTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("123456".equals(pwd)) {
                    // Both lists lose the same index, which keeps image and number aligned. With
                    // three cards, removing position 1 moves the third card to position 1.
                    icons.remove(position);
                    numbers.remove(position);
                    notifyDataSetChanged();
                    dialog.dismiss();
                } else {
                    // On a mismatch the dialog stays open and the cells are emptied for another
                    // try.
                    bankCardPwd.clearText();
                }


            }
        });
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bankCardPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // Called by the password view once its input is complete. Confirm reads this value
                // rather than the view's text.
                pwd = str;
            }
        });
    }


    static
    class ViewHolder {
        @Bind(R.id.item_bank_card_delete_iv)
        ImageView itemBankCardDeleteIv;
        @Bind(R.id.item_bank_card_bg_iv)
        ImageView itemBankCardBgIv;
        @Bind(R.id.item_bank_card_number_tv)
        TextView itemBankCardNumberTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
