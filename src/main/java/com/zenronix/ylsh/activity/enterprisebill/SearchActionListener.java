/*
 * Runs a merchant search when the keyboard's search action is pressed in the service number field.
 * It hides the keyboard, shows a toast on empty input, and otherwise passes the text to
 * searchMerchant.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchActionListener implements TextView.OnEditorActionListener{
    final AddCollectionOrgActivity activity;

    SearchActionListener(AddCollectionOrgActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false, so the field's default handling still runs for them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from getCurrentFocus, so a view must have focus when this
            // runs.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
            if("".equals(activity.searchEdit.getText().toString())){
                activity.showShortToast("请输入业务号码");
            }else{
                Log.e("","查询一次入网机构");
                activity.searchMerchant(activity.searchEdit.getText().toString());
            }
            // Returning true marks the search action as handled, whether or not a search was sent.
            return true;
        }
        return false;
    }
}
