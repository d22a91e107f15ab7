/*
 * Shows one partner institution's screen: a header with its name, intro, logo, background and
 * subscribe buttons above a paged ListView of its exhibitions. onCreate reads infoResourceId from
 * the intent and requests page 1 of the list. Each list response that has items appends them, then
 * triggers a detail request that fills the header fields and chooses which subscribe button is
 * visible. Pull-down resets to page 1 and reloads, and pull-up asks for the next page. Subscribe
 * and unsubscribe post the id from the detail response, then fetch the detail again. Every request
 * is a Volley POST whose JSON command is appended to the URL and added to the inherited
 * requestQueue.
 */
package com.calvebex.artexhibition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvebex.artexhibition.base.Application;

import com.calvebex.artexhibition.bean.FrgmentExhibitionsList;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvebex.artexhibition.Adapter.FragmentExhibitionsAdapter;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.PullToRefreshView;
import com.calvebex.artexhibition.view.cicle.CircularImageView;
import com.calvebex.artexhibition.view.Loading;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the header and footer pull listener of PullToRefreshView and as the click listener
 * of its own views; requestQueue, mContext, showToast and builder are not declared here and come
 * from BaseActivity.
 */
public class ActivityMuseumArtOne extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {
    /**
     * Opened with the text 正在加载 each time a list request starts; list responses close it, and so
     * do the error paths of every request.
     */
    private Loading dialog;
    private PullToRefreshView mPullToRefreshView;
    /**
     * Each instance of this screen has its own page number, starting at 1.
     */
    private int page = 1;// 当前页数
    /**
     * Header values copied from the last detail response, each null until one arrives;
     * infoResourceId instead comes from the intent and is what the list and detail requests send.
     */
    private String intro, resourceUrl, weibo, name, wechatName, infoResourceId, infoResource, subscribeState,picUrl;
    private ListView healines_list;// 列表
    private CircularImageView head_logo;// 头部图标
    private LinearLayout layout_head;// 资料
    private TextView title, head_content;
    private ImageView colse, head_bg;// 关闭按钮,//头背景
    private ScrollView scrollview;
    private Button btn_museum_on, btn_museum_off;// 订阅, 取消订阅
    private FragmentExhibitionsAdapter exhibitionsAdapter;
    /**
     * A single list instance, handed to the adapter and grown in place: list responses append to
     * it, a pull-down clears it, and item clicks index into it by position.
     */
    private List<FrgmentExhibitionsList> exhibitionsData = new ArrayList<FrgmentExhibitionsList>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_museum_art_head);
        initView();
        // Must be set before the first request, because the list call and every later detail call
        // read this field.
        infoResourceId = getIntent().getStringExtra("infoResourceId");
        getResourceListByInfoResource(infoResourceId, page, "10");
        dialog = new Loading(this);
        // Opened right after page 1 is queued; the list response or its error listener closes it.
        dialog.showDialog("正在加载");

    }

    private void initView() {
        layout_head = (LinearLayout) findViewById(R.id.layout_head);
        scrollview = (ScrollView) findViewById(R.id.scrollview);
        colse = (ImageView) findViewById(R.id.colse);
        head_bg = (ImageView) findViewById(R.id.head_bg);
        head_logo = (CircularImageView) findViewById(R.id.head_logo);
        title = (TextView) findViewById(R.id.title);
        head_content = (TextView) findViewById(R.id.head_content);
        btn_museum_on = (Button) findViewById(R.id.btn_museum_on);
        btn_museum_off = (Button) findViewById(R.id.btn_museum_off);
        healines_list = (ListView) findViewById(R.id.healines_list);
        exhibitionsAdapter = new FragmentExhibitionsAdapter(this);
        // Clearing before binding makes the adapter start empty, and setExhibitions gets the same
        // instance that later responses append to.
        exhibitionsData.clear();
        exhibitionsAdapter.setExhibitions(exhibitionsData);
        healines_list.setAdapter(exhibitionsAdapter);// 列表
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        healines_list.setFocusable(false);
        title.setOnClickListener(this);
        colse.setOnClickListener(this);
        layout_head.setOnClickListener(this);
        btn_museum_on.setOnClickListener(this);
        btn_museum_off.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:// 回顶部
                // Scrolls the outer ScrollView to its top edge.
                scrollview.fullScroll(ScrollView.FOCUS_UP);
                break;
            case R.id.colse:// 关闭
                // Ends the screen and then calls ClearMessage.cleanInternalCache, the same two
                // steps the back key takes.
                finish();
                ClearMessage.cleanInternalCache(this);
                break;
            case R.id.layout_head:// 资料
                // Forwards the values from the last detail response; if none has arrived yet,
                // every extra is null.
                Intent intent = new Intent(this, SourceItemDetailsActivity.class);
                intent.putExtra("resourceUrl", resourceUrl);
                intent.putExtra("wechatName", wechatName);
                intent.putExtra("weibo", weibo);
                intent.putExtra("name", name);
                intent.putExtra("intro", intro);
                intent.putExtra("picUrl",picUrl);
                startActivity(intent);
                break;
            case R.id.btn_museum_on:// 订阅
                // When AppInfo.userid is null, builder() is called and no subscribe request is
                // sent.
                if (AppInfo.userid == null) {
                    builder();
                } else {
                    getSubscribe(infoResource);
                }
                break;
            case R.id.btn_museum_off:// 取消订阅
                // Same user id check as the subscribe case above.
                if (AppInfo.userid == null) {
                    builder();
                } else {
                    getUnSubscribe(infoResource);
                }
                break;
            default:
                break;
        }

    }

    protected void onResume() {
        super.onResume();
        // Reports a page start named MainScreen to Umeng analytics on every resume.
        MobclickAgent.onPageStart("MainScreen"); // 手动统计页面("MainScreen"为页面名称，可自定义)
    }

    // 合作机构详情
    public void getInfoResourceDetail(String infoResourceId) {
        // Builds the detail command: route infoResourceDetail, the given id and the current user
        // id, plus the common block of channel, device token, interface version 2, os, platform,
        // app version and language that every request here repeats; with org.json a null user id
        // leaves that key out.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject jsonAll = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            jsonAll.put("route", "infoResourceDetail");
            smallObj.put("infoResourceId", infoResourceId);
            smallObj.put("userId", AppInfo.userid);
            jsonAll.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("language", AppInfo.language);
            jsonAll.put("common", smallObj1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The whole command is serialised into the query string after cmd=, and the request body
        // is null, so all parameters travel in the URL.
        String newURL = url + jsonAll.toString();
        JsonObjectRequest rq = new JsonObjectRequest(Request.Method.POST, newURL, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("js", "返回的消息 : " + response.toString());
                        try {
                            String code = response.getString("code");
                            String msg = response.getString("msg");
                            // A non-zero code only raises a toast, and parsing of result goes on
                            // regardless; a missing result or field throws a JSONException that is
                            // printed, so fields after that point keep their old values.
                            if ("0".equals(code)) {
                                Log.i("123", msg);
                            } else {
                                showToast(msg);
                            }
                            JSONObject rows = response.getJSONObject("result");
                            // JSONObject.get throws on a missing key, while a JSON null becomes
                            // the text null through toString.
                            resourceUrl = rows.get("resourceUrl").toString();
                            wechatName = rows.get("wechatName").toString();
                            weibo = rows.get("weibo").toString();
                            name = rows.get("name").toString();
                            title.setText(name);
                            intro = rows.get("intro").toString();
                            head_content.setText(intro);
                            picUrl =rows.get("picUrl").toString();
                            // The logo and the background image are both loaded through the
                            // application's shared image loader, from picUrl and backPicUrl.
                            Application
                                    .getInstance()
                                    .getImageLoader()
                                    .displayImage(picUrl, head_logo);
                            String backPicUrl = rows.get("backPicUrl").toString();
                            Application
                                    .getInstance()
                                    .getImageLoader()
                                    .displayImage(backPicUrl, head_bg);

                            // This id is what subscribe and unsubscribe send.
                            infoResource = rows.get("infoResourceId").toString();
                            subscribeState = rows.get("subscribeState").toString();
                            // A state of 0 shows the subscribe button and 1 shows the unsubscribe
                            // one; any other value leaves both buttons as they were.
                            if ("0".equals(subscribeState)) {
                                btn_museum_on.setVisibility(View.VISIBLE);
                                btn_museum_off.setVisibility(View.GONE);
                            } else if ("1".equals(subscribeState)) {
                                btn_museum_on.setVisibility(View.GONE);
                                btn_museum_off.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ActivityMuseumArtOne.this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
                        dialog.closeDialog();
                    }
                });
        // Volley calls the listeners later on, so title, intro and the buttons change only after
        // the response arrives.
        requestQueue.add(rq);
        Log.i("111", "合作机构详情                        " + rq + "+++++");
    }

    // 合作机构列表
    public void getResourceListByInfoResource(String infoResourceId, int pages, String type) {
        // Requests one page of the partner's exhibition list: pages is sent as page, rows is fixed
        // at 10 items, and type is passed through as given; every call in this class passes 10.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject jsonAll = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            jsonAll.put("route", "resourceListByInfoResource");
            smallObj.put("infoResourceId", infoResourceId);
            smallObj.put("page", pages);
            smallObj.put("rows", 10);
            smallObj.put("type", type);
            jsonAll.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("language", AppInfo.language);
            jsonAll.put("common", smallObj1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Same URL scheme as the detail request, with the command serialised after cmd= and a null
        // body.
        String newURL = url + jsonAll.toString();
        JsonObjectRequest rq = new JsonObjectRequest(Request.Method.POST, newURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("js", "返回的消息 : " + response.toString());
                        try {
                            String code = response.getString("code");
                            String msg = response.getString("msg");
                            // On a non-zero code the dialog closes at once, but parsing still goes
                            // on, so any list present in result is appended anyway.
                            if ("0".equals(code)) {
                                Log.i("tast", msg);
                            } else {
                                Log.i("tast", msg);
                                dialog.closeDialog();
                            }
                            JSONObject rows = response.getJSONObject("result");
                            // Gson needs the TypeToken because List<FrgmentExhibitionsList> loses
                            // its element type at runtime; an empty array gives an empty list and
                            // adds nothing.
                            String data = rows.getJSONArray("list").toString();
                            Gson gson = new Gson();
                            Type entityType = new TypeToken<List<FrgmentExhibitionsList>>() {
                            }.getType();
                            List<FrgmentExhibitionsList> list = gson.fromJson(data, entityType);
                            // Items are appended rather than replaced, so pages stack: after pages
                            // 1 and 2 of 10 rows each, exhibitionsData holds up to 20 items.
                            for (FrgmentExhibitionsList frgmentExhibitionsList : list) {
                                exhibitionsData.add(frgmentExhibitionsList);
                            }
                            // The detail request is only made once a page comes back with at least
                            // one item, so the header fields, infoResource and the subscribe
                            // buttons stay unset when the first page is empty. The dialog is
                            // closed either way.
                            if (list.size() > 0) {
                                // This runs for each non-empty page, so every successful pull-up
                                // also fetches the header again; the field is named explicitly
                                // because it carries the id from the intent.
                                getInfoResourceDetail(ActivityMuseumArtOne.this.infoResourceId);
                            }
                            dialog.closeDialog();

                            // Passing the same instance again and notifying makes the ListView
                            // redraw with the appended rows.
                            exhibitionsAdapter.setExhibitions(exhibitionsData);
                            exhibitionsAdapter.notifyDataSetChanged();
                            // Each response installs a new listener in place of the old one;
                            // position indexes exhibitionsData, and the web view screen receives
                            // that item's exhibitionId.
                            healines_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
                                    Intent intent = new Intent(mContext, ActivityWebView.class);
                                    intent.putExtra("exhibitionId", exhibitionsData.get(position).getExhibitionId());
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
                        // Undoes the increment made by a pull-up, so the next pull-up asks for the
                        // same page again: a failed page 3 sets page back to 2, and the next
                        // pull-up sends 3; page 1 stays at 1.
                        if (page != 1) {
                            page = page - 1;
                        }
                        Toast.makeText(ActivityMuseumArtOne.this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
                        dialog.closeDialog();
                    }
                });
        requestQueue.add(rq);
        Log.i("111", "合作机构列表                   " + rq + "+++++");
    }

    // 订阅
    public void getSubscribe(String infoResourceId) {
        // Posts route subscribe with the user id and the given id, which onClick takes from
        // infoResource; the response decides what happens to the buttons.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject jsonAll = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            jsonAll.put("route", "subscribe");
            smallObj.put("userId", AppInfo.userid);
            smallObj.put("infoResourceId", infoResourceId);
            jsonAll.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("language", AppInfo.language);
            jsonAll.put("common", smallObj1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String newURL = url + jsonAll.toString();
        JsonObjectRequest rq = new JsonObjectRequest(Request.Method.POST, newURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("js", "返回的消息 : " + response.toString());
                        try {
                            String code = response.getString("code");
                            String msg = response.getString("msg");
                            // On code 0 the unsubscribe button shows at once, then the detail is
                            // fetched again, and its subscribeState sets the buttons as the server
                            // reports them.
                            if ("0".equals(code)) {
                                showToast("订阅" + msg);
                                btn_museum_on.setVisibility(View.GONE);
                                btn_museum_off.setVisibility(View.VISIBLE);
                                getInfoResourceDetail(ActivityMuseumArtOne.this.infoResourceId);
                            } else {
                                // Any other code only shows the message, prefixed with 订阅, and
                                // leaves both buttons as they are.
                                showToast("订阅" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ActivityMuseumArtOne.this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
                dialog.closeDialog();
            }
        });
        requestQueue.add(rq);
        Log.i("111", "订阅                            " + rq + "+++++");
    }

    // 取消订阅
    public void getUnSubscribe(String infoResourceId) {
        // Mirrors getSubscribe with route unSubscribe: on code 0 it restores the subscribe button
        // and fetches the detail again.
        String url = AccessTools.getCommonIP() + "Artsky/wh?cmd=";
        JSONObject jsonAll = new JSONObject();
        try {
            JSONObject smallObj = new JSONObject();
            jsonAll.put("route", "unSubscribe");
            smallObj.put("userId", AppInfo.userid);
            smallObj.put("infoResourceId", infoResourceId);
            jsonAll.put("data", smallObj);
            JSONObject smallObj1 = new JSONObject();
            smallObj1.put("channel", AppInfo.channel);
            smallObj1.put("deviceToken", AppInfo.phone);
            smallObj1.put("interVersion", "2");
            smallObj1.put("os", AppInfo.os);
            smallObj1.put("plat", "android");
            smallObj1.put("version", AppInfo.appVersion);
            smallObj1.put("language", AppInfo.language);
            jsonAll.put("common", smallObj1);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String newURL = url + jsonAll.toString();
        JsonObjectRequest rq = new JsonObjectRequest(Request.Method.POST, newURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("js", "返回的消息 : " + response.toString());
                        try {
                            String code = response.getString("code");
                            String msg = response.getString("msg");
                            if ("0".equals(code)) {
                                showToast("取消订阅" + msg);
                                btn_museum_on.setVisibility(View.VISIBLE);
                                btn_museum_off.setVisibility(View.GONE);
                                getInfoResourceDetail(ActivityMuseumArtOne.this.infoResourceId);
                            } else {
                                // A failed unsubscribe only shows the message, prefixed with 取消订阅,
                                // and keeps the current buttons.
                                showToast("取消订阅" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(ActivityMuseumArtOne.this, "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
                dialog.closeDialog();
            }
        });
        requestQueue.add(rq);
        Log.i("111", "订阅                            " + rq + "+++++");
    }

    /**
     * 上拉加载
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Waits 3000 ms before loading anything, then runs on the view's thread through
        // postDelayed.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // page is raised before the request, so the value sent is the next page; starting
                // from 1, the first pull-up sends 2, and the error listener lowers it again if
                // that request fails.
                page = page + 1;
                // Sends the infoResourceId taken from the intent, as onCreate does.
                getResourceListByInfoResource(infoResourceId, page, "10");
                dialog.showDialog("正在加载");
                // The footer animation ends as soon as the request is queued, not when it returns;
                // the loading dialog stays open until the response.
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resets to page 1 and empties the shared list before the request, so the reloaded
                // page 1 replaces the rows instead of adding to them.
                page = 1;
                exhibitionsData.remove(exhibitionsData);
                exhibitionsData.clear();
                exhibitionsAdapter.setExhibitions(exhibitionsData);
                // Notifying here blanks the list on screen during the wait for page 1.
                exhibitionsAdapter.notifyDataSetChanged();
                getResourceListByInfoResource(infoResourceId, page, "10");
                // The pull-down also calls cleanInternalCache, as closing the screen does.
                ClearMessage.cleanInternalCache(ActivityMuseumArtOne.this);
                dialog.showDialog("正在加载");
                mPullToRefreshView.onHeaderRefreshComplete();
            }
        }, 3000);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the screen and calls cleanInternalCache, then still passes the key to the
        // superclass and returns its result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            ClearMessage.cleanInternalCache(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
