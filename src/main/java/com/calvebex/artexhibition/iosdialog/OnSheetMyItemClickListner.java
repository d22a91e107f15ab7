package com.calvebex.artexhibition.iosdialog;

/**
 * Receives the position of the clicked sheet item.
 */
public interface OnSheetMyItemClickListner {
	public void onClickItem(int position);
}
