/*
 * Shows a list of coupons passed in through the launching intent and can fetch one coupon's
 * details. onCreate reads the "COUPONS" extra before setupViews, so the CouponAdapter is built
 * over that list rather than the empty default, and item clicks go to CouponItemClickListener.
 * requestCoupon shows a progress dialog and puts a coupon query on the CommandService queue with
 * enqueueFirst, passing the given mid to CouponDetailCallback.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CouponAdapter;
import com.zenronix.ylsh.api.QueryCouponTask;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridCouponActivity extends BaseActivity {
	private ListView listView;

	List<SysCouponVo> coupons = new ArrayList<SysCouponVo>();

	protected void requestCoupon(Long couponId, String mid) {
		MyProgressDialog.show(GridCouponActivity.this, "正在加载中...");
		Map<String, String> params = new HashMap<String, String>();
		// The id travels as text; a null couponId becomes the string "null" through concatenation.
		params.put("couId", couponId + "");
		QueryCouponTask queryCouponTask = new QueryCouponTask(params);
		queryCouponTask.addEntry("", new CouponDetailCallback(GridCouponActivity.this,mid));
		CommandService.enqueueFirst(queryCouponTask);

	}

	public void setupViews() {
		TextView titleTv = (TextView) findViewById(R.id.windowTitle);
		titleTv.setText("优惠劵");
		listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new CouponAdapter(this, coupons,
				"CouponActivity"));
		listView.setOnItemClickListener(new CouponItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_coupon);
		// The intent must carry extras, since getExtras() returns null otherwise and the next line
		// would throw.
		Bundle data = getIntent().getExtras();
		coupons = (List<SysCouponVo>) data.get("COUPONS");
		setupViews();
	}

	public void topClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

}
