/*
 * Callbacks for cancel, two buttons, and list item clicks or long clicks.
 */
package com.raltaro.dfcv.dialog;

public interface PickDialogListener {

	public void onCancel();
	public void onRightBtnClick();
	public void onLeftBtnClick();
	public void onListItemLongClick(int position, String str);
	public void onListItemClick(int position, String str);

}
