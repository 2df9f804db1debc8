/*
 * Applies one page of goods results to OrderActivity's list, with pageIndex deciding between
 * replacing and extending it. Exceptions and null results show a network-error toast, and a
 * non-200 status shows the server message. Every path dismisses the progress dialog and ends the
 * pull-to-refresh state of listView.
 */
package com.zenronix.ylsh.activity.store;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class OrderGoodsCallback implements ResultCallback<JsonResults<List<SysGoodVo>>> {
    final OrderActivity orderActivity;

    OrderGoodsCallback(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<SysGoodVo>>> task, JsonResults<List<SysGoodVo>> result,
            Exception exception) {
        // A page that fails is given back, so the next pull-up asks for it again.
        if ((exception != null || result == null || result.getStatus() != 200) && orderActivity.pageIndex > 1) {
            orderActivity.pageIndex--;
        }
        if (exception != null) {
            Toast.makeText(orderActivity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
            MyProgressDialog.dismiss();
            orderActivity.listView.onRefreshComplete();
        } else if (result == null) {
            Toast.makeText(orderActivity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
            MyProgressDialog.dismiss();
            orderActivity.listView.onRefreshComplete();
        } else {

            if (result.getStatus() == 200) {
                List<SysGoodVo> goodVos = result.getRows();
                // On page 1 the list is cleared and the adapter rebound only when rows came back.
                // An empty first page therefore leaves the previous goods in place.
                if (orderActivity.pageIndex == 1) {
                    if (goodVos.size() != 0) {
                        orderActivity.goodVos.clear();
                        orderActivity.bindAdapter();
                    }
                } else {
                    // A later page with no rows means the end has been reached. The toast tells
                    // the user, and the list keeps its size.
                    if (goodVos.size() == 0) {
                        Toast.makeText(orderActivity, "已经是最后一条数据", Toast.LENGTH_SHORT).show();
                    }
                    orderActivity.refreshAdapter();
                }
                // The append follows the page-1 clear, so page 1 ends with only the new rows and
                // later pages grow the list. Example: 10 rows on page 1 give 10 items, and 10 more
                // on page 2 give 20.
                orderActivity.goodVos.addAll(goodVos);
                orderActivity.refreshAdapter();
            } else {
                Toast.makeText(orderActivity, result.getMessage(), Toast.LENGTH_SHORT).show();
            }
            MyProgressDialog.dismiss();
            orderActivity.listView.onRefreshComplete();
        }
    }
}
