/*
 * Shows the start layout and posts a DelayedHomeLaunch 500 ms after creation. launchHome opens
 * HomeActivity, and a Flurry session is open from onStart to onStop.
 */
package com.welrimex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.flurry.android.FlurryAgent;
import com.smdgp.surfin.R;

public class GuideActivity extends Activity {

	private Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_start_activity);
		handler.postDelayed(new  DelayedHomeLaunch(this), 500);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	final void launchHome(){
		startActivity(new Intent(this, HomeActivity.class));
		// Finishing removes this screen from the back stack, so Back from home does not return
		// here.
		finish();
	}
	

}
