/*
 * Confirms an order before payment and lets the user apply a coupon. onCreate builds the price
 * format and the goods layout first, then initData reads the order's extras and sums a total, and
 * initViews renders the address, the coupon entry and one table row per item. Items come either
 * from the "goods" list or, when that is null or empty, from "ReferenceVos". confirm() sends the
 * order number, total, member flag, carry-out flag, coupon id and a salted MD5 sign as a
 * ConfirmOrderTask. onActivityResult handles three cases: a chosen coupon, which recomputes the
 * total; request 5, which resubmits; and any other request, which reads a payment result.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.ConfirmOrderTask;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.AddressBean;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.bean.entity.SysGdsReferenceVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConfirmOrderActivity extends BaseActivity {
	private TextView totalPriceView;
	private TextView couponView;
	
	private TableLayout tableLayout;
	/**
	 * Amount sent as payment_amount; set in initData and replaced after each coupon choice.
	 */
	private Double totalPrice;
	private SysCouponVo selectedCoupon;
	private String orderId;
	private List<SysGdsReferenceVo> referenceVos;
	List<SysCouponVo> coupons;
	private DecimalFormat priceFormat;
	/**
	 * Kept as the text "true" or "false" because it is concatenated into both the request and the
	 * signed string.
	 */
	private String needCarryOut;
	private boolean isMember;
	
	private AddressBean address;
	private LinearLayout goodsLayout;
	private ImageView goodsImage;
	private View addressLayout;
	private TextView addressText;
	
	private List<SysGoodVo> goods;

	
	
	/**
	 * Relies on initData having already filled address, coupons, goods and referenceVos.
	 */
	private void initViews() {
		((TextView)findViewById(R.id.title)).setText("确认订单");
		addressLayout=findViewById(R.id.address_layout);
		addressText=(TextView)findViewById(R.id.tv_address);
		if(address!=null){
			addressLayout.setVisibility(View.VISIBLE);
			addressText.setText(address.getProvinceStr()+address.getCityStr()+address.getCountryStr()+address.getDetaileAddress());
		}
		couponView = (TextView) findViewById(R.id.coupon_num_view);
		// With no coupons the entry only shows text and gets no click listener, so the chooser
		// cannot be opened.
		if (coupons == null||coupons.size()==0) {
			couponView.setText("无可使用优惠劵");
		} else {
			couponView.setOnClickListener(new ConfirmOrderChooseCouponListener(
					this));
		}
		tableLayout = (TableLayout) findViewById(R.id.good_delivery_list);

		// Goods take precedence over reference items. The details layout and divider are hidden
		// first and shown again as soon as any good has a type other than 2, so a list made only
		// of type-2 goods keeps them hidden.
		if (goods != null && goods.size() != 0) {
			goodsLayout.setVisibility(View.GONE);
			goodsImage.setVisibility(View.GONE);
			for (SysGoodVo sysGoodsPointVo : goods) {
				Log.i("type", sysGoodsPointVo.getGdType() + "");
				if(sysGoodsPointVo.getGdType()!=2){
					goodsLayout.setVisibility(View.VISIBLE);
					goodsImage.setVisibility(View.VISIBLE);
				}
				TableRow tableRow = new TableRow(this);
				View addView = LayoutInflater.from(this).inflate(
						R.layout.goods_delivery_list_item, null);
				TextView goodName = (TextView) addView
						.findViewById(R.id.goods_channel_good_name_text_view);
				TextView goodPrice = (TextView) addView
						.findViewById(R.id.good_price_view);
				TextView goodNumber = (TextView) addView
						.findViewById(R.id.good_number_view);
				goodName.setText(sysGoodsPointVo.getGdName());
				// The activity price applies only when getActivityGd is true; null counts as
				// false.
				if(sysGoodsPointVo.getActivityGd()!=null&&sysGoodsPointVo.getActivityGd()){
					goodPrice.setText("¥ "
							+ sysGoodsPointVo.getActivityPrice());
				}else{
					goodPrice.setText("¥ " + sysGoodsPointVo.getGdPreCost());
				}
				
				goodNumber.setText("数量:" + sysGoodsPointVo.getCount());
				tableRow.addView(addView);
				tableLayout.addView(tableRow);
			}
		} else if (referenceVos != null) {
			for (SysGdsReferenceVo sgrVo : referenceVos) {
				TableRow tableRow = new TableRow(this);
				View addView = LayoutInflater.from(this).inflate(
						R.layout.goods_delivery_list_item, null);
				TextView goodName = (TextView) addView
						.findViewById(R.id.goods_channel_good_name_text_view);
				TextView goodPrice = (TextView) addView
						.findViewById(R.id.good_price_view);
				TextView goodNumber = (TextView) addView
						.findViewById(R.id.good_number_view);
				goodName.setText(sgrVo.getSubGdName());
				goodPrice.setText("¥ " + sgrVo.getPreCost());
				
				goodNumber.setText("数量:" + sgrVo.getCount());
				tableRow.addView(addView);
				tableLayout.addView(tableRow);
			}
		}

	}

	/**
	 * The total is the sum of count times unit price. For example, 2 goods at 3.5 plus 1 at 10
	 * give 17.0, shown as "17.00". need_carry_out 1 maps to "true" and any other value, or a
	 * missing one, maps to "false".
	 */
	@Override
	public void initData() {
		isMember = getIntent().getBooleanExtra("is_member", false);
		needCarryOut=getIntent().getIntExtra("need_carry_out", 0)==1?"true":"false";
		coupons=(List<SysCouponVo>) getIntent().getExtras().get("coupons");
		goods = (List<SysGoodVo>) getIntent().getExtras().get("goods");
		referenceVos = (List<SysGdsReferenceVo>) getIntent().getExtras().get(
				"ReferenceVos");
		orderId = getIntent().getStringExtra("order_id");
		totalPriceView = (TextView) findViewById(R.id.right_text_view);
		totalPrice = 0.0;
		if (goods != null && goods.size() != 0) {
			for (SysGoodVo goodVo : goods) {
				if(goodVo.getActivityGd()!=null&&goodVo.getActivityGd()){
					totalPrice += goodVo.getCount() * goodVo.getActivityPrice();
				}else{
					totalPrice += goodVo.getCount() * goodVo.getGdPreCost();
				}
				// Updated on every pass, so the view ends with the full sum; priceFormat must
				// already exist, which onCreate ensures.
				totalPriceView.setText(priceFormat.format(totalPrice)+"");
			}
		} else if (referenceVos != null) {

			for (SysGdsReferenceVo referenceVo : referenceVos) {
				totalPrice += referenceVo.getCount() * referenceVo.getPreCost();
				totalPriceView.setText(priceFormat.format(totalPrice)+"");
			}
		}
		address=(AddressBean) getIntent().getExtras().getSerializable("address");
		
	}

	/**
	 * The view argument is not used, so onActivityResult can call this with a throwaway view.
	 */
	public void confirm(View view) {
		MyProgressDialog.show(this, "正在确认订单...");
		Map<String, String> map = new HashMap<>();
		map.put("orderNo", orderId);
		map.put("consume_point_count",0+"");
		map.put("payment_amount", totalPrice+"");
		map.put("useMember", isMember+"");
		map.put("need_carry_out", needCarryOut+"");
		// The signed string concatenates the order id, coupon id, point count 0, member flag and
		// carry-out flag in that order. For example, order "A1" with no coupon, isMember false and
		// needCarryOut "true" gives "A100falsetrue"; with coupon 7 it gives "A170falsetrue".
		if(selectedCoupon==null){
			map.put("selected_coupon_id", 0 + "");
			map.put("sign", Md5Util.md5WithSalt(orderId + 0 + 0+isMember+needCarryOut));
		}else{
			map.put("selected_coupon_id", selectedCoupon.getId() + "");
			
			map.put("sign", Md5Util.md5WithSalt(orderId + selectedCoupon.getId() + 0+isMember+needCarryOut));
		}
		
		ConfirmOrderTask confirmOrderTask = new ConfirmOrderTask(map);
		confirmOrderTask.addEntry("", new ConfirmOrderPayCallback(this));
		CommandService.enqueueFirst(confirmOrderTask);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("resultCode   " + resultCode);
		// the UnionPay plugin (request 10) answers pay_result whatever its result code
		if (resultCode == RESULT_OK || requestCode == 10) {
			switch (requestCode) {
			case 5:
				// Runs the same submission again once request 5 returns OK.
				confirm(new View(this));
				break;
			case 19:
				selectedCoupon = (SysCouponVo) data.getExtras().get("coupon");
				if (selectedCoupon != null) {
					couponView.setText(selectedCoupon.getCouName());
					// The total is rebuilt from the item prices before the discount, so choosing
					// another coupon replaces the earlier discount instead of stacking on it.
					totalPrice = 0.0;
					if (goods != null) {
						for (SysGoodVo goodVo : goods) {
							if(goodVo.getActivityGd()!=null&&goodVo.getActivityGd()){
								totalPrice += goodVo.getCount()
										* goodVo.getActivityPrice();
							}else{
								totalPrice += goodVo.getCount()
										* goodVo.getGdPreCost();
							}
						}
					} else if (referenceVos != null) {

						for (SysGdsReferenceVo referenceVo : referenceVos) {
							totalPrice += referenceVo.getCount()
									* referenceVo.getPreCost();
						}

					}
					// Type 1 subtracts a fixed amount with a floor of zero (30 − 50 → 0). Type 2
					// multiplies by discount × 0.1 (discount 8 on 50 → 40). Type 3 subtracts
					// rtnAmount once for each whole satAmount reached (250 with 100/20 → 2 × 20 →
					// 210; below 100, no change). Any other type leaves the total as it is.
					switch (selectedCoupon.getCouType()) {
					case 1:
						totalPrice = totalPrice - selectedCoupon.getCouMenoey();
						if(totalPrice <=0){
							totalPrice=0.0;
						}
						break;
					case 2:
						totalPrice = totalPrice * selectedCoupon.getDiscount()
								* 0.1;
						break;
					case 3:
						if (totalPrice >= selectedCoupon.getSatAmount()) {
							totalPrice = totalPrice
									- (int) (totalPrice / selectedCoupon
											.getSatAmount())
									* selectedCoupon.getRtnAmount();
						}
						break;
					default:
						break;
					}
					// Rounds to two decimals; US symbols keep the decimal point a dot so
					// Double.valueOf can parse the text back, e.g. 40.123 → 40.12.
					totalPrice=Double.valueOf(new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(totalPrice));
					totalPriceView.setText(totalPrice +"");
				}
				break;
			default:
				if (data == null) {
					return;
				}
				// Anything other than "success" or "cancel" (case ignored) counts as a failure;
				// every path finishes this screen, and success first opens the ticket screen with
				// the order number.
				String result = data.getExtras().getString("pay_result");
				Log.e("支付控件回调函数", result);
				if (result.equalsIgnoreCase("success")) {
					showShortToast("支付成功!");

					Intent intent = new Intent(ConfirmOrderActivity.this,
							ShowPaymentTickeActivity.class);
					intent.putExtra("orderNo", orderId);
					startActivity(intent);
					finish();
				} else if (result.equalsIgnoreCase("cancel")) {
					showShortToast("你已取消本次订单的支付!");
					finish();
				} else {
					showShortToast("支付失败!");
					finish();
				}
				break;
			}
		}
	}

	/**
	 * priceFormat and the goods views must be set before initData and initViews, which use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confrim_order);
		priceFormat = new DecimalFormat("#0.00");
		goodsLayout= (LinearLayout) findViewById(R.id.good_details_layout);
		goodsImage=(ImageView) findViewById(R.id.good_div);;
		initData();
		initViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	public void topClick(View view){
		switch (view.getId()) {
		case R.id.back_text_view:
			finish();
			break;

		default:
			break;
		}
	}
}
