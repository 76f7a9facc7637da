/*
 * Refreshes the fragment's navigation buttons after the web view's Back key steps back in history.
 */
package com.welrimex.youtube;

import com.welrimex.view.YouTuBeWebView;

class WebViewListener implements YouTuBeWebView.HistoryListener {
	final YouTubeFragment fragment;

	WebViewListener(YouTubeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHistoryBack() {
		fragment.updateNavButtons();
	}
}
