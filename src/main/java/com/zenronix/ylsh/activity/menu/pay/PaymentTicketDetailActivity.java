/*
 * Shows the details of one transaction certificate. onCreate sets the layout, finds and labels the
 * views, then reads "order_id" from the launching intent and queues a CertificateListQuery for it.
 * The result goes to PaymentTicketDetailCallback, and the back button is bound last, to
 * PaymentTicketDetailCloseListener.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.CertificateListQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;

import java.util.HashMap;
import java.util.Map;

public class PaymentTicketDetailActivity extends BaseActivity {

    private TextView backView;
    private TextView titleText;
    private TextView rightText;

    TextView amountText, timeText, statusText;

    @Override
    public void findViews() {
        super.findViews();
        backView = (TextView) findViewById(R.id.txt_top_left);
        titleText = (TextView) findViewById(R.id.txt_top_centre);
        rightText = (TextView) findViewById(R.id.txt_top_right);

        titleText.setText("交易凭证详情");
        // INVISIBLE rather than GONE, so the right slot keeps its space in the title bar.
        rightText.setVisibility(View.INVISIBLE);
        amountText = (TextView) findViewById(R.id.txt_pd_amount);
        timeText = (TextView) findViewById(R.id.txt_pay_time);
        statusText = (TextView) findViewById(R.id.txt_pd_status);

    }

    /**
     * The order id is the only parameter; if the launching intent has no "order_id" extra, null is
     * stored under that key.
     */
    public void loadOrderDetail(String order_id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", order_id);
        CertificateListQuery request = new CertificateListQuery(params);

        request.addEntry("", new PaymentTicketDetailCallback(this));
        CommandService.enqueueFirst(request);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        loadOrderDetail(intent.getStringExtra("order_id"));
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        backView.setOnClickListener(new PaymentTicketDetailCloseListener(this));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_ticket_detail_activity);
		findViews();
		// initData runs after findViews so the text views exist before the request's callback may
		// fill them.
		initData();
		bindListeners();
	}

}
