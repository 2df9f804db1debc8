/*
 * Starts a store search from the keyboard's Send action or an Enter key. It hides the soft
 * keyboard, then either warns that no keyword was typed or sets refreshMode to PullDown and calls
 * search with the trimmed text.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener
{
    final SearchStoreActivity activity;

    SearchEditorActionListener(SearchStoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // event may be null for editor actions, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
        {
            // 隐藏输入法
            InputMethodManager imm = (InputMethodManager) activity.searchEdit
                    .getContext().getSystemService(
                            activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The empty check runs on the trimmed text, so input that is only spaces is treated
            // as empty.
            if ("".equals(activity.searchEdit.getText().toString().trim()))
            {
                activity.showShortToast("请输入关键字");
            }
            else
            {
                // Uses the same mode a pull-down refresh sets, so a typed search starts the list
                // the same way.
                activity.refreshMode = "PullDown";
                activity.search(activity.searchEdit.getText().toString()
                        .trim());
            }
            // True marks the action as handled, also when the keyword was empty; any other action
            // returns false.
            return true;
        }
        return false;
    }
}
