/*
 * Shows the user's phone payment records. On creation it wires the title bar, the empty view and
 * the network-check view. It then shows a progress dialog and queues a PushOrderListQuery, whose
 * response goes to PayRecordCallback, which is handed this activity. The network-check view
 * re-runs the query through onReload, and its finish hook hides the empty view. The top-right
 * button opens PhonePayActivity with request code 1 to start a new payment.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.PushOrderListQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.PushDealVo;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;

public class PayRecodeActivity extends BaseActivity {
    int pageCount;
    CheckNetView checkNetView;
    View emptyView;
    ListView listView;
    ArrayList<PushDealVo> payList;
    private TextView emptyText;
    private Dao<PushDealVo, Integer> dao = null;

    @Override
    public void initData() {
        loadPayRecords();
        payList = new ArrayList<PushDealVo>();
    }

    private void loadPayRecords() {
        MyProgressDialog.show(this, "查询中...");
        PushOrderListQuery request = new PushOrderListQuery();
        request.addEntry("", new PayRecordCallback(this));
        CommandService.enqueueFirst(request);
    }


	public void onReload() {
		MyProgressDialog.show(this, "查询中...");
        initData();
	}

	public void onFinish() {
		emptyView.setVisibility(View.GONE);
	}

	public void initViews() {
        checkNetView = (CheckNetView) findViewById(R.id.check_net_view);
        // CheckNetView calls onStart to retry the load and onFinish once it is done; both are
        // routed to this activity's own methods.
        checkNetView.setOnCheckNetListener(new LifecycleCallback() {
            public void onStart() {
                onReload();
            }

            public void onFinish() {
                PayRecodeActivity.this.onFinish();
            }
        });

        emptyView = findViewById(R.id.listview_empty_view);
        emptyText = (TextView) findViewById(R.id.txt_empty);
        emptyText.setText("暂无付款");
        ((TextView) findViewById(R.id.txt_top_centre)).setText("手机付款");

        TextView addView = (TextView) findViewById(R.id.txt_top_right);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.add_button);
        // setCompoundDrawables draws the drawable within its current bounds, so they are set to
        // its minimum size first; without this the add icon would have zero size and not show.
        // Passing it as the first argument puts it to the left of the text.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                rightDrawable.getMinimumHeight());
        addView.setCompoundDrawables(rightDrawable, null, null, null);

        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new PayRecordItemClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_recode_activity);
		// initViews must run before initData so the views exist before the query is queued and its
		// callback may reach them.
		initViews();
		initData();
	}

    public void topClick(View v) {
        switch (v.getId()) {
        case R.id.txt_top_left:
            finish();
            break;
        // Request code 1 is given to the new payment screen; this activity's onActivityResult only
        // passes the answer to the base class.
        case R.id.txt_top_right:
            startActivityForResult(new Intent(PayRecodeActivity.this,
                    PhonePayActivity.class), 1);
            break;
        }
    }
}
