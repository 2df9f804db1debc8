/*
 * Handles the reply to a payment-record query for ResultActivity. With status 200 and at least one
 * row, only the first record is used: its state, bar code, user info, charge index and remark are
 * stored on the activity and passed to showPaymentRecord. With status 200 and no rows, a
 * non-cancelable dialog says the bill may have been paid from another account, and its only button
 * finishes the activity. Other statuses and failed requests hide the query layout and toast a
 * message.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.PaymentRecordVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.ToastUtil;

import java.util.List;

class PaymentRecordCallback
    implements ResultCallback<JsonResults<List<PaymentRecordVo>>>
{
  final ResultActivity activity;

  PaymentRecordCallback(ResultActivity resultActivity)
  {
    this.activity = resultActivity;
  }
  
  @Override
  @SuppressLint({"NewApi"})
  public void onResult(RequestTask<JsonResults<List<PaymentRecordVo>>> task, JsonResults<List<PaymentRecordVo>> results, Exception exception)
  {
    if ((exception == null) && (results != null)) {
      if (results.getStatus() == 200)
      {
        List<PaymentRecordVo> rows = results.getRows();
        // The empty-list dialog path leaves queryLayout visible, unlike every other path here.
        if(rows.size()>0){
        	this.activity.state = rows.get(0).getState();
	        this.activity.barCode = rows.get(0).getBarCd();
	        this.activity.userInfo = rows.get(0).getUsrInfo();
	        this.activity.chargeIndex = rows.get(0).getChargeIdx();
	        this.activity.billDesc = rows.get(0).getRemark();
	        this.activity.queryLayout.setVisibility(8);
	        this.activity.showPaymentRecord(this.activity.state, this.activity.barCode, this.activity.userInfo, this.activity.chargeIndex, this.activity.billDesc);
        }else if(rows.size() == 0)
          new AlertDialog.Builder(this.activity, 5).setTitle("缴费记录查询失败")
            .setMessage("您可能使用了其它账号为此处罚单进行了缴费，如果要查看该处罚单的缴费记录，请尝试使用为该处罚单缴费的账号登录。")
            .setPositiveButton("确定", new PaymentRecordFinishListener(this))
            .setCancelable(false).create().show();
      }
      else
      {
        this.activity.queryLayout.setVisibility(8);
        ToastUtil.showToast(this.activity, results.getMessage()).show();
      }
    }
    else
    {
      this.activity.queryLayout.setVisibility(8);
      ToastUtil.showToast(this.activity, "网络异常！请检查网络设置！").show();
    }
  }
}
