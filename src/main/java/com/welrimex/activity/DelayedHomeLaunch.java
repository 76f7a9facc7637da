/*
 * Calls the given guide activity's launchHome each time it is run.
 */
package com.welrimex.activity;

class DelayedHomeLaunch implements Runnable {
	final GuideActivity activity;

	DelayedHomeLaunch(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.launchHome();
	}
}
