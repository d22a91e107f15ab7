package com.calvebex.artexhibition;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

/**
 * 修改头像弹出框: take a photo, pick one from the album, or cancel. All three buttons go to the
 * caller's listener, which dismisses the window and acts on the button's id.
 */
public class ModifyPortrait extends PopupWindow {
	private Button btnTakePhoto, btnPickPhoto, btnCancel;
	private View mMenuView;

	public ModifyPortrait(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.modify_portrait, null);
		btnTakePhoto = (Button) mMenuView.findViewById(R.id.btn_take_photo);
		btnPickPhoto = (Button) mMenuView.findViewById(R.id.btn_pick_photo);
		btnCancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		btnTakePhoto.setOnClickListener(itemsOnClick);
		btnPickPhoto.setOnClickListener(itemsOnClick);
		btnCancel.setOnClickListener(itemsOnClick);
		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable with a (transparent) background, so a touch outside or back dismisses it.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		this.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
	}
}
