/*
 * Lists a promotion's goods as one card per good. From the intent it reads activityId, a type code
 * and a serialized merchant list. The type code picks the title: 1 to 5 each set a text, and other
 * values leave the title as laid out. The merchant list is then flattened, so a merchant with n
 * goods becomes n copies that each hold a single-good list. That flattened list feeds both the
 * card adapter and the click listener, which depends on the one-good shape.
 */
package com.zenronix.ylsh.activity.menu.activityDetail;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.MerchantCardAdapter;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailListActivity extends Activity {

	private ListView listView;
	String activityId;
	private MerchantCardAdapter adapter;
	private List<MerchantMobileVo> detailList;
	List<MerchantMobileVo> goodsMerchants = new ArrayList<MerchantMobileVo>();
	/**
	 * Defaults to 1 and is replaced from the intent in onCreate; the click listener compares it
	 * with 5.
	 */
	int type = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_detail);
		activityId = getIntent().getStringExtra("activityId");
		TextView textView = (TextView) findViewById(R.id.titleName);
		listView = (ListView) findViewById(R.id.listView);
		type = getIntent().getIntExtra("type", 1);
		switch (type) {
		case 1:
			textView.setText("值得买");
			break;
		case 2:
			textView.setText("银行专区");
			break;
		case 3:
			textView.setText("支付有礼");
			break;
		case 4:
			textView.setText("专享");
			break;
		case 5:
			textView.setText("0元购");
			break;
		default:
			break;
		}
		// getExtras() must be non-null and detailList must be present; the unchecked cast assumes
		// the extra is a List of MerchantMobileVo.
		detailList = (List<MerchantMobileVo>) getIntent().getExtras().get("detailList");
		for(MerchantMobileVo merchantMobileVo: detailList) {
			Log.i("商品", merchantMobileVo.getName()+":"+merchantMobileVo.getDistance());
			// A merchant with no goods adds no entry, so it does not appear in the list at all.
			for(SysGoodVo vo: merchantMobileVo.getGoodVos()) {
				Log.i("商品", vo.getGdName());
				List<SysGoodVo> list = new ArrayList<SysGoodVo>();
				list.add(vo);
				// Copies every merchant field into a new object but swaps the goods for the
				// one-element list. For example, a merchant with goods A and B yields two entries,
				// one holding A and one holding B.
				MerchantMobileVo mobileVo = new MerchantMobileVo(merchantMobileVo.getName(), merchantMobileVo.getMid(), merchantMobileVo.getLogo(), 
					merchantMobileVo.getIntro(), merchantMobileVo.getDistance(), merchantMobileVo.getAddress(), merchantMobileVo.getPhone(), 
					merchantMobileVo.getLongitude(), merchantMobileVo.getLatitude(), merchantMobileVo.getCategory(), merchantMobileVo.getCarry_out(), 
					merchantMobileVo.getActivity_in(), merchantMobileVo.getActivity_desc(), merchantMobileVo.getWithout_goods(), merchantMobileVo.getFollowed(), 
					merchantMobileVo.getCanBooking(), merchantMobileVo.getImgPath1(), merchantMobileVo.getImgPath2(), merchantMobileVo.getImgPath3(), 
					merchantMobileVo.getImgPath4(), merchantMobileVo.getSubcustNum(), merchantMobileVo.getActivityId(), merchantMobileVo.getCouponVos(), list);
				
				goodsMerchants.add(mobileVo);
			}
		}
		// Each entry was built with exactly one good, so this logs a size of 1 and that good's
		// name.
		for (MerchantMobileVo vo : goodsMerchants) {
			Log.i("数量", vo.getGoodVos().size()+"");
			Log.i("商品", vo.getName()+":"+vo.getGoodVos().get(0).getGdName());
		}
		adapter = new MerchantCardAdapter(this, goodsMerchants);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ActivityDetailItemClickListener(this));
	}

	/**
	 * Public handler taking a View; only the view with id back closes the screen.
	 */
	public void topClick(View v) {
		if (v.getId() == R.id.back) {
			finish();
		}
	}

}
