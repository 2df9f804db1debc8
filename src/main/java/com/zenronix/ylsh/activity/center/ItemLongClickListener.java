/*
 * Asks for confirmation on a long press by opening MyAlertDialog with request code 4.
 * CollectionFragment.onActivityResult turns a confirmed result into a favorite removal.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.widget.MyAlertDialog;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final CollectionFragment outer;

	ItemLongClickListener(CollectionFragment collectionFragment) {
		outer = collectionFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent i = new Intent(this.outer.getActivity(), MyAlertDialog.class);
		this.outer.startActivityForResult(i.putExtra("titleIsCancel", true)
				.putExtra("msg", "取消收藏该商品？").putExtra("cancel", true)
				.putExtra("position", position - 1), 4);
		// Returning true consumes the long press, so a normal item click does not also fire.
		return true;
	}
}
