/*
 * Dialog button handler that dismisses the dialog and then finishes the ResultActivity held by the
 * BillQueryCallback it was created with.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import android.content.DialogInterface;

class BillConfirmFinishListener implements DialogInterface.OnClickListener
  {
    final BillQueryCallback billCallback;

    BillConfirmFinishListener(BillQueryCallback callback)
    {
      this.billCallback = callback;
    }
   
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
      dialog.dismiss();
      this.billCallback.activity.finish();
    }
  }
