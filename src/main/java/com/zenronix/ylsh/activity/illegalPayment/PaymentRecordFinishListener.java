/*
 * Button handler for the empty payment-record dialog: it dismisses the dialog, then finishes the
 * ResultActivity reached through the PaymentRecordCallback that built it.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.content.DialogInterface;

class PaymentRecordFinishListener
  implements DialogInterface.OnClickListener
{
  final PaymentRecordCallback recordCallback;

  PaymentRecordFinishListener(PaymentRecordCallback callback)
  {
    this.recordCallback = callback;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.recordCallback.activity.finish();
  }
}
