/*
 * Shows one merchant's details, passed in through the launching intent, and starts that merchant's
 * server requests. onCreate gets the merchant, wires the views in initViews, fills them in
 * initData and queues the merchant query. The grid, phone, address and follow listeners are
 * separate classes that get this activity. The load methods and toggleFollow each build a signed
 * parameter map and put a task at the front of CommandService's queue. The named callback classes
 * get the replies. The merchant field, the image list and the menu list are state that these
 * helpers share with the activity.
 */
package com.zenronix.ylsh.activity.store;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.MerchantGridAdapter;
import com.zenronix.ylsh.api.AttentionRequest;
import com.zenronix.ylsh.api.CouponsTask;
import com.zenronix.ylsh.api.GoodsRequest;
import com.zenronix.ylsh.api.MerchantServerTypeQuery;
import com.zenronix.ylsh.api.OrderPayCalcRequest;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.callback.IndexCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.util.PicCacheManager;
import com.zenronix.ylsh.widget.MyGridView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({ "ValidFragment", "NewApi" })
public class StoreInfoActivity extends BaseActivity implements IndexCallback {
	// Set once in onCreate from the intent extra. Its mid is the key of every request made here.
	MerchantMobileVo merchant;
	private TextView nameView;
	Button followButton;
	private TextView introView;
	TextView phoneView;
	private TextView addressView;
	private ImageView logoView;
	private ImageView imageView;
	private ImageView imageView2;
	private ImageView imageView3;
	private ImageView imageView4;
	private TextView imageCountView;

	protected PicCacheManager appUtil;
	private DecimalFormat priceFormat;

	private MyGridView gridView;
	private LinearLayout layout;

	MerchantGridAdapter adapter;

	List<SysGoodVo> goodsList = new ArrayList<SysGoodVo>();
	List<SysCouponVo> couponList = new ArrayList<SysCouponVo>();
	// Holds only the non-empty image paths, in slot order 1 to 4. initData fills it, and
	// showImages passes it on as the gallery list.
	private List<String> imagePaths = new ArrayList<String>();

	private List<Integer> iconIds = new ArrayList<Integer>();
	// This is the same list instance that the grid adapter holds. Changing an entry's map changes
	// what the grid draws once the adapter is notified.
	List<Map<String, Object>> menuItems = new ArrayList<Map<String, Object>>();

	private Handler handler = new ShareMessageHandler(this);

	private BroadcastReceiver receiver = new CollectStatusReceiver(this);

	// Initializes the share SDK before building the one-key share. The share text is the merchant
	// name, and the image is the logo path added after the upload base URL. This activity is
	// passed in as the share callback.
	private void share(boolean onOnk, String platform) {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ic_launcher,
				getString(R.string.app_name));
		oks.setTitle(getString(R.string.app_name));
		oks.setTitleUrl("http://www.baidu.com/");
		oks.setText(merchant.getName());
		oks.setImageUrl("http://203.0.113.10/upl/uploads" + merchant.getLogo());
		oks.setUrl("http://www.baidu.com/");
		oks.setComment("comment");
		oks.setSite(getString(R.string.app_name));
		oks.setSilent(false);
		oks.setShareCallback(this);
		oks.show(this);
	}

	@Override
	public void onIndexSelected(int idx) {
		if (idx == 1) {
			handler.sendEmptyMessage(1);
		} else if (idx == 2) {
			handler.sendEmptyMessage(2);
		} else if (idx == 3) {
			handler.sendEmptyMessage(3);
		}
	}

	@Override
	public void initData() {
		this.nameView.setText(merchant.getName());
		// A null followed flag is treated as not followed, so the button offers to follow.
		if (merchant.getFollowed() == null) {
			this.followButton.setText("关 注");
		} else {
			if (merchant.getFollowed()) {
				this.followButton.setText("取消关注");
			} else {
				this.followButton.setText("关 注");
			}
		}
		// The leading spaces are part of the shown text, not padding from the layout.
		this.phoneView.setText("   "+merchant.getPhone());
		this.addressView.setText("   "+merchant.getAddress());

		// With no logo, the request is skipped and the view keeps whatever the layout set.
		if (merchant.getLogo() != null && !merchant.getLogo().equals("")) {
			com.squareup.picasso.Picasso.with(this)
					.load("http://203.0.113.10/upl/uploads"+ merchant.getLogo())
					.placeholder(R.drawable.ic_nopic).error(R.drawable.ic_nopic)
					.into(this.logoView);
		}
		// Each of the four slots is added only if it is non-null and non-empty. For example, if
		// only slots 1 and 3 are set, the list holds 2 paths and the tip reads "共2张图片". Each call
		// appends again, so a second call would duplicate entries.
		if (merchant.getImgPath1() != null
				&& !merchant.getImgPath1().equals("")) {

			imagePaths.add(merchant.getImgPath1());
		}
		if (merchant.getImgPath2() != null
				&& !merchant.getImgPath2().equals("")) {
			imagePaths.add(merchant.getImgPath2());
		}
		if (merchant.getImgPath3() != null
				&& !merchant.getImgPath3().equals("")) {
			imagePaths.add(merchant.getImgPath3());
		}
		if (merchant.getImgPath4() != null
				&& !merchant.getImgPath4().equals("")) {
			imagePaths.add(merchant.getImgPath4());
		}
		this.imageCountView.setText("共" + imagePaths.size() + "张图片");

	}

	public void initViews() {

		adapter = new MerchantGridAdapter(this, menuItems);

		layout = (LinearLayout) findViewById(R.id.mygridview_layout_step2_image);
		gridView = (MyGridView) findViewById(R.id.mygridview_step2_image);

		iconIds.add(R.drawable.icon_menu_goods);
		iconIds.add(R.drawable.icon_menu_coupon);
		iconIds.add(R.drawable.icon_menu_group);
		iconIds.add(R.drawable.icon_menu_roomorder);
		iconIds.add(R.drawable.icon_menu_payment);
		iconIds.add(R.drawable.icon_menu_takeout);
		iconIds.add(R.drawable.icon_menu_fast);
		iconIds.add(R.drawable.icon_menu_check);
		iconIds.add(R.drawable.icon_menu_secondkill);

		// Reads iconIds by index, so exactly nine icons must be added above. Each grid entry
		// starts with "type" set to false.
		for (int i = 0; i < 9; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("type", false);
			map.put("icon", iconIds.get(i));
			menuItems.add(map);
		}
		this.gridView.setAdapter(adapter);

		TextView topTitle = (TextView) this.findViewById(R.id.topTitle);
		topTitle.setText("商家详情");

		imageCountView = (TextView) this.findViewById(R.id.titleTips);
		logoView = (ImageView) this.findViewById(R.id.logo);
		imageView = (ImageView) this.findViewById(R.id.image);
		imageView2 = (ImageView) this.findViewById(R.id.image2);
		imageView3 = (ImageView) this.findViewById(R.id.image3);
		imageView4 = (ImageView) this.findViewById(R.id.image4);
		nameView = (TextView) this.findViewById(R.id.name);
		followButton = (Button) this.findViewById(R.id.followButton);
		introView = (TextView) this.findViewById(R.id.instruction);

		phoneView = (TextView) findViewById(R.id.phone);

		addressView = (TextView) this.findViewById(R.id.address);
		// The views must be found before the listeners are attached, and before initData writes
		// into them.
		phoneView.setOnClickListener(new StorePhoneClickListener(this));
		addressView.setOnClickListener(new StoreAddrClickListener(this));
		this.followButton.setOnClickListener(new StoreInfoClickListener(this));
	}

	public void loadMerchantInfo() {

		Map<String, String> map = new HashMap<String, String>();
		// The merchant id goes under the key "mercId" here. Other requests use "merchant_id",
		// "merchantId" or "shopid".
		map.put("mercId", merchant.getMid());

//		加载商家详情
		MerchantServerTypeQuery task = new MerchantServerTypeQuery(map);
		task.addEntry("", new StoreTypeCallback(this));

		// enqueueFirst puts this task ahead of any already-queued tasks.
		CommandService.enqueueFirst(task);
	}

	public void setListeners() {
		this.gridView.setOnItemClickListener(new StoreGridItemClickListener(
				this));
	}

	public void fenxiang(View view) {
		this.share(false, null);
	}


	// Asks for page 1 of 20 coupons. The sign is built by string concatenation, so for mid "M8"
	// the input is "M8" + "20" + "1" = "M8201", not "M8" + 21.
	public void loadCoupons() {

		MyProgressDialog.show(this, "正在加载优惠券...");

		Map<String, String> map = new HashMap<String, String>();
		map.put("merchant_id", merchant.getMid());

		map.put("count", "20");
		map.put("page", "1");
		map.put(
				"sign",
				Md5Util.md5WithSalt(merchant.getMid() + 20
						+ 1));

		CouponsTask task = new CouponsTask(map);
		task.addEntry("", new StoreCouponCallback(this));

		CommandService.enqueueFirst(task);
	}

	public void loadGoods() {

		MyProgressDialog.show(this, "正在加载商品...");

		Map<String, String> map = new HashMap<String, String>();

		map.put("merchantId", merchant.getMid());
		map.put("count", "20");
		map.put("page", "1");

		map.put(
				"sign",
				Md5Util.md5WithSalt(merchant.getMid() + 20
						+ 1));

		GoodsRequest task = new GoodsRequest(map);
		task.addEntry("", new StoreGoodsCallback(this));

		CommandService.enqueueFirst(task);
	}

	// The count is the string "100000000", and the sign appends that string plus "1". For mid "M8"
	// the signed input is "M81000000001".
	public void loadGroupGoods() {

		MyProgressDialog.show(this, "正在加载团购商品...");

		Map<String, String> map = new HashMap<String, String>();
		map.put("merchantId", merchant.getMid());

		map.put("count", "100000000");
		map.put("page", "1");
		map.put(
				"sign",
				Md5Util.md5WithSalt(merchant.getMid() + "100000000"
						+ 1));

		GoodsRequest task = new GoodsRequest(map);

		task.addEntry("", new GridGoodsCallback(this));

		CommandService.enqueueFirst(task);
	}

	// Has the same parameters and sign as loadGoods. Only the reply handler,
	// ActivityGoodsCallback, is different.
	public void loadActivityGoods() {

		MyProgressDialog.show(this, "正在加载活动商品...");

		Map<String, String> map = new HashMap<String, String>();

		map.put("merchantId", merchant.getMid());
		map.put("count", "20");
		map.put("page", "1");

		map.put(
				"sign",
				Md5Util.md5WithSalt(merchant.getMid() + 20
						+ 1));

		GoodsRequest task = new GoodsRequest(map);

		task.addEntry("", new ActivityGoodsCallback(this));

		CommandService.enqueueFirst(task);
	}

	// Without a logged-in customer, it opens login and returns. onActivityResult then calls it
	// again for request code 3. Otherwise the merchant's followed flag picks which request to
	// send.
	public void toggleFollow() {

		if (MainApplication.currentCustomer == null) {
			// No user logged in: ask for login, the result comes back with request code 3
			DensityUtil.toLogin(this, 3, "RESULT_OK_KEY");
			return;
		}

		// Only an explicit true counts as followed. Null and false both go to the follow branch.
		if (merchant.getFollowed() != null && merchant.getFollowed()) {
			MyProgressDialog.show(this.selfActivity, "请稍后...");

			Map<String, String> map = new HashMap<String, String>();
			map.put("shopid", merchant.getMid());
			// The sign covers the shop id followed by "0", the same value as cancleFlag.
			map.put("cancleFlag", "0");

			map.put(
					"sign",
					Md5Util.md5WithSalt(merchant.getMid()
							+ "0"));

			OrderPayCalcRequest task = new OrderPayCalcRequest(map);

			task.addEntry("", new UnfollowCallback(this));

			CommandService.enqueueFirst(task);
		} else {
			// This branch shows no progress dialog. Its sign is the username followed by the shop
			// id, in that order.
			Map<String, String> map = new HashMap<String, String>();

			map.put("shopId", merchant.getMid());

			map.put("username", MainApplication.currentCustomer.getUserName());

			String sign = Md5Util.md5WithSalt(MainApplication.currentCustomer.getUserName()
					+ merchant.getMid());

			map.put("sign", sign);

			AttentionRequest task = new AttentionRequest(map);

			task.addEntry("", new FollowCallback(this));

			CommandService.enqueueFirst(task);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only results with RESULT_OK are acted on. Request code 3, the login started by
		// toggleFollow, repeats the toggle now that a customer may be set.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 3:
				this.toggleFollow();
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_store_detail);
		// Loading resources
		appUtil = PicCacheManager.getInstance();

		// getExtras returns null when the intent has no extras. The activity needs the
		// "merchantMobileVo" extra to start.
		merchant = (MerchantMobileVo) this.getIntent().getExtras()
				.get("merchantMobileVo");
		// Loading UI components
		this.initViews();

		// initData must run after initViews, because it writes into the views found there, and
		// after merchant is set.
		this.initData();

		this.loadMerchantInfo();

		IntentFilter filter = new IntentFilter();
		// Listens only for broadcasts with action "SysGoodVo". The receiver is unregistered in
		// onDestroy.
		filter.addAction("SysGoodVo");
		this.registerReceiver(receiver, filter);
		priceFormat = new DecimalFormat("#0.00");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate. Without it, the system reports a leaked
		// receiver.
		this.unregisterReceiver(receiver);
	}

	public void showImages(View view) {
		// With no image paths, there is nothing to show, so the gallery is not opened.
		if(imagePaths.size()==0) return;
		Intent intent = new Intent(StoreInfoActivity.this, ImageShowActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("imagesList", (Serializable) imagePaths);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	public void topClick(View view) {
		// Only the back control in the top bar closes the activity. Other ids are ignored.
		switch (view.getId()) {
		case R.id.topBack:
			this.finish();
			break;
		default:
			break;
		}
	}

}
