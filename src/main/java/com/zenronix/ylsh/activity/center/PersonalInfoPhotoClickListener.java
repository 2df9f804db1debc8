/*
 * Click handler for the avatar picker's two options. It closes the picker, then either calls
 * takePhoto or prepares the photo folders and opens the system image picker for any image type.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenronix.ylsh.R;

class PersonalInfoPhotoClickListener implements OnClickListener {

    final PersonalInfoDetailActivity activity;

	PersonalInfoPhotoClickListener(PersonalInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The picker is dismissed for every click, even one whose id matches neither case.
		activity.avatarPicker.dismiss();
        switch (view.getId()) {
			case R.id.take_photo:
				activity.takePhoto();
				break;
			case R.id.picked_photo:
				activity.createPhotoDirs();
				Intent picIntent = new Intent(Intent.ACTION_PICK);
				picIntent.setType("image/*");
				// Request code 10 is what the activity's result handler receives when the user
				// picks an image.
				activity.startActivityForResult(picIntent, 10);
				break;				
		}

	}
}
