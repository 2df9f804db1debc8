/*
 * Lists the user's saved addresses. When started with the "getAddress" extra set to true, it
 * returns the tapped address to the caller. initData sets pickMode and starts the list request
 * before initView, and each request's callback receives this activity. Adding or editing opens
 * EditAddressActivity for a result, and any returning result reloads the list. Deletion goes
 * through a confirmation dialog, and both deletion and changing the default address are sent as
 * their own requests.
 */
package com.zenronix.ylsh.activity.center;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.AddressAdapter;
import com.zenronix.ylsh.api.AddressListRequest;
import com.zenronix.ylsh.api.DefaultAddressRequest;
import com.zenronix.ylsh.api.DeleteAddressRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.AddressBean;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddressListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	private TextView titleView,backView;
	TextView emptyText;
	
	private Button addButton;
	ListView addressListView;
	List<AddressBean> addressList;
	AddressAdapter addressAdapter;
	View emptyView;
	
	/**
	 * Set only in initData. The item-click listener that returns an address is installed only when
	 * this is true.
	 */
	private Boolean pickMode = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address_list);
        initData();
        initView();
    }
	
	/**
	 * Passes the bean under "addressVo", the key EditAddressActivity reads to switch into edit
	 * mode. The request code 1000 does not matter, because onActivityResult reloads for any code.
	 */
	public void editAddress(int index) {
		Intent intent = new Intent(appContext, EditAddressActivity.class);
		intent.putExtra("addressVo", addressList.get(index));
		startActivityForResult(intent, 1000);
	}
	
	@Override
	public void initData() {
		if(getIntent().getBooleanExtra("getAddress", false)) {
			pickMode = true;
		}
		loadAddresses();
	}
	
	@SuppressLint("NewApi")
	public void confirmDelete(final int index) {
		new AlertDialog.Builder(this,5).setTitle("温馨提示").setMessage("确认删除此地址？")
				.setCancelable(false)
				.setPositiveButton("确定", new DeleteAddressListener(this,index))
				.setNegativeButton("取消", new DismissDialogListener(this))
				.create().show();
	}
	
	/**
	 * Takes the address id, not a list position, and sends it as a string under "id".
	 * AddressListCallback handles the reply.
	 */
	public void deleteAddress(int addressid) {
		MyProgressDialog.show(this, "正在删除收货地址...");
		Map<String,String> request = new HashMap<String,String>();
		request.put("id",addressid+"");
		DeleteAddressRequest deleteAddressRequest  = new DeleteAddressRequest(request);
		deleteAddressRequest.addEntry("", new AddressListCallback(this));
		CommandService.enqueueFirst(deleteAddressRequest);
	}
	
	public void initView() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("地址管理");
		
		backView = (TextView) findViewById(R.id.back);
		backView.setOnClickListener(this);
		
		addressListView = (ListView) findViewById(R.id.list);
		emptyView = findViewById(R.id.tips_empty);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyText.setText("暂无收货地址");
		addButton = (Button) findViewById(R.id.btn_add_address);
		addButton.setOnClickListener(this);
		
		if(pickMode) {
			addressListView.setOnItemClickListener(this);
		}
	}
	
	
	/**
	 * Sends the address id as a string under "id". AddressResultCallback handles the reply.
	 */
	public void setDefaultAddress(int addrId) {
		 MyProgressDialog.show(this,"修改默认地址...");
	        Map<String,String> params = new HashMap<String,String>();
	        params.put("id", addrId+"");
	        DefaultAddressRequest request = new DefaultAddressRequest(params);
	        request.addEntry("", new AddressResultCallback(this));
	        CommandService.enqueueFirst(request);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
	    case R.id.btn_add_address:
	    	startActivityForResult(new Intent(this, EditAddressActivity.class), 10);
	    	break;
		default:
			break;
		}
	}
	
	public void loadAddresses() {
		MyProgressDialog.show(this, "正在查询收货地址...");
		HashMap<String, String> params = new HashMap<String, String>();
        AddressListRequest request = new AddressListRequest(params);
        request.addEntry("", new AddressListCallback2(this));
        CommandService.enqueueFirst(request);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadAddresses();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("address", addressList.get(position));
		// Returns the chosen AddressBean under "address" with result code 0x10 (16), then closes
		// this screen.
		setResult(0x10, intent);
		finish();
	}

}
