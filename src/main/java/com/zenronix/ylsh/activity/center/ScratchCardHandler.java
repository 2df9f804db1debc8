package com.zenronix.ylsh.activity.center;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 1 (sent when a card has been scratched off): shows the close button and the card's
 * result.
 */
class ScratchCardHandler extends Handler {

	final ScratchCardFragment fragment;

	ScratchCardHandler(ScratchCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			fragment.closeButton.setVisibility(View.VISIBLE);
			fragment.showResult(fragment.currentLottery);
		}
	}
}
