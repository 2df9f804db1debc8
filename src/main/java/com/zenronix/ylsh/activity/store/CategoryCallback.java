/*
 * Receives the category lookup result and, on status 200, stores the category and business-circle
 * lists directly in fields of the StoreActivity that created it. Any other status shows the server
 * message as a toast, and a request exception is only printed.
 */
package com.zenronix.ylsh.activity.store;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

class CategoryCallback implements ResultCallback<JsonResults<?>> {
    final StoreActivity storeActivity;

    CategoryCallback(StoreActivity storeActivity) {
        this.storeActivity = storeActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<?>> task,
            JsonResults<?> result, Exception exception) {
        // A null result with no exception matches neither branch, so the activity's lists keep
        // their previous values.
        if (exception != null) {
            exception.printStackTrace();
        } else if (result != null) {
            if (result.getStatus() == 200) {
                storeActivity.categories = result.getCategorys();
                storeActivity.bussinessCircles = result.getBussinessCircles();
            } else {
                Toast.makeText(storeActivity, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
