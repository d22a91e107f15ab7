package com.calvebex.artexhibition.iosdialog;

/**
 * One row of an IosDialog: its text and the id handed to OnSheetMyItemClickListner.onClickItem.
 */
public class SheetItem {
	private String name;
	private int id;

	public SheetItem(String name, int id) {
		this.name = name;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
