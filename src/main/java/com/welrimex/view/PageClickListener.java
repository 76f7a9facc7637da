/*
 * Moves the welcome dialog's pager on to the page after the current one each time a view is
 * clicked.
 */
package com.welrimex.view;

import android.view.View;

class PageClickListener implements View.OnClickListener {
	final WelcomeDialog dialog;

	PageClickListener(WelcomeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.viewPager.setCurrentItem(dialog.viewPager.getCurrentItem() + 1);
	}
}
