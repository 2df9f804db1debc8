/*
 * Handles the search key on StoreActivity's search box. It hides the soft keyboard, then either
 * warns that the keyword is empty or opens StoreSearchActivity with the trimmed text as
 * searchValue. Returning true marks the search action as consumed, and any other editor action
 * returns false so default handling continues.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final StoreActivity storeActivity;

    SearchEditorActionListener(StoreActivity storeActivity) {
        this.storeActivity = storeActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) storeActivity.searchInput.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            imm.hideSoftInputFromWindow(
                    storeActivity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // The text is trimmed before the check, so input made only of spaces counts as empty.
            if ("".equals(storeActivity.searchInput.getText().toString().trim())
                    || storeActivity.searchInput.getText() == null) {
                Toast.makeText(storeActivity.appContext, "关键字不能为空", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(storeActivity.appContext,
                        StoreSearchActivity.class);
                intent.putExtra("searchValue", storeActivity.searchInput.getText().toString()
                        .trim());
                storeActivity.startActivity(intent);
            }
            return true;
        }
        return false;
    }
}
