/*
 * Exercises the first-start welcome guide in HomeActivity, and AutoScroller on its own, by moving
 * Robolectric's main-looper clock by hand. The first test checks that the dialog shows once and
 * clears the first-start flag. It also checks that the dialog pages every 3000 ms, closes about
 * one interval after the last page, and is absent on a second start. The second test checks
 * ticking, wrap-around and stop.
 */
package com.welrimex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.smdgp.surfin.R;
import com.welrimex.util.PrefsHelper;
import com.welrimex.util.settings.PrefKeys;
import com.welrimex.view.AutoScroller;
import com.welrimex.view.GuidePagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideTest {

	private static void idle(long millis) {
		// Runs every main-looper task that falls due within the next millis.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// Starting the activity moves the clock on, so the guide's timing counts from before it.
	private static void idleUntil(long uptime) {
		// Turns an absolute uptime into the remaining wait: with start 1000 and the clock at 1200,
		// idleUntil(4000) idles 2800 ms.
		idle(uptime - SystemClock.uptimeMillis());
	}

	@Test
	public void guideShowsOnFirstStartOnlyAndClosesAnIntervalAfterItsLastPage() {
		long start = SystemClock.uptimeMillis();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertTrue(home.welcomeDialog.isShowing());
		// The flag lives in the file SETTING_PRE; reading false despite a true default shows the
		// guide wrote it.
		assertFalse(PrefsHelper.getBoolean(home, "SETTING_PRE", PrefKeys.key, true));
		ViewPager pager = (ViewPager) home.welcomeDialog.findViewById(R.id.start_picviewpager);
		assertEquals(3, pager.getAdapter().getCount());

		idleUntil(start + 3000);
		// Page 1 at 3000 ms and page 2 at 6000 ms show a 3000 ms interval from the start.
		assertEquals(1, pager.getCurrentItem());
		idleUntil(start + 6000);
		assertEquals(2, pager.getCurrentItem());
		// Drawing frames move the clock on a little, so the interval is checked with some room.
		idle(2900);
		assertTrue(home.welcomeDialog.isShowing());
		// Just past one interval after the last page the dialog is gone, and the pager stays on
		// page 2 instead of wrapping to 0.
		idle(200);
		assertFalse(home.welcomeDialog.isShowing());
		assertEquals(2, pager.getCurrentItem());

		// A tap on the second image moves on to the next page.
		pager.setCurrentItem(1);
		// Clicks each page view that has a listener; the pager must end a single step on, at page
		// 2.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				pager.getChildAt(i).performClick();
			}
		}
		assertEquals(2, pager.getCurrentItem());

		// The new activity reads the same stored flag, now false, so it builds no welcome dialog.
		assertNull(Robolectric.buildActivity(HomeActivity.class).setup().get().welcomeDialog);
	}

	@Test
	public void autoScrollerTicksWrapsAndStops() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(new GuidePagerAdapter(activity, Arrays.asList(new View(activity), new View(activity))));
		AutoScroller scroller = new AutoScroller(pager);
		scroller.setPageCount(2);
		scroller.setInterval(1000);
		idle(999);
		assertEquals(0, pager.getCurrentItem());
		// The first tick lands at exactly 1000 ms, moving 0 to 1.
		idle(1);
		assertEquals(1, pager.getCurrentItem());
		idle(1000);
		// (1 + 1) % 2 wraps the pager back to page 0.
		assertEquals(0, pager.getCurrentItem());
		scroller.stop();
		idle(1000);
		// After stop no tick fires, so the pager holds at 0.
		assertEquals(0, pager.getCurrentItem());
	}
}
