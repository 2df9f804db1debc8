/*
 * Shows the address input on ReadyOrderActivity while the attached checkbox is checked and hides
 * it when it is unchecked.
 */
package com.zenronix.ylsh.activity.store;

import android.view.View;
import android.widget.CompoundButton;

class ReadyOrderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ReadyOrderActivity readyOrderActivity;

    ReadyOrderCheckedListener(ReadyOrderActivity readyOrderActivity) {
        this.readyOrderActivity = readyOrderActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        if (isChecked) {
            readyOrderActivity.addressInput.setVisibility(View.VISIBLE);
        }else{
            // GONE rather than INVISIBLE, so the hidden input takes no layout space.
            readyOrderActivity.addressInput.setVisibility(View.GONE);
        }
    }
}
