/*
 * Lets the user pick dishes from one merchant's menu and passes the picks on to the order submit
 * screen. initData reads the merchant name and id from the intent, creates the empty lists and
 * queues the menu query. initViews then binds those lists to the category and dish adapters.
 * StoreMenuCallback gets the query reply. A category tap filters the full menu list into
 * filteredGoods, which is the list the dish adapter shows. Totals are always computed over the
 * full menu list. The submit button sends that whole list on.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CookSpecieAdapter;
import com.zenronix.ylsh.adapter.MenuGoodsAdapter;
import com.zenronix.ylsh.api.MenuGoodsQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MenuGoods;
import com.zenronix.ylsh.bean.entity.MenuGoods.CookSpecie;
import com.zenronix.ylsh.bean.entity.MenuGoods.MenuGood;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private TextView backButton;
	private TextView titleView;
	private ListView categoryList;
	private TextView categoryTitle;
	private ListView dishList;
	private TextView dishCountText;
	private TextView totalPriceText;
	private Button submitButton;

	private String merchantName;
	private String merchantId;

	MenuGoods menuGoods;
	List<CookSpecie> cookSpecies;
	List<MenuGood> menuGoodsList;

	/**
	 * This is the list instance given to the dish adapter. It is refilled in place and never
	 * replaced, so the adapter keeps seeing it.
	 */
	private List<MenuGood> filteredGoods;
	
	private int totalCount;
	private double totalPrice;

	/**
	 * The id of the chosen category. A dish belongs to it when the dish's subType equals this id.
	 */
	private int selectedType;
	
	CookSpecieAdapter categoryAdapter;
	private MenuGoodsAdapter dishAdapter;

	// Control category selection
	void selectCategory(int position) {
		categoryTitle.setText(cookSpecies.get(position).getName());
		selectedType = cookSpecies.get(position).getId();
		// 让这里面所有的dishItem过滤
		filteredGoods.clear();
		for(int i=0;i<menuGoodsList.size();i++){
			if(selectedType==menuGoodsList.get(i).getSubType()){
				filteredGoods.add(menuGoodsList.get(i));
			}
		}
		dishAdapter.notifyDataSetChanged();
	}

	/**
	 * Shows the price using double's toString form, so 28.3 appears as "￥28.3" and 30 appears as
	 * "￥30.0".
	 */
	private void updateTotals(int count, double price) {
		dishCountText.setText("共" + count + "道菜");
		totalPriceText.setText("￥" + price);
	}

	private void loadDishes(String mercId) {
		
		Map<String, String> map = new HashMap<String, String>();
		map.put("mercId", merchantId);
		//加载商品菜单
		MenuGoodsQuery query = new MenuGoodsQuery(map);
		// The reply goes to StoreMenuCallback, and the query is put ahead of already-queued tasks.
		query.addEntry("", new StoreMenuCallback(this));
		CommandService.enqueueFirst(query);
		
	}

	// Loading UI components
	private void initViews() {
		// Retrieve view objects
		backButton = (TextView) this.findViewById(R.id.topBack);
		titleView = (TextView) this.findViewById(R.id.topTitle);
		categoryList = (ListView) this.findViewById(R.id.listView_orderForm_type);
		categoryTitle = (TextView) this.findViewById(R.id.textView_orderForm_type);
		dishList = (ListView) this.findViewById(R.id.listView_orderForm_goods);

		dishCountText = (TextView) this.findViewById(R.id.textView_orderForm_orderedCount);
		totalPriceText = (TextView) this.findViewById(R.id.textView_orderForm_orderedPrice);
		submitButton = (Button) this.findViewById(R.id.button_orderForm_submit);

		backButton.setOnClickListener(this);
		titleView.setGravity(Gravity.LEFT);
		titleView.setText(merchantName);

		// The adapters get the lists made in initData, which is why onCreate must call initData
		// first.
		categoryAdapter = new CookSpecieAdapter(this,cookSpecies);
		dishAdapter = new MenuGoodsAdapter(this, filteredGoods);

		categoryList.setAdapter(categoryAdapter);
		dishList.setAdapter(dishAdapter);

		categoryList.setOnItemClickListener(this);

		// Before the menu has loaded, this shows the zero defaults, "共0道菜" and "￥0.0".
		updateTotals(totalCount, totalPrice);

		submitButton.setOnClickListener(this);
		
	}
	
	@Override
	public void initData() {
		//读取intent
		Intent intent=getIntent();
		merchantName=intent.getExtras().getString("mercName");
		merchantId=intent.getExtras().getString("mercId");
		
		menuGoods = new MenuGoods();
		
		cookSpecies = new ArrayList<CookSpecie>();
		menuGoodsList = new ArrayList<MenuGood>();
		
		filteredGoods = new ArrayList<MenuGood>();
		
		loadDishes(merchantId);
		
	}
	/**
	 * Sums quantity and quantity times groupon price over every dish, not just the filtered ones.
	 * Each price goes through its decimal string into BigDecimal, so the products add up without
	 * binary rounding. For example, dishes at 12.5 × 2 and 3.3 × 1 give 3 dishes and 28.3.
	 */
	public void recalculateTotals() {
		totalCount = 0;
		BigDecimal sum = BigDecimal.ZERO;
		for (int i = 0; i < menuGoodsList.size(); i++) {
			totalCount += menuGoodsList.get(i).getNumber();
			sum = sum.add(new BigDecimal(String.valueOf(menuGoodsList.get(i).getGrouponPrice()))
					.multiply(BigDecimal.valueOf(menuGoodsList.get(i).getNumber())));
		}
		totalPrice = sum.doubleValue();
		updateTotals(totalCount, totalPrice);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topBack:
			finish();
			break;
		case R.id.button_orderForm_submit:
			Intent submit=new Intent(StoreOrderActivity.this, StoreOrderSubmitActivity.class);
			submit.putExtra("title", merchantName);
			submit.putExtra("mercId", merchantId);
			// The full list is sent, including dishes with quantity 0. The submit screen removes
			// those.
			submit.putExtra("list",(Serializable)menuGoodsList);
			startActivity(submit);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_orderform);
		
		// Starts the command service that runs the queued menu query.
		this.startService(new Intent(this,CommandService.class));
		
		this.initData();
		
		this.initViews();
		
		// The dialog is shown after the query is queued. The query's reply handler is what would
		// dismiss it.
		MyProgressDialog.show(this, "正在加载中...");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.listView_orderForm_type:
			categoryAdapter.setSelectedPosition(position);
			this.selectCategory(position);
			break;
		}
	}

}
