/*
 * Keeps a refund option's check flag in step with its CheckBox, so the option list can be read
 * later to see which options the user ticked.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenronix.ylsh.bean.entity.CommonKeyValueVo;

	class RefundCheckListener implements CompoundButton.OnCheckedChangeListener {
		// 对应的checkbox
		private final CheckBox checkBox;
		// 对应的选项
		private final CommonKeyValueVo commonVo;
		final RefundActivity activity;
		
		RefundCheckListener(RefundActivity activity,
				CheckBox checkBox, CommonKeyValueVo commonVo) {
			super();
			this.activity = activity;
			this.checkBox = checkBox;
			this.commonVo = commonVo;
		}


		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The flag copies the current state read from checkBox itself rather than from the
			// isChecked argument.
			if (checkBox.isChecked()) {
				commonVo.setCheck(true);
			} else if (!checkBox.isChecked()) {
				commonVo.setCheck(false);
			}
		}
	}
