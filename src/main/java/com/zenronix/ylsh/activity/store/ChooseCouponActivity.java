/*
 * Shows the coupons handed over in the "coupons" extra as a list, using the same CouponAdapter as
 * the coupon screen with a tag that identifies this screen, and hands item taps to
 * CouponSelectListener.
 */
package com.zenronix.ylsh.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CouponAdapter;
import com.zenronix.ylsh.bean.entity.SysCouponVo;

import java.util.List;

public class ChooseCouponActivity extends Activity {
	private ListView listView;
	List<SysCouponVo> coupons;

	/**
	 * Finishes with result code 400 and an empty intent; 400 is not RESULT_OK, so a caller that
	 * acts only on RESULT_OK treats this as no coupon chosen.
	 */
	public void cancel(View view) {
		Intent intent = new Intent();
		setResult(400, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_coupon);
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText("选择优惠劵");
		// The extras bundle must be present; the list is given to the adapter unchanged.
		coupons = (List<SysCouponVo>) getIntent().getExtras().get("coupons");
		listView = (ListView) findViewById(R.id.growing_list);
		listView.setAdapter(new CouponAdapter(this, coupons,
				"ChooseCouponActivity"));
		listView.setOnItemClickListener(new CouponSelectListener(this));
	}

	public void topClick(View view) {
		switch (view.getId()) {
		case R.id.back_text_view:
			finish();
			break;
		}
	}
}
