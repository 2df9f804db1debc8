/*
 * Shows one bill passed in under EnterpriseBillInstance and lets the user pay it. When the bill
 * has no amount, queryPayInfo fetches one and PayInfoCallback fills in the amount, payImp and the
 * button state. The pay button calls createOrder, and CreateOrderCallback stores orderNo and
 * starts payment through showToast. The payment outcome comes back to onActivityResult as
 * pay_result, and a success opens the ticket screen with orderNo.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.ShowPaymentTickeActivity;
import com.zenronix.ylsh.api.BillRequest;
import com.zenronix.ylsh.api.PayCommitRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.bean.entity.SysPayImpVo;
import com.zenronix.ylsh.pay.PayLauncher;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class BillInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView addressText, serviceNoText, nameText, phoneText;
    /**
     * Package-visible so that PayInfoCallback can write the fetched amount and the pay state.
     */
    TextView amountText;
    Button payButton;

    private SysMerchantVo merchant;
    /**
     * Set by CreateOrderCallback before payment starts, and passed to the ticket screen after a
     * successful payment.
     */
    String orderNo;
    /**
     * Holds the first row of the bill query, set by PayInfoCallback. createOrder reads its amount
     * when the merchant has none.
     */
    SysPayImpVo payImp;

    /**
     * Starts payment through PayLauncher with the qn of a created order. CreateOrderCallback calls
     * it.
     */
    void showToast(String qn){
        PayLauncher.launch(selfActivity, qn);
    }

    /**
     * Without the EnterpriseBillInstance extra the views stay blank. When the bill has no money,
     * the amount is queried, and PayInfoCallback later sets the amount and may override the button
     * state set below from payFlag.
     */
    private void bindMerchantInfo(){
        merchant = (SysMerchantVo) getIntent().getSerializableExtra("EnterpriseBillInstance");
        if (merchant != null) {
            if (merchant.getMoney() == null) {
                queryPayInfo("" + merchant.getId(), merchant.getServiceNo());
            } else {
                amountText.setText(merchant.getMoney() + "元");
            }
            addressText.setText(merchant.getMercAddr());
            serviceNoText.setText(merchant.getServiceNo());
            nameText.setText(merchant.getMercName());
            phoneText.setText(merchant.getMobile());

            // Only payFlag 0 enables the button with the pay label; any other value disables it.
            if (merchant.getPayFlag() == 0) {
                payButton.setText("立刻缴费");
                payButton.setEnabled(true);
            } else {
                payButton.setText("已支付");
                payButton.setEnabled(false);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bill_info_activity);
        // initViews must run first, because bindMerchantInfo writes into the views it finds.
        initViews();
        bindMerchantInfo();
    }

    /**
     * When the merchant has no money, payImp must already be set, which means PayInfoCallback got
     * status 200 with at least one row.
     */
    private void createOrder(){
        MyProgressDialog.show(this, "生成订单中...");
        Map<String, String> params = new HashMap<String, String>();
        params.put("merchant_id", merchant.getId().toString()); //机构
        //没有金额时使用查询到的缴费金额
        if (merchant.getMoney() == null) {
            params.put("payment_amount", payImp.getMoney().toString());
        } else {
            params.put("payment_amount", merchant.getMoney().toString());
        }
        params.put("serviceNo", merchant.getServiceNo()); //客户号
        params.put("remark", "");
        params.put("payment_type", "4");
        PayCommitRequest request = new PayCommitRequest(params);
        request.addEntry("", new CreateOrderCallback(this));
        CommandService.enqueueFirst(request);
    }

    /**
     * Queries the bill rows for rcId and serviceNo. PayInfoCallback handles the reply and fills
     * payImp.
     */
    public void queryPayInfo(String rcId, String serviceNo){
        Map<String, String> params = new HashMap<String, String>();
        params.put("rcId", rcId);
        params.put("serviceNo", serviceNo);
        BillRequest request = new BillRequest(params);
        request.addEntry(appDataDir, new PayInfoCallback(this));
        CommandService.enqueueFirst(request);
    }

    public void initViews() {
        TextView titleText = (TextView) findViewById(R.id.top_txt_title);
        titleText.setText("账单详细");
        addressText = (TextView) findViewById(R.id.address);
        serviceNoText = (TextView) findViewById(R.id.no);
        nameText = (TextView) findViewById(R.id.merc_name);
        amountText = (TextView) findViewById(R.id.amount);
        payButton = (Button) findViewById(R.id.pay_btn);
        phoneText = (TextView) findViewById(R.id.tv_phone);

        payButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any returned intent is treated as a payment result carrying a pay_result string.
        // "success" and "cancel" are matched ignoring case, and every other value shows the
        // failure toast.
        if(intent != null){
            Bundle bundle = intent.getExtras();
            String result = bundle.getString("pay_result");
            Log.e("",result);
            if(result.equalsIgnoreCase("success")){
                // The ticket screen gets the orderNo that CreateOrderCallback stored.
                Intent intent2 = new Intent(appContext,ShowPaymentTickeActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("orderNo", orderNo);
                startActivity(intent2);
                payButton.setText("支付成功");
                showShortToast("支付成功!");
            }else if(result.equalsIgnoreCase("cancel")){

                showShortToast("你已取消本次订单的支付!");
            }else{

                showShortToast("支付失败!");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_btn:
                if (!"".equals(amountText.getText())) {
                    createOrder();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Finishes the screen when the top bar's back view is passed in and ignores all other views.
     */
    public void topClick(View v) {
        switch (v.getId()) {
            case R.id.top_txt_back:
                finish();
                break;

            default:
                break;
        }
    }

}
