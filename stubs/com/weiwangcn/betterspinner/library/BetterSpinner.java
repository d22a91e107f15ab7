// Stand-in for BetterSpinner (its plain `library` artifact is not served): an AutoCompleteTextView that shows
// all of its adapter's items when tapped and takes the picked one as its text.
package com.weiwangcn.betterspinner.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AutoCompleteTextView;

public class BetterSpinner extends AutoCompleteTextView {

    public BetterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(0);
        setKeyListener(null);
        setThreshold(0);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (getAdapter() != null) {
            showDropDown();
        }
        return true;
    }
}
