/*
 * Shows the picked dishes passed in from the ordering screen, totals them and sends an order for
 * them. readIntent must run before initViews. It gets the title, merchant id and dish list, and
 * drops dishes with quantity 0. initViews shows the remaining list or an empty state. The submit
 * button joins dish ids and quantities into comma strings and queues a signed order task.
 * StoreOrderSubmitCallback gets the reply.
 */
package com.zenronix.ylsh.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.MenuGoodsAdapter2;
import com.zenronix.ylsh.api.CreateUserMenuOrdersTask;
import com.zenronix.ylsh.bean.entity.MenuGoods.MenuGood;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderSubmitActivity extends Activity implements View.OnClickListener {

	private TextView backButton;
	private TextView titleView;
	private LinearLayout emptyLayout;
	private ListView listView;
	private TextView countText;
	private TextView priceText;
	private Button submitButton;

	private MenuGoodsAdapter2 adapter;

	private int totalCount;
	double totalPrice;
	String title;
	private String merchantId;

	private OrderMessMobileVo orderMessage;
	/**
	 * This is the deserialized list from the intent. The same instance is filtered, displayed and
	 * sent.
	 */
	private List<MenuGood> goods;



	
	
	private void updateTotals(int count, double price) {
		countText.setText("共" + count + "道菜");
		priceText.setText("￥" + price);
	}

	private void initViews() {
		backButton = (TextView) this.findViewById(R.id.topBack);
		titleView = (TextView) this.findViewById(R.id.topTitle);
		emptyLayout = (LinearLayout) this.findViewById(R.id.linearLayout_orderForm_empty);
		listView = (ListView) this.findViewById(R.id.listView_orderDetail_goods);
		countText = (TextView) this.findViewById(R.id.textView_orderForm_orderedCount);
		priceText = (TextView) this.findViewById(R.id.textView_orderForm_orderedPrice);
		submitButton = (Button) this.findViewById(R.id.button_orderForm_submit);

		submitButton.setText("提交订单");
		
		backButton.setOnClickListener(this);
		titleView.setGravity(Gravity.LEFT);
		titleView.setText(title);

		// With nothing picked, the empty view shows and the submit button is hidden, so an empty
		// order cannot be sent.
		if(goods.size()==0){
			emptyLayout.setVisibility(View.VISIBLE);
			submitButton.setVisibility(View.GONE);
		}
		
		adapter = new MenuGoodsAdapter2(this,goods);
		listView.setAdapter(adapter);

		recalculateTotals();
		
		submitButton.setOnClickListener(this);
	}

	public void readIntent() {
		orderMessage = new OrderMessMobileVo();
		
//		读取intent
		Intent intent=getIntent();
		title=intent.getExtras().getString("title");
		merchantId=intent.getExtras().getString("mercId");
		
		// Goes backwards, so removing index i does not shift the indexes still to be checked. A
		// forward loop would skip the entry after each removal.
		goods=(List<MenuGood>)intent.getSerializableExtra("list");
		
		for(int i=goods.size()-1;i>=0;i--){
			if(goods.get(i).getNumber()==0){
				goods.remove(i);
			}
		}
	}
	
	/**
	 * Sums quantity and quantity times groupon price through BigDecimal built from decimal
	 * strings. totalPrice keeps the result, and onClick sends it as the order total.
	 */
	public void recalculateTotals() {
		totalCount = 0;
		BigDecimal sum = BigDecimal.ZERO;
		for (int i = 0; i < goods.size(); i++) {
			totalCount += goods.get(i).getNumber();
			sum = sum.add(new BigDecimal(String.valueOf(goods.get(i).getGrouponPrice()))
					.multiply(BigDecimal.valueOf(goods.get(i).getNumber())));
		}
		totalPrice = sum.doubleValue();
		updateTotals(totalCount, totalPrice);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.topBack:
			finish();
			break;
		case R.id.button_orderForm_submit:
			  //提交订单
			MyProgressDialog.show(StoreOrderSubmitActivity.this, "正在生成订单...");
			
			// Builds two parallel comma lists in list order. For example, dishes with ids 7 and 9
			// and quantities 2 and 1 give "7,9" and "2,1".
			String dishId=null,count=null;
			for(int i=0;i<goods.size();i++){
				if(i==0){
					dishId=goods.get(i).getId()+"";
					count=goods.get(i).getNumber()+"";
				}else{
					dishId=dishId+","+goods.get(i).getId();
					count=count+","+goods.get(i).getNumber();
				}
			}
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("mercId", merchantId);
			map.put("goodIdStr", dishId);
			map.put("countStr", count);
			map.put("seatInfo", "0");
			map.put("totalPrice", totalPrice+"");
			
			// The sign is the merchant id, the id string, the count string and the seat info "0",
			// joined in that order. For the example above with merchant "M8", that is "M87,92,10".
			map.put("sign", Md5Util.md5WithSalt(merchantId+dishId+count+"0"));
			CreateUserMenuOrdersTask task = new CreateUserMenuOrdersTask(map);
			task.addEntry("", new StoreOrderSubmitCallback(this));
			CommandService.enqueueFirst(task);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_orderform_detail);
		// Starts the command service that runs the queued order task.
		this.startService(new Intent(this,CommandService.class));
		
		this.readIntent();
		this.initViews();
	}

}
