/*
 * Handles the delivery-address reply for the buy screen. It always closes the progress dialog
 * first. Then it shows a network toast on failure, shows the server message on a non-200 status,
 * or fills in the first returned address on success. A message of exactly 请先登录！ also sends the
 * user to LoginActivity under request code 1000.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.bean.entity.AddressBean;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

	/**
	 * 
	 * @ClassName: LJBuyAddressCallback
	 * @Description: 获取地址返回
	 */
	class LJBuyAddressCallback implements
			ResultCallback<JsonResults<List<AddressBean>>> {
		final LJBuyActivity activity;

		LJBuyAddressCallback(LJBuyActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onResult(
				RequestTask<JsonResults<List<AddressBean>>> arg0,
				JsonResults<List<AddressBean>> result, Exception error) {
			MyProgressDialog.dismiss();
			if (error != null || result == null) {
				Toast.makeText(activity.appContext,
						"网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
						.show();
			} else if (result.getStatus() != 200) {
				Toast.makeText(activity.appContext, result.getMessage(),
						Toast.LENGTH_SHORT).show();
				// The match is on the exact text, so any other wording of the same error only gets
				// the toast.
				if (result.getMessage().equals("请先登录！")) {
					Intent intent = new Intent(activity,
							LoginActivity.class);
					intent.putExtra(
							"GOTO_ACTIVITY_KEY",
							"RESULT_OK_KEY");
					activity.startActivityForResult(intent,
							1000);
				}
			} else {
				// When there are no rows, address keeps whatever value it already had.
				if (result.getRows() == null || result.getRows().size() == 0) {
					activity.showShortToast("请设置配送地址");
				} else {
					// Only the first address is used; any further rows are ignored.
					activity.address = result
							.getRows().get(0);
					// The parts are joined with no separator, so province, city, district and
					// street run together as one string.
					activity.addressText
							.setText(activity.address
									.getProvinceStr()
									+ activity.address.getCityStr()
									+ activity.address.getCountryStr()
									+ activity.address
											.getDetaileAddress());
				}
			}
		}
	}
