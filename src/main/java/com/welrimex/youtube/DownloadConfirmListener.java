/*
 * Dialog button handler that, like DownloadCancelListener, does nothing on click but dismiss the
 * dialog it was clicked in.
 */
package com.welrimex.youtube;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final DownloadToastRunnable runnable;

	DownloadConfirmListener(DownloadToastRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
