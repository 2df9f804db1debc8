/*
 * Handles the goods request from the store page. On status 200 the rows are stored in
 * activity.goodsList and filtered to those with gdType 1. The filtered list and the merchant then
 * go to GridGoodActivity as the serializable extras "GOODS" and "MM". An exception or null result
 * shows the network-error toast, an empty row list shows the no-goods toast, and any other status
 * shows the server's message. The progress dialog is dismissed first on every path.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class StoreGoodsCallback implements ResultCallback<JsonResults<List<SysGoodVo>>> {
    final StoreInfoActivity activity;

    StoreGoodsCallback(StoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<SysGoodVo>>> requestTask,
                         JsonResults<List<SysGoodVo>> result, Exception e) {
        MyProgressDialog.dismiss();
        if (e != null) {
            Toast.makeText(activity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } else if (result == null) {
            Toast.makeText(activity, "网络异常！请检查网络设置！",
                    Toast.LENGTH_SHORT).show();
        } else {
            if (result.getStatus() == 200) {
                activity.goodsList = result.getRows();
                // The emptiness check runs on the unfiltered rows, so if rows exist but none has
                // gdType 1 the grid still opens with an empty list.
                if (activity.goodsList.size() != 0) {
                    List<SysGoodVo> list = new ArrayList<SysGoodVo>();
                    for (SysGoodVo goods : activity.goodsList) {
                        // intValue() unboxes gdType, so a row whose gdType is null throws
                        // NullPointerException; rows with gdType 1, 2, 1 give a list of two.
                        if (goods.getGdType().intValue() == 1) {
                            list.add(goods);
                        }
                    }
                    Intent intent = new Intent(activity,
                            GridGoodActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GOODS",
                            (Serializable) list);
                    bundle.putSerializable("MM",
                            activity.merchant);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "暂无商品",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(activity, result.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
