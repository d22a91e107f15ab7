/*
 * Shows the user's derivative orders as a list that is filled from the server ten rows per page,
 * with pull-down refresh and pull-up load-more. Each request is a GET whose command is a JSON
 * object (route, data and a common block of device fields) appended to the URL. Results are parsed
 * with Gson and appended to the shared accountTicket list, which the adapter displays. Row buttons
 * in the adapter post Messages to handler, with the row index in arg1 and the action code in what,
 * leading to a cancel request, the payment screen or a toast.
 */
package com.calvebex.artexhibition.userFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.AccountTicket;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.ActivityAuctionOrder;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.userAdapter.UserAccountTicketAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心 衍生品模块
 */
public class FragmentAccountDerivatives extends BaseFragment implements PullToRefreshView.OnHeaderRefreshListener
        ,PullToRefreshView.OnFooterRefreshListener {

    private View roomView;
    private ListView list;
    private UserAccountTicketAdapter userAccountTicketAdapter;
    /**
     * Holds only the most recently parsed page; its null check decides whether the loading dialog
     * is closed after a successful parse.
     */
    private List<AccountTicket> temp;
    /**
     * One-based page index sent as "page". Pull-up increments it, and the list error listener
     * rolls it back when a request fails.
     */
    private int page = 1;
    /**
     * The single list instance shared with the adapter. It is cleared in place rather than
     * replaced, so the adapter keeps a valid reference, and handler reads rows from it by index.
     */
    private List<AccountTicket> accountTicket = new ArrayList<>();
    private Loading dialog;
    private PullToRefreshView mPullToRefreshView;
    /**
     * Set by handler from the tapped row before a cancel request or the payment screen.
     */
    private String orderNumber;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; initView must run after this because it looks its views up in
        // roomView.
        roomView = inflater.inflate(R.layout.fragment_account_ticket, null);
        initView();
        // Created here, before onResume triggers the first getOrderList, so the response callbacks
        // already have a dialog to close.
        dialog = new Loading(getActivity());
        dialog.showDialog("正在加载");
        return roomView;
    }

    private void initView() {
        list = (ListView)roomView.findViewById(R.id.list);
        mPullToRefreshView = (PullToRefreshView)roomView.findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        // The adapter receives handler so that buttons in each row can post action messages back
        // to this fragment.
        userAccountTicketAdapter = new UserAccountTicketAdapter(getActivity(),handler);
        accountTicket.clear();
        userAccountTicketAdapter.setAccountTicket(accountTicket);
        list.setAdapter(userAccountTicketAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        accountTicket.clear();
        userAccountTicketAdapter.setAccountTicket(accountTicket);
        userAccountTicketAdapter.notifyDataSetChanged();
        // The cleared list is reloaded from page 1.
        page = 1;
        // Type 5 is the value every list request in this class sends.
        getOrderList(5, page);
        MobclickAgent.onPageStart("MainScreen"); //统计页面
    }


    /**
     *官方衍生品订单 列表
     */
    public void getOrderList(int type, int pages){
        // The whole JSON text is appended directly after "cmd=", so the server reads the command
        // from the query string.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            object.put("route","orderList");
            smallObj.put("page",pages);
            // page and rows together select the slice requested; the client appends whatever list
            // comes back to what it already holds.
            smallObj.put("rows",10);
            smallObj.put("type",type);
            smallObj.put("userId", AppInfo.userid);
            object.put("data",smallObj);

            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel",AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion","2");
            smallObj1.put("language",AppInfo.language);
            smallObj1.put("os",AppInfo.os);
            smallObj1.put("plat","android");
            smallObj1.put("version",AppInfo.appVersion);
            object.put("common",smallObj1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String newURL = url + object.toString();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, newURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("js","返回的消息 : " + response.toString());
                        try {
                            String code = response.getString("code");
                            String msg = response.getString("msg");
                            // Code "0" means success. On any other code the server message is
                            // shown and the dialog closed, but execution still goes on to read
                            // result.list; if that is absent, the JSONException is caught and
                            // logged.
                            if ("0".equals(code)){
                                Log.i("123","");
                            }else {
                                showToast(msg);
                                dialog.closeDialog();
                            }
                            String list = response.getJSONObject("result").getJSONArray("list").toString();

                            Gson gson = new Gson();
                            Type type = new TypeToken<List<AccountTicket>>(){}.getType();
                            // An empty "list" array gives an empty temp, so nothing is appended
                            // but the dialog is still closed below.
                            temp  = gson.fromJson(list, type);
                            for (AccountTicket at:temp) {
                                accountTicket.add(at);
                            }
                            userAccountTicketAdapter.setAccountTicket(accountTicket);
                            userAccountTicketAdapter.notifyDataSetChanged();
                            if (temp != null){
                                //关闭加载对话框
                                dialog.closeDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Rolls back a failed load-more so the next pull-up asks for the same page again:
                // page 3 fails, page returns to 2, and the next pull-up requests 3 again. Page 1
                // is never decremented.
                if (page != 1){
                    page = page -1;
                }
                Toast.makeText(getActivity(), "网络连接失败,请重试", Toast.LENGTH_LONG).show();
                dialog.closeDialog();
            }
        });
        requestQueue.add(jsonObjectRequest);
        Log.i("111","衍生品订单                             " + jsonObjectRequest);
    }

    /**
     * 衍生品取消订单
     */
    public void getCancelOrder(String orderNumber){
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            // Same envelope as the list request; only the route and data fields differ: the order
            // number and the user id.
            object.put("route","cancelOrder");
            smallObj.put("orderNumber",orderNumber);
            smallObj.put("userId",AppInfo.userid);
            object.put("data",smallObj);

            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("version",AppInfo.appVersion);
            smallObj1.put("os",AppInfo.os);
            smallObj1.put("channel",AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("plat","android");
            smallObj1.put("interVersion","2");
            smallObj1.put("language",AppInfo.language);
            object.put("common",smallObj1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String newURL = url + object.toString();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, newURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("js","返回的消息 : " + response.toString());
                        try {
                            String code = response.getString("code");
                            String msg = response.getString("msg");
                            // Both branches show the same prefix plus the server's msg, so that
                            // text alone tells the user whether the cancel worked.
                            if ("0".equals(code)){
                                showToast("取消订单"+msg);
                            }else {
                                showToast("取消订单"+msg);

                            }
                            // The list is reloaded from page 1 once the cancel has been answered.
                            page = 1;
                            //移除以前的缓存，重新申请数据
                            accountTicket.clear();
                            userAccountTicketAdapter.setAccountTicket(accountTicket);
                            userAccountTicketAdapter.notifyDataSetChanged();
                            //刷新页面
                            getOrderList(5,page);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the list is not reloaded and keeps its current rows.
                showToast("网络连接失败,请重试");
                dialog.closeDialog();
            }
        });
        requestQueue.add(jsonObjectRequest);
        Log.i("111","取消订单                             " + jsonObjectRequest);
    }

    /**
     *回调方法，根据回调时候的坐标根据ItemView的位置进行方法调用
     */
    private Handler handler = new Handler() {

        // arg1 must be a valid index into the current accountTicket list; a refresh that has
        // cleared the list but not yet reloaded it leaves no rows to read.
        public void handleMessage(Message msg) {
            AccountTicket my = accountTicket.get(msg.arg1);
            String orderType;
            switch (msg.what) {
                // 101 cancels the row's order, 102 opens payment, and 103 only shows a toast.
                case 101:
                    showToast("放弃");
                    orderNumber = my.getOrderNumber();
                    // The list is emptied and reloaded when the cancel response arrives.
                    getCancelOrder(orderNumber);
                    break;
                case 102:
                    showToast("付款");
                    //传递数据
                    String price = my.getPrice();
                    String payPrice = my.getPayPrice();
                    String name = my.getName();
                    orderNumber = my.getOrderNumber();
                    String number = my.getNumber();
                    String orderTime = my.getOrderTime();
                    String orderDesc = my.getOrderDesc();
                    orderType = my.getOrderType();
                    Intent intent = new Intent(getActivity(), ActivityAuctionOrder.class);
                    intent.putExtra("price",price);
                    intent.putExtra("payPrice",payPrice);
                    intent.putExtra("orderNumber",orderNumber);
                    intent.putExtra("name",name);
                    intent.putExtra("orderDesc",orderDesc);
                    intent.putExtra("orderTime",orderTime);
                    intent.putExtra("number",number);
                    intent.putExtra("orderType",orderType);
                    startActivity(intent);
                    break;
                case 103:
                    showToast("退款");
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 加载
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After a 3-second delay the next page is requested. The footer is marked complete right
        // away, without waiting for the response; the dialog stays up until the response or error
        // arrives.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page ++;
                getOrderList(5,page);
                dialog.showDialog("正在加载");
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
    }

    /**
     * 刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // After a 3-second delay the list is emptied and page 1 is reloaded. As with load-more,
        // the header is marked complete before the request returns.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                //移除以前的缓存，重新申请数据
                accountTicket.remove(accountTicket);
                accountTicket.clear();
                userAccountTicketAdapter.setAccountTicket(accountTicket);
                userAccountTicketAdapter.notifyDataSetChanged();
                //刷新页面
                getOrderList(5, page);
                dialog.showDialog("正在加载");
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }, 3000);
    }
}
