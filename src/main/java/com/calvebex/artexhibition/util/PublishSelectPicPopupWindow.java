/*
 * Builds a popup from the publish_dialog layout with a save-picture button and a cancel button,
 * both wired to one click listener from the caller. The constructor does all setup, including a
 * transparent background and the AnimBottom animation. The caller still has to show the window and
 * dismiss it.
 */
package com.calvebex.artexhibition.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.calvebex.artexhibition.R;

/**
 * 发表微社区弹出框
 * 
 */
public class PublishSelectPicPopupWindow extends PopupWindow {
	private Button btnHand, btnCancel;
	private View mMenuView;

	/**
	 * itemsOnClick gets clicks from both buttons, so it must tell them apart by view id.
	 */
	public PublishSelectPicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout's root size attributes are not applied; width and
		// height are set below.
		mMenuView = inflater.inflate(R.layout.publish_dialog, null);
		btnHand = (Button) mMenuView.findViewById(R.id.save_picture);
		btnCancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		// 设置按钮监听
		btnHand.setOnClickListener(itemsOnClick);
		btnCancel.setOnClickListener(itemsOnClick);
		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为透明
		ColorDrawable dw = new ColorDrawable(Color.argb(0, 0, 0, 0));
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

	}

}
