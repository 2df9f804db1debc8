/*
 * Shows one card ticket, passed as the "data" Serializable extra, and lists the merchants it
 * applies to. onCreate calls findViews, initData and bindListeners in that order, because initData
 * writes into the views that findViews looks up. Each merchant row is tagged with its list index.
 * Tapping a row sends a MerchantListQuery for that merchant's id, and StoreDetailCallback handles
 * the reply.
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
import com.zenronix.ylsh.bean.entity.SysCardTicketDetailBean;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DateFormatUtil;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KqDetailsActivity extends BaseActivity implements View.OnClickListener{
	private TextView backView,titleView,merchantNameView,ticketNameView,validPeriodView,ticketNumberView,remarkView;
	private ImageView statusImage,ticketImage;
	private LinearLayout merchantContainer;
	private SysCardTicketDetailBean ticketDetail;
	private List<SysMerchantVo> merchantList;
	/**
	 * Holds only the most recently inflated merchant row. Each pass of the loop in initData
	 * overwrites it.
	 */
	private View itemView;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kq_details);
        findViews();//初始化
        initData();//数据绑定
        bindListeners();//添加监听
    }
	
	@Override
	public void findViews(){
		super.findViews();
		backView = (TextView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("卡券详情");
		ticketImage = (ImageView) findViewById(R.id.mt_ll_01);
		statusImage = (ImageView) findViewById(R.id.kq_status_iv);
		merchantNameView = (TextView) findViewById(R.id.merchant_name);
		ticketNameView = (TextView) findViewById(R.id.kq_name_tv);
		ticketNumberView = (TextView) findViewById(R.id.kq_id_tv);
		validPeriodView = (TextView) findViewById(R.id.kq_time_tv);
		merchantContainer = (LinearLayout) findViewById(R.id.merchant_list);
		remarkView = (TextView) findViewById(R.id.remark);
	}
	
	/**
	 * Asks for page 1 with a count of 1, filtered by the given mercId, with followed set to "0".
	 * StoreDetailCallback receives this activity.
	 */
	public void loadMerchantDetail(String id){
		MyProgressDialog.show(this);
		Map<String,String> params = new HashMap<String,String>();
		params.put("mercId",id);
		params.put("count", "1");
		params.put("page", "1");
		params.put("followed", "0");
		MerchantListQuery request = new MerchantListQuery(params);
		request.addEntry("", new StoreDetailCallback(KqDetailsActivity.this));
		CommandService.enqueueFirst(request);
	}
	
	@Override
	public void initData() {
		super.initData();
		ticketDetail = (SysCardTicketDetailBean) getIntent().getSerializableExtra("data");
		// ticketDetail is used outside the try block, so the "data" extra must be present or this
		// line throws.
		merchantList = ticketDetail.getMercVos();
		// Any exception while filling the header fields, such as an empty merchant list at get(0),
		// is printed. The fields after the failing line stay unset, but the merchant loop below
		// still runs.
		try {
			ticketNameView.setText(ticketDetail.getCardTicketName());
			// Produces "有效期：" followed by the start date, a hyphen and the end date, each
			// formatted by DateFormatUtil.formatDotDate.
			validPeriodView.setText("有效期："+DateFormatUtil.formatDotDate(ticketDetail.getStartTime())+"-"+DateFormatUtil.formatDotDate(ticketDetail.getEndTime()));
			statusImage.setVisibility(View.VISIBLE);
			remarkView.setText("");
			remarkView.setText(ticketDetail.getRemark());
			// Status 1 shows the used icon. Every other status value shows the invalid icon.
			if(ticketDetail.getTicketStatus() == 1){
				statusImage.setImageBitmap(DensityUtil.readBitmap(appContext, R.drawable.icon_uesd));
			}else{
				statusImage.setImageBitmap(DensityUtil.readBitmap(appContext, R.drawable.icon_invalid));
			}
			ticketNumberView.setText("卡券码："+(ticketDetail.getCardTicketNumber())+" ");
			merchantNameView.setText(ticketDetail.getMercVos().get(0).getMercName());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(merchantList !=null && merchantList.size()>0){
			for(int i=0;i<merchantList.size();i++){
				// Inflated with no parent, so the row's own root layout parameters are not applied
				// until addView attaches it.
				itemView = LayoutInflater.from(KqDetailsActivity.this).inflate(R.layout.item_merchant_kq, null);
				TextView merchantAddrView = (TextView) itemView.findViewById(R.id.merchant_addr);
				TextView merchantNameView = (TextView) itemView.findViewById(R.id.merchant_name);
				merchantAddrView.setText(merchantList.get(i).getMercAddr());
				merchantNameView.setText(merchantList.get(i).getMercName());
				// After each row a 2-pixel-high, full-width grey view is added as a divider, so n
				// merchants add 2n children to the container.
				TextView v2 = new TextView(KqDetailsActivity.this);
				ViewGroup.LayoutParams v2Params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,2);
				v2.setLayoutParams(v2Params);
				v2.setBackgroundColor(Color.parseColor("#c0c0c0"));
				// The index stored here is what onClick casts back to Integer to find the
				// merchant.
				itemView.setTag(i);
				itemView.setOnClickListener(this);
				merchantContainer.addView(itemView);
				merchantContainer.addView(v2);
			}
		}
	}
	
	@Override
	public void bindListeners(){
		super.bindListeners();
		backView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back:
				finish();
				break;
			// Any clicked view other than back is treated as a merchant row. Its tag must be the
			// Integer index set in initData.
			default:
				String mId = merchantList.get((Integer) v.getTag()).getId().toString();
				loadMerchantDetail(mId);
				break;
		}
	}
}
