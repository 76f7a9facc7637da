/*
 * Connectivity is checked at click time, so the same view switches between its two jobs as the
 * network comes and goes.
 */
package com.welrimex.youtube;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.welrimex.util.NetworkUtils;

/**
 * The no-network page's text: opens the wireless settings while offline, else brings the page back
 * and reloads it.
 */
class SettingOrRefreshClickListener implements View.OnClickListener {
	final YouTubeFragment fragment;
	final Activity activity;

	SettingOrRefreshClickListener(YouTubeFragment fragment, Activity activity) {
		this.fragment = fragment;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Offline means no active network, or one that is not connected.
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		} else {
			fragment.noNetLayout.setVisibility(View.GONE);
			fragment.webView.setVisibility(View.VISIBLE);
			fragment.refreshLayout.setEnabled(true);
			// Undoes the no-net page: hide it, show the web view, re-enable refresh, and make the
			// refresh icon fully opaque (alpha 255) before reloading.
			fragment.refreshImage.getBackground().setAlpha(255);
			fragment.webView.reload();
		}
	}
}
