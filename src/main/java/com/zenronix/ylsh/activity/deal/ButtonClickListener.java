/*
 * Back button handler: it asks the activity to show its deal page and, if that call throws any
 * exception, closes the activity instead.
 */
package com.zenronix.ylsh.activity.deal;

import android.view.View;

/**
 * 返回按钮
 */
class ButtonClickListener implements View.OnClickListener{
  final GoodDealActivity activity;
  ButtonClickListener(GoodDealActivity goodDealActivity){
    this.activity = goodDealActivity;
  }

  @Override
  public void onClick(View v) {
    try{
      activity.showDealPage();
    }catch (Exception e){
      activity.finish();
    }
  }
}
