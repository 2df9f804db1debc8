/*
 * Ends the pull-to-refresh state of JcActivity's list each time it is run.
 */
package com.zenronix.ylsh.activity.menu;

class RefreshRunnable implements Runnable {

	final JcActivity activity;
	
	RefreshRunnable(JcActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.listView.onRefreshComplete();
	}

}
