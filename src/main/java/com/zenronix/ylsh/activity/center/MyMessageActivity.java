/*
 * Lists push messages stored in a local ORMLite table and lets the user delete one message or all
 * of them after confirming in a MyAlertDialog. A single delete starts the dialog with request code
 * 11 and the row position, and clearing all uses request code 12. onActivityResult then removes
 * rows from the table and either updates the adapter or reloads through initData. initData
 * rebuilds messageList and the adapter from a full table query and sets the empty view by row
 * count.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.deal.GoodDealActivity;
import com.zenronix.ylsh.adapter.PushMsgAdapter;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.PushMsgVo;
import com.zenronix.ylsh.storage.db.AppDatabase;
import com.zenronix.ylsh.widget.MyAlertDialog;
import com.zenronix.ylsh.widget.MySrcollListView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息页面
 */
public class MyMessageActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, MySrcollListView.DelButtonClickListener {

	private TextView backView;
	private TextView titleView;
	private TextView clearView;
	private MySrcollListView messageListView;
	private Button goDealButton;
	/**
	 * The same list instance is handed to each new PushMsgAdapter, so it is cleared and refilled
	 * rather than replaced.
	 */
	private List<PushMsgVo> messageList = new ArrayList<PushMsgVo>();
	private PushMsgAdapter messageAdapter;
	private PushMsgVo selectedMessage;
	private Dao<PushMsgVo, Integer> messageDao = null;
	private View emptyView;
	private TextView emptyTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_my_message);
		findViews();
		// initData loads rows before bindListeners attaches listeners; both need the
		// views bound in findViews.
		initData();
		bindListeners();
	}

	@Override
	public void findViews() {
		super.findViews();
		backView = (TextView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		clearView = (TextView) findViewById(R.id.tv_confirm);
		titleView.setText("我的消息");
		clearView.setText("清空");
		goDealButton = (Button) findViewById(R.id.btn_go_deal);
		messageListView = (MySrcollListView) findViewById(R.id.lv_my_message);
		findViewById(R.id.pb_center).setVisibility(View.GONE);
		emptyView = findViewById(R.id.lay_error_layout);
		emptyTextView = (TextView) findViewById(R.id.textref);
		emptyTextView.setText("暂无我的消息");
	}

	@Override
	public void initData() {
		super.initData();
		// Clearing first keeps a repeat call, such as the one after clearing all, from appending
		// the rows a second time.
		messageList.clear();
		AppDatabase appDatabase = AppDatabase.getInstance();
		selectedMessage = (PushMsgVo) getIntent().getSerializableExtra(
				"PushMsgVo");

		try {
			messageDao = appDatabase.getPushMsgDao();
			ArrayList<PushMsgVo> pushMsgList = (ArrayList<PushMsgVo>) messageDao
					.queryForAll();
			// A null result leaves the list empty, which shows the empty view below.
			if (pushMsgList != null) {
				messageList.addAll(pushMsgList);
			}

			if (messageList.size() > 0) {
				emptyView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.VISIBLE);
			}

			// A fresh adapter is created on each load and takes selfActivity along with the app
			// context.
			messageAdapter = new PushMsgAdapter(appContext, selfActivity,
					messageList);
			messageListView.setAdapter(messageAdapter);

		} catch (SQLException e) {
			// A query failure is only logged; the adapter is not set and the empty view keeps its
			// previous state.
			e.printStackTrace();
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backView.setOnClickListener(MyMessageActivity.this);
		messageListView.setDelButtonClickListener(this);
		messageListView.setOnItemClickListener(this);
		goDealButton.setOnClickListener(MyMessageActivity.this);
		clearView.setOnClickListener(MyMessageActivity.this);

	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_confirm:
			Intent toClearDialog = new Intent(MyMessageActivity.this,
					MyAlertDialog.class).putExtra("titleIsCancel", true)
					.putExtra("msg", "您确认要清空所有消息？").putExtra("cancel", true);
			startActivityForResult(toClearDialog, 12);
			break;
		// Opens GoodDealActivity and closes this screen, so going back from there does not return
		// here.
		case R.id.btn_go_deal:
			Intent goDeal = new Intent(MyMessageActivity.this,
					GoodDealActivity.class);
			startActivity(goDeal);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Called by the list's delete button with the row's position. The position is put into the
	 * dialog's intent, and onActivityResult reads it from the returned data.
	 */
	@Override
	public void clickHappend(int position) {

		Intent toDialog = new Intent(MyMessageActivity.this,
				MyAlertDialog.class).putExtra("titleIsCancel", true)
				.putExtra("msg", "您确认要删除该条消息？").putExtra("cancel", true)
				.putExtra("position", position);
		startActivityForResult(toDialog, 11);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 11:
				// The table row is deleted first, then the adapter item at the same position; for
				// example, position 2 deletes messageList's third message and adapter row 2. A
				// failed delete is only logged, and removeItem still runs.
				int listPosition = data.getIntExtra("position", -1);
				try {
					messageDao.delete(messageList.get(listPosition));
				} catch (SQLException e) {
					e.printStackTrace();
				}
				messageAdapter.removeItem(listPosition);
				// When the last message is removed, the empty view appears.
				if (messageAdapter.getCount() < 1){
					emptyView.setVisibility(View.VISIBLE);
				}
				break;
			case 12:
				try {
					// Re-running initData reloads from the table, so the list and empty
					// view reflect the deletion. If delete throws, the list is left as shown.
					messageDao.delete(messageList);
					initData();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}
}
