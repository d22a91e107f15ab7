// Stand-in for PickerView (com.bigkoo.pickerview.lib): one wheel column of a picker (a NumberPicker).
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    /** How the divider lines around the selected row are drawn. */
    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
