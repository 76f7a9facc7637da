/*
 * Tests YouTubeFragment as HomeActivity hosts it in its base container, driving the web view
 * through Robolectric's ShadowWebView and the clients the fragment installed. It covers the start
 * URL, the JavaScript bridge and the download hand-off. It covers back, forward, the Back key and
 * refresh with their dimmed states, and the no-network page under both connectivity states. It
 * also covers swapping in a fullscreen video view, progress and title updates, and the download
 * dialog.
 */
package com.welrimex.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.smdgp.surfin.R;
import com.welrimex.activity.HomeActivity;
import com.welrimex.view.YouTuBeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class YouTubeFragmentTest {
	/**
	 * The URL the fragment is expected to load first, with the app's package name and version code
	 * as query parameters.
	 */
	private static final String PAGE = "http://www.example.com/surfin?pkg=com.smdgp.surfin&versionCode=1";
	/**
	 * A second URL, used both as the next history entry and as a download link.
	 */
	private static final String NEXT = "http://www.example.com/next";

	private HomeActivity activity;
	private YouTubeFragment fragment;
	private YouTuBeWebView web;

	@Before
	public void setUp() {
		// setup takes the activity through its lifecycle, so the fragment, its views and its web
		// view exist before the tests read them.
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		fragment = (YouTubeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.base_container);
		web = fragment.webView;
	}

	/**
	 * Active means enabled with a fully opaque image background, alpha 255; inactive means neither
	 * holds.
	 */
	private static void assertActive(boolean active, View button, ImageView image) {
		assertEquals(active, button.isEnabled());
		assertEquals(active, image.getBackground().getAlpha() == 255);
	}

	@Test
	public void loadsThePageWithJavaScriptAndHandsDownloadLinksToTheSystem() {
		ShadowWebView shadow = shadowOf(web);
		assertEquals(PAGE, shadow.getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// The fragment itself is registered as the page's JavaScript interface under the name
		// android.
		assertSame(fragment, shadow.getJavascriptInterface("android"));

		// Blank agent, disposition and type with length 0 are enough, since only the URL reaches
		// the intent.
		shadow.getDownloadListener().onDownloadStart(NEXT, "", "", "", 0);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(NEXT, view.getDataString());
	}

	@Test
	public void navigationActsOnTheWebViewAndDimsButtonsThatCannotAct() {
		// With no history yet, back starts disabled and dimmed.
		assertActive(false, fragment.goBackLayout, fragment.goBackImage);
		// The page's history: the first page, then a link to the next.
		shadowOf(web).pushEntryToHistory(PAGE);
		shadowOf(web).pushEntryToHistory(NEXT);
		// onPageFinished is what makes the fragment re-read the history, so it is called by hand
		// after the entries are pushed.
		shadowOf(web).getWebViewClient().onPageFinished(web, NEXT);
		assertActive(true, fragment.goBackLayout, fragment.goBackImage);
		assertActive(false, fragment.goForwardLayout, fragment.goForwardImage);

		// Back lands on PAGE, the first entry, so back dims and forward becomes active.
		fragment.goBackLayout.performClick();
		assertEquals(PAGE, web.getUrl());
		assertActive(false, fragment.goBackLayout, fragment.goBackImage);
		assertActive(true, fragment.goForwardLayout, fragment.goForwardImage);

		fragment.goForwardLayout.performClick();
		assertEquals(NEXT, web.getUrl());
		assertActive(false, fragment.goForwardLayout, fragment.goForwardImage);

		// The Back key goes back in the history while it can, then passes on.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The key is consumed while the view can go back, and the history listener then refreshes
		// the buttons, so back dims again at PAGE.
		assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(PAGE, web.getUrl());
		assertActive(false, fragment.goBackLayout, fragment.goBackImage);
		// At the first entry the key passes to the base WebView, which reports it unhandled.
		assertFalse(web.onKeyDown(KeyEvent.KEYCODE_BACK, back));

		fragment.refreshLayout.performClick();
		// Exactly one reload is counted, the one from the refresh button.
		assertEquals(1, shadowOf(web).getReloadInvocations());
	}

	@Test
	public void loadErrorShowsTheNoNetPageWhoseTextOpensSettingsOfflineAndReloadsOnline() {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		// The real network info is kept so it can be restored after simulating offline.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		WebViewClient client = shadowOf(web).getWebViewClient();
		TextView tip = (TextView) fragment.noNetLayout.findViewById(R.id.nonet_textView_tip);
		View text = fragment.noNetLayout.findViewById(R.id.setting_or_refresh);

		shadowOf(connectivity).setActiveNetworkInfo(null);
		// With no active network the error shows the no-net page with the no_net_display tip,
		// hides the web view and dims refresh.
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "", PAGE);
		assertEquals(View.VISIBLE, fragment.noNetLayout.getVisibility());
		assertEquals(View.GONE, web.getVisibility());
		assertActive(false, fragment.refreshLayout, fragment.refreshImage);
		assertEquals(activity.getString(R.string.no_net_display), tip.getText().toString());
		text.performClick();
		// Offline, a tap on the text opens the wireless settings.
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Online, the same error shows data_load_fail instead, so the tip follows connectivity.
		client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "", PAGE);
		assertEquals(activity.getString(R.string.data_load_fail), tip.getText().toString());
		text.performClick();
		// Online, the tap starts no activity but restores the page, reactivates refresh and
		// reloads once.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(View.GONE, fragment.noNetLayout.getVisibility());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertActive(true, fragment.refreshLayout, fragment.refreshImage);
		assertEquals(1, shadowOf(web).getReloadInvocations());
	}

	@Test
	public void fullscreenVideoSwapsThePageOutAndBackAndRefusesASecondOne() {
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		int[] hidden = new int[2];
		View video = new View(activity);
		// The fullscreen view replaces the page as the root's only child; hidden counts calls to
		// each callback.
		chrome.onShowCustomView(video, () -> hidden[0]++);
		assertEquals(1, fragment.rootLayout.getChildCount());
		assertSame(video, fragment.rootLayout.getChildAt(0));

		// A second request while one is showing is refused: its callback fires at once and the
		// first view stays.
		chrome.onShowCustomView(new View(activity), () -> hidden[1]++);
		assertEquals(1, hidden[1]);
		assertSame(video, fragment.rootLayout.getChildAt(0));

		// Hiding fires the first callback once and puts webLayout back as the root's only child.
		chrome.onHideCustomView();
		assertEquals(1, hidden[0]);
		assertEquals(1, fragment.rootLayout.getChildCount());
		assertSame(fragment.webLayout, fragment.rootLayout.getChildAt(0));
	}

	@Test
	public void progressAndTitleReachTheBarAndTheTitleView() {
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		// At 100 the loading layout is hidden; at 40 it shows again with the bar at 40.
		chrome.onProgressChanged(web, 100);
		assertEquals(View.GONE, fragment.progressLoadingLayout.getVisibility());
		chrome.onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, fragment.progressLoadingLayout.getVisibility());
		assertEquals(View.VISIBLE, fragment.progressBar.getVisibility());
		assertEquals(40, fragment.progressBar.getProgress());

		chrome.onReceivedTitle(web, "News");
		// After News, the title Title leaves backTitle showing News.
		chrome.onReceivedTitle(web, "Title");
		assertEquals("News", fragment.backTitle.getText().toString());
	}

	@Test
	public void startDownloadOpensTheDownloadPageAndADialogThatCancelAndOkClose() {
		// Runs the download flow twice, closing the dialog once with each button.
		for (int button : new int[] { R.id.negativeButton, R.id.positiveButton }) {
			fragment.startDownload();
			assertEquals("start download", ShadowToast.getTextOfLatestToast());
			// Only the start of the opened URL is checked, not the rest.
			assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("http://test.vendor.example/"));
			android.app.Dialog dialog = ShadowDialog.getLatestDialog();
			// The dialog's title is the app name.
			assertEquals(activity.getString(R.string.app_name), ((TextView) dialog.findViewById(R.id.title)).getText().toString());
			dialog.findViewById(button).performClick();
			// Either button dismisses the dialog.
			assertFalse(dialog.isShowing());
		}
	}
}
