/*
 * Opens MyAlertDialog for a tapped search result, telling it which screen called and which
 * merchant index was tapped, and waits for a result with request code 7.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zenronix.ylsh.widget.MyAlertDialog;

/**
 * 点击搜索到的商户，弹出对话框（列表有头部，位置减一）
 */
class SearchStoreItemClickListener implements OnItemClickListener{
	
	final SearchStoreActivity searchStoreActivity;
	
	SearchStoreItemClickListener(final SearchStoreActivity searchStoreActivity){
		this.searchStoreActivity = searchStoreActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(searchStoreActivity, MyAlertDialog.class);
		intent.putExtra("key", "SearchStoreActivity");
		// The list has a header at position 0, so the first merchant, at position 1, is sent as
		// index 0.
		intent.putExtra("position", position - 1);
		searchStoreActivity.startActivityForResult(intent, 7);
	}

}
