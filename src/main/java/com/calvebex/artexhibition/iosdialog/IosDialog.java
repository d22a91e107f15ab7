/*
 * Builds an action sheet in code: a white column of item rows above a separate cancel row, inside
 * a transparent dialog placed at the bottom. The constructor makes the frame and the cancel row,
 * setSheetItems fills the column, and show opens the dialog. Tapping an item row dismisses the
 * dialog and then passes the item's id to the listener.
 */
package com.calvebex.artexhibition.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * iOS-style action sheet at the bottom of the screen: one row per SheetItem and a 取消 row. A tap
 * on a row closes the sheet and passes that item's id to the listener.
 */
public class IosDialog {
	private final Context context;
	private final Dialog dialog;
	/**
	 * Only this column is rebuilt by setSheetItems; the cancel row sits outside it and stays.
	 */
	private final LinearLayout itemsLayout;

	public IosDialog(Context context) {
		this.context = context;
		// Converted once and used both as the outer padding and as the gap above the cancel row.
		int pad = dp(8);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		itemsLayout.setBackgroundColor(Color.WHITE);
		root.addView(itemsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		TextView cancel = newRow("取消");
		cancel.getPaint().setFakeBoldText(true);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
		cancelParams.topMargin = pad;
		root.addView(cancel, cancelParams);

		// Created after the rows, but the click handlers read this field only when tapped, by
		// which time it is set.
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		// A tap outside the sheet closes it the same way as the cancel row, with no listener call.
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		if (window != null) {
			// Clears the default window background so the padding around the white blocks shows
			// through.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
	}

	/** Fills the sheet with the items, in order; a tap gives the item's id to listener. */
	public IosDialog setSheetItems(List<SheetItem> items, final OnSheetMyItemClickListner listener) {
		// Clears earlier rows, so a second call replaces the items rather than adding to them.
		itemsLayout.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			final SheetItem item = items.get(i);
			// A one-pixel divider goes between rows, never above the first, so three items give
			// row, line, row, line, row.
			if (i > 0) {
				View line = new View(context);
				line.setBackgroundColor(Color.parseColor("#E4E4E4"));
				itemsLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			}
			TextView row = newRow(item.getName());
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismisses first, so the sheet is already closed when the listener runs, even
					// if the listener opens another dialog.
					dialog.dismiss();
					if (listener != null) {
						listener.onClickItem(item.getId());
					}
				}
			});
			itemsLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
		}
		// Returned for chaining, as in setSheetItems(items, l).show().
		return this;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	private TextView newRow(String text) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setGravity(Gravity.CENTER);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		row.setTextColor(Color.parseColor("#037BFF"));
		row.setBackgroundColor(Color.WHITE);
		return row;
	}

	private int dp(int value) {
		// Adding 0.5 before truncation rounds to the nearest pixel: at density 1.5, dp(8) is 8 ×
		// 1.5 + 0.5 = 12.5, which truncates to 12, and at density 2, dp(48) is 96.
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
