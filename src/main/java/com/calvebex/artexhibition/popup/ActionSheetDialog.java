/*
 * Builds a bottom action sheet in code, in three steps that must come in this order. builder()
 * creates the dialog, the title and the cancel row; the setters change them; and show() turns the
 * queued items into rows and opens the dialog. Calling setTitle, setCancelable,
 * setCanceledOnTouchOutside or show before builder() throws a NullPointerException, because the
 * views and dialog do not exist yet. Tapping a row dismisses the sheet and passes the row's
 * 1-based position to that row's listener.
 */
package com.calvebex.artexhibition.popup;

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

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet: an optional title, the rows added with addSheetItem and a 取消 row.
 * Use: new ActionSheetDialog(context).builder().setTitle(..).addSheetItem(..).show(). A tap on a
 * row closes the sheet and calls that row's listener with its position (1 for the first row).
 */
public class ActionSheetDialog {

	/**
	 * Each constant holds the hex colour that newRow parses for the row text.
	 */
	public enum SheetItemColor {
		Blue("#037BFF"), Red("#FD4A2E");

		private final String name;

		SheetItemColor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}
	}

	public interface OnSheetItemClickListener {
		/**
		 * which counts rows from 1, in the order they were added.
		 */
		void onClick(int which);
	}

	/**
	 * Holds one queued row until show() turns it into a view.
	 */
	private static class SheetItem {
		final String name;
		final SheetItemColor color;
		final OnSheetItemClickListener listener;

		SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
			this.name = name;
			this.color = color;
			this.listener = listener;
		}
	}

	private final Context context;
	/**
	 * Null until builder() runs.
	 */
	private Dialog dialog;
	private LinearLayout contentLayout;
	private TextView titleView;
	private final List<SheetItem> sheetItems = new ArrayList<SheetItem>();

	/**
	 * Only stores the context; builder() must follow before anything else is called.
	 */
	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		int pad = dp(8);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setBackgroundColor(Color.WHITE);
		root.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// Hidden until setTitle runs; show() adds the title only when it is visible.
		titleView = new TextView(context);
		titleView.setGravity(Gravity.CENTER);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		titleView.setTextColor(Color.parseColor("#8F8F8F"));
		titleView.setPadding(pad, pad * 2, pad, pad * 2);
		titleView.setVisibility(View.GONE);

		// The cancel row closes the sheet without calling any item listener.
		TextView cancel = newRow("取消", SheetItemColor.Blue);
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

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		Window window = dialog.getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// MATCH_PARENT width makes the LEFT gravity only pin the sheet to the bottom edge.
			window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/** Adds a row; color null means blue. */
	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
		// Only queued here; no views are made until show(), so rows added after show() appear only
		// at the next show().
		sheetItems.add(new SheetItem(strItem, color, listener));
		return this;
	}

	public void show() {
		// Rebuilding from scratch on each show() keeps a second show() from duplicating the title
		// or rows.
		contentLayout.removeAllViews();
		if (titleView.getVisibility() == View.VISIBLE) {
			contentLayout.addView(titleView);
		}
		// Counts from 1 so the index passed to listeners is 1-based; the item is fetched at i - 1.
		for (int i = 1; i <= sheetItems.size(); i++) {
			final int index = i;
			final SheetItem item = sheetItems.get(i - 1);
			// Checks the child count rather than i, so a visible title also gets a divider below
			// it: a title and two rows give title, line, row, line, row.
			if (contentLayout.getChildCount() > 0) {
				View line = new View(context);
				line.setBackgroundColor(Color.parseColor("#E4E4E4"));
				contentLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
			}
			// A null colour falls back to Blue, because newRow calls getName on the colour it
			// receives.
			TextView row = newRow(item.name, item.color == null ? SheetItemColor.Blue : item.color);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Dismisses before calling the listener, so the sheet is closed whatever the
					// listener does.
					dialog.dismiss();
					if (item.listener != null) {
						item.listener.onClick(index);
					}
				}
			});
			contentLayout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
		}
		dialog.show();
	}

	private TextView newRow(String text, SheetItemColor color) {
		TextView row = new TextView(context);
		row.setText(text);
		row.setGravity(Gravity.CENTER);
		row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
		row.setTextColor(Color.parseColor(color.getName()));
		row.setBackgroundColor(Color.WHITE);
		return row;
	}

	private int dp(int value) {
		// Rounds to the nearest pixel: at density 3, dp(8) is 8 × 3 + 0.5 = 24.5, which truncates
		// to 24.
		return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
