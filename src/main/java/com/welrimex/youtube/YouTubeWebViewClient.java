/*
 * Web view client that refreshes the fragment's navigation buttons whenever a page finishes, and
 * switches to the no-network page on a load error.
 */
package com.welrimex.youtube;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class YouTubeWebViewClient extends WebViewClient {
	final YouTubeFragment fragment;

	YouTubeWebViewClient(YouTubeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.updateNavButtons();
	}

	// Called for errors of the main page only.
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// Every error code leads to the same no-network page.
		fragment.showNoNetPage();
	}
}
