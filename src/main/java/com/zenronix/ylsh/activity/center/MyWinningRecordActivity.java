/*
 * Shows two tabs in one fragment container, scratch cards and winning history, picked by a radio
 * group. requestData clears lotteryResult and enqueues a LotteryCardsQuery whose
 * WinningRecordCallback receives this activity. loadFragments builds both fragments from
 * lotteryResult's card and history lists and shows the one that matches the tag already in the
 * container. Both fragments get this activity as their RetryCallback, so a retry from either one
 * lands in onRetry, and every fragment swap uses replace with commitAllowingStateLoss.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.LotteryCardsQuery;
import com.zenronix.ylsh.bean.entity.SysLotteryResultVo;
import com.zenronix.ylsh.bean.entity.SysLotteryUserVo;
import com.zenronix.ylsh.bean.entity.SysLotteryWinVo;
import com.zenronix.ylsh.callback.RetryCallback;
import com.zenronix.ylsh.service.CommandService;

import java.util.List;

/**
 * 我的中奖纪录页面
 */
public class MyWinningRecordActivity extends FragmentActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener, RetryCallback {
	private RadioGroup radioGroup;
	private RadioButton guaguaRadio;
	private RadioButton winRadio;
	private TextView backView;
	private TextView clearView;
	private LinearLayout fragmentContainer;
	private Fragment currentFragment;
	/**
	 * Index 0 is the scratch-card fragment (tag guagua) and index 1 is the winning list (tag win);
	 * onCheckedChanged and onRetry compare the container's fragment against these entries.
	 */
	private Fragment fragments[] = new Fragment[2];
	private ScratchCardFragment guaguaFragment;
	private WinningListFragment winFragment;
	SysLotteryResultVo lotteryResult;
	private List<SysLotteryWinVo> winList;

	private List<SysLotteryUserVo> lotteryCardList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_my_winning_record);
		initViews();
		requestData();
		loadFragments();
		initListeners();
	}

	private void initViews() {
		radioGroup = (RadioGroup) findViewById(R.id.rg_my_balance);
		guaguaRadio = (RadioButton) findViewById(R.id.rb_guagua);
		winRadio = (RadioButton) findViewById(R.id.rb_winning);
		backView = (TextView) findViewById(R.id.iv_back);
		clearView = (TextView) findViewById(R.id.tv_confirm);
		guaguaRadio.setText("刮刮卡");
		winRadio.setText("中奖记录");
		fragmentContainer = (LinearLayout) findViewById(R.id.fragment_container);
	}

	private void initListeners() {

		radioGroup.setOnCheckedChangeListener(this);
		backView.setOnClickListener(MyWinningRecordActivity.this);
		clearView.setOnClickListener(MyWinningRecordActivity.this);

	}

	final void loadFragments() {
		try {
			lotteryCardList = null;
			winList = null;
			// With no result, both fragments are built with null lists.
			if (lotteryResult != null) {
				lotteryCardList = lotteryResult.getLottery_cards();
				winList =  lotteryResult.getWon_history();
			}
			guaguaFragment = new ScratchCardFragment(lotteryCardList);
			winFragment = new WinningListFragment(winList);

			guaguaFragment.setCallback(this);
			winFragment.setListListener(this);
			
			fragments[0] = guaguaFragment;
			fragments[1] = winFragment;

			// The tag of the fragment already in the container decides what replaces it, so a
			// reload keeps the shown tab. No fragment or guagua gives the scratch cards, win gives
			// the winning list, and any other tag leaves the container unchanged.
			Fragment fragment = getSupportFragmentManager().findFragmentById(
					R.id.fragment_container);
			if (fragment == null) {
				// commitAllowingStateLoss lets the transaction run even after the activity state
				// has been saved, instead of throwing, at the cost that the change may be lost on
				// restore.
				getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.fragment_container, fragments[0],
								"guagua").commitAllowingStateLoss();

			} else if (fragment != null && fragment.getTag() != null
					&& fragment.getTag().equals("guagua")) {
				getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.fragment_container, fragments[0],
								"guagua").commitAllowingStateLoss();

			} else if (fragment != null && fragment.getTag() != null
					&& fragment.getTag().equals("win")) {
				getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.fragment_container, fragments[1], "win")
						.commitAllowingStateLoss();
			}
			
		} catch (Exception e) {
			// Any failure while building or swapping fragments is only logged.
			e.printStackTrace();
		}

	}

	private void reload() {
		requestData();
	}

	private void requestData() {
		lotteryResult = null;
		LotteryCardsQuery query = new LotteryCardsQuery();
		query.addEntry("", new WinningRecordCallback(this));
		CommandService.enqueueFirst(query);
	}

	/**
	 * Restarts the query, checks the winning tab and puts in a new winning list flagged with
	 * refreshFlag set to is. That fragment gets winList as it stands now, because requestData only
	 * starts the query and leaves winList untouched.
	 */
	@Override
	public void onRetry() {
		requestData();
		// setChecked fires onCheckedChanged when the checked tab changes, which may itself put
		// fragments[1] into the container.
		winRadio.setChecked(true);
		WinningListFragment newFragment = new WinningListFragment(winList);
		Bundle mBundle = new Bundle();
		mBundle.putString("refreshFlag", "is");
		newFragment.setArguments(mBundle);
		newFragment.setListListener(this);
		currentFragment = getSupportFragmentManager().findFragmentById(
				R.id.fragment_container);
		// The new fragment goes in only when the container does not already hold fragments[1].
		if (currentFragment == null || currentFragment != fragments[1]) {
			try {
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.fragment_container, newFragment, "win")
						.commitAllowingStateLoss();
			} catch (Exception e) {
				
			}

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request code 13 with RESULT_OK reloads the data.
			case 13:
				requestData();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_guagua:
			currentFragment = getSupportFragmentManager().findFragmentById(
					R.id.fragment_container);
			// Replacing only when the container holds something else avoids rebuilding the view
			// when the shown tab is checked again.
			if (currentFragment == null || currentFragment != fragments[0]) {
				try {
					getSupportFragmentManager().beginTransaction()
							.replace(R.id.fragment_container, fragments[0], "guagua")
							.commitAllowingStateLoss();
				} catch (Exception e) {
					
				}
			}
			break;
		case R.id.rb_winning:
			currentFragment = getSupportFragmentManager().findFragmentById(
					R.id.fragment_container);
			if (currentFragment == null || currentFragment != fragments[1]) {
				try {
					getSupportFragmentManager().beginTransaction()
							.replace(R.id.fragment_container, fragments[1], "win")
							.commitAllowingStateLoss();
				} catch (Exception e) {
					
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_confirm:
			// tv_confirm re-runs the query without rebuilding the fragments.
			reload();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

}
