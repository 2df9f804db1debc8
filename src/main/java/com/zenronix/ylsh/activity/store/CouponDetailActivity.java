/*
 * Shows one coupon passed as the "SysCouponVo" extra: image, merchant and coupon names, validity
 * range, remaining count, and the merchant and coupon memos rendered as HTML. onCreate finds the
 * views, then fills them in initData, then attaches click listeners, and this order matters
 * because initData writes into the found views. loadMerchant queries the merchant list for one id,
 * one result on page 1, and hands it to CouponMerchantCallback. When request 6 returns OK, the
 * coupon is forwarded to PhonePayActivity.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.menu.pay.PhonePayActivity;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.util.PicCacheManager;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class CouponDetailActivity extends BaseActivity {
	private TextView merchantNameView,couponNameView,validityView,remainView,backView,titleView,buyView;
	private WebView merchantMemoView,couponMemoView;
	private ImageView couponImage;
	SysCouponVo coupon;//优惠劵
	String merchantId;//商户id
	private Button useButton;
	@Override
	public void findViews() {
		super.findViews();
		backView = (TextView) findViewById(R.id.back_text_view);
		titleView = (TextView) findViewById(R.id.title);
		merchantNameView = (TextView) findViewById(R.id.tv_merchant_name);
		couponNameView = (TextView) findViewById(R.id.tv_coupon_name);
		validityView = (TextView) findViewById(R.id.tv_validity);
		remainView=(TextView) findViewById(R.id.tv_remain);
		merchantMemoView =  (WebView) findViewById(R.id.web_merchant_memo);
		couponMemoView=(WebView) findViewById(R.id.web_coupon_memo);
		buyView = (TextView) findViewById(R.id.tv_use);
		couponImage = (ImageView) findViewById(R.id.iv_coupon_image);
		useButton = (Button) findViewById(R.id.btn_use);
	}
	public void loadMerchant(String mercId) {
		MyProgressDialog.show(this, "正在加载商户...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("mercId", mercId);
		params.put("count",1+"");
		params.put("page",1+"");
		params.put("followed", 0+"");
		MerchantListQuery listQuery = new MerchantListQuery(params);
		listQuery.addEntry("", new CouponMerchantCallback(this));
		CommandService.enqueueFirst(listQuery);
	}
	/**
	 * Set to the PicCacheManager singleton in initData.
	 */
	protected PicCacheManager appHelper;
	@Override
	public void initData() {
		super.initData();
		appHelper = PicCacheManager.getInstance();
		titleView.setText("优惠详情");
		// The layout must give remainView a left drawable. setCompoundDrawables uses the
		// drawable's own bounds, so they are set to a 15dp square first; the other three drawables
		// are put back unchanged.
		Drawable drawable=remainView.getCompoundDrawables()[0];
		int drawableLength =DensityUtil.dpToPx(getBaseContext(), 15.0F);
		drawable.setBounds(0, 0, drawableLength, drawableLength);
		remainView.setCompoundDrawables(drawable,  remainView.getCompoundDrawables()[1], remainView.getCompoundDrawables()[2], remainView.getCompoundDrawables()[3]);  
		// With no coupon extra the views keep their layout defaults.
		coupon=(SysCouponVo) getIntent().getSerializableExtra("SysCouponVo");
		merchantId=getIntent().getStringExtra("mid");
		if(coupon!=null){
			// The coupon's image path is appended to a fixed upload base; the default icon shows
			// both while loading and on error.
			Picasso.with(this).load("http://203.0.113.10/upl/uploads"+coupon.getImgUrl()).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(couponImage);
			merchantNameView.setText(coupon.getMercName());
			couponNameView.setText(coupon.getCouName());
			validityView.setText("有效期："+coupon.getStartTimeString()+"~"+coupon.getEndTimeString());
			remainView.setText("剩余"+coupon.getCouNum()+"张");
			// A null base URL loads the memo text as UTF-8 HTML with no base for relative links.
			merchantMemoView.loadDataWithBaseURL(null, coupon.getMercMemo(), "text/html", "utf-8", null);
			couponMemoView.loadDataWithBaseURL(null, coupon.getCouMemo(), "text/html", "utf-8", null);
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		useButton.setOnClickListener(new CouponPayClickListener(this));
		backView.setOnClickListener(new CouponCloseClickListener(this));
		buyView.setOnClickListener(new CouponDetailClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK){
			// The coupon is forwarded to the phone payment screen with "from" set to "other".
			if(requestCode==6){
				Intent i = new Intent(appContext, PhonePayActivity.class);
				i.putExtra("from", "other");
				i.putExtra("chooseCvo", coupon);
				startActivity(i);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_detail);
		findViews();
		initData();
		bindListeners();
	}
}
