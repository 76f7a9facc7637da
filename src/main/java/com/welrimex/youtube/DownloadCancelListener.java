/*
 * Dialog button handler whose click dismisses the dialog it belongs to and does nothing else.
 */
package com.welrimex.youtube;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
	final DownloadToastRunnable runnable;

	DownloadCancelListener(DownloadToastRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
