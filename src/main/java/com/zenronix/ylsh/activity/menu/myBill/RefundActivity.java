/*
 * Collects a refund request for one order. onCreate reads the reason list and the order number
 * from the intent, and parseData builds one checkbox row per reason. The refund button opens a
 * confirmation dialog, and only an OK result for request code 200 leads to submitRefund.
 * submitRefund posts the chosen reason ids and the typed text, then closes the screen with result
 * 200 once the server accepts.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.RefundNoticeQuery;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.CommonKeyValueVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyAlertDialog;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundActivity extends BaseActivity {

	/**
	 * Holds the reasons passed in under the CommonKeyValueVo extra. Each item's check flag follows
	 * its checkbox and is read back by submitRefund.
	 */
	private List<CommonKeyValueVo> refundItems;
	private String orderNo;
	private TableLayout refundTable;
	private EditText refundReason;

	private void parseData() {
		refundReason = (EditText) findViewById(R.id.refundReason);
		
		TextView title = (TextView) findViewById(R.id.topText);
		title.setText("申请退款");
		
		refundTable = (TableLayout) findViewById(R.id.refundTable);

		// Each reason gets its own TableRow holding one inflated item_refund layout, in the order
		// of refundItems.
		for (CommonKeyValueVo e : refundItems) {
			TableRow itemRow = new TableRow(this);
			final View itemLayout = LayoutInflater.from(this).inflate(
					R.layout.item_refund, null);
			TextView t = (TextView) itemLayout.findViewById(R.id.refund_des);
			t.setText(e.getStrValue());
			final CheckBox c = (CheckBox) itemLayout
					.findViewById(R.id.cb_refun);
			// Tapping anywhere on the row only checks the box; unchecking has to be done on the
			// box itself.
			itemLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					c.setChecked(true);
				}
			});
			
			c.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					// Writing the state into the item keeps refundItems the one record of what is
					// selected.
					e.setCheck(isChecked);
				}
			});
			
			itemRow.addView(itemLayout);
			refundTable.addView(itemRow);
		}
	}

	@SuppressLint("NewApi")
	public void refund(View view) {
			// The dialog has a cancel option and no text field, and its result returns to
			// onActivityResult under request code 200.
			Intent intent = new Intent(RefundActivity.this, MyAlertDialog.class)
					.putExtra("titleIsCancel", true)
					.putExtra("editTextShow", false)
					.putExtra("cancel", true)
					.putExtra("msg", "您申请退款后，银联会在T+1日将资金退回到银联在线支付所使用的银行卡的发卡银行，银行会在N个工作日内将资金退回到持卡人卡里（各家银行的退款时间有所差异，一般是5个工作日）。是否申请退款？");
			RefundActivity.this.startActivityForResult(intent, 200);
	}

	public void topClick(View view) {
		if (view.getId() == R.id.top_iv_left) {
			this.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled dialog or any other request code does nothing, so nothing is sent without
		// confirmation.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 200) {
				submitRefund();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund);

		Bundle extras = this.getIntent().getExtras();

		// The unchecked cast depends on the sender having put a List of CommonKeyValueVo under
		// this key, as RefundListCallback does.
		refundItems = (List<CommonKeyValueVo>) extras.get("CommonKeyValueVo");
		
		orderNo = getIntent().getStringExtra("ORDER_NO");

		parseData();
	}

	public void submitRefund() {
		String ids = "";
		for (CommonKeyValueVo q : refundItems) {
			if (q.isCheck())
				ids += q.getKeyId() + ",";
		}
		
		// A request needs at least one checked reason or a non-blank typed reason; with neither,
		// it stops at a toast.
		if (ids.equals("") && refundReason.getText().toString().trim().equals("")) {
			showLongToast("请选择退款原因");
		} else {
			// Each id is added with a trailing comma, so checked ids 3 and 7 build 3,7, and the
			// last comma is cut to send 3,7. With no ids, the empty string is sent.
			if (!ids.equals(""))
				ids = ids.substring(0, ids.length() - 1);
			// Do actual refund
			MyProgressDialog.show(this, "正在退款...");
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("orderNo", orderNo);
			map.put("refundReason", refundReason.getText().toString());
			map.put("refundids", ids);
			map.put("sign", Md5Util.md5WithSalt(orderNo));
			
			RequestTask rq = new RefundNoticeQuery(map);
			rq.addEntry("", new ResultCallback<JsonResults<?>>() {

				@Override
				public void onResult(RequestTask<JsonResults<?>> task,
						JsonResults<?> value, Exception exception) {
					if (exception != null) {
						Toast.makeText(RefundActivity.this, "网络异常！请检查网络设置！",
								Toast.LENGTH_SHORT).show();
						exception.printStackTrace();
						MyProgressDialog.dismiss();
					} else if (value == null) {
						Toast.makeText(RefundActivity.this, "网络异常！请检查网络设置！",
								Toast.LENGTH_SHORT).show();
						MyProgressDialog.dismiss();
					} else {
						if (value.getStatus() != 200) {
							Toast.makeText(RefundActivity.this,
									value.getMessage(), Toast.LENGTH_SHORT)
									.show();
						} else {
							// Only an accepted refund sets result 200 and finishes. Failures keep
							// the screen open so the user can submit again.
							RefundActivity.this.setResult(200);
							RefundActivity.this.finish();
						}
						MyProgressDialog.dismiss();
					}
				}
			});
			CommandService.enqueueFirst(rq);
		}
	}
}
