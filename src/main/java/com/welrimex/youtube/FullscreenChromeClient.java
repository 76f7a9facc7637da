/*
 * Chrome client for the fragment's WebView: it copies page titles into the title bar, drives the
 * progress bar and handles fullscreen video in three ways by API level. On API 18 and lower it
 * reads the video's private mUri field by reflection and hands that URI to an external player. On
 * API 19 and above it swaps the web layout in rootLayout for the custom view and back. It reads
 * and writes the fragment's package-visible fields directly, so customView, customViewCallback and
 * videoView are state it shares with YouTubeFragment.
 */
package com.welrimex.youtube;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.smdgp.surfin.R;

import java.lang.reflect.Field;

class FullscreenChromeClient extends WebChromeClient {
	final YouTubeFragment fragment;
	FullscreenChromeClient(YouTubeFragment baseFragment) {
		this.fragment = baseFragment;
	}
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		return super.onConsoleMessage(consoleMessage);
	}
	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);

		// 1. 获取页面的title，显示到topbar头。
		if (null != fragment.backTitle && !TextUtils.isEmpty(title) && !TextUtils.equals(title, "Title")) {
			fragment.backTitle.setText(title);

		}
	}

	// hidden view
	@Override
	public void onHideCustomView() {
		// On API 10 and lower the video was opened externally, so only the stored callback and
		// VideoView are released; API 11 to 18 has no branch here.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			if (fragment.videoView != null) {
				if (fragment.customViewCallback != null) {
					fragment.customViewCallback.onCustomViewHidden();
					fragment.customViewCallback = null;
				}
				fragment.videoView = null;
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// With no custom view showing there is nothing to undo; otherwise the web layout is
			// put back into rootLayout in place of the fullscreen view, and the stored callback
			// tells WebView the view was dismissed.
			if (fragment.customView == null)
				return;
			fragment.rootLayout.removeView(fragment.customView);
			fragment.customView = null;
			fragment.rootLayout.addView(fragment.webLayout);

			fragment.customViewCallback.onCustomViewHidden();
		}
	}

	// show custom view
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
			FrameLayout frame = (FrameLayout) view;
			if (view instanceof FrameLayout) {
				if (frame.getFocusedChild() instanceof VideoView) {
					fragment.videoView = (VideoView) frame.getFocusedChild();
					fragment.customViewCallback = callback;
					try {
						Field field = VideoView.class.getDeclaredField("mUri");
						field.setAccessible(true);
						Uri mUri = (Uri) field.get(fragment.videoView);

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(mUri, "video/*");
						fragment.startActivity(intent);

					} catch (Exception e) {
					}
				}
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// if a view already exists then immediately terminate the new one
			if (fragment.customView != null) {
				callback.onCustomViewHidden();
				return;
			}
			// Removing the web layout before adding the custom view keeps only one of them in
			// rootLayout; onHideCustomView reverses this using the callback stored here.
			fragment.rootLayout.removeView(fragment.webLayout);
			fragment.rootLayout.addView(view);
			fragment.customView = view;
			fragment.customViewCallback = callback;
		} else {
			try {
				// Reflection code for SDK versions 11 to 18

				Class<?> videoSurfaceViewClass = Class
						.forName("android.webkit.HTML5VideoFullScreen$VideoSurfaceView");
				// The focused child is the inner VideoSurfaceView; its synthetic this$0 field
				// refers to the enclosing fullscreen video object, whose superclass declares mUri.
				Field field = videoSurfaceViewClass.getDeclaredField("this$0");
				field.setAccessible(true);
				Object videoView = field.get(((FrameLayout) view)
						.getFocusedChild());

				Class<?> videoViewClass = field.getType().getSuperclass();

				Field uriField = videoViewClass.getDeclaredField("mUri");
				uriField.setAccessible(true);
				Uri mUri = (Uri) uriField.get(videoView);

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(mUri, "video/*");
				fragment.startActivity(intent);

			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// 100 means loading finished, so both bars are hidden; any other value reshows them if
		// hidden and sets the bar, e.g. 40 arriving after a finished load makes them visible again
		// at 40.
		if (newProgress == 100) {
			fragment.progressBar.setVisibility(View.GONE);
			fragment.progressLoadingLayout.setVisibility(View.GONE);
		} else {
			if (fragment.progressBar.getVisibility() == View.GONE) {
				fragment.progressLoadingLayout.setVisibility(View.VISIBLE);
				fragment.progressBar.setVisibility(View.VISIBLE);
			}
			fragment.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}

    @Override
	public View getVideoLoadingProgressView() {

		try {
			// Focus is moved back to the WebView before the loading view is returned; any failure
			// there is ignored.
			fragment.webView.requestFocus();
		} catch (Exception ex) {
		}

		// The inflater is created lazily in case onAttach has not set it; the view is inflated
		// without a parent.
		if (fragment.layoutInflater == null)
			fragment.layoutInflater = LayoutInflater.from(fragment.getActivity());
		return fragment.layoutInflater.inflate(R.layout.oppoos_loading, null);
	}
}
