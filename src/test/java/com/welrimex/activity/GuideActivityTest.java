/*
 * Checks, on Robolectric's paused main looper, that the start screen waits exactly 500 ms before
 * opening the home screen and finishing. It then checks that home holds the web fragment in its
 * base container.
 */
package com.welrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.smdgp.surfin.R;
import com.welrimex.youtube.YouTubeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

	@Test
	public void startScreenOpensHomeAfterHalfASecondAndHomeHoldsTheWebFragment() {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).create().get();
		// At 499 ms nothing has started; the next 1 ms fires the delayed launch, pinning the delay
		// to 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
		assertNull(shadowOf(guide).getNextStartedActivity());
		assertFalse(guide.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(guide.isFinishing());

		// setup runs the full lifecycle, so the fragment is attached before it is looked up.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.base_container) instanceof YouTubeFragment);
	}
}
