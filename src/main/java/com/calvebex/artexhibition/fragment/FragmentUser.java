/*
 * Shows the user's profile page. It inflates the layout, hooks the background image into the
 * scroll view as its header, and sends taps on each row to a user activity. Each time the fragment
 * resumes, it either resets the profile views when AppInfo.userid is empty or null, or calls
 * getUser, which queues a userInfo request. The response handler fills the name, username and
 * avatar views. It also stores balance, nickname and picUrl, which onClick later passes as extras
 * to the details and account screens, so those extras stay null until a response has been parsed.
 */
package com.calvebex.artexhibition.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvebex.artexhibition.base.Application;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvebex.artexhibition.LoginActivity;
import com.calvebex.artexhibition.R;
import com.calvebex.artexhibition.user.ActivityUserAccount;
import com.calvebex.artexhibition.user.ActivityUserCollection;
import com.calvebex.artexhibition.user.ActivityUserDetails;
import com.calvebex.artexhibition.user.ActivityUserModifySchedule;
import com.calvebex.artexhibition.user.ActivityUserSubscription;
import com.calvebex.artexhibition.user.ActivityUserTicket;
import com.calvebex.artexhibition.util.AccessTools;
import com.calvebex.artexhibition.util.AppInfo;
import com.calvebex.artexhibition.util.ClearMessage;
import com.calvebex.artexhibition.view.UserScrollView;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentUser extends BaseFragment implements UserScrollView.OnTurnListener,
        View.OnClickListener {
    private View roomView;
    private UserScrollView scroll_view;
    private ImageView background_img;
    private ImageView user_set;
    private RelativeLayout user_details;
    private ImageView user_logo;
    private TextView user_name;
    private TextView user_tel;
    private TextView user_mood;
    private RelativeLayout user_favorite;
    private RelativeLayout user_ticket;
    private RelativeLayout user_schedule;
    private RelativeLayout user_subscription;
    private RelativeLayout user_account;
    SharedPreferences mShared = null;
    /**
     * Set only by the getUser response. It is the text form of the result's balance and is
     * forwarded to ActivityUserAccount.
     */
    private String balance;
    /**
     * Stays null when the server sends a JSON null nickname, and then the name view keeps whatever
     * text it had.
     */
    private String nickname;
    private String picUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters are not resolved against the container.
        // The view is returned for the fragment to attach.
        roomView = inflater.inflate(R.layout.activity_user_old, null);
        // initView must run after roomView is assigned, since every lookup goes through it.
        initView();
        return roomView;
    }

    private void initView() {
        scroll_view = (UserScrollView) roomView.findViewById(R.id.scroll_view);
        background_img = (ImageView) roomView
                .findViewById(R.id.background_img);
        scroll_view.setHeader(background_img);
        scroll_view.setOnTurnListener(this);
        user_logo = (ImageView) roomView.findViewById(R.id.user_logo);
        user_name = (TextView) roomView.findViewById(R.id.user_name);
        user_tel = (TextView) roomView.findViewById(R.id.user_tel);
        user_mood = (TextView) roomView.findViewById(R.id.user_mood);
        user_details = (RelativeLayout) roomView
                .findViewById(R.id.user_details);
        user_set = (ImageView) roomView.findViewById(R.id.user_set);
        user_favorite = (RelativeLayout) roomView
                .findViewById(R.id.user_favorite);
        user_ticket = (RelativeLayout) roomView.findViewById(R.id.user_ticket);
        user_schedule = (RelativeLayout) roomView
                .findViewById(R.id.user_schedule);
        user_subscription = (RelativeLayout) roomView
                .findViewById(R.id.user_subscription);
        user_account = (RelativeLayout) roomView
                .findViewById(R.id.user_account);
        // All seven clickable views share onClick, which dispatches on the view id.
        user_set.setOnClickListener(this);
        user_details.setOnClickListener(this);
        user_favorite.setOnClickListener(this);
        user_ticket.setOnClickListener(this);
        user_schedule.setOnClickListener(this);
        user_subscription.setOnClickListener(this);
        user_account.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // TextUtils.isEmpty treats both null and "" as logged out. The profile is refetched on
        // every resume, including each return from a screen opened by onClick.
        if (!TextUtils.isEmpty(AppInfo.userid)) {
            getUser();
        }
        else
        {
            
            user_mood.setText("");
            Application.getInstance().getImageLoader().displayImage("",user_logo);
            user_tel.setText("");
            // In the logged-out state the name view gets a fixed label, while the mood and phone
            // texts are cleared.
            user_name.setText("登陆");
        }
    }

    @Override
    public void onTurn() {

    }

    @Override
    public void onClick(View v) {
        // Each entry checks AppInfo.userid == null and calls builder() when no user is set. Only
        // user_details opens LoginActivity directly instead.
        switch (v.getId()) {
        case R.id.user_set:
            if (AppInfo.userid == null) {
                builder();
            } else {
                Intent intent_set = new Intent();
                // user_set opens the same details screen as user_details, with the same nickname
                // and url extras.
                intent_set.setClass(getActivity(), ActivityUserDetails.class);
                intent_set.putExtra("nickname", nickname);
                intent_set.putExtra("url", picUrl);
                startActivity(intent_set);
            }
            break;
        case R.id.user_details:
            if (AppInfo.userid == null) {
                String str = "1";
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("id", str);
                startActivity(intent);
            } else {
                Intent intent_details = new Intent();
                intent_details.setClass(getActivity(), ActivityUserDetails.class);
                intent_details.putExtra("nickname", nickname);
                intent_details.putExtra("url", picUrl);
                startActivity(intent_details);
            }
            break;
        case R.id.user_favorite:
            if (AppInfo.userid == null) {
                builder();
            } else {
                Intent intent_favorite = new Intent();
                intent_favorite.setClass(getActivity(),
                        ActivityUserCollection.class);
                startActivity(intent_favorite);
            }
            break;
        case R.id.user_ticket:
            if (AppInfo.userid == null) {
                builder();
            } else {
                Intent intent_ticket = new Intent();
                intent_ticket.setClass(getActivity(), ActivityUserTicket.class);
                startActivity(intent_ticket);
                // startActivity only queues the launch, so the cache cleanup runs while this
                // fragment's activity is still in front.
                ClearMessage.cleanInternalCache(getActivity());
               
            }
            break;
        case R.id.user_schedule:
            if (AppInfo.userid == null) {
                builder();
            } else {
                Intent intent_schedule = new Intent();
                intent_schedule.setClass(getActivity(),
                        ActivityUserModifySchedule.class);
                startActivity(intent_schedule);
            }
            break;
        case R.id.user_subscription:
            if (AppInfo.userid == null) {
                builder();
            } else {
                Intent intent_subscription = new Intent();
                intent_subscription.setClass(getActivity(),
                        ActivityUserSubscription.class);
                startActivity(intent_subscription);
            }
            break;
        case R.id.user_account:
            if (AppInfo.userid == null) {
                builder();
            } else {
                Intent intent_account = new Intent();
                intent_account.setClass(getActivity(),
                        ActivityUserAccount.class);
                // balance is still null if no getUser response has been parsed yet.
                intent_account.putExtra("balance", balance);
                startActivity(intent_account);
            }
            break;
        }
    }
    public void getUser() {
        // The request's JSON is appended as text after cmd=, so the command travels in the URL and
        // the POST body is null.
        String url = AccessTools.getCommonIP() +"Artsky/wh?cmd=";
		
        // Builds {route:"userInfo", data:{userId, ticket}, common:{client fields}}. If a put
        // throws, the stack trace is printed and the partly built object is still sent.
        JSONObject object = new JSONObject();
		try {
			object.put("route", "userInfo");
			JSONObject smallObj = new JSONObject();
			smallObj.put("userId", AppInfo.userid);
			smallObj.put("ticket", AppInfo.ticket);
			object.put("data", smallObj);
			JSONObject smallObj1 = new JSONObject();
			smallObj1.put("channel", AppInfo.channel);
			smallObj1.put("deviceToken", AppInfo.phone);
			// interVersion and plat are fixed literals, while the other common fields come from
			// AppInfo.
			smallObj1.put("interVersion", "2");
			smallObj1.put("os", AppInfo.os);
			smallObj1.put("plat", "android");
			smallObj1.put("version", AppInfo.appVersion);
			smallObj1.put("language", AppInfo.language);
			object.put("common", smallObj1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        String newURL = url + object.toString();

        // Volley delivers responses on the main thread, which lets the handler set view text
        // directly. Failures go to errorListener.
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST,newURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        Log.i("js", "返回的消息 : "
                                + response.toString());
                        try {
                            String code = response.getString("code");
                            String msg = response.getString("msg");

                            // A code other than "0" only shows a toast with msg, and parsing of
                            // result goes on either way. If result is missing, getJSONObject
                            // throws, the catch below prints it, and no field is updated.
                            if ("0".equals(code)) {
                                Log.i("123", msg);

                            } else {

                                showToast("个人信息获取" + msg);

                            }
                            JSONObject data = response.getJSONObject("result");
                            // get() throws for a missing key, and toString on JSONObject.NULL
                            // gives the text "null". A JSON null balance is therefore stored as
                            // "null".
                            balance = data.get("balance").toString();
                            // nickname and username are compared with JSONObject.NULL so that a
                            // JSON null leaves the field null and the view untouched. For example,
                            // {"nickname":null,"username":"u1"} sets only user_tel to "u1".
                            nickname = JSONObject.NULL.equals(data.get("nickname")) ? null
                                    : data.get("nickname").toString();
                            if (nickname != null) {
                                user_name.setText(nickname);
                            }
                            String name = JSONObject.NULL.equals(data.get("username")) ? null
                                    : data.get("username").toString();
                            // AppInfo.username is static and shared, and it becomes "" rather than
                            // null when username is a JSON null.
                            AppInfo.username = name == null ? "" : name;
                            if (name != null) {
                                user_tel.setText(name);
                            }
                            // picUrl has no NULL check, so a JSON null reaches the image loader
                            // and ActivityUserDetails as the string "null".
                            picUrl = data.get("picUrl").toString();
                            
                            Application.getInstance().getImageLoader().displayImage(picUrl,user_logo);
                           
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, errorListener);
		// getUser returns as soon as the request is queued. The views and fields change later, in
		// onResponse.
		requestQueue.add(request);
		// The request's text contains its URL with the session ticket, so it is not logged
		Log.i("111", "个人信息                               " + "+++++");

	}

   
}
