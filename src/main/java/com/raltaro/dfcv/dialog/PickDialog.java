/*
 * A dialog with a title and a single-choice list. The constructor sets the title and the tap
 * handler, and initListViewData must be called afterwards to fill the list. A tap reports the row
 * index and its string to the listener, then dismisses the dialog.
 */
package com.raltaro.dfcv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raltaro.dfcv.R;

import java.util.ArrayList;

/**
 * 带标题的列表选择框: 点击一行回调 onListItemClick(位置, 文字) 并关闭.
 */
public class PickDialog extends Dialog {
	/**
	 * Kept as a field so that initListViewData can attach the adapter after construction.
	 */
	private ListView listView;

	public PickDialog(Context context, String title, final PickDialogListener listener) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_pick);
		((TextView) findViewById(R.id.tv_pick_title)).setText(title);
		listView = findViewById(R.id.lv_pick);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The string is read back through the adapter, so it equals list.get(position) of
				// the list given to initListViewData.
				listener.onListItemClick(position, (String) parent.getItemAtPosition(position));
				dismiss();
			}
		});
	}

	/** 显示的列表, 回调的位置即此列表的下标 */
	public void initListViewData(ArrayList<String> list) {
		listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, list));
	}
}
