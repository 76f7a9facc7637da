package com.welrimex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * A WebView whose Back key goes back in its history while it can, telling its listener.
 */
public class YouTuBeWebView extends WebView {

	public interface HistoryListener {
		void onHistoryBack();
	}

	private HistoryListener listener;

	public YouTuBeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setWebViewListener(HistoryListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
			goBack();
			listener.onHistoryBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
