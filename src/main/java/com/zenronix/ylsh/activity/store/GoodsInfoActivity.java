/*
 * Shows the detail screen for one goods item. The intent's "key" extra becomes sourceKey, which
 * picks the path. For GoodsActivity, onCreate builds everything at once from the SysGoodVo extra
 * through initViews. For the other sources, loadGoodDetail queues a GoodsDetailsRequest, and
 * showGoodDetail later fills the same views for the loaded item. Prices and buy buttons exist
 * twice, in topBar and bottomBar, and onScroll keeps topBar pinned. A Baidu LocationClient
 * supplies the position when the merchant distance is missing, an executor started in onStart and
 * shut down in onStop drives the image pager, and shoucang adds or cancels a favorite according to
 * isFavorite.
 */
package com.zenronix.ylsh.activity.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGdsReferenceVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.api.CollectQuery;
import com.zenronix.ylsh.api.GoodsDetailsRequest;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.api.OrderPayCalcRequest;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;
import com.zenronix.ylsh.widget.ScrollViewExtend;
import com.zenronix.ylsh.callback.IndexCallback;
import com.zenronix.ylsh.util.PicCacheManager;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.util.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/* 商品详情 */
@SuppressLint("NewApi")
public class GoodsInfoActivity extends BaseActivity implements IndexCallback,
		ScrollViewExtend.OnScrollListener1 {

	private TextView refundLabel;
	Float priceFloatA, priceFloatB;

	/**
	 * Distance string copied from the goods item, set only when sourceKey is GROUPBUYING.
	 */
	String distance;
	/**
	 * Created only by initLocation, so it stays null for GROUPBUYING; onDestroy stops it and drops
	 * the reference if it was started.
	 */
	private LocationClient locationClient;
	
	protected PicCacheManager sharedUtil;
	/**
	 * Pattern "#0.0" keeps one decimal for the kilometre text, e.g. 2.5 shows as "2.5" and 0.04 as
	 * "0.0".
	 */
	private DecimalFormat distanceFormat;
	ScrollViewExtend scrollView;
	private TextView shopLabel ,shopNameTitle;
	
	/**
	 * Set from the intent extras in every onCreate branch except TAGS, so the TAGS path has no
	 * item until its detail request answers.
	 */
	SysGoodVo goodVo;
	/**
	 * Only set for ReferenceVosActivity; it supplies the picture, name and price for that path and
	 * is sent to the buy screen when the goods type is 5.
	 */
	private SysGdsReferenceVo referenceVo;

	private View refundLayout;
	ViewPager imagePager;
	private LinearLayout indicatorLayout;
	/**
	 * A fresh single-thread executor is made in each onStart and shut down in each onStop, so
	 * auto-scrolling runs only while the screen is visible.
	 */
	private ScheduledExecutorService scheduler;
	/**
	 * Pages for imagePager: one per big image, or a single picture for the variant path.
	 */
	List<ImageView> imageViews;
	/**
	 * Indicator dot views, one per big image, added to indicatorLayout in the same order as the
	 * pages.
	 */
	List<View> pageViews;
	
	String sourceKey;
	/**
	 * Starts as the "mid" extra and is replaced by merchant.getMid() when a merchant object
	 * arrives; used in the favorite requests and the buy intent.
	 */
	String merchantId;
	
	private TextView priceOldTop, priceOldBottom;// 原价
	private TextView priceNowTop, priceNowBottom;//现价
	private TextView goodsNameText, goodsDescText;
	private TextView detailTitleText;
	private TextView saleCountText;
	private TextView groupImagesButton;
	private Button buyButtonTop, buyButtonBottom;
	private TextView branchCountText;
	private TextView shopNameText, addressText, distanceText;
	private WebView detailWebView;
	private WebView memoWebView;
	private LinearLayout addressLayout;
	private LinearLayout contactLayout;
	private LinearLayout mapLayout;
	private LinearLayout detailLayout;
	private LinearLayout groupImagesLayout;
	private LinearLayout memoLayout;
	private TextView badgeText;

	private LinearLayout topBar;
	private LinearLayout bottomBar;
	private LinearLayout discountLayout;
	private TextView discountText;
	
	Button favoriteButton;
	/**
	 * True when the item's collect value is non-null; it picks the favorite button background and
	 * whether shoucang adds or cancels.
	 */
	boolean isFavorite;
	MerchantMobileVo merchant;
	
	private String activityId;
	int currentIndex = 0;
	/**
	 * Receives the empty messages 1, 2 and 3 sent by onIndexSelected.
	 */
	private Handler messageHandler = new GoodsShareHandler(this);
	/**
	 * Builds a ShareSDK one-key share for the current goods item and shows it, with this activity
	 * set as the share callback; neither parameter is read.
	 */
	private void showShareDialog(boolean showDialog, String description) {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setNotification(R.drawable.ssdk_logo, getString(R.string.app_name));
		// Title and text are the same string; the goods direction line is included only when it is
		// non-null.
		if (goodVo.getDirection() != null) {
			oks.setTitle("我在惠生活发现这个团购很超值哦！\n" + goodVo.getDirection() + "\n http://203.0.113.10//upl/admin/client/clientDownload.htm");
			oks.setText("我在惠生活发现这个团购很超值哦！\n" + goodVo.getDirection() + "\n http://203.0.113.10//upl/admin/client/clientDownload.htm");
		} else {
			oks.setTitle("我在惠生活发现这个团购很超值哦！\n http://203.0.113.10//upl/admin/client/clientDownload.htm");
			oks.setText("我在惠生活发现这个团购很超值哦！\n http://203.0.113.10//upl/admin/client/clientDownload.htm");
		}
		// Only the first big image is shared, so a non-null list needs at least one entry here.
		if (goodVo.getBigImgList() != null) {
			oks.setImageUrl("http://203.0.113.10/upl/uploads" + goodVo.getBigImgList().get(0));
		}
		oks.setTitleUrl(" http://203.0.113.10//upl/admin/client/clientDownload.htm");
		oks.setUrl(" http://203.0.113.10//upl/admin/client/clientDownload.htm");
		oks.setComment("comment");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(" http://203.0.113.10//upl/admin/client/clientDownload.htm");
		oks.setSilent(false);
		oks.setShareCallback(GoodsInfoActivity.this);
		oks.show(GoodsInfoActivity.this);
	}

	/** 初始化商家信息 */
	final void fillMerchantInfo() {
		try {
			// With zero branches the count text is hidden instead of showing "0家分店".
			if (merchant.getSubcustNum() == 0) {
				branchCountText.setVisibility(View.GONE);
			} else {
				this.branchCountText.setText(merchant.getSubcustNum() + "家分店  ");
			}
			contactLayout = (LinearLayout) findViewById(R.id.btn_contact);
			contactLayout.setOnClickListener( new StoreAddrClickListener2(this));
			mapLayout = (LinearLayout) findViewById(R.id.btn_map);
			mapLayout.setOnClickListener(new StoreMapClickListener(this));
			this.shopNameText.setText(merchant.getName());
			if (merchant.getDistance() != null) {
				// The distance string is read as metres, e.g. "2500" gives 2500 / 1000 = 2.5,
				// shown as "2.5km".
				this.distanceText.setText(distanceFormat.format(Double.parseDouble(merchant.getDistance()) / 1000) + "km");
			}
			shopNameTitle.setText(merchant.getName());
			this.addressText.setText("   "+merchant.getAddress());

			addressLayout.setOnClickListener(new StoreInfoClickListener2(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onIndexSelected(int index) {
		if (index == 1) {
			this.messageHandler.sendEmptyMessage(1);
		} else if (index == 2) {
			this.messageHandler.sendEmptyMessage(2);
		} else if (index == 3) {
			this.messageHandler.sendEmptyMessage(3);
		}
	}
	/**
	 * Shows the loading dialog and queues a detail request for the given id with
	 * CommandService.enqueueFirst; MerchantInfoCallback receives the answer.
	 */
	public void loadGoodDetail(String id) {
		MyProgressDialog.show(this, "正在加载数据...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", "" + id);
		final GoodsDetailsRequest request = new GoodsDetailsRequest(params);
		request.addEntry("", new MerchantInfoCallback(this));
		CommandService.enqueueFirst(request);
	}
	
	/**
	 * Queries merchants of the given merchant id near the given coordinates, asking for page 1
	 * with a count of 1 and followed "0"; GoodsMerchantCallback receives the result.
	 */
	public void loadBranchStores(final String mercId, String longitude, String latitude) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		params.put("mercId", mercId);
		params.put("count", "1");
		params.put("page", "1");
		params.put("followed", "0");
		final MerchantListQuery request = new MerchantListQuery(params);
		request.addEntry("", new GoodsMerchantCallback(this));
		CommandService.enqueueFirst(request);
	}
	
	/** 查看分店 */
	public void branchStore(View v) {
		// Does nothing until a merchant object is known.
		if (this.merchant != null) {
			Intent intent = new Intent(this, StoreBranchActivity.class);
			intent.putExtra("mercId", this.merchant.getMid());
			this.startActivity(intent);
		}
	}

	/**
	 * Finds the views and fills them from goodVo, so goodVo must be set first. It can call
	 * locationClient.requestLocation, so for GoodsActivity initLocation has to run before it, as
	 * onCreate does. It also makes topBar visible, which onCreate had hidden.
	 */
	public void initViews() {
		topBar.setVisibility(View.VISIBLE);
		scrollView = (ScrollViewExtend) findViewById(R.id.product_scroll);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		scrollView.setOnScroll1Listener(this); 
		// The global layout listener on the main content runs after each layout pass, when view
		// sizes and positions are known.
		findViewById(R.id.product_main).getViewTreeObserver().addOnGlobalLayoutListener(new GoodsScrollLayoutListener(this));
		refundLayout = findViewById(R.id.refundLayout);
		refundLabel = (TextView) findViewById(R.id.refundLabel);
		buyButtonTop = (Button) topBar.findViewById(R.id.btn_buy);
		buyButtonBottom = (Button) bottomBar.findViewById(R.id.btn_buy);
		saleCountText = (TextView) findViewById(R.id.sale_count_text);
		detailTitleText = (TextView) findViewById(R.id.detail_title_text);
		groupImagesButton = (TextView) findViewById(R.id.group_images_button);
		detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
		groupImagesLayout = (LinearLayout) findViewById(R.id.group_images_layout);
		memoLayout = (LinearLayout) findViewById(R.id.memoLayout);
		detailWebView = (WebView) findViewById(R.id.detail_web_view);
		branchCountText = (TextView) findViewById(R.id.branch_count_text);
		badgeText = (TextView) findViewById(R.id.badge_text);
		goodsNameText = (TextView) this.findViewById(R.id.goods_name_text);
		goodsDescText = (TextView) this.findViewById(R.id.goods_desc_text);
		addressLayout = (LinearLayout) findViewById(R.id.address_layout);
		shopNameText = (TextView) findViewById(R.id.shop_name_text);
		distanceText = (TextView) findViewById(R.id.distance_text);
		shopNameTitle =  (TextView) findViewById(R.id.shop_name_text);
		shopLabel = (TextView) findViewById(R.id.shop_label);
		addressText = (TextView) findViewById(R.id.adress_text);
		imagePager = (ViewPager) findViewById(R.id.image_pager);
		imageViews = new ArrayList<ImageView>();
		indicatorLayout = (LinearLayout) findViewById(R.id.slide_indicator);
		imagePager.setOnPageChangeListener(new GoodsPageChangeListener(this));
		priceOldTop = (TextView) topBar.findViewById(R.id.price_old);
		priceOldBottom = (TextView) bottomBar.findViewById(R.id.price_old);
		// setFlags replaces every paint flag, so anti-aliasing is set again together with the
		// strike-through on the original price.
		priceOldBottom.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
		priceOldTop.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
		priceNowTop = (TextView) topBar.findViewById(R.id.price_now);
		priceNowBottom = (TextView) bottomBar.findViewById(R.id.price_now);
		memoWebView = (WebView) findViewById(R.id.memo_web_view);
		discountLayout = (LinearLayout) findViewById(R.id.discount_layout);
		discountText = (TextView) findViewById(R.id.discount_text);
		
		// When the item has a memo, the discount row is shown. Without an activity price, or with
		// no saving, it shows just the memo; otherwise it shows the saving followed by the memo.
		if (this.goodVo.getMemo() != null) {
			discountLayout.setVisibility(View.VISIBLE);
			DecimalFormat decimalFormat =new DecimalFormat("0.00");
			if(goodVo.getActivityPrice() == null || (goodVo.getGdPreCost() - goodVo.getActivityPrice()) <= 0){
				this.discountText.setText(this.goodVo.getMemo());
			}else{
				// With a cheaper activity price, the normal current price is struck through and
				// the buy buttons carry the activity price.
				this.priceNowTop.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
				this.priceNowBottom.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
				this.priceOldTop.setText(goodVo.getGdOriCost()+"");
				this.priceOldBottom.setText(goodVo.getGdOriCost()+"");
				// Splits the price text at the dot to drop a zero fraction: 79.0 gives "79", and
				// since 79 is not less than 79.0 the buttons show "79元"; 79.5 keeps "79.5".
				String[] priceArray = (goodVo.getActivityPrice()+"").split("\\.");
				if((Integer.parseInt(priceArray[0]))<goodVo.getActivityPrice()){
					this.buyButtonTop.setText(goodVo.getActivityPrice()+"元  限时抢购");
					this.buyButtonBottom.setText(goodVo.getActivityPrice()+"元  限时抢购");
				}else{
					this.buyButtonTop.setText(priceArray[0]+"元  限时抢购");
					this.buyButtonBottom.setText(priceArray[0]+"元  限时抢购");
				}
				// Formats the saving to two decimals and then trims it, e.g. 99.0 - 79.5 gives
				// "19.50", then "19.5"; a saving of 20 gives "20.00", then "20.", then "20".
				String abs=decimalFormat.format(goodVo.getGdPreCost() - goodVo.getActivityPrice());
				if(abs.indexOf(".")>0){ 
					abs = abs.replaceAll("0+?$", "");//去掉后面无用的零 
					abs = abs.replaceAll("[.]$", "");//去掉多余的.  
				}
				if(this.goodVo.getMemo()!=null && !"".equals(this.goodVo.getMemo())){
					this.discountText.setText("立减"+abs+"元,"+this.goodVo.getMemo());
				}else{
					this.discountText.setText("立减"+abs+"元");
				}
			}
			// A zero original cost hides both buy buttons.
			if (goodVo.getGdOriCost() == 0) {
				buyButtonTop.setVisibility(View.GONE);
				buyButtonBottom.setVisibility(View.GONE);
			}
		}else{
			// Without a memo, the same discount text is built from the activity memo, but only
			// when an activity price exists.
			if(this.goodVo.getActivityPrice()!=null){
				discountLayout.setVisibility(View.VISIBLE);
				DecimalFormat decimalFormat =new DecimalFormat("0.00");
				if((goodVo.getGdPreCost() - goodVo.getActivityPrice()) <= 0){
					this.discountText.setText(this.goodVo.getActivityMemo());
				}else{
					this.priceNowTop.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
					this.priceOldTop.setText(goodVo.getGdOriCost()+"");
					this.priceNowBottom.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
					this.priceOldBottom.setText(goodVo.getGdOriCost()+"");
					String[] priceArray = (goodVo.getActivityPrice()+"").split("\\.");
					if((Integer.parseInt(priceArray[0]))<goodVo.getActivityPrice()){
						this.buyButtonTop.setText(goodVo.getActivityPrice()+"元  限时抢购");
						this.buyButtonBottom.setText(goodVo.getActivityPrice()+"元  限时抢购");
					}else{
						this.buyButtonTop.setText(priceArray[0]+"元  限时抢购");
						this.buyButtonBottom.setText(priceArray[0]+"元  限时抢购");
					}
					String abs=decimalFormat.format(goodVo.getGdPreCost() - goodVo.getActivityPrice());
					if(abs.indexOf(".")>0){ 
						abs = abs.replaceAll("0+?$", "");//去掉后面无用的零 
						abs = abs.replaceAll("[.]$", "");//去掉多余的.  
					}
					if(this.goodVo.getActivityMemo()!=null && !"".equals(this.goodVo.getActivityMemo())){
						this.discountText.setText("立减"+abs+"元,"+this.goodVo.getActivityMemo());
					}else{
						this.discountText.setText("立减"+abs+"元");
					}
				}
			}
			if (goodVo.getGdOriCost() == 0) {
				buyButtonTop.setVisibility(View.GONE);
				buyButtonBottom.setVisibility(View.GONE);
			}
		}
		favoriteButton = (Button) findViewById(R.id.btn_favorite);

		// A missing merchant distance triggers a location request; an empty distance string
		// neither fills the merchant block nor asks for a location.
		if (merchant != null) {
			if (merchant.getDistance() == null) {
				Log.i("mm.getDistance()",""+"null");
				locationClient.requestLocation();

			} else {
				if(!merchant.getDistance().isEmpty()){
					fillMerchantInfo();
				}
			}
		}
		if (isFavorite) {
			this.favoriteButton.setBackgroundResource(R.drawable.btn_yishoucang);
		} else {
			this.favoriteButton.setBackgroundResource(R.drawable.share_bottom_button);
		}

		this.saleCountText.setText("已售" + goodVo.getSaleNum() + "份");

		// getIsRefund must be non-null because intValue() is called on it.
		if (goodVo.getIsRefund().intValue() == 0) {
			refundLayout.setVisibility(View.GONE);
		}

		// The GoodsActivity path builds one ImageView per big image, tagged with its index. The
		// first indicator dot starts selected.
		if ("GoodsActivity".equals(sourceKey)) {
			Object obj = goodVo.getCollect();

			for (int i = 0; i < goodVo.getBigImgList().size(); i++) {
				ImageView imageView = new ImageView(this);
				imageView.setScaleType(ScaleType.CENTER_CROP);
				imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
				imageView.setTag("" + i);
				imageViews.add(imageView);
			}

			pageViews = new ArrayList<View>();
			for (int i = 0; i < goodVo.getBigImgList().size(); i++) {
				View view = LayoutInflater.from(this).inflate( R.layout.view_slide_indicator, null);
				View dotView = view.findViewById(R.id.slide_dot);
				if (i == 0) {
					dotView.setBackgroundResource(R.drawable.slide_dot);
				}
				indicatorLayout.addView(view);
				pageViews.add(view);
			}
			this.imagePager.setAdapter(new GoodsImagePagerAdapter(this));

			// Same integer check as for the buy buttons: 128.0 shows "¥ 128", while 128.5 shows "¥
			// 128.5".
			String[] priceStrings = (goodVo.getGdOriCost()+"").split("\\.");
			if((Integer.parseInt(priceStrings[0]))<goodVo.getGdOriCost()){
				this.priceOldTop.setText(  "¥ "+ goodVo.getGdOriCost());
				this.priceOldBottom.setText(  "¥ "+ goodVo.getGdOriCost() );
			}else{
				this.priceOldTop.setText(  "¥ "+ priceStrings[0]);
				this.priceOldBottom.setText(  "¥ "+ priceStrings[0] );
			}
			this.goodsDescText.setText(goodVo.getDirection());
			this.goodsNameText.setText(goodVo.getGdName());

			// Type 1 goods show the memo HTML as the detail section and hide the memo section.
			// Other goods show the memo in its own section and the group content as the detail,
			// hidden when it is blank.
			if (goodVo.getGdType() == 1) {
				memoLayout.setVisibility(View.GONE);
			} else {
				if (goodVo.getGdMemo()==null) {
					memoLayout.setVisibility(View.GONE);
				} else {
					// Loads the HTML string with a null base URL and UTF-8 encoding, so relative
					// links in it have no base.
					memoWebView.loadDataWithBaseURL(null,goodVo.getGdMemo(), "text/html", "utf-8", null);
				}
			}
			if (goodVo.getGdType() == 1) {
				this.detailTitleText.setText("商品详情");
				if (goodVo.getGdMemo()==null) {
					detailLayout.setVisibility(View.GONE);
				} else {
					detailWebView.loadDataWithBaseURL(null,goodVo.getGdMemo(), "text/html", "utf-8", null);
				}
			} else {
				if (goodVo.getGroupContent()==null || goodVo.getGroupContent().trim().length()==0) {
					detailLayout.setVisibility(View.GONE);
				} else {
					detailWebView.loadDataWithBaseURL(null,goodVo.getGroupContent(), "text/html", "utf-8", null);
				}
			}
			
			if (goodVo.getGroupImages() == null) {
				groupImagesLayout.setVisibility(View.GONE);
			} else {
				groupImagesButton
						.setOnClickListener(new GroupImagesClickListener(this));
			}

			if (goodVo.getActivityGd() != null && goodVo.getActivityGd()){
			}
			// Current price uses the same integer trimming as the original price.
			String[]listArray = (goodVo.getGdPreCost()+"").split("\\.");
			if((Integer.parseInt(listArray[0]))<goodVo.getGdPreCost()){
				this.priceNowTop.setText(  goodVo.getGdPreCost()+"");
				this.priceNowBottom.setText(  goodVo.getGdPreCost()+"");
			}else{
				this.priceNowTop.setText(  listArray[0]);
				this.priceNowBottom.setText( listArray[0]);
			}

			this.saleCountText.setText("已售" + goodVo.getSaleNum() + "份");

			if (goodVo.getIsRefund().intValue() == 0) {
				refundLayout.setVisibility(View.GONE);
				refundLabel.setVisibility(View.GONE);
			}
		} else if ("ReferenceVosActivity".equals(sourceKey)) {
			// the variant's one picture is added by showGoodDetail, which follows
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
			// The variant path takes its name and price from referenceVo, while the sales count
			// and refund flag still come from goodVo.
			this.goodsDescText.setText(referenceVo.getSubGdName());
			String[] infoList = (referenceVo.getPreCost()+"").split("\\.");
			if((Integer.parseInt(infoList[0]))<referenceVo.getPreCost()){
				this.priceNowTop.setText(  referenceVo.getPreCost()+"");
				this.priceNowBottom.setText(referenceVo.getPreCost()+"");
			}else{
				this.priceNowTop.setText(infoList[0]);
				this.priceNowBottom.setText(infoList[0]);
			}
	
			this.imagePager.setAdapter(new GoodsImagePagerAdapter(this));
			memoLayout.setVisibility(View.GONE);
			detailLayout.setVisibility(View.GONE);
			groupImagesLayout.setVisibility(View.GONE);
			this.saleCountText.setText("已售" + goodVo.getSaleNum() + "份");

			if (goodVo.getIsRefund().intValue() == 0) {
				refundLayout.setVisibility(View.GONE);
				refundLabel.setVisibility(View.GONE);
			}
		}
	}

	/** 加载完成后显示商品详情 */
	protected void showGoodDetail() {
		if (goodVo.getCollect() != null) {
			isFavorite = true;
		} else {
			isFavorite = false;
		}
		if (isFavorite) {
			this.favoriteButton.setBackgroundResource(R.drawable.btn_yishoucang);
		} else {
			this.favoriteButton.setBackgroundResource(R.drawable.share_bottom_button);
		}

		// Unlike initViews, this path does not look at the goods type: the memo always goes to the
		// memo section, and group content is hidden only when it is null.
		if ("GoodsActivity".equals(sourceKey) || "CollectionFragment".equals(sourceKey)
				|| "GROUPBUYING".equals(sourceKey) || "TAGS".equals(sourceKey)) {
			Object obj = goodVo.getCollect();

			// Adds pages and dots after any earlier ones, so the lists grow if this runs again on
			// the same activity.
			for (int i = 0; i < goodVo.getBigImgList().size(); i++) {
				ImageView imageView = new ImageView(this);
				imageView.setScaleType(ScaleType.CENTER_CROP);
				imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
				imageView.setTag("" + i);
				imageViews.add(imageView);
			}

			pageViews = new ArrayList<View>();
			for (int i = 0; i < goodVo.getBigImgList().size(); i++) {
				View view = LayoutInflater.from(this).inflate( R.layout.view_slide_indicator, null);
				View dotView = view.findViewById(R.id.slide_dot);
				if (i == 0) {
					dotView.setBackgroundResource(R.drawable.slide_dot);
				}
				indicatorLayout.addView(view);
				pageViews.add(view);
			}
			this.imagePager.setAdapter(new GoodsImagePagerAdapter(this));

			String[] priceStrings = (goodVo.getGdOriCost()+"").split("\\.");
			if((Integer.parseInt(priceStrings[0]))<goodVo.getGdOriCost()){
				this.priceOldTop.setText(  "¥ "+ goodVo.getGdOriCost());
				this.priceOldBottom.setText(  "¥ "+ goodVo.getGdOriCost() );
			}else{
				this.priceOldTop.setText(  "¥ "+ priceStrings[0]);
				this.priceOldBottom.setText(  "¥ "+ priceStrings[0] );
			}
			this.goodsDescText.setText(goodVo.getDirection());
			this.goodsNameText.setText(goodVo.getGdName());

			if (goodVo.getGdMemo()==null) {
				memoLayout.setVisibility(View.GONE);
			} else {
				memoWebView.loadDataWithBaseURL(null,goodVo.getGdMemo(), "text/html", "utf-8", null);
			}
			if (goodVo.getGroupContent()==null) {
				detailLayout.setVisibility(View.GONE);
			} else {
				detailWebView.loadDataWithBaseURL(null,goodVo.getGroupContent(), "text/html", "utf-8", null);
			}

			if (goodVo.getGroupImages() == null) {
				groupImagesLayout.setVisibility(View.GONE);
			} else {
				groupImagesButton
						.setOnClickListener(new GroupImagesClickListener2(this));
			}

			String[]listArray = (goodVo.getGdPreCost()+"").split("\\.");
			if((Integer.parseInt(listArray[0]))<goodVo.getGdPreCost()){
				this.priceNowTop.setText(  goodVo.getGdPreCost()+"");
				this.priceNowBottom.setText(  goodVo.getGdPreCost()+"");
			}else{
				this.priceNowTop.setText(  listArray[0]);
				this.priceNowBottom.setText( listArray[0]);
			}

			this.saleCountText.setText("已售" + goodVo.getSaleNum() + "份");

			if (goodVo.getIsRefund().intValue() == 0) {
				refundLayout.setVisibility(View.GONE);
				refundLabel.setVisibility(View.GONE);
			}
		} else if ("ReferenceVosActivity".equals(sourceKey)) {
			ImageView imageView = new ImageView(this);
			// Picasso loads the variant's large image into the page, showing the loading drawable
			// while pending and on failure.
			com.squareup.picasso.Picasso.with(this).load("http://203.0.113.10/upl/uploads" + referenceVo.getLargeImage())
					.placeholder(R.drawable.image_loading).error(R.drawable.image_loading).into(imageView);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
			imageViews.add(imageView);
			this.goodsDescText.setText(referenceVo.getSubGdName());
			String[] infoList = (referenceVo.getPreCost()+"").split("\\.");
			if((Integer.parseInt(infoList[0]))<referenceVo.getPreCost()){
				this.priceNowTop.setText(  referenceVo.getPreCost()+"");
				this.priceNowBottom.setText(referenceVo.getPreCost()+"");
			}else{
				this.priceNowTop.setText(infoList[0]);
				this.priceNowBottom.setText(infoList[0]);
			}

			this.imagePager.setAdapter(new GoodsImagePagerAdapter(this));
			memoLayout.setVisibility(View.GONE);
			detailLayout.setVisibility(View.GONE);
			groupImagesLayout.setVisibility(View.GONE);
			this.saleCountText.setText("已售" + goodVo.getSaleNum() + "份");

			if (goodVo.getIsRefund().intValue() == 0) {
				refundLayout.setVisibility(View.GONE);
				refundLabel.setVisibility(View.GONE);
			}
		}
		MyProgressDialog.dismiss();
	}
					
	/** 购买商品,领购 */
	public void ligmJrgwc(View v) {
		// Both buy buttons share the btn_buy id, so either one starts the buy screen.
		if (v.getId() == R.id.btn_buy) {
			Intent intent = new Intent(this, LJBuyActivity.class);
			Bundle bundle = new Bundle();
			// The LYG flag is passed on when the incoming intent carried it or when the activity
			// type is 5.
			if(getIntent().getBooleanExtra("LYG", false)){
				intent.putExtra("LYG", true);
			}
			if(goodVo.getActivityType()!=null&&(goodVo.getActivityType().intValue()==5)){
				intent.putExtra("LYG", true);
			}
			// Type 5 goods send the variant object instead of the goods object.
			if(goodVo.getGdType().intValue()==5){
				bundle.putSerializable("SysGdsReferenceVo", referenceVo);
			}else{
				bundle.putSerializable("SysGoodVo", goodVo);
			}
			// The goods' own activity id is sent first and is then overwritten by the activityId
			// extra when that is non-null; a null merchantId is sent as the text "null".
			if(goodVo.getActivityId()!=null){
				goodVo.setActivityGd(true);
				intent.putExtra("activityId", goodVo.getActivityId()+"");
			}
			if(activityId!=null){
				intent.putExtra("activityId", activityId);
			}
			intent.putExtra("mid", merchantId+"");
			intent.putExtras(bundle);
			this.startActivity(intent);
		}
	}
	
	public void fenxiang(View v) {
		showShareDialog(false,null);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK && requestCode == 2){
			shoucang(new View(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_info);
		topBar = (LinearLayout) findViewById(R.id.top_bar);
		// Kept invisible until initViews has filled it.
		topBar.setVisibility(View.INVISIBLE);
		distanceFormat=new DecimalFormat("#0.0");
		sharedUtil = PicCacheManager.getInstance();
		sourceKey = this.getIntent().getStringExtra("key");
		merchantId = this.getIntent().getStringExtra("mid");
	
		if ("GoodsActivity".equals(sourceKey)) {
			initLocation();
			activityId = this.getIntent().getStringExtra("activityId");
			goodVo = (SysGoodVo) this.getIntent().getExtras().get("SysGoodVo");
			merchant = (MerchantMobileVo) this.getIntent().getExtras().get("MerchantMobileVo");
			if (merchant != null) {
				merchantId = merchant.getMid();
			}
			Object obj = goodVo.getCollect();
			if (obj == null) {
				isFavorite = false;
			} else {
				isFavorite = true;
			}
			initViews();
		} else if("ReferenceVosActivity".equals(sourceKey)){//关联推荐
			goodVo = (SysGoodVo) this.getIntent().getExtras().get("SysGoodVo");
			merchant = (MerchantMobileVo) this.getIntent().getExtras().get("MerchantMobileVo");
			referenceVo = (SysGdsReferenceVo) this.getIntent().getExtras().get("SysGdsReferenceVo");
			this.loadGoodDetail(""+goodVo.getId());
			initLocation();
			Object obj = goodVo.getCollect();
			if (obj == null) {
				isFavorite = false;
			} else {
				isFavorite = true;
			}
		} else if ("GROUPBUYING".equals(sourceKey)) {
			goodVo = (SysGoodVo) this.getIntent().getExtras().get("SysGoodVo");
			distance = goodVo.getDistance();
			loadGoodDetail(""+goodVo.getId());
		} else if ("CollectionFragment".equals(sourceKey)) {
			activityId = this.getIntent().getStringExtra("activityId");
			goodVo = (SysGoodVo) this.getIntent().getExtras().get("SysGoodVo");
			merchant = (MerchantMobileVo) this.getIntent().getExtras().get("MerchantMobileVo");
			if (merchant != null) {
				merchantId = merchant.getMid();
			}
			MyProgressDialog.show(this, "正在加载数据...");
			this.loadGoodDetail(""+goodVo.getId());
			initLocation();
		} else if ("TAGS".equals(sourceKey)) {
			this.loadGoodDetail(""+this.getIntent().getLongExtra("ID", 0));
			initLocation();
		}
	}
	
	Handler loadHandler = new GoodsImagePagerHandler(this);
	
	Handler updateHandler = new GoodsLocationHandler(this);
	
	@Override
	protected void onDestroy() {
		// Stops the location client only if it was started, so a client that never started is left
		// as it is.
		super.onDestroy();
		if (locationClient != null) {
			if (locationClient.isStarted()) {
				locationClient.stop();
				locationClient = null;
			}
		}
	}

	@Override
	public void onScroll(int dy) {
		// Places topBar at the larger of the scroll offset and bottomBar's top. With bottomBar at
		// 600, dy 200 draws it at 600 over the bottom bar, while dy 800 draws it at 800, which
		// keeps it at the top of the visible area.
		int y = Math.max(dy, bottomBar.getTop());
		topBar.layout(0, y, topBar.getWidth(), y + topBar.getHeight());
	}

	@Override
	protected void onStart() {
		// AutoScrollTask first runs 4 seconds after start and then every 4 seconds on the
		// executor's thread.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new AutoScrollTask(this), 4, 4, TimeUnit.SECONDS);
		super.onStart();
	}
	
	/**
	 * Registers GoodsLocationListener, then asks for high-accuracy positions with GPS, bd09ll
	 * coordinates, address and device direction. It starts the client and requests a first fix
	 * straight away.
	 */
	public void initLocation() {
		this.locationClient = new LocationClient(getApplicationContext());
		this.locationClient.registerLocationListener(new GoodsLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		this.locationClient.setLocOption(option);
		this.locationClient.start();
		locationClient.requestLocation();
	}

	@Override
	protected void onStop() {
		// Shutting down stops further auto-scroll ticks; onStart makes a new executor on the next
		// start.
		scheduler.shutdown();
		super.onStop();
	}
	
	/* 收藏 */
	public void shoucang(View v) {
		if(MainApplication.currentCustomer==null){
			DensityUtil.toLogin(this, 2, "RESULT_OK_KEY");
			return;
		}
		if (isFavorite == false) {
			MyProgressDialog.show(this.selfActivity, "请稍后...");
			Map<String, String> params = new HashMap<String, String>();
			params.put("shopId",  merchantId+"");
			params.put("username", MainApplication.currentCustomer.getUserName());
			params.put("goodsId", goodVo.getId() + "");
			// The add signature is md5WithSalt over the username, merchant id and goods id joined
			// with no separator, e.g. "u", "12" and 34 give "u1234".
			params.put("sign", Md5Util.md5WithSalt(new StringBuilder(String.valueOf(MainApplication.currentCustomer.getUserName())).append(merchantId).append(goodVo.getId()).toString()));
			final CollectQuery query = new CollectQuery(params);
			query.addEntry("", new GoodsFavoriteCallback(this));
			CommandService.enqueueFirst(query);
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("shopId",  merchantId+"");
			params.put("cancleFlag", "1");
			params.put("goodsid", goodVo.getId()+"");
			// The cancel signature joins the merchant id, "1" and the goods id, e.g. "12", "1" and
			// 34 give "12134".
			params.put("sign", Md5Util.md5WithSalt(new StringBuilder(String.valueOf(merchantId)).append("1").append(goodVo.getId()).toString()));
			final OrderPayCalcRequest query = new OrderPayCalcRequest(params);
			query.addEntry("", new CancelFavoriteCallback(this));
			CommandService.enqueueFirst(query);
		}
	}
	public void topClick(View view){
		// Only the back button closes the screen; any other view id is ignored.
		if(view.getId()==R.id.backBtn){
			finish();
		}
	}
}
