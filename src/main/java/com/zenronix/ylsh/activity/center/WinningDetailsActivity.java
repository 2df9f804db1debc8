/*
 * Shows one prize passed in from the winnings list: its name, validity window, redemption code,
 * merchant and draw status, followed by one tappable row per award merchant. Tapping a row uses
 * the index stored in its tag to find that merchant and queue a single-merchant query, whose
 * callback receives this activity.
 */
package com.zenronix.ylsh.activity.center;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysLotteryWinVo;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DateFormatUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WinningDetailsActivity extends BaseActivity implements View.OnClickListener {
	private TextView backButton;
	private TextView titleText;
	private TextView validityText;
	private TextView lotteryNameText;
	private LinearLayout merchantContainer;
	private ImageView logoImage;
	/**
	 * Award merchants of the shown winning; row tags index into this list.
	 */
	private List<SysMerchantVo> merchants;
	private TextView merchantNameText;
	private TextView exchangeNoText;
	private ImageView drawStatusIcon;
	private View itemView;
	private SysLotteryWinVo winning;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wining_details);
		findViews();
		initData();
		bindListeners();
	}
	@Override
	public void findViews() {
		super.findViews();
		backButton = (TextView)findViewById(R.id.title_back);
		titleText = (TextView)findViewById(R.id.title_text);
		titleText.setText("中奖详情");
        logoImage = (ImageView)findViewById(R.id.merchantlogo);
        drawStatusIcon = (ImageView)findViewById(R.id.drawStatusIcon);
        merchantNameText = (TextView)findViewById(R.id.merchantname);
        lotteryNameText = (TextView)findViewById(R.id.lotteryname);
        exchangeNoText = (TextView)findViewById(R.id.exchangeno);
        validityText = (TextView)findViewById(R.id.validity);
        merchantContainer = (LinearLayout)findViewById(R.id.merchantcontainer);
	}
	
	@Override
	public void initData() {
		super.initData();
		// Expects the bundle extra with a serialized winning under data, as the winnings list
		// sends it; without it this line throws.
		winning = (SysLotteryWinVo)getIntent().getBundleExtra("bundle").getSerializable("data");
		merchants = winning.getAwardMercVos();
		// The header fields share one try, so a failure such as a missing date skips the fields
		// after it but not the merchant rows.
		try {
			lotteryNameText.setText(winning.getlName());
			validityText.setText("有效期：" + DateFormatUtil.formatDateTime(winning.getLotterystartime().getTime()) + "~" 
			+ DateFormatUtil.formatDateTime(winning.getLotteryendime().getTime()));
			// Draw status 1 hides the status icon; any other value shows it.
			if (winning.getIsDraw() == 1) {
				drawStatusIcon.setVisibility(View.GONE);
			} else {
				drawStatusIcon.setVisibility(View.VISIBLE);
			}
			exchangeNoText.setText("兑奖码：" + winning.getExchangeNo() + " ");
			merchantNameText.setText(winning.getMercName());
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Each merchant adds two views, its row and a 2 px grey divider that spans the width (-1
		// is MATCH_PARENT).
		if (merchants != null && merchants.size() > 0) {
			for (int i=0;i<merchants.size();i++) {
				itemView = LayoutInflater.from(this).inflate(R.layout.item_wining_details, null);
				TextView merchantAddressText = (TextView)itemView.findViewById(R.id.merchantaddress);
		        TextView merchamtNameText = (TextView)itemView.findViewById(R.id.merchantname);
	            merchantAddressText.setText(merchants.get(i).getMercAddr());
	            merchamtNameText.setText(merchants.get(i).getMercName());
				TextView lineText = new TextView(this);
				lineText.setLayoutParams(new ViewGroup.LayoutParams(-1, 2));
				lineText.setBackgroundColor(Color.parseColor("#c0c0c0"));
				// The loop index is stored as the tag so onClick can find the merchant without
				// keeping the views.
				itemView.setTag(i);
				itemView.setOnClickListener(this);
				merchantContainer.addView(itemView);
				merchantContainer.addView(lineText);
			}
		}
	}
	@Override
	public void bindListeners() {
		super.bindListeners();
		backButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.title_back:
			finish();
			break;
		default:
			// Every click other than back comes from a merchant row, whose Integer tag indexes
			// merchants.
			loadMerchant(merchants.get((Integer) v.getTag()).getId().toString());
			break;
		}
	}

	/**
	 * Queues a merchant list query for the given id, asking for page 1 with one result and
	 * followed set to 0, behind a progress dialog; the merchant callback gets this activity.
	 */
	public void loadMerchant(String mercId) {
		MyProgressDialog.show(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("mercId", mercId);
		params.put("count", "1");
		params.put("page", "1");
		params.put("followed", "0");
		MerchantListQuery command = new MerchantListQuery(params);
		command.addEntry("", new MerchantInfoCallback(this));
		CommandService.enqueueFirst(command);
	}
}
