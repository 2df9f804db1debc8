/*
 * Shows the user's followed goods and followed merchants on two tabs in one container. onCreate
 * starts both queries together. Each load resets its list and its loaded flag, and checkAndShow
 * builds the fragments only once both flags are true. showFragments creates fresh fragments from
 * the lists and restores the tab whose tag ("sp" or "sh") is currently in the container, showing
 * goods by default. Tab changes swap fragments[0] or fragments[1] into the container.
 */
package com.zenronix.ylsh.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.FollowedGoodsQuery;
import com.zenronix.ylsh.api.FollowedMerchantsQuery;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.callback.RetryCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends FragmentActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener,RetryCallback{
	private TextView backView,manageView;
	private RadioGroup radioGroup;
	private RadioButton merchantRadio,goodsRadio;
	List<SysGoodVo> goodsList;
    ArrayList<MerchantMobileVo> merchantList;
    
    private Fragment currentFragment;
    private FollowedMerchantFragment  merchantFragment;
    private CollectionFragment goodsFragment;
    
    /**
     * Index 0 holds the goods fragment (tag "sp") and index 1 the merchant fragment (tag "sh").
     * Both stay empty until showFragments first runs.
     */
    private Fragment[] fragments = new Fragment[2];
    /**
     * Cleared by loadGoods and loadMerchants. checkAndShow waits for both to be true.
     */
    boolean goodsLoaded = false;
    boolean merchantLoaded = false;
    
    private LinearLayout container;
	private void initViews() {
		radioGroup = (RadioGroup) findViewById(R.id.rg_group_tab);
		merchantRadio = (RadioButton) findViewById(R.id.rb_merchant);
		goodsRadio = (RadioButton) findViewById(R.id.rb_travel);
		
		backView = (TextView) findViewById(R.id.back);
		manageView = (TextView) findViewById(R.id.manage);
		manageView.setVisibility(View.INVISIBLE);
		container = (LinearLayout) findViewById(R.id.fl_container);
		
		container.setBackgroundColor(Color.parseColor("#ffffff"));

		
	}

	private void bindListeners() {
		radioGroup.setOnCheckedChangeListener(this);
		backView.setOnClickListener(this);
		manageView.setOnClickListener(this);
	}
	
	
	final void showFragments() {
		// Dismisses the progress dialog started by onCreate or loadData before the fragments are
		// built.
		MyProgressDialog.dismiss();
		try {
	    	goodsFragment = new CollectionFragment(goodsList);
	        merchantFragment = new  FollowedMerchantFragment(merchantList);
	        
	        goodsFragment.setCallback(this);
	        merchantFragment.setListener(MyCollectionActivity.this);
			fragments[0] = goodsFragment;
			fragments[1] = merchantFragment;
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
			// If the container holds a fragment with neither tag, nothing is replaced. If the
			// container is empty, the goods fragment is shown.
			if(fragment != null) {
				if(fragment.getTag()!= null && fragment.getTag().equals("sp")) {
					// commitAllowingStateLoss lets the transaction commit even after the
					// activity's state has been saved.
					getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[0], "sp").commitAllowingStateLoss();
				}else if(fragment.getTag() != null && fragment.getTag().equals("sh")) {
					getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[1], "sh").commitAllowingStateLoss();
				}
			}else {
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[0], "sp").commitAllowingStateLoss();
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void loadData() {
    	MyProgressDialog.show(this);
    	loadGoods();
    	loadMerchants();
    }
	
    /**
     * Clears the list and the flag first, so checkAndShow cannot show stale goods while the new
     * "category" "1" query is pending.
     */
    private void loadGoods() {
    	goodsList = null;
    	goodsLoaded = false;
    	Map<String,String> params = new HashMap<String,String>();
    	params.put("category", "1");
		FollowedGoodsQuery goodsQuery = new FollowedGoodsQuery(params);
		goodsQuery.addEntry("", new CollectionGoodsCallback(this));
		CommandService.enqueueFirst(goodsQuery);
    }
    
    private void loadMerchants() {
    	merchantList = null;
    	merchantLoaded = false;
    	Map<String,String> params = new HashMap<String,String>();
    	params.put("category", "0");
		FollowedMerchantsQuery merchantQuery = new FollowedMerchantsQuery(params);
		merchantQuery.addEntry("", new CollectionMerchantCallback(this));
		CommandService.enqueueFirst(merchantQuery);
    }
    
    /**
     * Does nothing until both loads have finished, whichever finishes last. For example, goods
     * done and merchants pending means no display yet.
     */
    protected void checkAndShow() {
    	if(goodsLoaded && merchantLoaded) {
    		showFragments();
    	}
    }
    
	@Override
	public void onRetry() {
		loadData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only when request 12 returns RESULT_OK. No progress dialog is shown here, unlike
		// in loadData.
		if(resultCode == Activity.RESULT_OK && requestCode == 12) {
			loadGoods();
	    	loadMerchants();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		
		initViews();
		bindListeners();
		
		// Repeats the steps of loadData directly.
		MyProgressDialog.show(this);
     	loadGoods();
     	loadMerchants();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
           case R.id.rb_merchant:
        	   currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        	   // Compares by instance, so the replace is skipped only when the exact fragment in
        	   // fragments[0] is already showing.
        	   if( currentFragment != null && currentFragment == fragments[0]) {
        		   break;
        	   }else {
        		   try {
        			   // The rb_merchant button shows fragments[0], the goods fragment, under
        			   // "sp". Any exception from the transaction is discarded.
        			   getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[0], "sp").commitAllowingStateLoss();
        		   }catch(Exception e) {
        		   }
        	   }
               break;
           case R.id.rb_travel:
        	   currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        	   if( currentFragment != null &&currentFragment == fragments[1]) {
        		   break;
        	   }else {
        		   try {
        			   // The rb_travel button shows fragments[1], the merchant fragment, under
        			   // "sh".
        			   getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[1], "sh").commitAllowingStateLoss();
        		   }catch(Exception e) {
        		   }
        	   }
        	   
               break;
           default:
               break;
       }
		
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.manage:
			// Reloads both lists with a progress dialog, just as onRetry does.
			loadData();
			break;
		}
	}
}
