/*
 * Lists the user's payment tickets. onCreate sets the order_mess_list_activity layout and adapts
 * it in findViews, hiding the pull-to-refresh list and letter bar and showing a plain list. It
 * then queues a UserCertificateListQuery, whose result goes to PaymentTicketCallback, and binds
 * the back button and item clicks. The tickets list feeds both the adapter and item clicks:
 * updateList rebuilds the adapter over it and onItemClick indexes into it. loadFromDb and saveToDb
 * mirror that list into the order-message table through AppDatabase's DAO, and a receiver for the
 * "PaymentTickey" action is registered for the activity's whole life.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.j256.ormlite.dao.Dao;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.OrderMessAdapter;
import com.zenronix.ylsh.api.UserCertificateListQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.storage.db.AppDatabase;
import com.zenronix.ylsh.widget.BladeView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentTicketActivity extends BaseActivity implements
        OnItemClickListener {


	private TextView backView;
    private TextView titleText;
    private TextView rightText;

    private ListView listView;
    private PullToRefreshListView pullRefreshList;
    private OrderMessAdapter adapter;
    private BladeView letterBar;

    private View emptyView;
    private TextView emptyText;
    /**
     * Request code for an add screen opened for result; a 1000 result under it shows a success
     * toast.
     */
    private final int addRequestCode = 1;
    private final int refreshRequestCode = 2;
    List<OrderMessMobileVo> tickets = new ArrayList<OrderMessMobileVo>();
    private Dao<OrderMessMobileVo, Integer> dao = null;

    /**
     * Creates a fresh adapter over the current tickets instead of notifying the old one, so it
     * stays correct after loadFromDb replaces the list object. The empty view is shown only when
     * the list has no entries.
     */
    final void updateList() {
        if (tickets.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter = new OrderMessAdapter(appContext, selfActivity, tickets);
        listView.setAdapter(adapter);
    }

    /**
     * Replaces tickets with every row from the table, then refreshes the list. On an SQL error the
     * stack trace is printed and the screen keeps its old list.
     */
    final void loadFromDb() {
        try {
            dao = AppDatabase.getInstance().getOrderMessDao();
            tickets = dao.queryForAll();
            updateList();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the table to match tickets: all existing rows are deleted first, then each ticket
     * is inserted one at a time, so an empty tickets list leaves the table empty. Errors are only
     * printed.
     */
    final void saveToDb() {
        try {
            dao = AppDatabase.getInstance().getOrderMessDao();
            List<OrderMessMobileVo> deleted = dao.queryForAll();
            dao.delete(deleted);

            for (OrderMessMobileVo c : tickets) {
                dao.create(c);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void findViews() {
        super.findViews();
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        // The layout carries both a pull-to-refresh list and a plain ListView. This screen uses
        // only the plain one, with no header rows, so positions from onItemClick map straight to
        // tickets indexes.
        pullRefreshList.setVisibility(View.GONE);
        listView = (ListView) findViewById(R.id.listview);
        listView.setVisibility(View.VISIBLE);
        listView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        listView.setDivider(null);
        backView = (TextView) findViewById(R.id.txt_top_left);
        titleText = (TextView) findViewById(R.id.txt_top_centre);
        rightText = (TextView) findViewById(R.id.txt_top_right);

        titleText.setText("支付券");
        letterBar = (BladeView) findViewById(R.id.letterBar);
        letterBar.setVisibility(View.GONE);
        emptyView = findViewById(R.id.listview_empty_view);
        emptyText = (TextView) findViewById(R.id.txt_empty);
        emptyText.setText("暂无支付券");
    }

    @Override
    public void initData() {
        MyProgressDialog.show(this);
        requestTickets();
    }

	@Override
	public void bindListeners() {
		super.bindListeners();
		backView.setOnClickListener(new PaymentTicketCloseListener(this));
        listView.setOnItemClickListener(this);
	}

    public void requestTickets() {
        final Map<String, String> params = new HashMap<String, String>();
        UserCertificateListQuery request = new UserCertificateListQuery(
                params);

        request.addEntry("", new PaymentTicketCallback(this));
        CommandService.enqueueFirst(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two request codes are handled. addRequestCode with result 1000 toasts success. Code 3
        // with RESULT_OK reloads the tickets from the server behind a progress dialog, just as
        // initData does.
        switch (requestCode) {
        case addRequestCode:
            if (resultCode == 1000) {
                showShortToast("添加成功！");
            }
            break;

        case 3:
            if (resultCode == Activity.RESULT_OK) {
                MyProgressDialog.show(this);
                requestTickets();
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_mess_list_activity);
        findViews();
        initData();
        bindListeners();
        // Registration here is paired with unregisterReceiver in onDestroy; dropping either side
        // would leak the receiver or make the unregister call fail for a receiver that was never
        // registered.
        IntentFilter intent = new IntentFilter();
        intent.addAction("PaymentTickey");
        registerReceiver(receiver, intent);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Field initializers run when the activity object is built, before onCreate, so receiver is
     * already set when onCreate registers it.
     */
    private BroadcastReceiver receiver = new PaymentTicketReceiver(this);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Position indexes tickets directly because the adapter was built over that same list; the
        // tapped ticket travels under the "TICKET" extra.
        Intent intent = new Intent(this,TicketInfoActivity.class);
        intent.putExtra("TICKET", tickets.get(position));
        startActivity(intent);
    }
    
}
