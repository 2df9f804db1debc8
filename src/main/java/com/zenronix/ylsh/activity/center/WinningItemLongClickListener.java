/*
 * Long-pressing a row in WinningActivity opens MyAlertDialog to confirm deleting it, under request
 * code 2, so the activity's result handler can act on the answer.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.widget.MyAlertDialog;

/**
 * 功能:中奖记录条目的长按事件
 */
class WinningItemLongClickListener
	implements AdapterView.OnItemLongClickListener {

	// 所属界面实例
	final WinningActivity winningActivity;

	/**
	 * 功能:构造方法
	 */
	WinningItemLongClickListener(WinningActivity wa) {
		winningActivity = wa;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent,
			View view, int position, long id) {
		// One is subtracted from the list position to get the adapter index, e.g. a long press on
		// position 3 sends 2; returning true consumes the press.
		winningActivity.startActivityForResult(new Intent(
				winningActivity.appContext, MyAlertDialog.class)
						.putExtra("titleIsCancel", true)
						.putExtra("msg", "您确认要删除该条记录？")
						.putExtra("cancel", true).putExtra(
								"position", position - 1),
				2);
		return true;
	}

}
