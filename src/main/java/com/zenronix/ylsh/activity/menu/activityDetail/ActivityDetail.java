/*
 * Shows the activity-detail layout and, when it is created, queues a detail request with a result
 * callback attached. The callback writes the returned merchants into the merchants field.
 */
package com.zenronix.ylsh.activity.menu.activityDetail;

import android.os.Bundle;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.MerchantActivityDetailRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.service.CommandService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityDetail extends BaseActivity{

	List<MerchantMobileVo> merchants;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		loadActivityDetail();
	}
	
	public void loadActivityDetail() {
		Map<String, String> map = new HashMap<String, String>();
		// Only this single parameter is sent, and its value is fixed in code rather than read from
		// the intent.
		map.put("activityId", "26");
		MerchantActivityDetailRequest merchantActivityDetailRequest = new MerchantActivityDetailRequest(map);
		// The callback is attached before the request is queued, so it is in place when the result
		// comes back.
		merchantActivityDetailRequest.addEntry("", new ActivityDetailResultCallback(this));
		CommandService.enqueueFirst(merchantActivityDetailRequest);
	}
}
