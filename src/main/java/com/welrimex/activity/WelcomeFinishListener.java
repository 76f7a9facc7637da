package com.welrimex.activity;

import com.welrimex.view.GuideListener;

/**
 * Closes the welcome guide one page interval after its last page shows, so that page is seen.
 */
class WelcomeFinishListener implements GuideListener, Runnable {
	final HomeActivity activity;
	final String packageName;

	WelcomeFinishListener(HomeActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public void onGuideFinished() {
		activity.handler.postDelayed(this, 3000);
	}

	@Override
	public void run() {
		activity.welcomeDialog.dismiss();
	}
}
