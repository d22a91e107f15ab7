// Stand-in for Flyco Dialog (com.flyco.dialog): a popup that shows a content view in a coloured bubble
// next to an anchor view (below it for Gravity.BOTTOM, above it for Gravity.TOP).
package com.flyco.dialog.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BubblePopup {

    private final Context mContext;
    private final View mWrappedBubbleView;
    private View mAnchorView;
    private int mGravity = Gravity.BOTTOM;
    private int mBubbleColor = Color.WHITE;
    private PopupWindow mPopupWindow;

    public BubblePopup(Context context, View wrappedBubbleView) {
        mContext = context;
        mWrappedBubbleView = wrappedBubbleView;
    }

    public BubblePopup anchorView(View anchorView) {
        mAnchorView = anchorView;
        return this;
    }

    public BubblePopup gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public BubblePopup bubbleColor(int bubbleColor) {
        mBubbleColor = bubbleColor;
        return this;
    }

    /** Animation on show; none (null) shows at once, as this stand-in always does. */
    public BubblePopup showAnim(Object showAnim) {
        return this;
    }

    /** Animation on dismiss; none (null) dismisses at once, as this stand-in always does. */
    public BubblePopup dismissAnim(Object dismissAnim) {
        return this;
    }

    public void show() {
        float density = mContext.getResources().getDisplayMetrics().density;
        FrameLayout bubble = new FrameLayout(mContext);
        GradientDrawable background = new GradientDrawable();
        background.setColor(mBubbleColor);
        background.setCornerRadius(5 * density);
        bubble.setBackgroundDrawable(background);
        int pad = (int) (8 * density);
        bubble.setPadding(pad, pad, pad, pad);
        if (mWrappedBubbleView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWrappedBubbleView.getParent()).removeView(mWrappedBubbleView);
        }
        bubble.addView(mWrappedBubbleView);

        mPopupWindow = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        if (mGravity == Gravity.TOP) {
            bubble.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mPopupWindow.showAsDropDown(mAnchorView, 0, -(mAnchorView.getHeight() + bubble.getMeasuredHeight()));
        } else {
            mPopupWindow.showAsDropDown(mAnchorView);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
