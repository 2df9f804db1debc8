/*
 * Loading dialog built from loadinghud_layout, whose TextLoadingView animates while the dialog is
 * visible: show starts the view and dismiss cancels it. The createDialog factories build,
 * configure and return a new dialog. They store that dialog and its loading view in static fields,
 * and each call overwrites them.
 */
package com.zenronix.ylsh.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.zenronix.ylsh.R;

public class CustomProgressDialog extends Dialog {

	/**
	 * Shared by every instance, so show and dismiss on any dialog drive the loading view of the
	 * most recently created one.
	 */
	private static CustomProgressDialog customProgressDialog = null;
	private static TextLoadingView clockLoadingView = null;
	private String message;
	public CustomProgressDialog(Context context) {
		super(context);
	}

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	public CustomProgressDialog(Context context, int theme,String message) {
		super(context, theme);
		this.message = message;
	}

	public static CustomProgressDialog createDialog(Context context) {
		customProgressDialog = new CustomProgressDialog(context,
				R.style.CustomProgressDialog);
		customProgressDialog.setCancelable(true);
		// Back cancels the dialog, but a touch outside it does not.
		customProgressDialog.setCanceledOnTouchOutside(false);
		customProgressDialog.setContentView(R.layout.loadinghud_layout);
		customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		clockLoadingView = (TextLoadingView) customProgressDialog
				.findViewById(R.id.clock_loading);
		return customProgressDialog;
	}
	/**
	 * Same setup as the other factory, plus writing message into tv_loadingmsg.
	 */
	public static CustomProgressDialog createDialog(Context context,String message) {
		customProgressDialog = new CustomProgressDialog(context,
				R.style.CustomProgressDialog,message);
		customProgressDialog.setCancelable(true);
		customProgressDialog.setCanceledOnTouchOutside(false);
		customProgressDialog.setContentView(R.layout.loadinghud_layout);
		customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		clockLoadingView = (TextLoadingView) customProgressDialog
				.findViewById(R.id.clock_loading);
		// If setting the message fails, for example because the text view is missing, the error is
		// printed and the dialog is still returned.
		try {
			TextView textView = (TextView) customProgressDialog.findViewById(R.id.tv_loadingmsg);
			textView.setText(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return customProgressDialog;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		if (customProgressDialog == null) {
			return;
		}

	}

	/**
	 * Ignores strTitle and returns the dialog from the last createDialog call.
	 */
	public CustomProgressDialog setTitile(String strTitle) {
		return customProgressDialog;
	}
	@Override
	public void dismiss() {
		clockLoadingView.cancel();
		super.dismiss();
	}

	@Override
	public void show() {
		super.show();
		clockLoadingView.start();
	}
}
