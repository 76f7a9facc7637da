package com.welrimex.view;

import android.os.Handler;
import android.support.v4.view.ViewPager;

/**
 * Moves the pager to its next page every interval, wrapping after the last page.
 */
public class AutoScroller implements Runnable {
	private final ViewPager viewPager;
	private final Handler handler = new Handler();
	private int pageCount;
	private long interval;

	public AutoScroller(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	// Nothing else starts the scroller, so setting the interval starts the ticking.
	public void setInterval(long interval) {
		this.interval = interval;
		handler.removeCallbacks(this);
		handler.postDelayed(this, interval);
	}

	public void stop() {
		handler.removeCallbacks(this);
	}

	@Override
	public void run() {
		// The next tick is posted first, so a page change that stops the scroller also removes it.
		handler.postDelayed(this, interval);
		viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageCount);
	}
}
