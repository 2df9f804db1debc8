/*
 * Confirms an order from a list of goods passed as the "ORDERLIST" extra, showing one table row
 * per good with image, name, price, count and plus/minus buttons. updateTotal recomputes the total
 * price from every good's price and count. commit joins ids and counts into comma-separated
 * strings, checks that something is ordered and that a carry-out address was entered, then queues
 * a signed PurchaseCheckTask whose reply goes to ConfirmOrderCallback. In onCreate, totalView must
 * be found before loadOrderList runs, because loadOrderList calls updateTotal.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.PurchaseCheckTask;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.util.PicCacheManager;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadyOrderActivity extends BaseActivity {

	private String merchantId;

	List<SysGoodVo> goodVos = new ArrayList<SysGoodVo>();

	private TableLayout goodsTable;

	protected PicCacheManager appHelper;

	private TextView totalView;
	/**
	 * Last total computed by updateTotal, kept as a double after the exact BigDecimal sum.
	 */
	private double total = 0.0;

	CheckBox carryOutCheck;
	EditText addressInput;

	/**
	 * Comma-separated counts of the order most recently sent by commit.
	 */
	private String quantities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_order);

		this.merchantId = this.getIntent().getStringExtra("mid");

		this.appHelper = PicCacheManager.getInstance();

		// Needed before loadOrderList, whose updateTotal call writes to this view; reversing the
		// order throws NullPointerException.
		this.totalView = (TextView) this.findViewById(R.id.activity_confirm_order_total);

		loadOrderList();
		initViews();
	}

	@SuppressWarnings("unchecked")
	public void loadOrderList() {
		// Replaces the empty initial list with the passed one; without an "ORDERLIST" extra,
		// goodVos becomes null and updateTotal throws.
		this.goodVos = (List<SysGoodVo>) this
				.getIntent().getExtras().get("ORDERLIST");
		updateTotal();

	}

	public void initViews() {

		// 添加菜式到表格
		goodsTable = (TableLayout) findViewById(R.id.activity_ready_order_goods_table);

		carryOutCheck = (CheckBox) this.findViewById(R.id.active_confirm_carryout);
		addressInput = (EditText) this.findViewById(R.id.activity_confirm_carryout_info);

		TextView titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("自助点餐");
		TextView submitView = (TextView) this.findViewById(R.id.top_ok);
		submitView.setText("提交订单");
		submitView.setOnClickListener(new ReadyOrderCommitListener(
				this));

		carryOutCheck.setOnCheckedChangeListener(new ReadyOrderCheckedListener(
				this));

		for (int j = 0; j < this.goodVos.size(); j++) {
			final SysGoodVo tOrder = this.goodVos.get(j);

			// The row layout is inflated without a parent and wrapped in a new TableRow;
			// findViewById on the row then finds views inside that child.
			View foodView = LayoutInflater.from(this).inflate(
					R.layout.food_row3, null);
			TableRow foodRow = new TableRow(this);
			foodRow.addView(foodView);

			TextView metaLabel = (TextView) foodRow
					.findViewById(R.id.food_row3_meta_label);
			TextView metaPrice = (TextView) foodRow
					.findViewById(R.id.food_row3_meta_price);
			ImageView imageView = (ImageView) foodRow
					.findViewById(R.id.food_row3_image);

			metaLabel.setText(tOrder.getGdName());
			metaPrice.setText("¥ " + tOrder.getGdPreCost());

			// The image is loaded only for a non-empty path; otherwise the row keeps the layout's
			// own image.
			if (tOrder.getGdImgPath1() != null
					&& !tOrder.getGdImgPath1().equals("")) {
				Picasso
						.with(this)
						.load("http://203.0.113.10/upl/uploads"
								+ tOrder.getGdImgPath1())
						.placeholder(R.drawable.default_merchant_banner)
						.error(R.drawable.default_merchant_banner)
						.into(imageView);
			}

			Button riseBtn = (Button) foodRow
					.findViewById(R.id.food_row3_meta_rise);
			Button reduceBtn = (Button) foodRow
					.findViewById(R.id.food_row3_meta_reduce);
			TextView numberView = (TextView) foodRow
					.findViewById(R.id.food_row3_purchase_number);
			// Each listener gets this row's count view and good object, which ties its changes to
			// this row.
			numberView.setText(tOrder.getCount() + "");

			riseBtn.setOnClickListener(new GoodsIncreaseListener(
					this, numberView, tOrder));
		

			reduceBtn.setOnClickListener(new GoodsDecreaseListener(
					this, numberView, tOrder));
			

			goodsTable.addView(foodRow);
		}
	}

	public void updateTotal() {
		// Each price goes through String.valueOf into BigDecimal, so sums avoid binary rounding,
		// e.g. 12.3 x 3 gives 36.9 rather than 36.900000000000006; an empty list totals 0.0.
		BigDecimal sum = BigDecimal.ZERO;
		for (int j = 0; j < this.goodVos.size(); j++) {
			SysGoodVo tOrder = this.goodVos.get(j);
			sum = sum.add(new BigDecimal(String.valueOf(tOrder.getGdPreCost()))
					.multiply(BigDecimal.valueOf(tOrder.getCount())));
		}
		this.total = sum.doubleValue();
		totalView.setText("总计：¥" + total);
	}

	public void topClick(View view) {

		switch (view.getId()) {
		case R.id.back: {
			this.finish();
			break;
		}
		}

	}

	/**
	 * Joins every good, including those with count 0, e.g. ids 5 and 8 with counts 2 and 0 give
	 * "5,8", "2,0" and size 2.
	 */
	public void commit() {
		String goodString = "";
		String countString = "";
		int size = 0;
		for (SysGoodVo tOrder : this.goodVos) {
			goodString += tOrder.getId() + ",";
			countString += tOrder.getCount() + ",";
			size += tOrder.getCount();
		}

		// Returning when the total count is 0 also keeps an empty list from reaching substring(0,
		// -1) below.
		if (size == 0) {
			showShortToast("请选择菜品");
			return;
		}
		// The dialog is shown before the address check, so that early return has to dismiss it.
		MyProgressDialog.show(this, "正在生成订单...");

		goodString = goodString.substring(0, goodString.length() - 1);
		countString = countString.substring(0, countString.length() - 1);
		this.quantities = countString;

		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("merchant_id", merchantId);
		paramsMap.put("goods_id", goodString);
		paramsMap.put("quantity", countString);
		if (carryOutCheck.isChecked()) {
			paramsMap.put("need_carry_out", "1");
			if (addressInput.getText().toString().equals("")) {
				showShortToast("请输入外送地址");
				MyProgressDialog.dismiss();
				return;
			}
			paramsMap.put("carry_out_address", addressInput.getText()
					.toString());
			// The sign with carry-out is id + goods + counts + "1" + address; without carry-out it
			// ends in "0" and leaves out the address.
			String sign = merchantId + goodString + countString + "1"
					+ addressInput.getText().toString();
			paramsMap.put("sign", Md5Util.md5WithSalt(sign));
		} else {
			paramsMap.put("need_carry_out", "0");
			String sign = merchantId + goodString + countString + "0";
			paramsMap.put("sign", Md5Util.md5WithSalt(sign));
		}
		PurchaseCheckTask request = new PurchaseCheckTask(paramsMap);
		request.addEntry("", new ConfirmOrderCallback(this));
		CommandService.enqueueFirst(request);
	}

}
