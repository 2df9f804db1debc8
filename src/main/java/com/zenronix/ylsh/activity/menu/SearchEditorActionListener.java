/*
 * Handles the keyboard search action in the home search box. It hides the soft keyboard, then
 * opens the search results screen with the trimmed text, or shows a toast when the text is blank.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final UnionPayHomeActivity activity;
	SearchEditorActionListener(UnionPayHomeActivity activity){
		this.activity=activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean flag = false; 
	    if (actionId == EditorInfo.IME_ACTION_SEARCH) {  
	        InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
	        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);  
	        // Whitespace-only input counts as empty because the text is trimmed before the
	        // comparison.
	        if(!"".equals(activity.searchEdit.getText().toString().trim())&&activity.searchEdit.getText() != null){
				Intent intent = new Intent(activity.appContext, GroupBuyingClassifySearchActivity.class);
				intent.putExtra("searchValue", activity.searchEdit.getText().toString().trim());
				activity.startActivity(intent);
			}else{
				Toast.makeText(activity.appContext, "关键字不能为空", Toast.LENGTH_SHORT).show();
			}
	        // Returning true only for the search action marks it as handled; other actions return
	        // false and keep their default behavior.
	        flag = true;  
	    }  
		return flag;
	}
}
