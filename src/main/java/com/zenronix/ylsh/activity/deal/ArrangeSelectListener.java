/*
 * Reacts to the second per-row action of the deal list by opening the share dialog and remembering
 * that row, whose id requestShare later sends as share_id.
 */
package com.zenronix.ylsh.activity.deal;

import com.zenronix.ylsh.bean.entity.ArrangeDealVo;
import com.zenronix.ylsh.callback.ArrangeDealChangeCallback;

/**
 * 分享
 */
class ArrangeSelectListener implements ArrangeDealChangeCallback{
  final GoodDealActivity activity;
  ArrangeSelectListener(GoodDealActivity goodDealActivity) {
    this.activity = goodDealActivity;
  }

  @Override
  public void onArrangeDealUpdated(ArrangeDealVo v) {
    //调用分享框架
    activity.showShareDialog(false ,null);
    activity.selectedDeal = v;
  }
}
