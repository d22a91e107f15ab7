/*
 * Loads the signed-in user's subscribed items of type "11" from the server, ten rows per page, and
 * shows them in a pull-to-refresh list. onCreateView inflates the layout, wires the list and its
 * adapter, and shows a loading dialog that the first response or error closes. onResume empties
 * the shared list and requests page 1. Header pulls reset to page 1 and footer pulls fetch the
 * next page, both through getItemContext, which appends parsed rows to the list the adapter reads.
 * Tapping a row opens AuctionHorizontalList with that row's infoResourceId.
 */
package com.calvebex.artexhibition.userFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calvebex.artexhibition.bean.ExhibitionInstitutions;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.AuctionHorizontalList;
import com.calvebex.artexhibition.view.Loading;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.fragment.BaseFragment;
import com.calvebex.artexhibition.userAdapter.UserExhibitionInstitutions;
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
 * The fragment registers itself as both header and footer listener of the PullToRefreshView in
 * initView, so pulls call back into onHeaderRefresh and onFooterRefresh.
 */
public class FragmentSubscriptionTwo extends BaseFragment implements
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private RelativeLayout layout;
    /**
     * Page number of the current request. It is reset to 1 by onResume and header refresh, raised
     * by one on each footer refresh, and lowered by one when a request for a page other than 1
     * fails.
     */
    private int page = 1;
    private ListView list;
    private View roomView;
    private Loading dialog;
    private UserExhibitionInstitutions userExhibitionInstitutions;
    private PullToRefreshView mPullToRefreshView;
    /**
     * The adapter is given this same list instance. Responses add to it and resets clear it in
     * place, so the adapter and the row-click handler see identical rows.
     */
    private List<ExhibitionInstitutions> exhibitionInstitutions = new ArrayList<ExhibitionInstitutions>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated without a parent. initView must run before the dialog and the first
        // request, because onResume relies on the adapter and list it sets up.
        roomView = inflater.inflate(R.layout.exhibition_institutions, null);

        initView();

        // This dialog stays open until a response or an error listener calls closeDialog.
        dialog = new Loading(getActivity());
        dialog.showDialog("正在加载");
        return roomView;
    }

    private void initView() {
        list = (ListView) roomView.findViewById(R.id.list);
        layout = (RelativeLayout) roomView.findViewById(R.id.layout_title);
        layout.setVisibility(View.GONE);
        mPullToRefreshView = (PullToRefreshView) roomView.findViewById(R.id.main_pull_refresh_view);
        // 设置刷新监听
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        userExhibitionInstitutions = new UserExhibitionInstitutions(getActivity());
        // Clearing instead of replacing keeps the adapter and this fragment pointing at the same
        // list.
        exhibitionInstitutions.clear();
        userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
        list.setAdapter(userExhibitionInstitutions);
    }

    @Override
    public void onResume() {
        super.onResume();
        exhibitionInstitutions.clear();
        userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
        userExhibitionInstitutions.notifyDataSetChanged();
        // The list is emptied first so the reload does not duplicate rows; page is reset to 1 so
        // the reload starts from the first page.
        page = 1;
        getItemContext(page, "11");
        MobclickAgent.onPageStart("MainScreen");
    }

    /**
     * The page parameter is final so the error listener below can read it. It shadows the field,
     * so the field is always written through FragmentSubscriptionTwo.this.page.
     */
    public void getItemContext(final int page, String type) {
        // The JSON built here goes into the URL as text after "cmd=". "route" selects the
        // operation, "data" carries page, row count, user and type, and "common" carries device
        // and app details.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject object = new JSONObject();
        try {
            object.put("route", "subscribeInfoResourceList");
            JSONObject smallObj = new JSONObject();
            smallObj.put("page", page);
            // Ten rows per page, so page 2 asks the server for rows 11 to 20.
            smallObj.put("rows", "10");
            smallObj.put("userId", AppInfo.userid);
            smallObj.put("type", type);//11
            object.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("language", AppInfo.language);
            object.put("common", smallObj1);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String newURL = url + object.toString();
        Log.i("111", "++++++" + newURL + "+++++");
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET, newURL,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                Log.i("Auction++", "Auction返回的消息 : " + response.toString());
                try {
                    String code = response.getString("code");
                    String msg = response.getString("msg");

                    // A non-"0" code shows the server's message and closes the dialog. The code
                    // then still tries to read "result", and a missing key throws JSONException,
                    // which is caught below and printed, leaving the list untouched.
                    if (("0").equals(code)) {
                        Log.i("123", "");
                    } else {
                        showToast(msg);
                        dialog.closeDialog();
                    }
                    JSONObject result = response.getJSONObject("result");
                    String list = result.getJSONArray("list").toString();

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ExhibitionInstitutions>>() {
                    }.getType();
                    List<ExhibitionInstitutions> temp = gson.fromJson(list, type);
                    // New rows are appended to the existing ones. A footer load after a 10-row
                    // page 1 that returns 10 more leaves 20 rows in the list.
                    for (ExhibitionInstitutions item : temp) {
                        exhibitionInstitutions.add(item);
                    }
                    userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
                    userExhibitionInstitutions.notifyDataSetChanged();
                    // The dialog is closed whether or not the page returned rows.
                    if (temp.size() > 0) {
                        dialog.closeDialog();
                    } else {
                        dialog.closeDialog();
                    }
                    // The listener is replaced on each response. It reads the row at the tapped
                    // position from the shared list at click time, so it matches the rows
                    // currently shown.
                    FragmentSubscriptionTwo.this.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                            Intent intent = new Intent(getActivity(), AuctionHorizontalList.class);
                            intent.putExtra("infoResourceId",exhibitionInstitutions.get(position).getInfoResourceId());
                            startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The rollback needs both the requested page and the current field to be other
                // than 1. For example, page 3 fails, the field drops to 2, and the next footer
                // pull asks for 3 again, while a failed page 1 stays at 1.
                if (page != 1 && FragmentSubscriptionTwo.this.page != 1) {
                    FragmentSubscriptionTwo.this.page--;
                }
                Toast.makeText(getActivity(), "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
                dialog.closeDialog();
            }
        });
        requestQueue.add(request);
        Log.i("111", "++++++" + request + "+++++");

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After a 3000 ms delay, the next page is requested. The footer is marked complete right
        // after queuing, before the response arrives.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = page + 1;
                getItemContext(page, "11");
                // 加载玩数据设置
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page is reset and the list emptied in place before the page 1 request, so the
                // fresh rows replace the old ones instead of being appended after them.
                page = 1;
                exhibitionInstitutions.remove(exhibitionInstitutions);
                exhibitionInstitutions.clear();
                userExhibitionInstitutions.setExhibitionInstitutions(exhibitionInstitutions);
                userExhibitionInstitutions.notifyDataSetChanged();
                getItemContext(page, "11");
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }, 3000);
    }
}
