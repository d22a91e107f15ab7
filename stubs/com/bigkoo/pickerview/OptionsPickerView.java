// Stand-in for PickerView (com.bigkoo.pickerview): a dialog with one wheel of options; submit calls
// OnOptionsSelectListener with the chosen index.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final OnOptionsSelectListener optionsSelectListener;
    private List<T> optionsItems = new ArrayList<>();
    private WheelView wheel;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.cancelColor, builder.submitColor);
        optionsSelectListener = builder.optionsSelectListener;
    }

    /**
     * Builds one wheel from one list. The library also has setPicker overloads that take
     * second-level and third-level lists for linked wheels.
     */
    public void setPicker(List<T> optionsItems) {
        this.optionsItems = optionsItems;
        wheelsLayout.removeAllViews();
        wheel = null;
        if (optionsItems == null || optionsItems.isEmpty()) {
            return;
        }
        String[] texts = new String[optionsItems.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = optionsItems.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel = addWheel(0, texts.length - 1, 0);
        wheel.setDisplayedValues(texts);
        wheel.setWrapSelectorWheel(false);
    }

    @Override
    protected void onSubmit(View v) {
        if (optionsSelectListener != null && wheel != null) {
            // options2 and options3 are always 0 in this stub, since it builds only one wheel. The
            // library passes the chosen index of each wheel.
            optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private int cancelColor = Color.BLUE;
        private int submitColor = Color.BLUE;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
