package com.welrimex.youtube;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives the web view focus on touch, so the page's fields get keys; the WebView still handles the
 * touch.
 */
class WebTouchListener implements View.OnTouchListener {
	final YouTubeFragment fragment;

	WebTouchListener(YouTubeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !fragment.webView.hasFocus()) {
			fragment.webView.requestFocus();
		}
		return false;
	}
}
