/*
 * Handles the reply to an address-list request for MyAddressListActivity by writing the returned
 * rows, a new AddressAdapter and the empty-state view back into that activity's fields. It does
 * not send the request itself. It only turns the finished reply into screen state, a toast, or a
 * jump to the login screen.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.adapter.AddressAdapter;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.AddressBean;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class AddressListCallback2 implements ResultCallback<JsonResults<List<AddressBean>>> {
    final MyAddressListActivity outer;

    AddressListCallback2(MyAddressListActivity myAddressListActivity) {
        outer = myAddressListActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<AddressBean>>> request, JsonResults<List<AddressBean>> result, Exception e) {
        // The progress dialog is closed before any branch, so it goes away on success, on a
        // network failure and on a server error alike.
        MyProgressDialog.dismiss();
        if (e != null || result == null) {
            Toast.makeText(outer.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
        } else if (result.getStatus() == 200) {
            // The list and the adapter are both replaced, not merged, so each reply fully redraws
            // the screen. A null list leaves the adapter built on null and shows the empty view.
            outer.addressList = result.getRows();
            outer.addressAdapter = new AddressAdapter(outer, outer.addressList);
            outer.addressListView.setAdapter(outer.addressAdapter);
            if (outer.addressList == null || outer.addressList.size() == 0) {
                outer.emptyText.setText("暂无收货地址");
                outer.emptyView.setVisibility(View.VISIBLE);
            } else {
                outer.emptyView.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(outer.appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
            // The login redirect depends on the exact server message text, not on the status code.
            // Any other non-200 message is only shown as a toast.
            if (result.getMessage().equals("请先登录！")) {
                Intent intent = new Intent(outer, LoginActivity.class);
                intent.putExtra("GOTO_ACTIVITY_KEY", "RESULT_OK_KEY");
                outer.startActivityForResult(intent, 1000);
            }
        }
    }
}
