/*
 * Shows one traffic-fine bill and drives its payment in one of two modes, chosen by the flag
 * extra. Coming from QueryActivity, it queries the bill by number and shows the pay button.
 * payBill then submits the payment, and the payment screen's result returns to onActivityResult,
 * which checks the order status on success. Coming from RecordActivity, it only renders a stored
 * record whose remark is UserBillVo JSON. Network replies go to separate callback classes that
 * receive this activity and can reach its package-visible members.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.NontaxPaymentRecordsQuery;
import com.zenronix.ylsh.api.PayUserBillsQuery;
import com.zenronix.ylsh.api.UserBillInfoQuery;
import com.zenronix.ylsh.api.UserBillStatusQuery;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.UserBillVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.util.ToastUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class ResultActivity extends BaseActivity implements View.OnClickListener{
	public static final String TAG = ResultActivity.class.getSimpleName();
	private String flag;

	private RelativeLayout titleBar;
	private TextView titleText;
	private TextView backButton;

	//以下用于缴费单查询
	LinearLayout queryLayout;
	private Button payButton;
	private String userNum;
	private String mercId;
	private String provCode;
	private String cityCode;

	//以下用于缴费结果查询
	private View payStatusLayout;
	private TextView titleLabel;
	private TextView userNumText;
	private TextView officeText;
	private TextView userNameText;
	private TextView payTimeText;
	private TextView addressText;

	private TextView fineText;
	private TextView lateFeeText;
	private TextView totalText;
	private TextView barCodeText;
	private TextView billDescText;
	private TextView payLabel;

	/**
	 * payBill and queryOrderStatus send queryBillId, amount, billDesc and orderNo as they stand
	 * when called. This class assigns none of queryBillId, amount or orderNo, and sets billDesc
	 * only on the record path.
	 */
	String queryBillId;
	String orderNo;
	double amount;
	String billDesc;//账单描述  在缴费的时候使用
	int state;
	String barCode;
	String userInfo;
	String chargeIndex;

	final void showPaymentRecord(int state,String barCd,String usrInfo,String chargeIdx,String remark){
		payLabel.setText("缴费金额");
		// State 2 counts as paid, so the status block appears and the pay button is hidden. Any
		// other state leaves both as the layout set them.
		if(state==2){//缴费成功
			payStatusLayout.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.GONE);
		}
		Gson gson = new Gson();
		// remark must be JSON for UserBillVo, and showBillInfo fills the shared detail rows from
		// it. billDescText then shows the charge index, not the remark.
		UserBillVo bill = gson.fromJson(remark, UserBillVo.class);
		showBillInfo(bill);
		barCodeText.setText(barCd);
		billDescText.setText(chargeIdx);
	}

	void showBillInfo(UserBillVo bill){
		titleLabel.setText(bill.getTitle());
		userNumText.setText(bill.getUsrNum());
		officeText.setText(bill.getPunishOffice());
		userNameText.setText(bill.getUserName());
		payTimeText.setText(bill.getPayTimeStr());
		addressText.setText(bill.getAddress());
		// Labels are joined with the raw getter values, so a null field prints as null.
		fineText.setText("罚款金额:"+bill.getTicketMoney());
		lateFeeText.setText("滞纳金:"+bill.getForfeit());
		totalText.setText(bill.getTotalMoneyStr()+"元");
	}


	private void initViews(){
		titleBar = (RelativeLayout) findViewById(R.id.titleLayout);
		titleText = (TextView) titleBar.findViewById(R.id.titleTextView);
		titleText.setText("缴费详情");
		backButton = (TextView) titleBar.findViewById(R.id.curTitle);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);

		queryLayout = (LinearLayout) findViewById(R.id.querySuccess);
		payButton = (Button) findViewById(R.id.payButton);
		payButton.setOnClickListener(this);

		payStatusLayout = findViewById(R.id.payStatusLayout);
		titleLabel = (TextView) findViewById(R.id.titleTextView2);
		userNumText = (TextView) findViewById(R.id.orderNo);
		officeText = (TextView) findViewById(R.id.office);
		userNameText = (TextView) findViewById(R.id.userName);
		payTimeText = (TextView) findViewById(R.id.payTime);
		addressText = (TextView) findViewById(R.id.address);
		fineText = (TextView) findViewById(R.id.money);
		lateFeeText = (TextView) findViewById(R.id.lateFee);
		totalText = (TextView) findViewById(R.id.total);
		barCodeText = (TextView) findViewById(R.id.barCode);
		billDescText = (TextView) findViewById(R.id.billDesc);
		payLabel = (TextView) findViewById(R.id.payLabel);
	}

	private void parseIntent(){
		Intent intent = getIntent();
		// flag is required, and its value is the simple class name of the launching activity. Any
		// other value leaves the layout defaults and sends nothing.
		flag = intent.getExtras().getString("flag");
		if(flag.equals(QueryActivity.TAG)){
			userNum = intent.getExtras().getString("userNum");
			mercId = intent.getExtras().getString("mercId");
			provCode = intent.getExtras().getString("provCode");
			cityCode = intent.getExtras().getString("cityCode");
			// queryBill runs only after userNum, mercId, provCode and cityCode are read, because
			// it sends them.
			queryBill();
		}else if(flag.equals(RecordActivity.TAG)){
			state = intent.getExtras().getInt("state");
			barCode = intent.getExtras().getString("barCd");
			userInfo = intent.getExtras().getString("usrInfo");
			chargeIndex = intent.getExtras().getString("chargeIdx");
			billDesc = intent.getExtras().getString("billDesc");
			showPaymentRecord(state, barCode, userInfo, chargeIndex,billDesc);
		}
	}

	//查询交通违法罚单
	private void queryBill(){
		// The query section becomes visible only in this mode, and sign is Md5Util.md5WithSalt of
		// userNum alone.
		queryLayout.setVisibility(View.VISIBLE);

		Map<String, String> params = new HashMap<String, String>();
		params.put("userNum", userNum);
		params.put("queryMonth", "");
		params.put("mercId", mercId);
		params.put("provCode", provCode);
		params.put("cityCode", cityCode);
		params.put("channelType", "01");
		 params.put("sign", Md5Util.md5WithSalt(userNum));
		UserBillInfoQuery request = new UserBillInfoQuery(params);
		request.addEntry("",new BillQueryCallback(this));
		CommandService.enqueueFirst(request);
	}

	//查询交易状态
	final void queryPaymentRecord(){
		// This needs a logged-in customer. It asks for page 1 with count 1, filtered by this
		// bill's userNum, and passes the reply to PaymentRecordCallback.
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", MainApplication.currentCustomer.getId()+"");
		params.put("mercId", "1001");
		params.put("userNum", userNum);
		params.put("startTime", null);
		params.put("endTime", null);
		params.put("orderNo", null);
		params.put("page", "1");
		params.put("count", "1");
		NontaxPaymentRecordsQuery request = new NontaxPaymentRecordsQuery(params);
		request.addEntry("",new PaymentRecordCallback(this));
		CommandService.enqueueFirst(request);
	}

	//支付交通违法罚单
	private void payBill(){

		MyProgressDialog.show(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("userNum", userNum);
		// money is the double amount turned into text by concatenation, so 200.0 is sent as 200.0
		// and 50.5 as 50.5.
		params.put("money", amount+"");
		params.put("mercId", mercId);
		params.put("userId", MainApplication.currentCustomer.getId()+"");
		params.put("billDesc",billDesc);//账单描述
		params.put("queryBillId",queryBillId);//查询账单的返回值的queryBillId
		params.put("provCode", provCode);
		params.put("cityCode", cityCode);
		// The pay signature covers userNum, mercId and queryBillId joined in that order, so
		// changing the order or the set changes sign.
		params.put("sign", Md5Util.md5WithSalt(userNum+mercId+queryBillId));//签名
		PayUserBillsQuery request = new PayUserBillsQuery(params);
		request.addEntry("",new PayOrderCallback(this));
		CommandService.enqueueFirst(request);
	}

	//查询订单状态
	private void queryOrderStatus(){
		Map<String, String> params = new HashMap<String, String>();
		// Only orderNo is sent, and the reply goes to PaymentResultCallback.
		params.put("orderNo", orderNo);
		UserBillStatusQuery request = new UserBillStatusQuery(params);
		request.addEntry("",new PaymentResultCallback(this));
		CommandService.enqueueFirst(request);
	}

	/** 支付结果回调 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any request code is handled, and null data does nothing. Otherwise pay_result is
		// compared without case. success checks the order status, while fail or cancel shows a
		// toast, restarts at QueryActivity and closes this screen. Any other value is ignored.
		if(data!=null){
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase("success")) {
				//查询订单状态
				queryOrderStatus();
			}else if(str.equalsIgnoreCase("fail")){
				ToastUtil.showToast(this, "缴费失败！").show();
				startActivity(new Intent(this, QueryActivity.class));
				finish();
			}else if(str.equalsIgnoreCase("cancel")){
				ToastUtil.showToast(this, "缴费取消！").show();
				startActivity(new Intent(this, QueryActivity.class));
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.payButton:
			payBill();
			break;
		case R.id.curTitle:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_result);
		// initViews must run first, because parseIntent at once writes to the views or starts a
		// query that changes their visibility.
		initViews();
		parseIntent();
	}
}
