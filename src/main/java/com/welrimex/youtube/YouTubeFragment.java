/*
 * Hosts a WebView that loads a redirect address built from the app's package name and version
 * code. It adds a bottom bar for back, forward and refresh and a no-network page that
 * showNoNetPage fills in. onCreateView binds the views and wires a chrome client, a page client,
 * download and touch listeners and the bar's click listener; the chrome client, the bar listener
 * and startDownload's runnable reach this fragment's package-visible fields directly. Page scripts
 * can call startDownload through the "android" bridge. Lifecycle callbacks forward pause and
 * resume to the WebView by reflection and tear it down in onDestroy.
 */
package com.welrimex.youtube;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.welrimex.util.NetworkUtils;
import com.welrimex.view.YouTuBeWebView;
import com.smdgp.surfin.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class YouTubeFragment extends Fragment {
	
	
	/**
	 * Built in onCreateView from a string resource plus pkg and versionCode query parameters.
	 */
	private String redirectUrl;

	public YouTubeFragment() {
	}
	
	String pendingUrl = null;
	private Activity activity;

	// WebView
	YouTuBeWebView webView = null;
	// video view
	VideoView videoView = null;
	WebChromeClient.CustomViewCallback customViewCallback = null;
	// media controller
	MediaController mediaController = null;
	int pageState = 0;
	// web chrome client
	WebChromeClient chromeClient = null;
	// fullscreen custom view
	View customView = null;

	// layouts
	LinearLayout rootLayout = null;
	/**
	 * Holds the WebView; the chrome client swaps it out of rootLayout while fullscreen video shows
	 * and back afterward.
	 */
	LinearLayout webLayout = null;

	// layout inflater
	LayoutInflater layoutInflater;


	/**
	 * Set true by updateNavButtons once the WebView reports a URL and by a forward tap; nothing in
	 * this class resets it.
	 */
	boolean hasLoadedUrl = false;
	
    public View	noNetLayout;
	private TextView settingOrRefreshText;
	private TextView noNetTipText;
	private ImageView noNetImage;
	TextView backTitle;
	private View loadingLayout = null;
	LinearLayout refreshLayout;
	LinearLayout goBackLayout;
	LinearLayout goForwardLayout;
	ImageView goForwardImage;
	ImageView goBackImage;
	ImageView refreshImage;
	LinearLayout webviewProgressLayout;
	LinearLayout progressLoadingLayout;
	ProgressBar progressBar;
	/**
	 * One instance serves all three bar buttons, which it tells apart by view id.
	 */
	protected View.OnClickListener navClickListener = new NavigationClickListener(
			this);
	/**
	 * Starts empty and follows the WebView's current URL through updateNavButtons.
	 */
	private String lastLoadedUrl = "";
	
	/**
	 * Static, so the version is looked up once per process; -1 means not yet read or the lookup
	 * failed, and in that case the next onCreateView tries again.
	 */
	static int appVersionCode = -1;
	/**
	 * Static and overwritten on each onCreateView.
	 */
	static String packageName ;
	
	 @Override
	 public void onAttach(Activity activity) {
	        super.onAttach(activity);
	        this.activity = activity;
	        layoutInflater = LayoutInflater.from(this.activity);
	 }
	 /**
	  * Prefers the activity saved in onAttach and falls back to getActivity, which may be null
	  * after detach; each caller here checks for null.
	  */
	 private Activity ensureActivity() {
	        if (activity == null) {
	            activity = getActivity();
	        }
	        return activity;
	    }
	 /**
	  * Back and forward are enabled only when the history allows them; disabled icons are dimmed
	  * to alpha 125 of 255. Needs every bar view bound by onCreateView.
	  */
	 final void updateNavButtons() {
			if (webView.canGoBack()) {
				goBackLayout.setEnabled(true);
				goBackImage.getBackground().setAlpha(255);
			} else {
				goBackLayout.setEnabled(false);
				goBackImage.getBackground().setAlpha(125);
			}

			if (webView.canGoForward()) {
				goForwardLayout.setEnabled(true);
				goForwardImage.getBackground().setAlpha(255);
			} else {
				goForwardLayout.setEnabled(false);
				goForwardImage.getBackground().setAlpha(125);
			}

			String url = webView.getUrl();

			if (null != url) {
				if (TextUtils.isEmpty(lastLoadedUrl)) {
					lastLoadedUrl = url;
				}
				if (!TextUtils.equals(lastLoadedUrl, url)) {
					lastLoadedUrl = url;
				}
				hasLoadedUrl = true;
			}
		}
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		 View v = inflater.inflate(R.layout.activity_youtube, container, false);
		 
		 packageName = getActivity().getPackageName();
			// Only the first creation in a process queries the package manager; a failure keeps
			// -1, which then appears as versionCode=-1 in the URL.
			if (appVersionCode == -1) {
				try {
					appVersionCode = getActivity().getPackageManager().getPackageInfo(
							getActivity().getPackageName(), 0).versionCode;
				} catch (Exception e) {
					appVersionCode = -1; // unknown app version
				}
			}
			redirectUrl = getString(R.string.redirect_url);
			// Package names containing any of the three substrings switch to the shop redirect
			// address.
			if (!TextUtils.isEmpty(packageName)) {
				if (packageName.contains("opsgood") || packageName.contains("urkish")
						|| packageName.contains("shopping")) {
					redirectUrl = getString(R.string.shop_redirect_url);
				}
			}

			// For example, package com.example.app at version 12 gives the base address followed
			// by ?pkg=com.example.app&versionCode=12; the values are appended as is.
			redirectUrl = redirectUrl + "?pkg=" + packageName + "&versionCode="
					+ appVersionCode;
			System.out.println("jsmith load url=" + redirectUrl);

			ensureActivity();

			backTitle = v.findViewById(R.id.back_title);

			// webView setting and initial
			webView = v.findViewById(R.id.webview);
			noNetLayout = v.findViewById(R.id.no_net_layout);
			loadingLayout = v.findViewById(R.id.youtube_loading_layout);
			rootLayout = v.findViewById(R.id.youtubealllayout);
			webLayout = v.findViewById(R.id.youtubelayout);
			webviewProgressLayout = v
					.findViewById(R.id.youtube_webview_progressbar_download_layout);
			webView.setWebViewListener(new WebViewListener(this));
			// Before SDK 17 every public method of the bridge, reflection included, is open to page scripts.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				webView.addJavascriptInterface(this, "android");
			}
			WebSettings webSettings = webView.getSettings();
			webSettings.setUserAgentString(webView.getSettings().getUserAgentString()
					+ " Rong/2.0");

			// Zoom related settings
			webSettings.setSupportZoom(false);

			webSettings.setPluginState(WebSettings.PluginState.ON);
			webSettings.setLoadWithOverviewMode(true);

			// From API 19, cached copies are used when present, even if expired, before the
			// network is tried; earlier versions skip the cache and load from the network.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			} else {
				webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			}
			webView.setDownloadListener( new WebDownloadListener(this));
			// Disable the accessibility injector, then enable JavaScript
			try {

				// disableAccessibilityInjector catches its own exceptions, so JavaScript is
				// enabled unless the settings call itself throws.
				disableAccessibilityInjector(webView);

				webSettings.setJavaScriptEnabled(true);
			} catch (Exception ex) {
			}
			webSettings.setBlockNetworkImage(false);
			webSettings.setLoadsImagesAutomatically(true);
			// Loading starts before the bar views and clients below are set; WebView callbacks
			// arrive on the UI thread, so they run only after this method returns.
			webView.loadUrl(redirectUrl);
			
			refreshLayout = v.findViewById(R.id.refresh_layout);
			goBackLayout = v.findViewById(R.id.go_back_layout);
			goForwardLayout = v.findViewById(R.id.go_forward_layout);
			progressLoadingLayout = v.findViewById(R.id.progressbar_loading_layout);
			progressBar = v.findViewById(R.id.psb1);
			// set listeners
			refreshLayout.setOnClickListener(navClickListener);
			goBackLayout.setOnClickListener(navClickListener);
			goForwardLayout.setOnClickListener(navClickListener);
			goForwardImage = v.findViewById(R.id.go_forward_img);
			goBackImage = v.findViewById(R.id.go_back_img);
			refreshImage = v.findViewById(R.id.refresh_img);
			webView.requestFocus(View.FOCUS_DOWN);
			webView.setOnTouchListener(new WebTouchListener(this));
			webView.setWebViewClient(new YouTubeWebViewClient(this));

			// chrome client for title, progress and fullscreen video
			chromeClient = new FullscreenChromeClient(this);
			webView.setWebChromeClient(chromeClient);
			

			// Called last because it dereferences the bar layouts and images bound just above.
			updateNavButtons();
		 
		 return v;
	 }
	 @Override
		public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		
	 }
	/**
	 * Page scripts call this on a WebView background thread, so the toast, intent and dialog work
	 * is posted to the UI thread.
	 */
	@JavascriptInterface
	public void startDownload() {
		getActivity().runOnUiThread(new DownloadToastRunnable(this));
	}

	/**
	 * Looks the no-network views up again on every showNoNetPage call.
	 */
	private void bindNoNetViews() {
		settingOrRefreshText = noNetLayout
				.findViewById(R.id.setting_or_refresh);
		noNetTipText = noNetLayout.findViewById(R.id.nonet_textView_tip);
		noNetImage = noNetLayout.findViewById(R.id.nonet_img);

	}

	/**
	 * With no network available the page shows the no-network text and image; otherwise it shows
	 * the load-failed pair. Either way the WebView is hidden, refresh is disabled and dimmed, and
	 * the page is shown. Without an activity nothing changes.
	 */
	final void showNoNetPage() {
		bindNoNetViews();

		Activity activity = ensureActivity();

		if (null != activity) {
			if (!NetworkUtils.isNetworkAvailable(activity)) // 网络没有打开
			{
				noNetTipText.setText(R.string.no_net_display);
				noNetImage.setBackgroundResource(R.drawable.no_net);

			} else { // 已经联网了，但是无网络响应，不能连接远程服务器时

				noNetTipText.setText(R.string.data_load_fail);
				noNetImage.setBackgroundResource(R.drawable.no_net_notok);

			}
			settingOrRefreshText.setOnClickListener(new SettingOrRefreshClickListener(this, activity));

			if (webView != null) {
				webView.setVisibility(View.GONE);
				refreshLayout.setEnabled(false);
				refreshImage.getBackground().setAlpha(125);
			}
			noNetLayout.setVisibility(View.VISIBLE);

		}
	}
	/**
	 * Calls a public no-argument WebView method by name through reflection; it does nothing when
	 * the WebView is unbound, and a missing method or a failed call is ignored.
	 */
	private void invokeWebViewMethod(String methodName) {

		if (webView != null) {
			try {
				WebView.class
						.getMethod(methodName, (Class[]) null)
						.invoke(webView, (Object[]) null);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	 @Override
		public void onResume() {
		 super.onResume();
		
		 
		 Activity activity = ensureActivity();

			if (null != activity) {

				// On API 10 and lower, coming back to the fragment releases any video handed to an
				// external player by going through onHideCustomView.
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
					if (chromeClient != null) {
						chromeClient.onHideCustomView();
					}
				}

				invokeWebViewMethod("onResume");
			}
	 }
	 
	 @Override
		public void onDestroy() {

			super.onDestroy();

			try {
				Activity activity = ensureActivity();
				if (null != activity) {

					// Children are removed and the WebView is detached from webLayout before
					// destroy; any exception, such as from views never bound, is swallowed.
					webView.removeAllViews();
					webLayout.removeView(webView);
					webView.destroy();
				}

			} catch (Exception e) {
			}

		}
	 @Override
		public void setUserVisibleHint(boolean isVisibleToUser) {
			super.setUserVisibleHint(isVisibleToUser);

		}
	 @Override
		public void onDestroyView() {
			super.onDestroyView(); 

		}
	 @Override
		public void onPause() {
			super.onPause();
			// With an activity present, the WebView's onPause is invoked by reflection, each
			// failure being ignored.
			Activity activity = ensureActivity();
			if (null != activity) {

				invokeWebViewMethod("onPause");
				try {
					Class.forName("android.webkit.WebView")
							.getMethod("onPause", (Class[]) null)
							.invoke(webView, (Object[]) null);
				} catch (ClassNotFoundException e) {
				} catch (NoSuchMethodException e) {
				} catch (InvocationTargetException e) {
				} catch (IllegalAccessException e) {
				}
			}
		}

		 @Override
			public void onConfigurationChanged(Configuration newConfig) {
				
				 super.onConfigurationChanged(newConfig);
				 
			}
		 /**
		  * Acts only on API 17: it goes through the WebView provider to the accessibility
		  * injector's manager and sets that manager's private mIsEnabled to false, turning
		  * setAccessible back off after each use. Any missing method or field ends the attempt
		  * silently and leaves the WebView unchanged.
		  */
		 protected void disableAccessibilityInjector(WebView webView) {
				try {

					if (webView != null) {
						if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) { // disable android 4.2

							Method getService = WebView.class
									.getMethod("getWebViewProvider");
							Object webViewProvider = getService.invoke(webView);

							Method getAccessibilityInjector = webViewProvider
									.getClass().getDeclaredMethod(
											"getAccessibilityInjector");
							getAccessibilityInjector.setAccessible(true);
							Object accessibilityInjector = getAccessibilityInjector
									.invoke(webViewProvider);
							getAccessibilityInjector.setAccessible(false);

							Field mAccessibilityManagerField = accessibilityInjector
									.getClass().getDeclaredField(
											"mAccessibilityManager");
							mAccessibilityManagerField.setAccessible(true);
							Object originalAccessibilityManager = mAccessibilityManagerField
									.get(accessibilityInjector);
							mAccessibilityManagerField.setAccessible(false);

							Field mIsEnabledField = originalAccessibilityManager
									.getClass().getDeclaredField("mIsEnabled");
							mIsEnabledField.setAccessible(true);
							mIsEnabledField.set(originalAccessibilityManager,
									false);
							mIsEnabledField.setAccessible(false);

						}
					}
				} catch (Exception e) {
				}
			}

}
