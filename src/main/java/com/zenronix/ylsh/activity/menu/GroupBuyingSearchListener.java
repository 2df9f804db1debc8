/*
 * Handles the keyboard's search action on the group-buying screen. It hides the soft keyboard,
 * then opens the search results screen with the trimmed keyword, or shows a toast when the keyword
 * is blank.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class GroupBuyingSearchListener implements TextView.OnEditorActionListener {

	final NewGroupBuyingActivity activity;

	GroupBuyingSearchListener(NewGroupBuyingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean flag = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// 搜索操作
			InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS hides the keyboard unless it was shown forced.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// Text of only spaces counts as empty because it is trimmed before the comparison.
			if (!"".equals(activity.searchEdit.getText().toString().trim()) && activity.searchEdit.getText() != null) {
				// 跳转入团购搜索页面
				Intent intent = new Intent(activity.appContext, GroupBuyingClassifySearchActivity.class);
				intent.putExtra("searchValue", activity.searchEdit.getText().toString().trim());
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity.appContext, "关键字不能为空", Toast.LENGTH_SHORT).show();
			}
			// True is returned for every search action, valid or not, to mark it handled; other
			// action ids return false.
			flag = true;
		}
		return flag;
	}
}
