/*
 * Applies the reply to a cancel-favorite request from CollectionFragment. Any failure shows a
 * toast and leaves the list untouched. On success it removes the row at the remembered position
 * and shows the fragment's empty view once no rows remain.
 */
package com.zenronix.ylsh.activity.center;

import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.jsontools.JsonResults;

class CancelFavoriteCallback implements ResultCallback<JsonResults<?>> {

	final CollectionFragment outer;

	/**
	 * The index in goods that was passed to removeFavorite, captured when the request was built.
	 */
	private final int position;

	CancelFavoriteCallback(CollectionFragment collectionFragment, int position) {
		outer = collectionFragment;
		this.position = position;
	}

	@Override
	public void onResult(RequestTask<JsonResults<?>> task,
			JsonResults<?> result, Exception e) {
		if (e != null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！", 0).show();
			e.printStackTrace();
			return;
		} else if (result == null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！", 0).show();
			return;
		} else if (result.getStatus() != org.apache.http.HttpStatus.SC_OK) {
			Toast.makeText(outer.getActivity(), result.getMessage(), 0).show();
			return;
		}
		this.outer.adapter.removeItem(position);
		// This check comes after the removal, so deleting the last row brings up the empty view.
		if (this.outer.adapter.getCount() < 1) {
			this.outer.emptyView.setVisibility(View.VISIBLE);
		}
		Toast.makeText(outer.getActivity(), result.getMessage(), 0).show();
	}
}
