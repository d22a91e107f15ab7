// Stand-in for CustomPopWindow (com.example.zhouwei.library): a PopupWindow built from a content view with
// a builder, shown below an anchor.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mOutsideTouchable = true;
    private PopupWindow mPopupWindow;

    private CustomPopWindow() {
    }

    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        if (mOutsideTouchable) {
            // A background lets a touch outside the window dismiss it.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        /**
         * The context is ignored in this stub, unlike CustomPopWindow, whose builder keeps it to
         * inflate a layout resource given to setView(int).
         */
        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow();
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) {
            mCustomPopWindow.mOutsideTouchable = touchable;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
