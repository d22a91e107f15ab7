/*
 * Backs a list of wallet accounts, with a delete button on each row. getView recycles rows through
 * ViewHolder and shows the icon, account and creation date. A delete click posts a request through
 * OkLoader. Its callback stores the row in mDeleteRow and calls the adapter's own
 * onGetResponseSuccesso, which removes that row from mList and refreshes the list on a "0" reply.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.bean.TxzhBean;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class TxzhAdapter extends BaseAdapter implements OkCallback{
    /**
     * This is the same list object the caller passed in, so removals here change the caller's list
     * too.
     */
    private List<TxzhBean.ResultBean.ListBean> mList;
    private Context mContext;

    public TxzhAdapter(Context content, List<TxzhBean.ResultBean.ListBean> allList) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when none is offered for reuse; the holder travels in the view's
        // tag.
        if(convertView==null){
            convertView=View.inflate(mContext, R.layout.item_txzh,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);

        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        final TxzhBean.ResultBean.ListBean bean = mList.get(position);
        // accountType "1" shows the wxpay icon and "2" the alipay icon. A null value would throw
        // in this String switch.
        switch (bean.getAccountType()) {
            case "1":
                holder.itemTxzhPaayiconIv.setImageResource(R.mipmap.wxpay);//微信
                break;
            case "2":
                holder.itemTxzhPaayiconIv.setImageResource(R.mipmap.alipay);//支付宝
                break;
        }
        holder.itemTxzhAccountNameTv.setText(bean.getAccount());
        holder.itemTxzhTimeTv.setText("添加日期:"+bean.getCreateTime());
        // Read once per bind, so the listener below sends the id of the record shown at this
        // moment.
        final String walletAccountId = bean.getWalletAccountId();
        holder.itemTxzhDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is kept with its own request, so each reply removes its own entry.
                handleDelete(walletAccountId, bean);
            }
        });
        return convertView;
    }

    //删除账户
    private void handleDelete(String walletAccountId, final TxzhBean.ResultBean.ListBean row) {
        Map<String,Object> map = RequestMapUtils.getDeleteAccountData(walletAccountId);
        // Constans.DELETE_ACCOUNT tags this request, and the success handler ignores every other code.
        OkLoader.getData(this, "https://gallery.example/api/deleteWalletAccount", map, Constans.DELETE_ACCOUNT, new OkCallback() {
            @Override
            public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                // Writes the shared field from this request's own row, then delegates; mDeleteRow
                // is only read inside that delegated call.
                mDeleteRow = row;
                TxzhAdapter.this.onGetResponseSuccesso(requestCode, response);
            }

            @Override
            public void onGetResponseErroro(int requestCode, Exception error) {
                TxzhAdapter.this.onGetResponseErroro(requestCode, error);
            }
        }, ArtResponse.class);
    }
    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // The declared type is ArtResponse, so the instanceof test only rejects a null response.
        if(requestCode==Constans.DELETE_ACCOUNT&&response instanceof ArtResponse){
            // A "0" code means the account was deleted; any other code leaves mList as it is and
            // shows a failure toast.
            if (response.getCode().equals("0")) {
                // Removes the row of this reply's request, wherever it now stands in mList.
                mList.remove(mDeleteRow);
                // remove(Object) takes out the first element equal to mDeleteRow and does nothing
                // if none matches. The refresh then redraws the rows, so entries after it move up
                // one position.
                notifyDataSetChanged();
                ToastUtils.show(mContext, "删除成功", 1000);
            } else {
                ToastUtils.show(mContext, "删除账户失败", 1000);
            }
        }
    }

    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {
        // Every request code gets the same network-error toast, and mList is left unchanged.
        ToastUtils.show(mContext, "网络错误", 1000);
    }

    static class ViewHolder{
        @Bind(R.id.item_txzh_paayicon_iv)
        ImageView itemTxzhPaayiconIv;
        @Bind(R.id.item_txzh_account_name_tv)
        TextView itemTxzhAccountNameTv;
        @Bind(R.id.item_txzh_time_tv)
        TextView itemTxzhTimeTv;
        @Bind(R.id.item_txzh_delete_tv)
        TextView itemTxzhDeleteTv;
        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Row of the delete reply being handled; set just before onGetResponseSuccesso runs.
     */
    private TxzhBean.ResultBean.ListBean mDeleteRow;
}
