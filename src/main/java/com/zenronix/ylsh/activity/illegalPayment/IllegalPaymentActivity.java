/*
 * Shows a three-item menu grid for the traffic-fine section and routes taps to the query,
 * payment-record and notes screens. onCreate runs initData before initViews because the
 * MenuAdapter is built from menuList, which initData fills. The back control in the title bar
 * finishes the activity.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.MenuAdapter;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class IllegalPaymentActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private View titleBar;
	private TextView titleText;
	private TextView backButton;
	private GridView menuGrid;
	private List<MenuBean> menuList;
	/**
	 * menuTitles and menuIcons are parallel arrays, and index i of each forms the i-th MenuBean,
	 * so both need the same length.
	 */
	private String[] menuTitles = new String[]{"交通违法罚款","缴费记录","注意事项"};
	private int[] menuIcons = new int[]{R.drawable.siko,R.drawable.recordform,
			R.drawable.tips};
	
	private void initViews(){
		titleBar = findViewById(R.id.titleLayout);
		titleText = (TextView) titleBar.findViewById(R.id.titleTextView);
		backButton = (TextView) titleBar.findViewById(R.id.curTitle);
		// The title views are looked up inside titleBar, so the layout must contain titleLayout
		// with both child ids.
		titleText.setText("安徽省非税收入网上收缴平台");
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		//功能菜单表
		MenuAdapter menuAdapter = new MenuAdapter(this, menuList);
		menuGrid = (GridView) findViewById(R.id.menuGrid);
		menuGrid.setAdapter(menuAdapter);
		menuGrid.setOnItemClickListener(this);
	}
	
	@Override
	public void initData() {
		menuList = new ArrayList<MenuBean>();
		for (int i = 0; i < menuTitles.length; i++) {
			menuList.add(new MenuBean(menuTitles[i], menuIcons[i]));
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.curTitle:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_illegal_payment);
		initData();
		initViews();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Grid positions follow the order of menuTitles: 0 opens QueryActivity, 1 opens
		// RecordActivity and 2 opens WebViewActivity. Reordering the arrays means changing these
		// cases too.
		switch (position) {
		case 0:
			startActivity(new Intent(this, QueryActivity.class));
			break;

		case 1:
			startActivity(new Intent(this, RecordActivity.class));
			break;
		case 2:
			startActivity(new Intent(this, WebViewActivity.class));
			break;
		}
	}
}
