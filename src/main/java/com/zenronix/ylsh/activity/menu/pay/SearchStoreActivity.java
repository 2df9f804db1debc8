/*
 * Searches merchants page by page for the payment flow. The search field's editor action and the
 * pull-to-refresh listener lead to search, which sets page from refreshMode and queues a
 * PayMerchantListRequest whose result goes to SearchStoreCallback. A tapped merchant goes through
 * SearchStoreItemClickListener, and a request 7 answer then either opens the store page or hands
 * the merchant back to the caller with result 1000. merchants backs the adapter created in
 * onCreate.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.adapter.MerchantListAdapter;
import com.zenronix.ylsh.api.PayMerchantListRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchStoreActivity extends BaseActivity {
    private int pageSize = 10;
    /**
     * 1-based page number sent with each request; only search changes it.
     */
    int page = 1;
    /**
     * Read by search: "PullDown" restarts at page 1, "PullUp" moves to the next page, and any
     * other value, including null, keeps the current page.
     */
    String refreshMode;

    EditText searchEdit;
    PullToRefreshListView listView; // 店铺列表
    View emptyView;
    private TextView emptyText;
    private MerchantListAdapter adapter;
    ArrayList<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();
    private ArrayList<MerchantMobileVo> searchResults = new ArrayList<MerchantMobileVo>();

    /**
     * Keeps the current adapter and only tells it the data changed, unlike initAdapter, which
     * builds a new one.
     */
    final void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new adapter over merchants; the empty view follows searchResults instead, shown
     * when it has no entries.
     */
    final void initAdapter() {

        if (searchResults.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter = new MerchantListAdapter(SearchStoreActivity.this, merchants);
        listView.setAdapter(adapter);
    }

    public void search(String keyword) {
        // For example: page 1, then pull up gives 2, pull up again gives 3, pull down returns to
        // 1. A search with refreshMode unset sends the current page.
        if ("PullDown".equals(refreshMode)) {
            page = 1;
        } else if ("PullUp".equals(refreshMode)) {
            page += 1;
        }

        MyProgressDialog.show(this, "查询中...");

        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        params.put("count", pageSize + "");
        params.put("page", page + "");

        PayMerchantListRequest request = new PayMerchantListRequest(params);

        request.addEntry("", new SearchStoreCallback(this));

        CommandService.enqueueFirst(request);
    }

    @Override
    public void bindListeners() {
        // Overrides the base method without calling it; item clicks and the editor action are
        // already bound in initViews.
        listView.setOnRefreshListener(new SearchStoreRefreshListener(this));
    }

    public void initViews() {
        ((TextView) findViewById(R.id.txt_top_centre)).setText("选择商户");

        emptyView = findViewById(R.id.listview_empty_view);
        emptyText = (TextView) findViewById(R.id.txt_empty);
        emptyText.setText("没有搜索到相关商户");

        searchEdit = (EditText) findViewById(R.id.search_edit);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // Mode.BOTH enables pulling from both the top and the bottom of the list.
        listView.setMode(Mode.BOTH);

        TextView cancelText = (TextView) findViewById(R.id.search_cancel_txt);

        listView.setOnItemClickListener(new SearchStoreItemClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(
                this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 7 with RESULT_OK carries a "result" choice and the item's "position". 1 opens
        // StoreInfoActivity with that merchant, 0 returns it to the caller, and other values do
        // nothing.
        if (requestCode == 7
                && resultCode == Activity.RESULT_OK) {
            int result = data.getIntExtra("result", -1);
            if (result == 1) {
                Intent intentInfo = new Intent(this, StoreInfoActivity.class);
                Bundle bundle = new Bundle();
                MerchantMobileVo vo = (MerchantMobileVo) adapter.getItem(data
                        .getIntExtra("position", -1));
                bundle.putSerializable("merchantMobileVo", vo);
                intentInfo.putExtras(bundle);
                startActivity(intentInfo);
            } else if (result == 0) {
                Intent returnIntent = new Intent();
                Bundle bundle = new Bundle();
                // The merchant goes back under the "PushDealVo" key with result code 1000, which
                // PhonePayActivity's request-1 branch reads back as a MerchantMobileVo.
                bundle.putSerializable("PushDealVo", (MerchantMobileVo) adapter.getItem(data
                        .getIntExtra("position", -1)));
                returnIntent.putExtras(bundle);

                setResult(1000, returnIntent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_store_activity);
        initViews();
        bindListeners();
        // The adapter exists from the start, before any search, so refreshList and
        // onActivityResult have one to use.
        adapter = new MerchantListAdapter(this, merchants);
    }

    public void topClick(View v) {
        if (v.getId() == R.id.txt_top_left) {
            finish();
        }
    }
}
