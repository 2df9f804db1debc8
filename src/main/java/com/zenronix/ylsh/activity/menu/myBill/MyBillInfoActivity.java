/*
 * Shows the details of a single order, fetched by order number. onCreate takes that number either
 * from the "ORDERID" extra, when "KEY" is "TICKETINFO", or from a SysOrderVo serialized in the
 * "bundle" extra. loadOrderByNo then queues an OrderDetailQuery with BillInfoLoadCallback.
 * initViews fills the screen from the order field, so that field must be set before it runs.
 * initData repeats the query with BillInfoReloadCallback, openMerchant looks up the order's
 * merchant, and loadCertificates requests refund options. onActivityResult handles the refund
 * result and the payment result, and most outcomes end in finish.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.ShowPaymentTickeActivity;
import com.zenronix.ylsh.api.ConfigTypeListTask;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.api.OrderDetailQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.CommonKeyValueVo;
import com.zenronix.ylsh.bean.entity.PayCertificateMobileVo;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.PicCacheManager;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBillInfoActivity extends BaseActivity {
	private PicCacheManager sharedConfig;
	private TextView totalMoneyText;
	private TextView goodNameText;
	private TextView goodNumText;
	private TextView orderNoText;
	private TextView createTimeText;
	private TextView merchantText;
	private TextView updateTimeText;
	private LinearLayout updateTimeLayout;
	private View updateTimeDivider;
	private ImageView goodImage;
	private LinearLayout merchantLayout;
	private TableLayout ticketTable;
	SysOrderVo order;
	private LinearLayout ticketLayout;
	private LinearLayout refundLayout;
	private Button payButton;
	private String orderType;
	private ImageView refundIcon;
	private LinearLayout ticketContainer;
	
	private Button refundButton;

	List<CommonKeyValueVo> extraItems;
	
	/**
	 * Shows a loading dialog, then queues the detail query. The callback receives this activity.
	 */
	public void loadOrderByNo(String orderNo)
	{
		MyProgressDialog.show(this, "正在加载...");
		Map<String, String> data = new HashMap<String, String>();
		data.put("orderNo", orderNo);
		OrderDetailQuery task = new OrderDetailQuery(data);
		task.addEntry("", new BillInfoLoadCallback(this));
		CommandService.enqueueFirst(task);
	}
	
	/**
	 * Reuses the order already held, so order must be non-null. Unlike loadOrderByNo, it shows no
	 * progress dialog.
	 */
	@Override
	public void initData()
	{
		Map<String, String> data = new HashMap<String, String>();
		data.put("orderNo", order.getOrderNo());
		OrderDetailQuery task = new OrderDetailQuery(data);
		task.addEntry("", new BillInfoReloadCallback(this));
		CommandService.enqueueFirst(task);	
	}
	
	/**
	 * Asks for exactly one merchant, count 1 on page 1, filtered by mercId with followed "0".
	 * StoreLookupCallback handles the answer.
	 */
	public void openMerchant(String merchantId)
	{
		MyProgressDialog.show(this, "进入商户...");
		Map<String, String> data = new HashMap<String, String>();
		data.put("mercId", merchantId);
		data.put("count", "1");
		data.put("page", "1");
		data.put("followed", "0");
		MerchantListQuery task = new MerchantListQuery(data);
		task.addEntry("", new StoreLookupCallback(this));
		CommandService.enqueueFirst(task);		
	}
	
	public void initViews()
	{

		ticketContainer = (LinearLayout) findViewById(R.id.order_detail_ticket_container);
		ticketTable = (TableLayout) findViewById(R.id.order_detail_ticket_table);
		
		updateTimeText = (TextView) findViewById(R.id.update_time);
		updateTimeLayout = (LinearLayout) findViewById(R.id.update_time_layout);
		updateTimeDivider = findViewById(R.id.update_time_divider);
		
		payButton = (Button) findViewById(R.id.pay_button);
		Log.i("状态", ""+order.getStatus());
		// Status codes 1 to 12 set the header title. Only status 1 (unpaid) shows the pay button,
		// and only status 4 shows the update time, and then only when it is not null. Any other
		// code leaves the title unchanged.
		switch(order.getStatus())
		{
		case 1:
			((TextView) findViewById(R.id.header_title)).setText("未支付");
			payButton.setText("付款");
			payButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			((TextView) findViewById(R.id.header_title)).setText("待验证");
			break;
		case 3:
			((TextView) findViewById(R.id.header_title)).setText("申请退款");
			break;
		case 4:
			((TextView) findViewById(R.id.header_title)).setText("全额退款成功");
			if (order.getUpdateTimeString() !=null) {
				updateTimeText.setText(order.getUpdateTimeString());
				updateTimeLayout.setVisibility(View.VISIBLE);
				updateTimeDivider.setVisibility(View.VISIBLE);
			}
			break;
		case 5:
			((TextView) findViewById(R.id.header_title)).setText("交易结束");
			break;
		case 6:
			((TextView) findViewById(R.id.header_title)).setText("订单取消");
			break;
		case 7:
			((TextView) findViewById(R.id.header_title)).setText("退款中");
			break;
		case 8:
			((TextView) findViewById(R.id.header_title)).setText("验证中");
			break;
		case 9:
			((TextView) findViewById(R.id.header_title)).setText("部分退款成功");
			break;
		case 10:
			((TextView) findViewById(R.id.header_title)).setText("支付撤销");
			break;
		case 11:
			((TextView) findViewById(R.id.header_title)).setText("支付撤销中");
			break;
		case 12:
			((TextView) findViewById(R.id.header_title)).setText("手机支付成功");
			break;
		}
		// Hides the ticket area when the order has no certificates. The list itself must not be
		// null, because it is also iterated below.
		if ( order.getPayCertificateMobileVo().size()==0 ) {
			ticketContainer.setVisibility(View.GONE);
		}
		
		// Clears old rows first, so calling initViews again after a reload does not duplicate
		// tickets.
		ticketTable.removeAllViews();
		for (PayCertificateMobileVo result:order.getPayCertificateMobileVo()) {
			TableRow tableRow = new TableRow(MyBillInfoActivity.this);
			View view = LayoutInflater.from(MyBillInfoActivity.this).inflate(R.layout.removed_item, null);
			TextView ticketCodeTextView = (TextView) view.findViewById(R.id.ticket_code_tv);
			TextView ticketStatusTextView = (TextView) view.findViewById(R.id.ticket_status_tv);
			if (result.getTicket_code() != null) {
				// 每四位字符后加一个空格，末尾除外
				String ticketCode = result.getTicket_code().replaceAll("\\w{4}(?!$)","$0 ");
				ticketCodeTextView.setText(ticketCode);
			}
			if (!result.isConsumed()) {
				ticketStatusTextView.setText("未消费");
			}else if (result.isConsumed()) {
				ticketStatusTextView.setText("已消费");
			}
			tableRow.addView(view);
			ticketTable.addView(tableRow);
		}
		
		
		ticketLayout = (LinearLayout) findViewById(R.id.ticketLayout);
		refundIcon = (ImageView) findViewById(R.id.order_info_refund_icon);
		refundLayout = (LinearLayout) findViewById(R.id.order_info_refund_layout);
		// The first character of the order number picks the order type. Only "B" orders keep the
		// ticket and refund sections. An empty order number makes substring throw.
		orderType = order.getOrderNo().substring(0, 1);
		if(!orderType.equals("B"))
		{
			ticketLayout.setVisibility(View.GONE);
			refundIcon.setVisibility(View.GONE);
			refundLayout.setVisibility(View.GONE);
		}
		
		goodImage = (ImageView) findViewById(R.id.goodPic);
		// The image path from the order is appended to a fixed upload base URL. The default
		// picture shows while loading and on error.
		Picasso.with(this).load("http://203.0.113.10/upl/uploads"+order.getGoodImage()).placeholder(R.drawable.pic_default1).error(R.drawable.pic_default1).into(goodImage);// 加载商品图片
		merchantLayout = (LinearLayout) findViewById(R.id.merchantLayout);
		merchantLayout.setOnClickListener(new MerchantClickListener(this));
		orderNoText = (TextView) findViewById(R.id.orderNo);
		orderNoText.setText(order.getOrderNo());
		createTimeText = (TextView) findViewById(R.id.createTime);
		
		merchantText = (TextView) findViewById(R.id.merchant_name);
		totalMoneyText = (TextView) findViewById(R.id.total_money);
		goodNumText = (TextView) findViewById(R.id.goodsNum);
		goodNumText.setText(order.getGoodNum()+"");
		goodNameText = (TextView) findViewById(R.id.goodName);
		goodNameText.setText(order.getGoodName());
		merchantText.setText(order.getMercIdString());
		totalMoneyText.setText(order.getTotalMoney()+"");
		createTimeText.setText(order.getCreateTimeString());
		refundButton =  (Button) findViewById(R.id.refund_button);
		// The refund button appears only when isRefund is 1 and the status is 2, 8 or 12. Its
		// click listener is attached in every case.
		if ((order.getIsRefund() == 1 && order.getStatus() == 2) || (order.getIsRefund() == 1 && order.getStatus() == 8) || (order.getIsRefund() == 1 && order.getStatus() == 12))
		{
			refundButton.setVisibility(View.VISIBLE);
		}
		refundButton.setOnClickListener(new RefundClickListener(MyBillInfoActivity.this));
		payButton.setOnClickListener(new PayClickListener(MyBillInfoActivity.this));
	}
	/**
	 * Sends a ConfigTypeListTask with no parameters. RefundListCallback handles the reply.
	 */
	public void loadCertificates()
	{
		HashMap<String, String> data = new HashMap<String, String>();
		ConfigTypeListTask task = new ConfigTypeListTask(data);
		task.addEntry("", new RefundListCallback(this));
		CommandService.enqueueFirst(task);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0 with result 200 marks a finished refund. The activity hides the refund button,
		// reloads the order, broadcasts "PaymentTickey", passes 200 back to its caller and closes.
		if (requestCode == 0 && resultCode == 200) {
			Log.i("TAG", "成功");
			refundButton.setVisibility(View.GONE);
			initData();
			this.sendBroadcast(new Intent("PaymentTickey"));
			this.setResult(200);
			this.finish();
			return;
		}
		// With null data nothing happens and the screen stays open. Otherwise the extras must
		// contain "pay_result", which is compared case-insensitively. Success opens
		// ShowPaymentTickeActivity for this order, and cancel or any other value shows a toast and
		// closes.
		if (data != null) 
		{
			String result = data.getExtras().getString("pay_result");
			Log.e("", result);
			if (result.equalsIgnoreCase("success")) 
			{
				showShortToast("支付成功!");
				Intent intent = new Intent(this,ShowPaymentTickeActivity.class);
				intent.putExtra("orderNo", order.getOrderNo());
				startActivity(intent);
				this.finish();
			}
			else if (result.equalsIgnoreCase("cancel")) 
			{
				showShortToast("你已取消本次订单的支付!");
				this.finish();
			}
			else 
			{
				showShortToast("支付失败!");
				this.finish();

			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail_info);

		sharedConfig=PicCacheManager.getInstance();
		String key = getIntent().getStringExtra("KEY");
		// In the "TICKETINFO" branch the order field stays null here. Only the order number is
		// passed on.
		if ("TICKETINFO".equals(key))
		{
			loadOrderByNo(getIntent().getStringExtra("ORDERID"));
		}
		else
		{
			Bundle bundle = getIntent().getBundleExtra("bundle");
			order = (SysOrderVo) bundle.getSerializable("data");
			loadOrderByNo(order.getOrderNo());
		}
		
	}

	public void topClick(View view)
	{
		switch(view.getId())
		{
		case R.id.header_back:
			finish();
			break;
		}
	}

}
