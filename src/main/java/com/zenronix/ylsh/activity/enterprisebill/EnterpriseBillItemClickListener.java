/*
 * Opens BillInfoActivity for a tapped row and passes the matching element of the activity's bills
 * list as a Serializable extra under EnterpriseBillInstance.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class EnterpriseBillItemClickListener implements AdapterView.OnItemClickListener{
	final EnterpriseBillActivity activity;
	EnterpriseBillItemClickListener(EnterpriseBillActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// Rows are offset by one, so position 1 maps to bills.get(0). The cast needs the element
		// to be Serializable at runtime.
		bundle.putSerializable("EnterpriseBillInstance", (Serializable) activity.bills.get(position-1));
		Intent intent = new Intent(activity,BillInfoActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
