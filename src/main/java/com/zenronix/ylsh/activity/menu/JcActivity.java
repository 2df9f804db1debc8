/*
 * Lists merchant activities of one type, taken from the intent's "type" extra (1 to 5 picks the
 * title), and opens an activity's detail request when the user taps it. The visibility of
 * limitedTab works as a mode flag. While it is visible, the list shows activities and taps and
 * refreshes act on it. Hiding it by tapping the tab switches the list to otherActivities. The back
 * button and back key both go through back(), which returns from that second list to the first
 * before finishing.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.ActivityAdapter;
import com.zenronix.ylsh.api.MerchantActivitiesRequest;
import com.zenronix.ylsh.api.MerchantActivityDetailRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysMerchantActivityVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.ToastUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JcActivity extends BaseActivity implements OnClickListener, OnItemClickListener, OnRefreshListener<ListView> {

	private TextView backButton, titleText, emptyText;
	private View emptyView;
	PullToRefreshListView listView;
	/**
	 * Defaults to 1 when the extra is missing; a value outside 1 to 5 leaves the title unset.
	 */
	int type = 1;
	List<SysMerchantActivityVo> activities = new ArrayList<SysMerchantActivityVo>();
	private TextView limitedTab;
	List<SysMerchantActivityVo> otherActivities = new ArrayList<SysMerchantActivityVo>();
	
	private void back(){
		if(limitedTab.getVisibility() == View.GONE){
			limitedTab.setVisibility(View.VISIBLE);
			showActivities(activities);
		}else{
			finish();
		}
	}
	
	private void initViews(){
		titleText = (TextView)findViewById(R.id.titleText);
		backButton = (TextView)findViewById(R.id.backButton);
		emptyView = findViewById(R.id.empty);
		emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
		listView = (PullToRefreshListView)findViewById(R.id.listview);
		limitedTab = (TextView) findViewById(R.id.limitedTab);
		backButton.setOnClickListener(this);
		limitedTab.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		emptyText.setText("暂无精彩活动");
		type = getIntent().getIntExtra("type", 1);
		switch(type){
		case 1:
			titleText.setText("值得买");
			break;
		case 2:
			titleText.setText("银行专区");
			break;
		case 3:
			titleText.setText("支付有礼");
			break;
		case 4:
			titleText.setText("专享");
			break;
		case 5:
			titleText.setText("0元购");
			break;
		}
	}
	
	/**
	 * pageNum only decides whether the progress dialog appears: 1 on first load, 0 from
	 * pull-to-refresh. The request always asks for page 1 with a count of 100000000, so all
	 * activities come back in one page.
	 */
	public void loadActivities(int pageNum) {
		if(pageNum == 1){
			MyProgressDialog.show(JcActivity.this);
		}
		Map<String, String> param = new HashMap<String, String>();
		param.put("type", type + "");
		param.put("count", "100000000");
		param.put("page", "1");
		MerchantActivitiesRequest command = new MerchantActivitiesRequest(param);
		command.addEntry("", new ActivityListCallback(JcActivity.this));
		CommandService.enqueueFirst(command);
	}
	
	/**
	 * Passes the activity id and its limit text on to the detail callback, which receives them
	 * along with this activity.
	 */
	public void joinActivity(String activityId, String limit) {
		MyProgressDialog.show(JcActivity.this,"加载活动...");
		Map<String, String> param = new HashMap<String, String>();
		param.put("activityId", activityId);
		MerchantActivityDetailRequest command = new MerchantActivityDetailRequest(param);
		command.addEntry("", new ActivityDetailCallback(JcActivity.this,activityId,limit));
		CommandService.enqueueFirst(command);
	}

	/**
	 * An adapter is set even for a null list. The empty view shows for a null or empty list and
	 * hides otherwise.
	 */
	public void showActivities(List<SysMerchantActivityVo> activities) {
		listView.setAdapter(new ActivityAdapter(JcActivity.this, activities));
		if(activities == null || activities.size() == 0){
			emptyView.setVisibility(View.VISIBLE);
		}else{
			emptyView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backButton:
			back();
			break;
		case R.id.limitedTab:
			limitedTab.setVisibility(View.GONE);
			showActivities(otherActivities);
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_jc_activity);
		initViews();
		loadActivities(1);
	}

	/**
	 * position - 1 skips the header row that PullToRefreshListView places at position 0, so
	 * tapping the first item reads activities.get(0). The item's memo is passed as the limit. On
	 * the second list, taps only show a toast.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(limitedTab.getVisibility() != View.GONE){
			joinActivity("" + activities.get(position - 1).getId(), activities.get(position - 1).getMemo());
		}else{
			ToastUtil.showToast(this, "亲,已经抢完了!").show();
		}
	}
	
	/**
	 * The back key goes to back(), so on the second list it switches back instead of closing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * On the main list, a pull stamps the current date and time as the last-updated label and
	 * reloads without a dialog. On the second list, it posts RefreshRunnable after 100 ms instead
	 * of loading.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		if(limitedTab.getVisibility() != View.GONE){
			String label = DateUtils.formatDateTime(selfActivity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
			refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
			loadActivities(0);
		}else{
			refreshView.postDelayed(new RefreshRunnable(this), 100);
		}
	}

}
