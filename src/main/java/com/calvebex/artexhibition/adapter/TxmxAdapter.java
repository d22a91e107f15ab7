/*
 * Backs a list of withdrawal records, one row per element of mList, and lets the user cancel a
 * pending one. getView recycles rows through ViewHolder, sets the status text, pay icon, times and
 * amount, and wires the cancel button. A cancel click sends a request through OkLoader. Its
 * callback stores the clicked record in the shared field bean and then calls the adapter's own
 * onGetResponseSuccesso, which marks that record cancelled and redraws the list.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.TxmxBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class TxmxAdapter extends BaseAdapter implements OkCallback {
    /**
     * Held by reference, not copied, so the caller's list and this adapter see the same records.
     */
    private List<TxmxBean.ResultBean.ListBean> mList;
    private Context mContext;

    public TxmxAdapter(Context content, List<TxmxBean.ResultBean.ListBean> allList) {
        mContext = content;
        mList = allList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle. Its holder is kept in the
        // tag so later calls reuse it.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_txmx, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TxmxBean.ResultBean.ListBean bean = mList.get(position);
        final String accountType = bean.getAccountType();
        final String withdrawState = bean.getWithdrawState();
        // Switching on a String requires withdrawState to be non-null. State "0" shows the cancel
        // button, "1" shows the handled-time block instead, and "2" hides both.
        switch (withdrawState) {
            case "0"://处理中
                holder.itemTxmxStateTv.setText("提现中");
                holder.itemTxmxhandleLl.setVisibility(View.GONE);
                holder.itemTxmxCancelTv.setVisibility(View.VISIBLE);
                break;
            case "1"://状态成功
                holder.itemTxmxStateTv.setText("已提现");
                holder.itemTxmxCancelTv.setVisibility(View.GONE);
                holder.itemTxmxhandleLl.setVisibility(View.VISIBLE);
                holder.itemTxmxHandleTimeTv.setText(bean.getApproveTime());
                break;
            case "2"://已取消
                holder.itemTxmxStateTv.setText("已取消");
                holder.itemTxmxhandleLl.setVisibility(View.GONE);
                holder.itemTxmxCancelTv.setVisibility(View.GONE);
                break;
        }
        // accountType "1" gives the wxpay icon and "2" the alipay icon; other values set no image
        // here.
        switch (accountType) {
            case "1":
                holder.itemTxmxPayiconIv.setImageResource(R.mipmap.wxpay);
                break;
            case "2":
                holder.itemTxmxPayiconIv.setImageResource(R.mipmap.alipay);
                break;
        }
        holder.itemTxmxApplyForTimeTv.setText(bean.getApplyTime());
        holder.itemTxmxMoneyTv.setText("￥"+bean.getBalance());
        // The listener is replaced on every getView call, so a recycled row's button acts on the
        // record now shown at this position.
        holder.itemTxmxCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String withdrawApplyId = bean.getWithdrawApplyId();
                // The anonymous callback is what pairs the reply with the clicked record: it
                // writes that record into the field bean just before delegating.
                getWithdrawCancel(withdrawApplyId, new OkCallback() {
                    @Override
                    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                        // remember the clicked row so the response updates it
                        TxmxAdapter.this.bean = bean;
                        TxmxAdapter.this.onGetResponseSuccesso(requestCode, response);
                    }

                    @Override
                    public void onGetResponseErroro(int requestCode, Exception e) {
                        TxmxAdapter.this.onGetResponseErroro(requestCode, e);
                    }
                });
            }
        });
        return convertView;
    }

    //取消提现
    private void getWithdrawCancel(String id, OkCallback callback) {
        Map<String,Object> map = RequestMapUtils.getWithdrawCancel(id);
        // Constans.WITHDRAW_CANCEL is the request code that onGetResponseSuccesso checks to recognise this reply.
        OkLoader.getData(this, "https://gallery.example/api/withdrawCancel", map, Constans.WITHDRAW_CANCEL, callback, ArtResponse.class);
    }

    /**
     * Handles only replies tagged WITHDRAW_CANCEL. A code of "0" sets the stored record's state to
     * "2", and notifyDataSetChanged makes getView redraw it as cancelled with the cancel button
     * hidden. Any other code only shows a failure toast.
     */
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The reply applies to the row stored for it just before this call.
        if(Constans.WITHDRAW_CANCEL==requestCode){
            if (response.getCode().equals("0")) {
                bean.setWithdrawState("2");
                notifyDataSetChanged();
            } else {
                ToastUtils.show(mContext, "取消提现失败", 1000);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception e) {
        // Shows the same network-error toast for every request code.
        ToastUtils.show(mContext, "网络错误", 1000);
    }

    static class ViewHolder {
        @Bind(R.id.item_txmx_payicon_iv)
        ImageView itemTxmxPayiconIv;
        @Bind(R.id.item_txmx_money_tv)
        TextView itemTxmxMoneyTv;
        @Bind(R.id.item_txmx_state_tv)
        TextView itemTxmxStateTv;
        @Bind(R.id.item_txmx_apply_for_time_tv)
        TextView itemTxmxApplyForTimeTv;
        @Bind(R.id.item_txmx_handle_time_tv)
        TextView itemTxmxHandleTimeTv;
        @Bind(R.id.item_txmx_cancel_tv)
        TextView itemTxmxCancelTv;
        @Bind(R.id.item_txmx_handle_ll)
        LinearLayout itemTxmxhandleLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Set when each cancel reply arrives and read while handling it.
     */
    private TxmxBean.ResultBean.ListBean bean;
}
