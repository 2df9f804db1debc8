/*
 * Handles the keyboard's search action on the classify screen. It hides the soft keyboard, then
 * either warns that the keyword is empty or opens the search results screen with the trimmed text.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class ClassifySearchListener implements TextView.OnEditorActionListener {

	final NewGroupBuyingClassifyActivity activity;

	ClassifySearchListener(NewGroupBuyingClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true marks the search action as consumed, even when the keyword was empty. Any
		// other action returns false, so the default handling continues.
		boolean flag = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS hides the keyboard unless it was shown forced.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// Text of only spaces counts as empty because it is trimmed before the comparison.
			if ("".equals(activity.searchEdit.getText().toString().trim())) {
				Toast.makeText(activity.selfActivity, "关键字不能为空", Toast.LENGTH_SHORT).show();
			} else {
				// 跳转入团购搜索页面
				Intent intent = new Intent(activity.appContext, GroupBuyingClassifySearchActivity.class);
				intent.putExtra("searchValue", activity.searchEdit.getText().toString().trim());
				activity.startActivity(intent);
			}
			flag = true;
		}
		return flag;
	}
}
