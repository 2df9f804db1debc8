/*
 * Lets the user pay a merchant from the phone: pick a merchant, enter an amount and an optional
 * remark, optionally apply a coupon, and submit. initData reads whichever context the launching
 * intent carries (a store page, an existing deal, an arranged deal or a preselected coupon) and
 * fills the merchant label, whose tag holds the merchant id that later requests send. loadCoupons
 * fetches the merchant's coupons into coupons for the chooser. submitOrder computes the discounted
 * amount and queues a PaymentVerifyRequest handled by PhonePayOrderCallback. onActivityResult ties
 * the flow together: merchant choice (request 1), coupon choice (request 2), resubmission (request
 * 7) and the payment outcome.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.ChooseCouponActivity;
import com.zenronix.ylsh.activity.store.ShowPaymentTickeActivity;
import com.zenronix.ylsh.api.CouponsTask;
import com.zenronix.ylsh.api.PaymentVerifyRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.ArrangeDealVo;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.PushDealVo;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.pay.PayLauncher;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.util.PreferenceHelper;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.InputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhonePayActivity extends BaseActivity implements View.OnClickListener {

    private TextView backView;
    private Button payButton;
    private TextView merchantNameText, labelText;
    TextView couponText;
    private EditText amountEdit, remarkEdit;
    private MerchantMobileVo merchant;
    /**
     * Set from the entry path: 3 for an existing deal, 2 for an arranged deal, 1 after picking a
     * merchant in the chooser, otherwise 0.
     */
    private int payType = 0;

    private PushDealVo payDetail;
    private ArrangeDealVo arrangeDeal;

    private ImageView imageView;
    private DecimalFormat decimalFormat;
    List<SysCouponVo> coupons = new ArrayList<SysCouponVo>();
    /**
     * Coupon applied in submitOrder; null means the full amount is paid.
     */
    SysCouponVo selectedCoupon;

    /**
     * Guide images stepped through by taps on imageView; imgs[0] is the one showBackgroundImage
     * puts up first.
     */
    private int[] imgs = { R.drawable.sf_pay_1, R.drawable.sf_pay_2,
            R.drawable.sf_pay_3, R.drawable.sf_pay_4, R.drawable.sf_pay_5 };

    /**
     * Index of the guide image on screen; it is advanced before use, so the first tap moves to
     * imgs[1].
     */
    private int idx = 0;

    void startPay(String order) {
        PayLauncher.launch(this, order);
    }

    /**
     * Shows the first guide image only while the "zzmd_key" preference is false, then sets it to
     * true so later visits skip it. If loading fails, the image is hidden and the flag stays
     * false, so the image is tried again next time.
     */
    private void showBackgroundImage() {
        if (!PreferenceHelper.getInstance(appContext).getBoolean("zzmd_key")) {
            try {
                imageView.setVisibility(View.VISIBLE);
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, halving the bitmap's
                // memory at the cost of transparency.
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                opt.inPurgeable = true;
                opt.inInputShareable = true;
                InputStream is = appContext.getResources().openRawResource(
                        R.drawable.sf_pay_1);
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(is, null, opt);
                } finally {
                    is.close();
                }
                imageView.setImageBitmap(bitmap);
                PreferenceHelper.getInstance(appContext).putBoolean("zzmd_key",
                        true);
            } catch (Exception e) {
                e.printStackTrace();
                imageView.setVisibility(View.GONE);
                PreferenceHelper.getInstance(appContext).putBoolean("zzmd_key",
                        false);
            }
        }
    }

    /**
     * Blank input is rejected first because the pattern would also match an empty string. The
     * pattern allows digits with at most two decimals: "12", "12.5", "12.34" and ".5" pass, while
     * "12.", "12.345", "-3" and "1,000" fail.
     */
    private boolean isAmountValid() {
        if ("".equals(amountEdit.getText().toString().trim())) {
            return false;
        }

        Pattern pattern = Pattern.compile("^\\d*(\\.\\d{1,2})?$",
                Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(amountEdit.getText().toString()
                .trim());

        return matcher.matches();
    }

    /**
     * Order number passed to ShowPaymentTickeActivity after a successful payment; no method in
     * this class assigns it.
     */
    String orderNo;

    public void loadCoupons(String merchant_id, boolean reset) {
        // Cleared first so the coupon button sees an empty list until new results arrive; reset is
        // handed to PhonePayCouponCallback unchanged.
        coupons.clear();

        MyProgressDialog.show(this, "查询优惠券...");

        Map<String, String> params = new HashMap<String, String>();
        params.put("merchant_id", merchant_id);
        params.put("count", "20");
        params.put("page", "1");
        // The sign covers merchant id, count and page in that order. The leading "" makes the
        // numbers append as text, so merchant "M7" signs "M7201". Changing count or page means
        // changing this string too.
        params.put(
                "sign",
                Md5Util.md5WithSalt("" + merchant_id + 20
                        + 1));

        CouponsTask request = new CouponsTask(params);

        request.addEntry("", new PhonePayCouponCallback(this, reset));
        CommandService.enqueueFirst(request);
    }
    
    /**
     * The chooser's answer comes back under request code 1 in onActivityResult.
     */
    public void chooseAccount(View v) {
        Intent intent = new Intent(this, NewChooseMerchantsMapActivity.class);
        startActivityForResult(intent, 1);
    }

    public void initViews() {
        TextView titleText = (TextView) findViewById(R.id.txt_top_centre);
        titleText.setText("自助买单");
        TextView addPay = (TextView) findViewById(R.id.txt_top_right);
        backView = (TextView) findViewById(R.id.txt_top_left);
        addPay.setText("付款");
        // The top-right pay entry is hidden; topClick still holds the same checks as the pay
        // button for it.
        addPay.setVisibility(View.GONE);
        merchantNameText = (TextView) findViewById(R.id.txt_merchant_name);
        amountEdit = (EditText) findViewById(R.id.ed_pd_amount);
        remarkEdit = (EditText) findViewById(R.id.ed_remark);
        payButton = (Button) findViewById(R.id.btn_pd_pay);
        payButton.setOnClickListener(this);
        couponText = (TextView) findViewById(R.id.txt_choose_coupon);
        labelText = (TextView) findViewById(R.id.lb_choose_coupon);
        imageView = (ImageView) findViewById(R.id.activity_bg);
        couponText.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    /**
     * Each intent source below writes the merchant label and tag in turn, so later blocks win.
     * With both PhonePayDetail and ArrangeDealVo present, the label shows the arranged deal and
     * payType ends as 2, and chooseCvo overrides all of them.
     */
    public void initData() {
        decimalFormat = new DecimalFormat("#0.00");
        payDetail = (PushDealVo) getIntent().getSerializableExtra(
                "PhonePayDetail");
        arrangeDeal = (ArrangeDealVo) getIntent().getSerializableExtra(
                "ArrangeDealVo");

        // A launch from StoreInfoActivity fixes the merchant to the one passed in, makes the label
        // unclickable and loads its coupons with reset true.
        if (getIntent().getStringExtra("from") != null
                && getIntent().getStringExtra("from").equals("StoreInfoActivity")) {
            merchant = (MerchantMobileVo) getIntent().getExtras().get(
                    "merchantMobileVo");
            this.merchantNameText.setText(this.merchant.getName());
            this.merchantNameText.setTag(this.merchant.getMid());
            this.merchantNameText.setClickable(false);
            loadCoupons(this.merchant.getMid(), true);
        }

        // An existing deal locks the merchant and the amount, so only the coupon and remark can
        // still change.
        if (payDetail != null) {
            this.merchantNameText.setEnabled(false);
            this.amountEdit.setEnabled(false);

            payType = 3;
            this.merchantNameText.setText(payDetail.merchant_name);
            this.merchantNameText.setTag(payDetail.merchant_id);
            this.amountEdit.setText(payDetail.payment_amount.toString());
        }

        if (arrangeDeal != null) {
            payType = 2;
            this.merchantNameText.setText(arrangeDeal.getMercName());
            this.merchantNameText.setTag(arrangeDeal.getId());
        }

        if (getIntent().getStringExtra("from") == null) {
            backView.setVisibility(View.GONE);
        }

        // A preselected coupon fixes its merchant, the coupon's customer id, and loads that
        // merchant's coupons with reset false; selectedCoupon stays set here.
        if (getIntent().getSerializableExtra("chooseCvo") != null) {
            selectedCoupon = (SysCouponVo) getIntent().getSerializableExtra(
                    "chooseCvo");
            this.merchantNameText.setText(selectedCoupon.getMercName());
            this.merchantNameText.setTag(selectedCoupon.getCustId());
            couponText.setText(selectedCoupon.getCouName());
            loadCoupons(selectedCoupon.getCustId() + "", false);
        }
        showBackgroundImage();
    }

    public void submitOrder() {
    	double payment = 0;
    	Double pay = 0.0;
    	// The amount text must already have passed isAmountValid, since parseDouble throws on
    	// other text.
    	double amount = Double.parseDouble(amountEdit.getText().toString().trim());
        // 现计算优惠折后金额
        if (selectedCoupon != null) {
            // Type 1 subtracts a fixed sum: amount 50 with a coupon of 60 clamps to 0. Type 2
            // treats discount as tenths: 8 on 100 gives 80. Type 3 returns rtnAmount per full
            // satAmount: 250 with 100/10 gives 250 - 2*10 = 230, and 80 stays 80. Any other type
            // leaves payment at 0.
            switch (selectedCoupon.getCouType()) {
            case 1:
            	payment = amount - selectedCoupon.getCouMenoey(); 
                if(payment<=0){
                	payment = 0;
                }
                break;
            case 2:
                payment = selectedCoupon.getDiscount() * amount * 0.1;
                break;
            case 3:
            	if(amount>=selectedCoupon.getSatAmount().doubleValue()){
            		payment = amount
                    		- (int)(amount / selectedCoupon.getSatAmount().doubleValue())*selectedCoupon.getRtnAmount().doubleValue();
            	} else {
            		payment = amount;
            	}
            	break;
            }
            // Rounds to two decimals through the "#0.00" format, so 33.336 becomes 33.34. The
            // value is then sent as pay+"", so 80 goes out as "80.0".
            pay = Double.valueOf(decimalFormat.format(payment));
        } else {
        	pay = Double.parseDouble(amountEdit.getText().toString().trim());
		}
        MyProgressDialog.show(this, "生成账单中...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchant_id", "" + merchantNameText.getTag());
        // total_amount is the text as entered, payment_amount the discounted value.
        params.put("total_amount", amountEdit.getText().toString().trim());
        params.put("payment_amount", pay+"");
        // This sign covers only the merchant id followed by the coupon id, or "0" without a
        // coupon, so merchant "M7" with coupon 12 signs "M712".
        String orgin = "";
        if (selectedCoupon != null) {
            params.put("selected_coupon_id", "" + selectedCoupon.getId());
            orgin = "" + merchantNameText.getTag() + selectedCoupon.getId();
        } else {
            params.put("selected_coupon_id", "0");
            orgin = "" + merchantNameText.getTag() + "0";
        }
        params.put("remark", remarkEdit.getText().toString());
        params.put("sign", Md5Util.md5WithSalt(orgin));

        PaymentVerifyRequest request = new PaymentVerifyRequest(params);
        request.addEntry("", new PhonePayOrderCallback(this));
        CommandService.enqueueFirst(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 is merchant selection. A 900 result reopens the choice as SearchStoreActivity
        // under the same code, and its 1000 result lands back in this branch with the
        // MerchantMobileVo under the "PushDealVo" key.
        if (requestCode == 1) {
            if (resultCode == 1000) {// 从选择商家界面返回
                payType = 1;
                this.merchant = (MerchantMobileVo) data
                        .getSerializableExtra("PushDealVo");
                this.merchantNameText.setText(this.merchant.getName());
                this.merchantNameText.setTag(this.merchant.getMid());
                loadCoupons(this.merchant.getMid(), true);
            } else if (resultCode == 900) {
                startActivityForResult(new Intent(this,
                        SearchStoreActivity.class), 1);
            }
        } else if (requestCode == 2) {//选择优惠劵时的回调
            // 400 means the user cleared the coupon. Any other result with data takes the "coupon"
            // extra, and a missing extra keeps the previous choice.
            if (resultCode == 400) {
                selectedCoupon = null;
                couponText.setText("选择优惠券");
            } else {
                if (data != null) {
                    selectedCoupon = (SysCouponVo) data.getExtras()
                            .get("coupon");
                    if (selectedCoupon != null) {
                        couponText.setText(selectedCoupon.getCouName());
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Request 7 with RESULT_OK submits the order again with the current form.
            if (requestCode == 7) {
                submitOrder();
            }
        } else {
            // Any other result that is not RESULT_OK and carries data is read as a payment outcome
            // from its "pay_result" extra. "success", in any case, opens the ticket screen with
            // orderNo, "cancel" reports cancellation, and every other value reports failure.
            if (data != null) {
                String result = data.getExtras().getString("pay_result");
                 Log.e("", result);
                if (result.equalsIgnoreCase("success")) {
                    // 支付成功，跳转到凭证显示的页面
                    Intent i = new Intent(appContext,
                            ShowPaymentTickeActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("orderNo", orderNo);
                    startActivity(i);
                    showShortToast("支付成功!");
                } else if (result.equalsIgnoreCase("cancel")) {
                    showShortToast("你已取消本次订单的支付!");
                } else {
                    showShortToast("支付失败!");
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_pd_pay:
            // The label still reading the placeholder "选择商家" means no merchant has been set yet.
            if ("选择商家".equals(merchantNameText.getText().toString().trim())) {
                showShortToast("请选择收款商家");
            } else {
                if (isAmountValid()) {
                    submitOrder();
                } else {
                    showShortToast("请输入正确的金额");
                }
            }
            break;

        case R.id.txt_choose_coupon:
            if ("选择商家".equals(merchantNameText.getText().toString().trim())) {
                showShortToast("请先选择收款商家");
            } else {
                // The chooser gets the whole coupons list and answers under request code 2.
                if (coupons.size() < 1) {
                    showShortToast("暂无优惠券");
                } else {
                    Intent intent = new Intent(appContext,
                            ChooseCouponActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast satisfies putSerializable because the field is declared as a List.
                    bundle.putSerializable("coupons", (Serializable) coupons);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }

            }
            break;
        case R.id.activity_bg:
            try {
            	// Taps one to four show imgs[1] to imgs[4]; the fifth tap, with idx at 5, hides
            	// the image, and so does any decode failure.
            	idx++;
                if (idx < imgs.length) {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    opt.inPurgeable = true;
                    opt.inInputShareable = true;
                    InputStream is = appContext.getResources()
                            .openRawResource(imgs[idx]);
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(is, null, opt);
                    } finally {
                        is.close();
                    }
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                imageView.setVisibility(View.GONE);
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_pay_activity);
        // initViews must come first because initData writes into the views it finds.
        initViews();
        initData();
    }

    /**
     * Same checks as the pay button in onClick, for the top-right pay entry.
     */
    public void topClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_top_left) {
            finish();
        } else if (id == R.id.txt_top_right) {
            if ("选择商家".equals(merchantNameText.getText().toString().trim())) {
                showShortToast("请选择收款商家");
            } else {
                if (isAmountValid()) {
                    submitOrder();
                } else {
                    showShortToast("请输入正确的金额");
                }
            }
        }
    }
}
