/*
 * Click handler for PersonalInformationActivity's photo choice view. It closes that view, then
 * either calls takePhoto or ensures the photo folders exist and opens the system image picker.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenronix.ylsh.R;

class PersonalInformationPhotoClickListener implements OnClickListener {

    final PersonalInformationActivity activity;

	PersonalInformationPhotoClickListener(PersonalInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Dismissed on every click, before the id is checked.
		activity.picSelectView.dismiss();
        switch (view.getId()) {
			case R.id.take_photo:
				activity.takePhoto();
				break;
			case R.id.picked_photo:
				activity.ensurePhotoDirs();
				Intent picIntent = new Intent(Intent.ACTION_PICK);
				picIntent.setType("image/*");
				// Request code 10 is the value the activity's result handler sees for a picked
				// image.
				activity.startActivityForResult(picIntent, 10);
				break;				
		}

	}
}
