/*
 * Opens the goods screen for a tapped tag, passing that tag object from the callback's list as the
 * "TAG" extra.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.List;

class ActTagItemClickListener implements AdapterView.OnItemClickListener {

	final ActTagCallback parent;
	private final List tags;

	ActTagItemClickListener(ActTagCallback parent, List tags) {
		this.parent = parent;
		this.tags = tags;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent(parent.activity,
				TagsGoodActivity.class);
		Bundle bundle = new Bundle();
		// The position indexes tags directly, so the grid must show the same list in the same
		// order, and the cast needs each element to be serializable.
		bundle.putSerializable("TAG", (Serializable) tags.get(position));
		intent.putExtras(bundle);
		parent.activity.startActivity(intent);
	}
}
