/*
 * Lists the bank cards passed in by the caller. The phone and the card list arrive as intent
 * extras, an adapter renders the cards, and item clicks go to BindCardItemListener. When a screen
 * started for a result from here returns RESULT_OK, this activity passes RESULT_OK up to its own
 * caller and closes.
 */
package com.zenronix.ylsh.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.BindCardAdapter;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MobileBindBankVo;

import java.util.ArrayList;
import java.util.List;

public class BindCardListActivity extends BaseActivity implements View.OnClickListener {
    String phone;
    private TextView rightText,backButton;
    private PullToRefreshListView listView;
    private BindCardAdapter adapter;
    private List<MobileBindBankVo> bankCards = new ArrayList<>();

    @Override
    public void findViews() {
        super.findViews();
        TextView titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText("关联的银行卡");
        rightText = (TextView) findViewById(R.id.right_btn);
        backButton = (TextView) findViewById(R.id.back_btn);
        rightText.setVisibility(View.INVISIBLE);
        listView = (PullToRefreshListView) findViewById(R.id.lv);
        // Pulling is disabled, so the list never refreshes; its contents come only from the
        // intent.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void initData() {
        super.initData();
        phone = getIntent().getStringExtra("phone");
        // Replaces the initial empty list with the serialized list from the voList extra; the cast
        // is unchecked.
        bankCards = (List<MobileBindBankVo>) getIntent().getSerializableExtra("voList");
        adapter = new BindCardAdapter(appContext, this, bankCards);
        listView.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        backButton.setOnClickListener(this);
        listView.setOnItemClickListener(new BindCardItemListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The result code is forwarded without the Intent data.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bind_card_list_layout);
        // findViews must run first because bindListeners and initData use the views it looks up.
        findViews();
        bindListeners();
        initData();
    }
}
