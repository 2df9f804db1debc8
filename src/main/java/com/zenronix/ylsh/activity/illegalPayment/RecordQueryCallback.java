/*
 * Fills RecordActivity's record list from the reply to a payment-records query.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.view.View;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.PaymentRecordVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.ToastUtil;

import java.util.List;

//查询交易记录
class RecordQueryCallback implements
ResultCallback<JsonResults<List<PaymentRecordVo>>> {
final RecordActivity activity;
RecordQueryCallback(RecordActivity activity){
this.activity = activity;
}

@Override
public void onResult(
RequestTask<JsonResults<List<PaymentRecordVo>>> request,
JsonResults<List<PaymentRecordVo>> result, Exception exception) {
// The loading view is hidden first, so it goes away on every outcome.
activity.loadingLayout.setVisibility(View.GONE);
if (exception != null || result == null) {
ToastUtil.showToast(activity, "网络异常！请检查网络设置！").show();
} else {
if (result.getStatus() == 200) {
// On 200 the list is cleared and refilled and then the adapter is notified. The empty view is
// shown only when the reply has no rows, and it is not hidden again here.
activity.records.clear();
activity.records.addAll(result.getRows());
activity.recordAdapter.notifyDataSetChanged();
if (activity.records.size() == 0) {
activity.emptyView.setVisibility(View.VISIBLE);
}
} else {
ToastUtil.showToast(activity, result.getMessage()).show();
}
}
}
}
