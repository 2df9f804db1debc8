/*
 * Lists the logged-in user's traffic-fine payment records and opens ResultActivity for a tapped
 * one. initViews creates the records list and its adapter, initData sends a
 * NontaxPaymentRecordsQuery, and RecordQueryCallback fills records and hides the loading view. If
 * no customer is logged in, loading waits until the login screen returns through onActivityResult.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.PaymentRecordAdapter;
import com.zenronix.ylsh.api.NontaxPaymentRecordsQuery;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.PaymentRecordVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	public static final String TAG = RecordActivity.class.getSimpleName();
	private RelativeLayout titleBar;
	private TextView titleText;
	private TextView backButton;
	/**
	 * These fields are package-visible so RecordQueryCallback can hide the loader, show the empty
	 * view and update records through the adapter.
	 */
	LinearLayout loadingLayout;
	View emptyView;
	private TextView emptyText;
	
	private ListView recordList;
	
	List<PaymentRecordVo> records;
	PaymentRecordAdapter recordAdapter;
	
	private void initViews(){
		titleBar = (RelativeLayout) findViewById(R.id.titleLayout);
		titleText = (TextView) titleBar.findViewById(R.id.titleTextView);
		backButton = (TextView) titleBar.findViewById(R.id.curTitle);
		titleText.setText("交通违法罚款缴费记录");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
		emptyView = findViewById(R.id.emptyLyout);
		emptyText = (TextView) emptyView.findViewById(R.id.emptyText);
		emptyText.setText("暂无缴费记录!");
		recordList = (ListView) findViewById(R.id.listView);
		// The adapter is built on this same list instance, so the callback changes records in
		// place and calls notifyDataSetChanged instead of reassigning it.
		records = new ArrayList<PaymentRecordVo>();
		recordAdapter = new PaymentRecordAdapter(this, records);
		recordList.setAdapter(recordAdapter);
		recordList.setOnItemClickListener(this);
	}
	
	@Override
	public void initData() {
		// This needs a logged-in customer, because the user id is read from
		// MainApplication.currentCustomer. Only page 1 is requested and the callback replaces the
		// list with its rows, so count limits how many records can appear.
		loadingLayout.setVisibility(View.VISIBLE);
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", MainApplication.currentCustomer.getId()+"");
		params.put("mercId", "1001");
		params.put("userNum", null);
		params.put("startTime", null);
		params.put("endTime", null);
		params.put("orderNo", null);
		params.put("page", "1");
		params.put("count", "100000000");
		NontaxPaymentRecordsQuery request = new NontaxPaymentRecordsQuery(params);
		request.addEntry("",new RecordQueryCallback(this));
		CommandService.enqueueFirst(request);
	}

	/** ｛若用户尚未登录，则跳转登录界面，完成登录后跳转至此界面｝ */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This runs for any returned request code. If the user is still logged out the screen
		// closes, otherwise the records load.
		if(MainApplication.currentCustomer==null){
			finish();
		}else{
			initData();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.curTitle:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_record);
		// initViews must come before initData, which shows loadingLayout and needs records and the
		// adapter to exist.
		initViews();
		//准备数据
		if(MainApplication.currentCustomer==null){
    		ToastUtil.showToast(this, "请登录您的账号!").show();
    		DensityUtil.toLogin(this, 5, "RESULT_OK_KEY");
    	}else{
    		initData();
    	}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The extras mirror one record. Its remark goes out as billDesc, which ResultActivity
		// parses as UserBillVo JSON, and flag selects ResultActivity's record-display branch.
		Intent intent = new Intent(this, ResultActivity.class);
		intent.putExtra("flag", TAG);
		intent.putExtra("state", records.get(position).getState());
		intent.putExtra("billDesc",records.get(position).getRemark());
		intent.putExtra("barCd", records.get(position).getBarCd());
		intent.putExtra("usrInfo", records.get(position).getUsrInfo());
		intent.putExtra("chargeIdx", records.get(position).getChargeIdx());
		startActivity(intent);
	}
}
