/*
 * Lists the current user's enterprise bills, loaded once on create through an EnterpriseBillQuery.
 * The add button opens the add-organization screen under request code 1, and a merchant returned
 * with code 1000 is appended and shown. A long press asks for deletion under request code 3. A
 * confirmed deletion sends the removal request and drops the row from the adapter at once, without
 * waiting for the reply.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.MerchantAdapter4;
import com.zenronix.ylsh.api.EnterpriseBillQuery;
import com.zenronix.ylsh.api.RemoveReceivableCompanyQuery;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.BladeView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseBillActivity extends BaseActivity {

    private TextView backButton, titleText, addButton;
    private BladeView bladeView;
    private TextView emptyText;
    private View emptyView;

    private PullToRefreshListView billList;
    private MerchantAdapter4 adapter;
    /**
     * DeleteItemClickListener reads names from this list, and bills returned by the add screen are
     * appended here.
     */
    List<SysMerchantVo> bills = new ArrayList<SysMerchantVo>();

    /**
     * An empty list shows only the empty view and leaves any previous adapter in place. A
     * non-empty list gets a new adapter built over bills on every call.
     */
    final void refreshList(){
        if (bills == null || bills.size()<1) {
            emptyText.setText("暂无企业账单");
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter = new MerchantAdapter4(appContext, selfActivity, bills);
            billList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_bill_activity);
        // bindListeners needs the views that findViews looks up. The load starts before any
        // listener is attached.
        findViews();
        initData();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void findViews() {
        super.findViews();

        billList = (PullToRefreshListView)findViewById(R.id.bill_list);
        backButton = (TextView) findViewById(R.id.top_txt_back);
        titleText = (TextView) findViewById(R.id.top_txt_title);
        addButton = (TextView) findViewById(R.id.top_txt_action);
        titleText.setText("企业账单");

        bladeView = (BladeView) findViewById(R.id.BladeView);
        bladeView.setVisibility(View.GONE);

        // setCompoundDrawables draws with the bounds the drawable already has, so the bounds are
        // set first from its minimum size.
        Drawable icon = getResources().getDrawable(R.drawable.btn_add_click);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        addButton.setCompoundDrawables(icon, null, null, null);

        emptyView = findViewById(R.id.view_empty);
        emptyText = (TextView)findViewById(R.id.text_empty);
    }

    /**
     * Sends the removal for rcId and lets DeleteMerchantCallback handle the reply. The caller
     * updates the local list itself.
     */
    public void removeBill(String rcId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("rcId", rcId);

        RemoveReceivableCompanyQuery request = new RemoveReceivableCompanyQuery(params);
        request.addEntry("", new DeleteMerchantCallback(this));
        CommandService.enqueueFirst(request);
    }

    @Override
    public void initData() {
        // loadBills shows no progress dialog of its own, so the dialog for the first load is shown
        // here.
        MyProgressDialog.show(this);
        loadBills();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        addButton.setOnClickListener(new AddCollectionClickListener(this));
        backButton.setOnClickListener(new CloseClickListener(this));
        billList.getRefreshableView().setOnItemLongClickListener(new DeleteItemClickListener(this));

        billList.setOnItemClickListener(new EnterpriseBillItemClickListener(this));
    }

    /**
     * Requests only page 1, with count empty, and MerchantListCallback2 handles the reply.
     */
    public void loadBills(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("count", "");
        params.put("page", "1");
        // Requires MainApplication.currentCustomer to be set. Bills are queried by its user name.
        params.put("username", MainApplication.currentCustomer.getUserName());
        EnterpriseBillQuery request = new EnterpriseBillQuery(params);
        request.addEntry("", new MerchantListCallback2(this));
        CommandService.enqueueFirst(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 is the add screen, which reports success with result code 1000. Code 3 is the
        // delete confirmation, which answers with RESULT_OK.
        switch (requestCode) {
            //添加
            case 1:
                if(resultCode == 1000){
                    // The added bill arrives under EnterpriseBillInstance, as AddMerchantCallback
                    // packs it.
                    SysMerchantVo bill = (SysMerchantVo) intent.getSerializableExtra("EnterpriseBillInstance");
                    bills.add(bill);
                    showShortToast("添加成功！");
                    // Rebuilding the adapter makes the appended bill appear, and it also hides the
                    // empty view.
                    refreshList();
                }
                break;

            case 3: {
                if (resultCode == RESULT_OK) {
                    int position = intent.getIntExtra("position", -1);
                    if (position != -1) {
                        // The id is read before the adapter removes the row at that position.
                        removeBill("" + bills.get(position).getId());
                        //删除
                        adapter.removeMerchant(position);

                        // When the last bill is gone, the empty view is shown again, and its text
                        // is left as it was.
                        if(adapter.getCount()<1){
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            break;

            default:
                break;
        }
    }

    private final int requestAdd = 1;
    private final int requestDelete = 2;


}
