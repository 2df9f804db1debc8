/*
 * Handles the reply to a penalty-bill detail query and moves the ResultActivity to one of four
 * outcomes. On status 200 it hides the query layout, copies the first row's bill id, description
 * and total into the activity, and then showBillInfo renders them. An already-paid reply opens a
 * non-cancelable dialog whose buttons either finish the activity or query its payment record.
 * Other replies toast the server message and finish. A failed request hides the layout and toasts,
 * but keeps the activity open.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;

import com.google.gson.Gson;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.UserBillInfoVo;
import com.zenronix.ylsh.bean.entity.UserBillVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.ToastUtil;

import java.util.List;

/**
 * 查询处罚单详情回调方法
 * */
class BillQueryCallback implements ResultCallback<JsonResults<List<UserBillInfoVo>>> {
    final ResultActivity activity;

    BillQueryCallback(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onResult(RequestTask<JsonResults<List<UserBillInfoVo>>> task, JsonResults<List<UserBillInfoVo>> results, Exception exception) {
        if ((exception == null) && (results != null)) {
            if (results.getStatus() == 200) {
                this.activity.queryLayout.setVisibility(8);
                this.activity.queryBillId = results.getRows().get(0).getQueryBillId();
                final UserBillVo userBillVo = results.getRows().get(0).getUserBillVo();
                // Gson serializes the whole bill object, so billDesc holds its JSON text rather
                // than a short label.
                this.activity.billDesc = new Gson().toJson(userBillVo);
                this.activity.amount = userBillVo.getTotalMoney();
                this.activity.showBillInfo(userBillVo);
            } else if ((results.getStatus() == 300) && (results.getMessage().equals("该账单已缴费！"))) {
                new AlertDialog.Builder(this.activity, 5).setTitle("处罚单已缴费").setMessage("该处罚单已经缴费，请点击详情查看缴费记录。").setPositiveButton("返回", new BillConfirmFinishListener(this)).setNegativeButton("详情", new BillDetailClickListener(this)).setCancelable(false).create().show();
            }
            else {
                ToastUtil.showToast(this.activity, results.getMessage()).show();
                this.activity.finish();
            }
        } else {
            this.activity.queryLayout.setVisibility(8);
            ToastUtil.showToast(this.activity, "查询失败,请检查网络设置！").show();
        }
    }
}
