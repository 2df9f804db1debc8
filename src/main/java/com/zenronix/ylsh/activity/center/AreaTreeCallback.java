/*
 * Receives the area-tree reply for EditAddressActivity. It dismisses the progress dialog first, so
 * the dialog closes on every path. A failure or a non-200 status only shows a toast. On success it
 * parses the JSON string in the result into a LinkedList of SysAreaSimpeVo and stores it in the
 * activity's areaList.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.google.gson.Gson;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.JsonAreaTreeVo;
import com.zenronix.ylsh.bean.entity.SysAreaSimpeVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.lang.reflect.Type;

class AreaTreeCallback implements
		ResultCallback<JsonResults<JsonAreaTreeVo>> {

	final EditAddressActivity outer;

	AreaTreeCallback(EditAddressActivity highestactivity) {
		outer = highestactivity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<JsonAreaTreeVo>> task,
			JsonResults<JsonAreaTreeVo> result, Exception e) {
		MyProgressDialog.dismiss();
		if (e != null || result == null) {
			Toast.makeText(outer, "查询失败,请检查网络设置！", 0).show();
		} else if (result.getStatus() != org.apache.http.HttpStatus.SC_OK) {
			Toast.makeText(outer, result.getMessage(), 0).show();
		} else {
			String areaTree = result.getResult().getJsonAreaTree();
			// The TypeToken subclass keeps the element type that Gson needs; passing
			// LinkedList.class alone would lose it.
			Type listType = new AreaListTypeToken(this).getType();
			outer.areaList = new Gson().fromJson(areaTree, listType);
			for (SysAreaSimpeVo area : outer.areaList) {

			}
		}
	}
}
