/*
 * Shows a user's saved receiver addresses in a ListView and lets each row be edited, deleted or
 * made the default. getView binds a recycled row through ViewHolder, copies the row's bean values
 * into final locals, and attaches click listeners that close over them. Edit opens
 * AddressEditActivity. Delete asks for confirmation and drops the bean locally once the server
 * answers with code "0". Making a row default sends one request and then refetches the whole list,
 * whose reply arrives in this adapter's own onGetResponseSuccesso and refills mList in place.
 */
package com.calvebex.artexhibition.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.activity.OkCallback;
import com.calvebex.artexhibition.bean.AddressListBean;
import com.calvebex.artexhibition.bean.ArtResponse;
import com.calvebex.artexhibition.common.Constans;
import com.calvebex.artexhibition.common.RequestMapUtils;
import com.calvebex.artexhibition.net.OkLoader;
import com.calvebex.artexhibition.utils.ToastUtils;
import com.calvebex.artexhibition.view.AlertDialog;
import com.calvebex.artexhibition.wallet.AddressEditActivity;

import java.util.List;
import java.util.Map;

public class AddressListAdapter extends BaseAdapter implements OkCallback{

    private Context mContext;
    /**
     * The caller's list itself, not a copy, so remove, clear and addAll below change the list the
     * caller holds.
     */
    private List<AddressListBean.ResultBean.ListBean> mList;
    private int mNowPosition;

    public AddressListAdapter(Context context, List<AddressListBean.ResultBean.ListBean> list){
        mContext = context;
        mList = list;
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
        // Ids are list positions, so after a delete every row below gets a new id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
            mNowPosition = position;
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // kept in the tag; otherwise the tag already holds the holder for that view.
        if (convertView == null){
            convertView = View.inflate(mContext, R.layout.item_address_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AddressListBean.ResultBean.ListBean bean = mList.get(position);
        final String userAddressId = bean.getUserAddressId();
        final String name = bean.getReceiverName();
        holder.itemAddressNameTv.setText(name);
        final String phone = bean.getReceiverPhone();
        holder.itemAddressPhoneTv.setText(phone);
        final String address = bean.getReceiverAddress();
        holder.itemAddressAddressTv.setText(address);
        final String isDefault = bean.getIsDefault();//是否默认定义地址，0:不是 1:是
        // Switching on a String calls methods on it, so a null flag throws a NullPointerException
        // here.
        switch (isDefault){
            case "0":
                holder.defaultIv.setImageResource(R.mipmap.select_off);
                holder.setDefaultTv.setText("设为默认");
                break;
            case "1":
                holder.defaultIv.setImageResource(R.mipmap.attention_off);
                holder.setDefaultTv.setText("默认地址");
                break;
            default:
                //默认不做处理
                break;
        }

        // Listeners are set again on every bind, replacing those left from the item this recycled
        // row showed before. The edit icon and the edit text both open the editor with the same
        // four captured values.
        holder.itemAddressEditIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goEdit(name,phone,address,userAddressId);
            }
        });
        holder.itemAddressEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goEdit(name,phone,address,userAddressId);
            }
        });
        //删除地址
        holder.itemAddressDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index this row had when it was bound, and the dialog reads
                // whatever bean sits at that index when the user confirms.
                deleteAddress(position, userAddressId);
            }
        });
        holder.itemAddressDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteAddress(position, userAddressId);
            }
        });
        //设置默认地址
        holder.defaultIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the row that is already the default sends nothing. isDefault is the
                // value captured at bind time, and the refetch after success re-binds rows with
                // fresh flags.
                if (!isDefault.equals("1")){
                    Map<String, Object> map = RequestMapUtils.getSetDefaultAddress(userAddressId);
                    OkLoader.getData(this,"https://shop.example/api/setDefaultUserAddress", map, Constans.SET_DEFAULT_ADDRESS, new OkCallback() {
                        @Override
                        public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                            if (requestCode == Constans.SET_DEFAULT_ADDRESS){//设为默认
                                if (response.getCode().equals("0")){//请求成功
                                    // The whole list is fetched again instead of flipping flags
                                    // locally, so the old default row's flag also comes from the
                                    // server. Any other code, or an error, leaves the list as it
                                    // was.
                                    getNetData();
                                }
                            }
                        }

                        @Override
                        public void onGetResponseErroro(int requestCode, Exception error) {

                        }

                    }, ArtResponse.class);
                }
            }
        });
        return convertView;
    }


    //请求刷新数据
    private void getNetData() {
        Map<String, Object> map = RequestMapUtils.getAddressData();
        // Code ADDRESS_LIST is the one onGetResponseSuccesso below matches. The adapter itself
        // receives the reply.
        OkLoader.getData(this,"https://shop.example/api/userAddressList", map, Constans.ADDRESS_LIST, this, AddressListBean.class);
    }


    //编辑地址
    private void goEdit(String name, String phone, String address,String userAddressId) {
        // Sends the row's current values as string extras so the edit screen starts filled in;
        // nothing here refreshes the list when that screen returns.
        Intent intent = new Intent(mContext, AddressEditActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("address", address);
        intent.putExtra("userAddressId",userAddressId);
        mContext.startActivity(intent);
    }
    
    //删除地址
    private void deleteAddress(final int position, final String userAddressId) {
        new AlertDialog(mContext).builder().setTitle("提示").setMsg("是否删除当前地址?").setPositiveButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read at confirm time and then held by reference. The reply removes
                // that object with List.remove(Object), matched by equals, rather than by index.
                final AddressListBean.ResultBean.ListBean item = mList.get(position);
                Map<String, Object> map = RequestMapUtils.getDeleteAddressdata(userAddressId);
                OkLoader.getData(this,"https://shop.example/api/deleteUserAddress",map, Constans.DELETE_ADDRESS, new OkCallback() {
                    @Override
                    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
                        if (requestCode == Constans.DELETE_ADDRESS){
                            // response is declared as ArtResponse, so this check only rejects
                            // null.
                            if (response instanceof ArtResponse){
                                if (response.getCode().equals("0")){//请求成功
                                    mList.remove(item);
                                    // notifyDataSetChanged makes the ListView ask for its rows
                                    // again, so the removed row disappears and later rows re-bind
                                    // with their new positions.
                                    notifyDataSetChanged();
                                    ToastUtils.show(mContext,"删除成功",1000);
                                }
                            }
                        }
                    }

                    @Override
                    public void onGetResponseErroro(int requestCode, Exception error) {

                    }
                }, ArtResponse.class);
                
            }
        }).setNegativeButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    @Override
    public void onGetResponseSuccesso(int requestCode, ArtResponse response) {
        // Only the list reply from getNetData is handled here; set-default and delete replies go
        // to their own anonymous callbacks.
        if (requestCode == Constans.ADDRESS_LIST){//获取地址列表
            if (response instanceof AddressListBean){
                AddressListBean bean = (AddressListBean) response;
                if (bean.getCode().equals("0")){
                    // Clear followed by addAll refills the caller's list in place instead of
                    // swapping the reference, so the ListView and the caller keep sharing one
                    // list.
                    mList.clear();
                    List<AddressListBean.ResultBean.ListBean> list = bean.getResult().getList();
                    mList.addAll(list);
                    notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * A failed list fetch is ignored and the rows stay as they were.
     */
    @Override
    public void onGetResponseErroro(int requestCode, Exception error) {

    }


    static class ViewHolder {
        @Bind(R.id.item_address_name_tv)
        TextView itemAddressNameTv;
        @Bind(R.id.item_address_phone_tv)
        TextView itemAddressPhoneTv;
        @Bind(R.id.item_address_address_tv)
        TextView itemAddressAddressTv;
        @Bind(R.id.default_iv)
        ImageView defaultIv;
        @Bind(R.id.item_address_edit_iv)
        ImageView itemAddressEditIv;
        @Bind(R.id.item_address_edit_tv)
        TextView itemAddressEditTv;
        @Bind(R.id.item_address_delete_iv)
        ImageView itemAddressDeleteIv;
        @Bind(R.id.item_address_delete_tv)
        TextView itemAddressDeleteTv;
        @Bind(R.id.set_default_tv)
        TextView setDefaultTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
