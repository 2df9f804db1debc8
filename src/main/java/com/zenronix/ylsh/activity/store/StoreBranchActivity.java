/*
 * Lists a merchant's branches. onCreate reads "mercId" from the intent, then initViews finds the
 * list and empty views, and initData sends a MerchantRequest for that id with a BranchLoadCallback
 * bound to this activity.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.MerchantRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StoreBranchActivity extends BaseActivity {
    ListView branchList;
    View emptyView;
    private TextView emptyText;
    private String mercId;
    /**
     * Collection for the branch records; the activity itself does not fill it here.
     */
    ArrayList<MerchantMobileVo> branches = new ArrayList();

    @Override
    public void initData() {
        Map<String, String> params = new HashMap();
        params.put("mercId", this.mercId);
        params.put("sign", Md5Util.md5WithSalt(this.mercId));
        MerchantRequest request = new MerchantRequest(params);
        request.addEntry("", new BranchLoadCallback(this));
        CommandService.enqueueFirst(request);
    }

    public void initViews() {
        this.emptyView = this.findViewById(R.id.empty);
        this.emptyText = (TextView)this.findViewById(R.id.empty_text);
        this.emptyText.setText("暂无分店");
        TextView title = (TextView)this.findViewById(R.id.title);
        title.setText("查看分店");
        this.branchList = (ListView)this.findViewById(2131099677);
        // BranchItemClickListener is given this activity and handles taps on branches.
        this.branchList.setOnItemClickListener(new BranchItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_branch);
        this.mercId = this.getIntent().getStringExtra("mercId");
        this.initViews();
        this.initData();
    }

    public void topClick(View view) {
        if(view.getId() == R.id.topClick) {
            this.finish();
        }

    }


}
