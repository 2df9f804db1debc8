/*
 * Builds a one-item purchase screen for either a SysGoodVo or a SysGdsReferenceVo taken from the
 * launching intent, showing original, unit and total price and letting the quantity change through
 * separate plus and minus listeners for each kind. Submitting goes through commit, which first
 * asks for confirmation via a dialog activity unless the goods allow refunds, and then
 * submitOrder, which picks one of three order requests from the intent extras and hands the reply
 * to a callback. Goods with pick method 2 need a delivery address: onCreate sets needCarryOut and
 * queues a default-address query, and the address list screen can return another address through
 * onActivityResult.
 */
package com.zenronix.ylsh.activity.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.MyAddressListActivity;
import com.zenronix.ylsh.api.AddressListRequest;
import com.zenronix.ylsh.api.CreateActivityOrdersTask;
import com.zenronix.ylsh.api.CreateZeroActivityOrdersTask;
import com.zenronix.ylsh.api.PurchaseCheckTask;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.AddressBean;
import com.zenronix.ylsh.bean.entity.SysGdsReferenceVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyAlertDialog;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class LJBuyActivity extends BaseActivity implements View.OnClickListener
{
	private View addressLayout;
	DecimalFormat priceFormat;
	SysGoodVo goods;
	SysGdsReferenceVo gdsReference;
	private TextView titleText;
	private TextView oriPriceText;
	private TextView priceText;
	TextView countText;
	TextView totalText;
	AddressBean address;

	private TextView nameText;
	
	TextView addressText;
	
	/**
	 * 1 when the goods must be delivered, set only in onCreate for pick method 2; submitOrder then
	 * refuses to run without an address and adds the address id to whichever request it builds.
	 */
	int needCarryOut = 0;
	private String mid;
	
	@SuppressLint("NewApi")
	public void commit(View view)
	{
		// Only goods with isRefund 1 skip the warning; anything else, including a purchase built
		// from gdsReference alone, shows the no-return dialog first, and its OK result under
		// request code 200 reaches submitOrder through onActivityResult.
		if (goods != null && goods.getIsRefund() == 1)
		{
			submitOrder();
		}
		else
		{
			startActivityForResult(new Intent(this, MyAlertDialog.class)
				.putExtra("titleIsCancel", true)
				.putExtra("editTextShow", false)
				.putExtra("cancel", true)
				.putExtra("msg", "该商品购买后不支持退货，是否继续购买？"), 200);
		}
	}

	public void initViews(){
		titleText = ((TextView) findViewById(R.id.title));
		titleText.setText("购买");
		nameText = (TextView) findViewById(R.id.goods_name);
		oriPriceText = (TextView) findViewById(R.id.ori_price);
		priceText = (TextView) findViewById(R.id.price);
		totalText = ((TextView) findViewById(R.id.total_price));
		addressLayout = findViewById(R.id.carryout_layout);
		addressLayout.setOnClickListener(this);
		addressText = (TextView) findViewById(R.id.address);
		
		// goods takes precedence when both extras are present; each branch fills the same views
		// but wires its own pair of quantity listeners.
		if(goods != null){
			nameText.setText(goods.getGdName());
			oriPriceText.setText(goods.getGdOriCost()+"");
			
			// getActivityGd returns a Boolean that is null-checked before unboxing; a null or
			// false flag falls back to the regular preferential cost.
			if(goods.getActivityGd() != null && goods.getActivityGd())
				priceText.setText(goods.getActivityPrice()+"");
			else
				priceText.setText(goods.getGdPreCost()+"");
			
			Button plus = (Button) findViewById(R.id.btn_add);
			Button minus = (Button) findViewById(R.id.btn_minus);
			countText = (TextView) findViewById(R.id.goods_quantity);
			countText.setText("1");
			
			// Total is the parsed count times the same unit price shown above, so with the count
			// just set to "1" the total starts equal to the unit price.
			if(goods.getActivityGd() != null && goods.getActivityGd())
				totalText.setText(Integer.parseInt(countText.getText().toString()) * goods.getActivityPrice() + "");
			else
				totalText.setText(Integer.parseInt(countText.getText().toString()) * goods.getGdPreCost() + "");
			
			minus.setOnClickListener(new LJBuyGoodsMinusListener(this));
			
			plus.setOnClickListener(new LJBuyGoodsPlusListener(this));
			
			// Only delivery goods reveal the address row, matching the needCarryOut flag set in
			// onCreate.
			if(goods.getPickMethod() == 2)
			{
				addressLayout.setVisibility(View.VISIBLE);
			}
		}else if(gdsReference != null){
			nameText.setText(gdsReference.getSubGdName());
			oriPriceText.setText(gdsReference.getPreCost()+"");
			priceText.setText(gdsReference.getPreCost()+"");
			
			Button plus = (Button) findViewById(R.id.btn_add);
			Button minus = (Button) findViewById(R.id.btn_minus);
			countText = (TextView) findViewById(R.id.goods_quantity);
			countText.setText("1");
			
			totalText.setText(Integer.parseInt(countText.getText().toString()) * gdsReference.getPreCost() + "");
			
			minus.setOnClickListener(new LJBuyReferenceMinusListener(this));
			
			plus.setOnClickListener(new LJBuyReferencePlusListener(this));
		}
	}
	
	public void submitOrder()
	{
		// Quantity is read back from the displayed text, so the plus and minus listeners have to
		// keep countText a plain integer.
		int quantity = Integer.parseInt(countText.getText().toString());
		if (quantity == 0) {
			showShortToast("请选择商品");
			return;
		} 
		if (needCarryOut == 1 && address == null) {
			showShortToast("请设置配送地址");
			return;
		}

		MyProgressDialog.show(this, "正在生成订单...");
		// The LYG extra selects the CreateZeroActivityOrdersTask request; otherwise an activityId
		// extra selects CreateActivityOrdersTask, and without one a PurchaseCheckTask is sent for
		// the merchant id from the intent.
		if(getIntent().getBooleanExtra("LYG", false))
		{
			Map<String, String> params = new HashMap<String, String>();
			params.put("activityId", getIntent().getStringExtra("activityId"));
			params.put("quantity", quantity + "");
			params.put("need_carry_out", needCarryOut + "");
			
			params.put("goodId", goods.getId() + "");
			if (needCarryOut == 1)
			{
				params.put("carry_out_address_id", address.getId() + "");
			}
			
			// The sign is plain string concatenation: activityId "7", goods id 12 and quantity 3
			// give "71230", the trailing 0 appended as a character before the salted hash.
			params.put("sign", Md5Util.md5WithSalt(getIntent().getStringExtra("activityId") + "" + goods.getId() + "" + quantity + 0 + ""));
			
			CreateZeroActivityOrdersTask command = new CreateZeroActivityOrdersTask(params);
			command.addEntry("", new LJBuyPaymentCallback(this));
			CommandService.enqueueFirst(command);
		}else{
			if(getIntent().getStringExtra("activityId") != null){
				Map<String, String> params = new HashMap<String, String>();
				params.put("activityId", getIntent().getStringExtra("activityId"));
				params.put("quantity", quantity + "");
				params.put("need_carry_out", needCarryOut + "");
				
				params.put("goodId", goods.getId() + "");
				if (needCarryOut == 1)
				{
					params.put("carry_out_address_id", address.getId() + "");
				}
				
				params.put("sign", Md5Util.md5WithSalt(getIntent().getStringExtra("activityId") + "" + goods.getId() + "" + quantity + 0 + ""));
				
				CreateActivityOrdersTask command = new CreateActivityOrdersTask(params);
				
				command.addEntry("", new LJBuyConfirmOrderCallback(this));
				CommandService.enqueueFirst(command);
			}else{
				Map<String, String> orderParams = new HashMap<String, String>();
				orderParams.put("merchant_id", mid);
				orderParams.put("quantity", quantity + "");
				orderParams.put("need_carry_out", needCarryOut + "");
				if(goods != null){
					orderParams.put("goods_id", goods.getId() + "");
					// mid is a String, so + concatenates left to right: mid "5", goods id 12 and
					// quantity 2 give "51220" before hashing.
					orderParams.put("sign",
							Md5Util.md5WithSalt(mid + goods.getId() + quantity + 0 + ""));
				}else if(gdsReference != null){
					orderParams.put("goods_id", gdsReference.getId() + "");
					orderParams.put("sign",
							Md5Util.md5WithSalt(mid + gdsReference.getId() + quantity + 0 + ""));
				}

				if (needCarryOut == 1)
				{
					orderParams.put("carry_out_address_id", address.getId() + "");
				}
				
				PurchaseCheckTask command = new PurchaseCheckTask(orderParams);
				command.addEntry("", new LJBuyConfirmOrderRetryCallback(this));
				CommandService.enqueueFirst(command);
			}
		}
	}
	
	/**
	 * Queries the server for addresses flagged isDefault 1; the reply is handled by
	 * LJBuyAddressCallback.
	 */
	public void loadDefaultAddress()
	{
		MyProgressDialog.show(this, "查询默认收货地址...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("isDefault", "1");

		AddressListRequest addressCommand = new AddressListRequest(params);
		addressCommand.addEntry("", new LJBuyAddressCallback(this));
		CommandService.enqueueFirst(addressCommand);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK for request 200 is the confirmed no-return dialog; request 4 runs commit again
		// with a throwaway View, since commit never reads its argument.
		if(resultCode == Activity.RESULT_OK)
		{
			if(requestCode == 4)
			{
				commit(new View(this));
			}else if(requestCode == 200)
			{
				submitOrder();
			}
		
		}else if (resultCode  == 16) {
			address = (AddressBean) data.getExtras().get("address");
			addressText.setText(address.getProvinceStr() + address.getCityStr()
					+ address.getCountryStr() + address.getDetaileAddress());
		} 
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.carryout_layout:
			Intent address = new Intent(this, MyAddressListActivity.class);
			address.putExtra("getAddress", true);
			// The request code 1000 is not checked on return; the picked address is recognised by
			// result code 16 instead.
			startActivityForResult(address, 1000);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lj_buy_activity);

		// Two fixed decimals, so 3.5 formats as "3.50".
		priceFormat = new DecimalFormat("#0.00");

		goods = (SysGoodVo) getIntent().getExtras().get("SysGoodVo");
		gdsReference = (SysGdsReferenceVo) getIntent().getExtras().get("SysGdsReferenceVo");
		mid = getIntent().getStringExtra("mid");
		
		// Has to run before initViews, which reads goods and gdsReference; the default-address
		// request is only queued here, while initViews builds the screen right after.
		if (this.goods != null && this.goods.getPickMethod() == 2)
		{
			needCarryOut = 1;
			loadDefaultAddress();
		}
		
		initViews();
	}

	public void topClick(View v) {
		if (v.getId() == R.id.back) finish();
	}
}
