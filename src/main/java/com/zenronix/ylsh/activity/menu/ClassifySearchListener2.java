/*
 * On the keyboard's search action, hides the keyboard and opens the search results screen with the
 * trimmed query. If the box holds only spaces it shows an empty-keyword toast instead. Other
 * editor actions are left to default handling.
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

class ClassifySearchListener2 implements OnEditorActionListener {
	final GroupBuyingClassifyActivity activity;
	
	ClassifySearchListener2(GroupBuyingClassifyActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			// The window token is taken from whichever view currently has focus.
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

			if ("".equals(activity.searchEdit.getText().toString().trim()))
				Toast.makeText(activity.selfActivity, "关键字不能为空", Toast.LENGTH_SHORT).show();
			else {
				Intent intent = new Intent(activity.appContext, GroupBuyingClassifySearchActivity.class);
				intent.putExtra("searchValue", activity.searchEdit.getText().toString().trim());
				activity.startActivity(intent);
			}
			// Returning true consumes the search action even when the keyword was empty.
			return true;
		}
		return false;
	}

}
