/*
 * Handles the back, forward and refresh buttons of the fragment's bar by view id, acting on its
 * WebView and then calling updateNavButtons to reset enabled states; other ids are ignored.
 */
package com.welrimex.youtube;

import android.view.View;

import com.smdgp.surfin.R;

class NavigationClickListener implements View.OnClickListener {

	
	final YouTubeFragment fragment;
	NavigationClickListener(YouTubeFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back_layout:
			fragment.webView.goBack();
			fragment.updateNavButtons();
			break;

		case R.id.go_forward_layout:
			fragment.webView.goForward();
			// A forward tap marks the fragment as having loaded a page.
			fragment.hasLoadedUrl = true;
			fragment.updateNavButtons();
			break;

		case R.id.refresh_layout:
			fragment.webView.reload();
			fragment.updateNavButtons();
			break;

		default:
			break;
		}

	}

}
