/*
 * Screen for adding a card ticket by number. addKq checks that the trimmed input is non-empty,
 * shows a progress dialog and queues a save request with CommandService.enqueueFirst.
 * AddCardCallback, which holds this activity, is registered for that request's result.
 */
package com.zenronix.ylsh.activity.center;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.SaveCardTicketRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysCardTicketDetailVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加卡券
 */
public class AddKqActivity extends BaseActivity {
	List<SysCardTicketDetailVo> cardTickets;

	private TextView titleView;
	private EditText cardNumberInput;

	public void addKq(View v) {
		// The emptiness check trims, but the untrimmed text is what goes into params, so leading
		// or trailing spaces are sent as typed.
		if (cardNumberInput.getText().toString().trim().equals("")) {
			showLongToast("请输入卡券号");
		} else {
			MyProgressDialog.show(this, "正在添加...");
			Map<String, String> params = new HashMap<String, String>();
			params.put("cardTicketNumber", cardNumberInput.getText().toString());

			SaveCardTicketRequest saveCardTicketTask = new SaveCardTicketRequest(
					params);
			// The callback is registered under an empty key before the request is queued.
			saveCardTicketTask.addEntry("",
					new AddCardCallback(AddKqActivity.this));

			CommandService.enqueueFirst(saveCardTicketTask);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_card);

		titleView = (TextView) findViewById(R.id.top_title_textview);
		titleView.setText("卡券");

		cardNumberInput = (EditText) findViewById(R.id.activity_add_card_number_input);
	}
	
    public void topClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.top_back_textview) {
            finish();
        }
    }

}
