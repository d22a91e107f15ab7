/*
 * Base fragment for subclasses that send network requests. onCreate creates the shared Volley
 * queue on first use, builds a default error listener that shows a network-failure toast, and
 * stores the host activity as mContext, so subclasses must use these only after super.onCreate has
 * run. onPause ends the analytics page "MainScreen", and builder shows a dialog that asks the user
 * to log in and opens LoginActivity on confirm.
 */
package com.calvebex.artexhibition.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.calvebex.artexhibition.LoginActivity;
import com.ta.utdid2.android.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment{

	/**
	 * The queue is static and shared by all subclasses. The first fragment's onCreate creates it
	 * and later fragments reuse it.
	 */
	protected static RequestQueue requestQueue;
	/**
	 * Each fragment instance gets its own listener, so the getActivity check inside it refers to
	 * that fragment.
	 */
	protected Response.ErrorListener errorListener;
	public Context mContext;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());// 任务队列，处理请求
		}
		errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// When the fragment is no longer attached by the time a request fails, the toast
				// is skipped.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "网络连接失败,请重试", Toast.LENGTH_SHORT).show();
				}
			}
		};
		// mContext stays null until onCreate runs and then keeps the activity reference.
		mContext = this.getActivity();
	}

	/**
	 * description:这是一个显示错误的方法
	 * @param :String 传一个String字符串参数
 	 */
	public void showToast(String s){
		// Null or empty messages, and messages after the fragment left its activity, are dropped.
		if(!StringUtils.isEmpty(s) && getActivity() != null){
			Toast.makeText(this.getActivity(), s, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// This pairs with the onPageStart call that subclasses such as FragmentDiscover make for
		// the same page name in onResume.
		MobclickAgent.onPageEnd("MainScreen");
	}
	
	public void builder(){
  		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("提示");
		builder.setMessage("登陆后才可以执行该功能，是否登录");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(getActivity(),LoginActivity.class);
				String id = "1";
				intent.putExtra("id",id);
				startActivity(intent);
			}
		});

		// The cancel handler is empty, so pressing it only dismisses the dialog.
		builder.setNeutralButton("取消",
					new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
	
						}
		});

			builder.create().show();
  	}
}
