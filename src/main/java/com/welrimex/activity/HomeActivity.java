/*
 * Hosts a YouTubeFragment in base_container, starts AppsFlyer tracking keyed by the device's
 * Android ID, and shows the WelcomeDialog guide on first start. A boolean preference under
 * SETTING_PRE and PrefKeys.key records whether the guide is still due: onCreate clears it before
 * showing the dialog, and onDestroy restores it if the dialog is still up. Flurry sessions follow
 * onStart and onStop, and Facebook app events follow onResume and onPause.
 */
package com.welrimex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.appsflyer.AppsFlyerLib;
import com.welrimex.util.PrefsHelper;
import com.welrimex.util.settings.PrefKeys;
import com.welrimex.view.WelcomeDialog;
import com.welrimex.youtube.YouTubeFragment;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.smdgp.surfin.R;

public class HomeActivity extends FragmentActivity {
	Handler handler;
	YouTubeFragment fragment;
	WelcomeDialog welcomeDialog = null;
	/**
	 * Static, so it is shared by all instances and overwritten on every onCreate.
	 */
	static String androidId; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_main_activity);

		androidId = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		
		// IMEI collection is turned off and the Android ID is supplied instead; both settings come
		// before startTracking.
		AppsFlyerLib.getInstance().setCollectIMEI(false);
		AppsFlyerLib.getInstance().setAndroidIdData(androidId);
		AppsFlyerLib.getInstance().startTracking(this.getApplication(), "YOUR_APPSFLYER_DEV_KEY");

		handler = new Handler();

		if (fragment == null) {
			fragment = new YouTubeFragment();
		}
		FragmentManager mgr = getSupportFragmentManager();
		FragmentTransaction transaction = mgr.beginTransaction();
		transaction.replace(R.id.base_container, fragment, null);
		// Allowing state loss keeps the commit from throwing if the activity's state has already
		// been saved.
		transaction.commitAllowingStateLoss();

		// for first start
		boolean firstStartUp = PrefsHelper.getBoolean(getApplicationContext(), "SETTING_PRE",
				PrefKeys.key, PrefKeys.defaultValue);
		final String packageName = getPackageName();
		// The flag is cleared before the dialog shows; onDestroy sets it again if the guide is
		// still showing.
		if (firstStartUp) {
			PrefsHelper.setBoolean(getApplicationContext(), "SETTING_PRE", PrefKeys.key,
					false);
			welcomeDialog = new WelcomeDialog(this, new WelcomeFinishListener(this, packageName));
			welcomeDialog.show();
		}
	}


	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppEventsLogger.deactivateApp(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A guide still showing closes with the activity and shows again on the next start.
		if (welcomeDialog != null && welcomeDialog.isShowing()) {
			welcomeDialog.stopAutoScroll();
			welcomeDialog.dismiss();
			PrefsHelper.setBoolean(getApplicationContext(), "SETTING_PRE", PrefKeys.key, true);
		}
	}

}
