package com.zenronix.ylsh.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenronix.ylsh.R;

/**
 * 提示对话框: an Activity shown as a dialog and started for result.
 * Extras read: "titleIsCancel" (true: no title line), "msg", "cancel" (true: show a cancel button),
 * "editTextShow" (true: show an input box), "forwardImage" (a drawable id as a String: the icon),
 * "position" (echoed back), "key" ("SearchStoreActivity": choose between the store page and paying
 * that merchant).
 * OK answers RESULT_OK with "position", "result" (1 = OK; in the "SearchStoreActivity" choice:
 * 1 = open the store page, 0 = pay this merchant) and, when the input box shows, "edittext".
 * Cancel or back answers RESULT_CANCELED.
 */
public class MyAlertDialog extends Activity implements View.OnClickListener {

	private static final String KEY_SEARCH_STORE = "SearchStoreActivity";

	private EditText inputEdit;
	private int position;
	private boolean editTextShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_alert_dialog);
		Intent intent = getIntent();
		position = intent.getIntExtra("position", -1);
		editTextShow = intent.getBooleanExtra("editTextShow", false);
		boolean showCancel = intent.getBooleanExtra("cancel", false);
		boolean choiceMode = KEY_SEARCH_STORE.equals(intent.getStringExtra("key"));

		TextView titleText = (TextView) findViewById(R.id.alert_title);
		ImageView iconImage = (ImageView) findViewById(R.id.alert_icon);
		TextView msgText = (TextView) findViewById(R.id.alert_message);
		inputEdit = (EditText) findViewById(R.id.alert_edit);
		View buttonLayout = findViewById(R.id.button_layout);
		View choiceLayout = findViewById(R.id.choice_layout);
		Button okButton = (Button) findViewById(R.id.btn_ok);
		Button cancelButton = (Button) findViewById(R.id.btn_cancel);

		titleText.setVisibility(intent.getBooleanExtra("titleIsCancel", false) ? View.GONE : View.VISIBLE);

		String msg = intent.getStringExtra("msg");
		if (msg == null && choiceMode) {
			msg = getString(R.string.alert_choose_merchant);
		}
		msgText.setText(msg == null ? "" : msg);

		iconImage.setVisibility(View.GONE);
		String forwardImage = intent.getStringExtra("forwardImage");
		if (forwardImage != null) {
			try {
				iconImage.setImageResource(Integer.parseInt(forwardImage.trim()));
				iconImage.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				// not a number, or no such drawable: no icon
				e.printStackTrace();
			}
		}

		inputEdit.setVisibility(editTextShow ? View.VISIBLE : View.GONE);

		if (choiceMode) {
			buttonLayout.setVisibility(View.GONE);
			choiceLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.choice1_layout).setOnClickListener(this);
			findViewById(R.id.choice2_layout).setOnClickListener(this);
			findViewById(R.id.choice_cancel).setOnClickListener(this);
		} else {
			choiceLayout.setVisibility(View.GONE);
			buttonLayout.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
			okButton.setOnClickListener(this);
			cancelButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
		case R.id.choice1_layout:
			answer(1);
			break;
		case R.id.choice2_layout:
			answer(0);
			break;
		default:
			setResult(RESULT_CANCELED);
			finish();
			break;
		}
	}

	private void answer(int result) {
		Intent data = new Intent();
		data.putExtra("position", position);
		data.putExtra("result", result);
		if (editTextShow) {
			data.putExtra("edittext", inputEdit.getText().toString());
		}
		setResult(RESULT_OK, data);
		finish();
	}
}
