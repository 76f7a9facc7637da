/*
 * Hands each download the web view starts to the system as a view intent for its URL, ignoring
 * agent, disposition, type and length.
 */
package com.welrimex.youtube;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebDownloadListener implements DownloadListener {
	final YouTubeFragment fragment;

	WebDownloadListener(YouTubeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
