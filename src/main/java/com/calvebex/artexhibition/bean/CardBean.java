package com.calvebex.artexhibition.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One option of the education picker: its position id and the label the picker shows.
 */
public class CardBean implements IPickerViewData {

    private int id;
    private String name;

    public CardBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
