// Stand-in for PickerView (com.bigkoo.pickerview.model): an option item that gives its own display text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
