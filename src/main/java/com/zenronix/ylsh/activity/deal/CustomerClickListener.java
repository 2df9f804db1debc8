/*
 * Handles the first per-row action of the deal list by looking up that row's merchant id;
 * MerchantCallback then opens the store page for the first match.
 */
package com.zenronix.ylsh.activity.deal;

import com.zenronix.ylsh.bean.entity.ArrangeDealVo;
import com.zenronix.ylsh.callback.ArrangeDealCallback;

/**
 * 点击小楼后跳转到商家小楼页面
 */
class CustomerClickListener implements ArrangeDealCallback{
  final GoodDealActivity activity;
  CustomerClickListener(GoodDealActivity goodDealActivity) {
    this.activity = goodDealActivity;
  }

  @Override
  public void onArrangeDealPicked(ArrangeDealVo v) {
    //点击小楼后跳转到商家小楼页面
    activity.requestMerchantInfo(""+v.getCustId());
  }
}
