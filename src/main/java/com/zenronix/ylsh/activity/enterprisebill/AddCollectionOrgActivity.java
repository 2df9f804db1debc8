/*
 * Lets the user find merchants by service number and add one as a collection organization, then
 * hands the added merchant back to the caller. A search from SearchActionListener goes through
 * searchMerchant to an EnterpriseListQuery, and MerchantListCallback appends the rows to merchants
 * and calls refreshList. Tapping a row opens a confirmation dialog under request code 9, and a
 * confirmed dialog leads through onActivityResult to addMerchant. AddMerchantCallback then returns
 * the merchant with result code 1000 and finishes this screen. The merchants list is shared by the
 * listeners and callbacks, and every position they pass around indexes into it.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.MerchantAdapter3;
import com.zenronix.ylsh.api.AddReceivableCompanyRequest;
import com.zenronix.ylsh.api.EnterpriseListQuery;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysMerchantVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.sortList.SideBar;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCollectionOrgActivity extends BaseActivity {

    EditText searchEdit;
    ListView merchantList;

    private SideBar sideBar;
    private TextView emptyText;
    private View emptyView;

    private TextView backButton, titleText, actionButton;

    MerchantAdapter3 adapter;
    /**
     * AddItemClickListener, the confirmation dialog and AddMerchantCallback all pass positions
     * that index into this list, so the chosen merchant is found here by position.
     */
    List<SysMerchantVo> merchants = new ArrayList<SysMerchantVo>();

    /**
     * An empty list shows only the empty view and leaves any previous adapter in place. A
     * non-empty list gets a new adapter built over the same list on every call.
     */
    final void refreshList(){
        if (merchants == null || merchants.size()<1) {
            emptyText.setText("暂无可添加收款机构");
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            adapter = new MerchantAdapter3(appContext, selfActivity, merchants);
            merchantList.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprise_bill_org_add);
        // findViews finds the views and bindListeners attaches listeners to them, so
        // this order must be kept.
        findViews();
        bindListeners();
    }

    @Override
    public void findViews() {
        super.findViews();

        searchEdit = (EditText) findViewById(R.id.name);
        merchantList = (ListView)findViewById(R.id.userlist);
        backButton = (TextView) findViewById(R.id.top_txt_back);
        titleText = (TextView) findViewById(R.id.top_txt_title);
        actionButton = (TextView) findViewById(R.id.top_txt_action);
        titleText.setText("添加收款机构");
        actionButton.setVisibility(View.INVISIBLE);

        sideBar = (SideBar) findViewById(R.id.sidrbar);
        TextView dialogtxt = (TextView) findViewById(R.id.dialog_txt);
        emptyView = findViewById(R.id.view_empty);
        emptyText = (TextView)findViewById(R.id.text_empty);
        sideBar.setTextView(dialogtxt);
        sideBar.setVisibility(View.GONE);

        //设置右侧[A-Z]快速导航栏触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBarListener(this));
    }

    /**
     * Sends the chosen merchant's id and service number as rcId and serviceNo. The progress dialog
     * shown here stays up until AddMerchantCallback dismisses it.
     */
    public void addMerchant(int position){
        MyProgressDialog.show(this, "正在添加");
        Map<String, String> params = new HashMap<String, String>();
        params.put("rcId", "" + merchants.get(position).getId());
        params.put("serviceNo", merchants.get(position).getServiceNo());
        AddReceivableCompanyRequest request = new AddReceivableCompanyRequest(params);
        ResultCallback<JsonResults<List<SysMerchantVo>>> resultCallback = new AddMerchantCallback(this, position);
        request.addEntry("", resultCallback);
        CommandService.enqueueFirst(request);
    }

    /**
     * Clears the old results and notifies the adapter before querying, so the list is empty while
     * the request runs. MerchantListCallback then appends the new rows and rebuilds the adapter.
     */
    public void searchMerchant(String serviceNo){
        merchants.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        MyProgressDialog.show(this);
        Map<String, String> params = new HashMap<String, String>();
        // Only the first page is requested, and count is sent empty.
        params.put("count", "");
        params.put("serviceNo", serviceNo);
        params.put("page", "1");
        // username is added only when a customer is set; otherwise the query is sent without it.
        if (MainApplication.currentCustomer != null) {
            params.put("username", MainApplication.currentCustomer.getUserName());
        }
        EnterpriseListQuery request = new EnterpriseListQuery(params);
        ResultCallback<JsonResults<List<SysMerchantVo>>> resultCallback = new MerchantListCallback(this);
        request.addEntry("", resultCallback);
        CommandService.enqueueFirst(request);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        backButton.setOnClickListener(new BackClickListener(this));
        merchantList.setOnItemClickListener(new AddItemClickListener(this));

        searchEdit.setOnEditorActionListener(new SearchActionListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a confirmed dialog (RESULT_OK) leads to an add. Request code 9 comes from
        // AddItemClickListener, which sends the clicked position through the dialog and gets it
        // back here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //添加
                case 9: {
                    // -1 is the fallback when the result carries no position, and in that case no
                    // add is sent.
                    int position = intent.getIntExtra("position", -1);
                    if (position != -1) {
                        addMerchant(position);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

}
