/*
 * Dialog button handler that makes the ResultActivity behind its BillQueryCallback query the
 * payment record, without dismissing the dialog itself.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.content.DialogInterface;

class BillDetailClickListener
  implements DialogInterface.OnClickListener
{
  final BillQueryCallback billCallback;

  BillDetailClickListener(BillQueryCallback callback)
  {
    this.billCallback = callback;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.billCallback.activity.queryPaymentRecord();
  }
}
