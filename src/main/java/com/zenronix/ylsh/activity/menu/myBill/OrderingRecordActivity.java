/*
 * Shows the dishes of a menu order and lets an unpaid order be submitted for payment. onCreate
 * hides the submit button and starts CommandService. initOrder then reads the SysOrderVo from the
 * "bundle" extra, reveals the button only for status 1, and queues a MenuOrderDetailQuery with
 * OrderItemsCallback. initViews shows the goods list, goodsCount and totalPrice as they stand when
 * it is called. onClick handles the back header and the submit button, which sends a
 * ConfirmOrderTask to PayCalcCallback2.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.MenuGdsRefAdapter;
import com.zenronix.ylsh.api.ConfirmOrderTask;
import com.zenronix.ylsh.api.MenuOrderDetailQuery;
import com.zenronix.ylsh.bean.entity.MenuGdsRefVos;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderingRecordActivity extends Activity implements View.OnClickListener{
	
	private TextView titleText;
	private ListView goodsList;
	private MenuGdsRefAdapter goodsAdapter;
	List<MenuGdsRefVos> goods;
	private TextView orderNoText;
	private String statusText, mercId;
	private TextView totalCountText;
	private TextView totalPriceText;
	private Button submitButton;
	private SysOrderVo order;
	private int status;
	
	/**
	 * Shown by initViews as "共N道菜"; it stays 0 until set.
	 */
	int goodsCount = 0;
	
	/**
	 * Shown by initViews after a "￥" sign; it stays 0 until set.
	 */
	double totalPrice = 0;
	
	private void loadOrderDetail()
	{
		MyProgressDialog.show(this, "正在加载...");
		Map<String, String> data = new HashMap<String, String>();
		data.put("orderNo", order.getOrderNo());
		MenuOrderDetailQuery task = new MenuOrderDetailQuery(data);
		task.addEntry("", new OrderItemsCallback(this));
		CommandService.enqueueFirst(task);
	}
	
	final void initViews()
	{
		
		// The back header view is given this activity as its click listener, so onClick's
		// header_back case closes the screen.
		titleText =(TextView) findViewById(R.id.header_back);
		orderNoText = (TextView) findViewById(R.id.header_title);
		goodsList  = (ListView) findViewById(R.id.order_goods_list);
		totalCountText = (TextView) findViewById(R.id.item_name);
		totalPriceText  = (TextView) findViewById(R.id.item_amount);
		titleText.setOnClickListener(this);
		orderNoText.setGravity(Gravity.LEFT);
		orderNoText.setText("订单号:"+order.getOrderNo());
		goodsAdapter = new MenuGdsRefAdapter(this, goods);
		goodsList.setAdapter(goodsAdapter);
		totalCountText.setText("共"+goodsCount+"道菜");
		totalPriceText.setText("￥"+totalPrice);
	}
	
	/**
	 * Needs submitButton to be found first, which onCreate does before calling this.
	 */
	public void initOrder()
	{
		Bundle bundler = getIntent().getBundleExtra("bundle");
		order = (SysOrderVo) bundler.getSerializable("data");
		status =  order.getStatus();
		statusText = order.getStatusString();
		mercId = order.getMercIdString();
		if (status==1)
		{
			submitButton.setVisibility(View.VISIBLE);
			submitButton.setText("提交订单");
			submitButton.setOnClickListener(this);
		}
		loadOrderDetail();
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.header_back:
			this.finish();
			break;
		case R.id.order_detial_btn:
		{
			MyProgressDialog.show(this, "正在付款...");
			Map<String, String> data = new HashMap<String, String>();
			data.put("orderNo", order.getOrderNo());
			// No coupon and no points are used, so both are sent as "0".
			data.put("selected_coupon_id", "0");
			data.put("consume_point_count", "0");
			data.put("payment_amount", order.getTotalMoney()+"");
			String useMember;
			// A null isMember is treated as not a member.
			if (order.getIsMember() !=null && order.getIsMember() ==1)
			{
				useMember = "true";
			}
			else
			{
				useMember =  "false";
			}
			data.put("useMember", useMember);
			data.put("need_carry_out" ,order.getIsSend() ==1?  "true" : "false");
			// The sign is a salted MD5 of the order number, "0", "0", useMember and the carry-out
			// flag. For example, order "M1" that is neither a member order nor sent hashes
			// "M100falsefalse".
			data.put("sign", Md5Util.md5WithSalt(order.getOrderNo()+"0"+"0"+useMember+(order.getIsSend() ==1?  "true" : "false")));
			ConfirmOrderTask task = new ConfirmOrderTask(data);
			task.addEntry("", new PayCalcCallback2(this));
			CommandService.enqueueFirst(task);	
			break;
		}		
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ordering_record);
		submitButton = (Button) findViewById(R.id.order_detial_btn);
		// Hidden by default. initOrder reveals it only for unpaid orders.
		submitButton.setVisibility(View.GONE);
		// The service is started before initOrder queues its first task.
		startService(new Intent(OrderingRecordActivity.this, CommandService.class));
		initOrder();
	}
}
