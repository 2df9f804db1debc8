/*
 * Handles the merchant lookup started from a deal row. The progress dialog shown by
 * requestMerchantInfo is closed first on every path; errors, a missing body and non-200 statuses
 * only show a toast, while a 200 opens the store page for the first returned merchant.
 */
package com.zenronix.ylsh.activity.deal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * 查询商家回调
 */
class MerchantCallback implements ResultCallback<JsonResults<List<MerchantMobileVo>>> {
    final GoodDealActivity activity;
    MerchantCallback(GoodDealActivity goodDealActivity) {
      this.activity = goodDealActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<MerchantMobileVo>>> task, JsonResults<List<MerchantMobileVo>> data, Exception error) {
      MyProgressDialog.dismiss();
      if (error != null) {
        Toast.makeText(activity.appContext,"网络异常！请检查网络设置！",Toast.LENGTH_SHORT).show();
        error.printStackTrace();
      } else if (data == null) {
        Toast.makeText(activity.appContext,"网络异常！请检查网络设置！",Toast.LENGTH_SHORT).show();
      } else if (data.getStatus() != 200) {
        Toast.makeText(activity.appContext, "网络异常，无法购买！", Toast.LENGTH_SHORT).show();
      } else {
        List<MerchantMobileVo> result = data.getRows();
        // An empty result closes the dialog and leaves the user on the list with no message.
        if (result.size() > 0) {
          //跳转到商家信息页面
          Intent i = new Intent(activity, StoreInfoActivity.class);
          Bundle b = new Bundle();
          // Only the first row is passed on, as a serializable extra under "merchantMobileVo".
          b.putSerializable("merchantMobileVo", result.get(0));
          i.putExtras(b);
          activity.startActivity(i);
        }
      }
    }
  }
