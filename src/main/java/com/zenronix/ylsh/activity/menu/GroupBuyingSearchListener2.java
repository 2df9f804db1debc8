/*
 * On the search key, hides the keyboard and launches the search results screen with the trimmed
 * keyword, or shows a toast that the keyword is empty. Other editor actions return false for
 * default handling.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

class GroupBuyingSearchListener2 implements OnEditorActionListener {
	final GroupBuyingActivity activity;
	
	GroupBuyingSearchListener2(GroupBuyingActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			// A keyword of only spaces counts as empty, because it is trimmed before the
			// comparison.
			if ("".equals(activity.searchEdit.getText().toString().trim()) || activity.searchEdit.getText() == null)
				Toast.makeText(activity.appContext, "关键字不能为空", Toast.LENGTH_SHORT).show();
			else {
				Intent intent = new Intent(activity.appContext, GroupBuyingClassifySearchActivity.class);
				intent.putExtra("searchValue", activity.searchEdit.getText().toString().trim());
				activity.startActivity(intent);
			}
			// The search action is consumed whether or not a query was sent.
			return true;
		}
		return false;
	}

}
