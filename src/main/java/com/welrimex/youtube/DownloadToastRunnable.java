/*
 * When a page script asks to start a download, this runs on the UI thread. It shows a toast, opens
 * a fixed download link with an ACTION_VIEW intent and then shows a dialog. The dialog's Cancel
 * and OK listeners are both built with this runnable.
 */
package com.welrimex.youtube;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.welrimex.view.CustomDialogBuilder;
import com.smdgp.surfin.R;

class DownloadToastRunnable implements Runnable {
	/**
	 * Fragment whose activity hosts the toast and dialog; the view intent is started through the
	 * fragment.
	 */
	final YouTubeFragment fragment;
	
	
	
	DownloadToastRunnable(YouTubeFragment fragment) {
		this.fragment = fragment;
	}



	@Override
	public void run() {
		Toast.makeText(fragment.getActivity(), "start download",
				Toast.LENGTH_LONG).show();
		// The downloadUrl query value is percent-encoded and is passed as-is to whichever activity
		// handles the link.
		Uri uri = Uri
				.parse("http://test.vendor.example/default.html?downloadUrl=http%3A%2F%2Fclient.dl.vendor.example%2Fandroid%2FclientDownload.htm%3FclientAppId%3DYOUR_CLIENT_APP_ID%26channel_id%3D2138");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		fragment.startActivity(it);
		CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(
				fragment.getActivity());
		customDialogBuilder.setTitle(R.string.app_name);
		customDialogBuilder.setMessage(R.string.download_tips);
		customDialogBuilder
				.setNegativeButton(R.string.Cancel,
						new DownloadCancelListener(this))
				.setPositiveButton(R.string.Ok,
						new DownloadConfirmListener(this));
		// The dialog is shown after startActivity, so it may appear behind the activity the intent
		// opens.
		customDialogBuilder.create().show();
	}

}
