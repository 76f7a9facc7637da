/*
 * Dismisses the builder's dialog when run, but only while it is still showing.
 */
package com.welrimex.view;

class AutoDismissTask implements Runnable {
	final CustomDialogBuilder builder;

	AutoDismissTask(CustomDialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void run() {
		if (builder.dialog.isShowing()) {
			builder.dialog.dismiss();
		}
	}
}
