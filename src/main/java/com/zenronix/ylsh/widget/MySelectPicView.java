package com.zenronix.ylsh.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenronix.ylsh.R;

/**
 * 底部选择框: a popup from the bottom of the screen. Mode "StoreAddrActivity" offers the route
 * types (drive / bus / walk), any other mode offers take photo / pick photo. Every button,
 * cancel included, goes to the listener given (which dismisses the popup); a touch outside
 * dismisses it too.
 */
public class MySelectPicView extends PopupWindow {

	public MySelectPicView(Activity context, View.OnClickListener itemsOnClick, String mode) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View menuView = inflater.inflate(R.layout.my_select_pic_view, null);

		boolean route = "StoreAddrActivity".equals(mode);
		menuView.findViewById(R.id.photo_layout).setVisibility(route ? View.GONE : View.VISIBLE);
		menuView.findViewById(R.id.route_layout).setVisibility(route ? View.VISIBLE : View.GONE);

		int[] buttons = { R.id.take_photo, R.id.picked_photo, R.id.pop_route_driving,
				R.id.pop_route_transit, R.id.pop_route_walking, R.id.btn_cancel };
		for (int id : buttons) {
			menuView.findViewById(id).setOnClickListener(itemsOnClick);
		}

		setContentView(menuView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setAnimationStyle(R.style.mystyle);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
