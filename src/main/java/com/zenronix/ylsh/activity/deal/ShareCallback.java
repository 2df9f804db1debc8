/*
 * Handles the server's reply to the share record sent by requestShare. Network errors and a
 * missing body show the same network toast, a non-200 status shows the server's message, and a 200
 * reply shows nothing.
 */
package com.zenronix.ylsh.activity.deal;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.ArrangeDealVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.util.List;

/**
 * 分享回调
 */
class ShareCallback implements ResultCallback<JsonResults<List<ArrangeDealVo>>> {
    final GoodDealActivity activity;
    ShareCallback(GoodDealActivity goodDealActivity) {
      this.activity = goodDealActivity;
    }

    @Override
    public void onResult(RequestTask<JsonResults<List<ArrangeDealVo>>> task, JsonResults<List<ArrangeDealVo>> data, Exception error) {
      // No progress dialog is opened for the share request, so unlike the other callbacks none is
      // dismissed here.
      if(error != null) {
        Toast.makeText(activity.appContext,"网络异常！请检查网络设置！",Toast.LENGTH_SHORT).show();
        error.printStackTrace();
      } else if(data == null){
        Toast.makeText(activity.appContext,"网络异常！请检查网络设置！",Toast.LENGTH_SHORT).show();
      } else {
        if(data.getStatus()==200){
          List<ArrangeDealVo> deals = data.getRows();
        } else {
          Toast.makeText(activity.appContext,data.getMessage(),Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
