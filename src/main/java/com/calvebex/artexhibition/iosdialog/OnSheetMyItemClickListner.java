package com.calvebex.artexhibition.iosdialog;

/**
 * Receives the id of the clicked sheet item.
 */
public interface OnSheetMyItemClickListner {
	public void onClickItem(int id);
}
