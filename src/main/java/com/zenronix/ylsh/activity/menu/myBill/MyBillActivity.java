/*
 * Shows the signed-in user's bills in a pull-to-refresh list and lets the user reload, page
 * through, filter and delete them. loadBills builds a UserBillsQuery of ten bills per page and
 * queues it on CommandService with a BillListCallback. The page number comes from refreshMode, and
 * the unpaid-only flag comes from onlyNotPayed. The bills list is shared with OrderAdapter, and
 * updateEmptyView and initData show either the list or an empty message. A long press opens a
 * confirm dialog with request code 5, and onActivityResult turns its returned position into a
 * deleteBill request. showCategory builds the category and status popups.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CategoryAdapter;
import com.zenronix.ylsh.adapter.OrderAdapter;
import com.zenronix.ylsh.api.DeleteMyBillTask;
import com.zenronix.ylsh.api.UserBillsQuery;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyAlertDialog;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBillActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
	
	private TextView filterText;
	
	private List<Map<String, Object>> categoryItems;
	
	View emptyView;
	private TextView emptyText;
	PullToRefreshListView refreshListView;
	OrderAdapter adapter;
	
	/**
	 * "PullDown" resets page to 1 and "PullUp" advances it. Any other value, including null before
	 * the first refresh, leaves page as it is.
	 */
	String refreshMode;
	
	/**
	 * The same list object is handed to OrderAdapter in initViews, so changes made to it appear
	 * once the adapter is notified.
	 */
	List<SysOrderVo> bills = new ArrayList<SysOrderVo>();
	
	/**
	 * One-based page number sent to the server. Because refreshMode is still null on the first
	 * load from onCreate, that load requests page 1.
	 */
	int page = 1;
	/**
	 * Chooses both the query flag and the empty-list message. Only onItemClick changes it, when
	 * status row 1 is picked.
	 */
	boolean onlyNotPayed = false;
	
	private List<HashMap<String,String>> sourceList = new ArrayList<HashMap<String,String>>();
	private List<HashMap<String,String>> tempList = new ArrayList<HashMap<String,String>>();
	
	List<String> categoryNames;
	List<String> statusNames;
	
	/**
	 * Passed to CategoryAdapter as the highlighted row when the category popup opens.
	 */
	int categoryIndex = 0;
	/**
	 * Passed to CategoryAdapter as the highlighted row when the status popup opens.
	 */
	int statusIndex = 0;
	
	String selectedCategory;
	String selectedStatus;
	
	private View popupView;
	PopupWindow popupWindow;
	ListView popupList;
	
	Drawable arrowDrawable;
	
	/**
	 * The position must be a valid index into bills. The sign is a salted MD5 of the user name
	 * followed by the order number, so user "u" with order "B1" hashes "uB1". DeleteBillCallback
	 * is given the position so it can act on that row.
	 */
	private void deleteBill(int posiiton)
	{
		Map<String, String> data = new HashMap<String, String>();
		data.put("billId", bills.get(posiiton).getOrderNo().toString());
		data.put("username", MainApplication.currentCustomer.getUserName());
		data.put("sign", Md5Util.md5WithSalt(MainApplication.currentCustomer.getUserName()+bills.get(posiiton).getOrderNo().toString()));	
		DeleteMyBillTask task = new DeleteMyBillTask(data);
		task.addEntry("", new DeleteBillCallback(this, posiiton));
		CommandService.enqueueFirst(task);
	}
	
	/**
	 * This needs initViews to have run first, because it uses emptyText, emptyView and adapter.
	 * With no bills it shows the unpaid or general empty message. Otherwise it refreshes the
	 * already attached adapter and hides the empty layout.
	 */
	final void updateEmptyView()
	{
		if (this.bills.size() == 0 || bills == null)
		{
			if (onlyNotPayed)
			{
				emptyText.setText("暂无未支付账单");
			}
			else
			{
				emptyText.setText("暂无我的账单");
			}
			emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * For example, a pull-up while on page 1 moves page to 2 and sends count 10, page 2. The
	 * tempBool argument becomes the "true" or "false" string in onlyNotPayed.
	 */
	public void loadBills(boolean tempBool)
	{
		if ("PullDown".equals(refreshMode))
		{
			page = 1;
		}
		else if ("PullUp".equals(refreshMode))
		{
			page++;
		}
		Map<String, String> data = new HashMap<String, String>();
		// If reading the current customer throws, the stack trace is printed and the request is
		// still sent, without a username.
		try {
			data.put("username", MainApplication.currentCustomer.getUserName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (tempBool)
		{
			data.put("onlyNotPayed", "true");
		}
		else
		{
			data.put("onlyNotPayed", "false");
		}
		
		data.put("count", "10");
		data.put("page", page + "");
		UserBillsQuery task = new UserBillsQuery(data);
		task.addEntry("", new BillListCallback(this));
		CommandService.enqueueFirst(task);
	}
	
	/**
	 * Same empty check as updateEmptyView, but when bills exist it attaches the adapter to the
	 * list instead of notifying it.
	 */
	@Override
	public void initData()
	{
		if (this.bills.size() == 0 || bills == null)
		{
			if (onlyNotPayed)
			{
				emptyText.setText("暂无未支付账单");
			}
			else
			{
				emptyText.setText("暂无我的账单");
			}
			emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			refreshListView.setAdapter(adapter);
			emptyView.setVisibility(View.GONE);
		}
		
	}

	@Override
	public void bindListeners()
	{
		// The long-click listener goes on the inner ListView from getRefreshableView. Item clicks
		// and refresh events go to the pull-to-refresh wrapper.
		refreshListView.getRefreshableView().setOnItemLongClickListener(this);
		refreshListView.setOnItemClickListener(new BillItemClickListener(this));
		refreshListView.setOnRefreshListener(new BillRefreshListener(this));
	}
	
	/**
	 * Must run before any load is queued and before the empty-view helpers are used, because it
	 * creates the adapter and finds the empty views.
	 */
	public void initViews()
	{
		((TextView) findViewById(R.id.header_title)).setText("我的订单");
		refreshListView =(PullToRefreshListView)findViewById(R.id.order_option_list);
		refreshListView.setMode(Mode.BOTH);		
		emptyView =  findViewById(R.id.listViewEmptyLayout);
		emptyText = (TextView) findViewById(R.id.hint);
		emptyText.setText("暂无我的账单");
		adapter = new OrderAdapter(this, bills);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request code 2 always reloads page 1 of the current filter, whatever the result code,
		// and returns early.
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("result", "进入:"+requestCode);
		if (requestCode == 2)
		{
			Log.i("result", "进入1");
			MyProgressDialog.show(this);
			refreshMode = "PullDown";
			loadBills(onlyNotPayed);
			return;
		}
		// Request code 5 is the delete dialog started by onItemLongClick. A missing "position"
		// extra defaults to -1, and then nothing is deleted.
		if (resultCode == RESULT_OK) 
		{
			if (requestCode == 5)
			{
				int position =  data.getIntExtra("position", -1);
				if (position != -1)
				{
					deleteBill(position);
				}
			}
			else if (requestCode == 2)
			{
				refreshMode = "PullDown";
				loadBills(onlyNotPayed);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_filter_list);
		// Bounds are set here because setCompoundDrawables in showCategory draws only with
		// explicit bounds.
		arrowDrawable = getResources().getDrawable(R.drawable.imgbtn_arrow);
		arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
		// Views and listeners are set up around the first load, which shows a progress dialog and
		// asks for every bill, not only unpaid ones.
		initViews();
		MyProgressDialog.show(this);
		loadBills(onlyNotPayed);
		bindListeners();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
	}

	public void topClick(View view)
	{
		switch(view.getId())
		{
		case R.id.header_back:
			this.finish();
			break;
		}
	}

	/**
	 * This uses statusNames, which exists only after showCategory has run. Row 1 ("未支付") switches
	 * to unpaid-only, and any other row shows all bills. In both cases it reloads page 1.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) 
	{
		view.getId();
		((TextView) findViewById(R.id.status_filter)).setText(statusNames.get(position));
		MyProgressDialog.show(this);
		refreshMode = "PullDown";
		if (position != 1)
		{
			onlyNotPayed = false;
		}
		else
		{
			onlyNotPayed = true;
		}
		loadBills(onlyNotPayed);
	}

	/**
	 * Subtracts one because the inner ListView counts the header row, so the first bill at list
	 * position 1 becomes bills index 0. Request code 5 routes the dialog result to the delete
	 * branch of onActivityResult.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) 
	{
		startActivityForResult(new Intent(MyBillActivity.this, MyAlertDialog.class).putExtra("titleIsCancel", true).putExtra("msg", "删除我的账单？").putExtra("cancel", true).putExtra("position", position-1), 5);
		return true;
	}
	
	/**
	 * Rebuilds both name lists on each call. Whichever filter text was tapped gets the down arrow
	 * while its popup is open, and the dismiss listener receives the up arrow to put back.
	 */
	public void showCategory(View view)
	{
		TextView statusText = (TextView) findViewById(R.id.status_filter);
		TextView categoryText = (TextView) findViewById(R.id.category_filter);
		final Drawable arrowDown = getResources().getDrawable(R.drawable.arrow_down);
		final Drawable arrowUp = getResources().getDrawable(R.drawable.arrow_up);
		arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
		arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
		statusNames = new ArrayList<String>();
		categoryNames = new ArrayList<String>();
		categoryNames.add("全部分类");
		categoryNames.add("主动支付");
		categoryNames.add("定位支付");
		categoryNames.add("推送支付");
		categoryNames.add("账单支付");

		statusNames.add("全部状态");
		statusNames.add("未支付");
		statusNames.add("待验证");
		statusNames.add("申请退款");
		statusNames.add("全部退款成功");
		statusNames.add("交易结束");
		statusNames.add("订单取消");
		statusNames.add("退款中");
		statusNames.add("验证中");
		statusNames.add("部分退款成功");
		statusNames.add("支付撤销");
		statusNames.add("支付撤销中");
		statusNames.add("手机支付成功");

		WindowManager wManager =  (WindowManager)getSystemService(WINDOW_SERVICE);
		popupView = LayoutInflater.from(this).inflate(R.layout.branch_list, null);
		popupList = (ListView) popupView.findViewById(R.id.branchList);

		if (view.getId() == R.id.category_filter)
		{
			popupList.setAdapter(new CategoryAdapter(this, categoryNames, categoryIndex));
			categoryText.setCompoundDrawables(arrowDrawable, null, arrowDown, null);
		}
		else if (view.getId() == R.id.status_filter)
		{
			popupList.setAdapter(new CategoryAdapter(this, statusNames, statusIndex));
			statusText.setCompoundDrawables(arrowDrawable, null, arrowDown, null);
		}
		// The popup is half the screen width.
		popupWindow =  new PopupWindow(popupView, wManager.getDefaultDisplay().getWidth()/2, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupList.setOnItemClickListener(new FilterItemClickListener(this, view, categoryText, statusText));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// Together with focusable and outside-touchable, a background drawable lets taps outside
		// the popup dismiss it on older Android versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int xPos = 0;
		
		// The category popup sits at the left edge, and the status popup is pushed to the right
		// edge. On a 1080-pixel-wide screen the popup is 540 wide, so xPos is 1080 - 540 = 540.
		if (view.getId() == R.id.category_filter)
		{
			xPos = 0;
		}
		else if (view.getId() == R.id.status_filter)
		{
			xPos = wManager.getDefaultDisplay().getWidth() - popupWindow.getWidth();
		}
		Log.i("coder", "xPos:"+xPos);
		popupWindow.setOnDismissListener(new FilterDismissListener(this, categoryText, arrowUp, statusText));
		popupWindow.showAsDropDown(view, xPos, 0);
	}
}
