/*
 * Receives one page of deals and merges it into the activity's shared list. Any failure first
 * rolls back the page counter that loadDeals advanced, then the spinner and the list's refresh
 * indicator are closed. A 401 sends the user to login, a 200 either replaces or appends rows
 * depending on the page number, and any other status shows the server's message.
 */
package com.zenronix.ylsh.activity.deal;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.ArrangeDealVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

class DealListCallback implements ResultCallback<JsonResults<List<ArrangeDealVo>>> {
    final GoodDealActivity activity;
    DealListCallback(GoodDealActivity goodDealActivity){
      this.activity = goodDealActivity;
    }
    @Override
    public void onResult(RequestTask<JsonResults<List<ArrangeDealVo>>> task, JsonResults<List<ArrangeDealVo>> data, Exception error) {
      // A page that fails is given back, so the next pull-up asks for it again.
      if ((error != null || data == null || data.getStatus() != 200) && activity.page > 1) {
        // Example: a pull-up moved page from 2 to 3 and failed, so page returns to 2 and the next
        // pull-up requests 3 again; page 1 is never lowered, and a 401 also counts as a failure
        // here.
        activity.page--;
      }
      MyProgressDialog.dismiss();
      activity.dealList.onRefreshComplete();
      if(error != null) {
        Toast.makeText(activity.appContext,"网络异常！请检查网络设置！",Toast.LENGTH_SHORT).show();
          error.printStackTrace();
      } else if(data == null){
        Toast.makeText(activity.appContext,"网络异常！请检查网络设置！",Toast.LENGTH_SHORT).show();
      } else {
        if(data.getStatus()==401){
          Toast.makeText(activity,"请重新登录",Toast.LENGTH_SHORT).show();
          Intent i = new Intent(activity, LoginActivity.class);
          i.putExtra("fromValue",13);
          activity.startActivity(i);
        } else if(data.getStatus()==200){
          ArrayList<ArrangeDealVo> deals = (ArrayList<ArrangeDealVo>)data.getRows();
          // Page 1 (first load or pull-down) replaces the list and builds the adapter, which
          // refreshAdapter needs to exist; later pages only append and notify.
          if(activity.page == 1){
            activity.deals.clear();
            activity.deals.addAll(deals);
            activity.setupAdapter();
            Toast.makeText(activity.appContext,"数据更新完成",Toast.LENGTH_SHORT).show();
          }else{
            if(deals.size()==0){
              Toast.makeText(activity.appContext,"已经是最后一条数据",Toast.LENGTH_SHORT).show();
            }else{
              Toast.makeText(activity.appContext,"数据更新完成",Toast.LENGTH_SHORT).show();
            }
            activity.deals.addAll(deals);
            activity.refreshAdapter();
          }
        } else {
          Toast.makeText(activity.appContext,data.getMessage(),Toast.LENGTH_SHORT).show();
        }
      }
    }
  }
