/*
 * Shows a full-width, non-cancelable guide dialog whose ViewPager holds three pages from
 * createPages: two guide images and a final layout. An AutoScroller with the page count and a 3000
 * interval starts during view setup. Selecting the page at index 2 stops it and calls the
 * GuideListener's onGuideFinished. The owner can call stopAutoScroll before dismissing.
 */
package com.welrimex.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.smdgp.surfin.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeDialog extends ThemedDialog implements DialogInterface.OnDismissListener, OnPageChangeListener {

	ViewPager viewPager;

	private GuidePagerAdapter pagerAdapter;
	private int screenWidth = 0;

	public AutoScroller autoScroller;

	private Activity activity;

	View rootView;

	private GuideListener listener;

	public WelcomeDialog(final Activity activity, GuideListener listener) {
		super(activity, R.style.welcomeDialogWindowStyle);
		this.activity = activity;
		this.listener = listener;
		rootView = LayoutInflater.from(activity).inflate(R.layout.activity_main_outside_welcome, null);
		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The width is read from the activity's default display and written into the window's
		// layout params after setContentView, so the dialog spans the screen.
		screenWidth = dm.widthPixels;
		initViews();

		setContentView(rootView);
		setOnDismissListener(this);
		// With cancel disabled, Back and outside touches leave the dialog open; it closes only
		// through dismiss calls from code.
		setCancelable(false);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = screenWidth;
		getWindow().setAttributes(params);
	}

	private void initViews() {
		viewPager = rootView.findViewById(R.id.start_picviewpager);
		pagerAdapter = new GuidePagerAdapter(activity, createPages());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(0);
		startAutoScroll();
	}

	public List<View> createPages() {
		List<View> pages = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(activity);
		ImageView image = (ImageView) inflater.inflate(R.layout.viewpager_iv, null);
		ImageView image1 = (ImageView) inflater.inflate(R.layout.viewpager_iv, null);
		View finalPage = inflater.inflate(R.layout.item_start_welcome5, null);

		image.setImageResource(R.drawable.guide_01);
		image1.setImageResource(R.drawable.guide_02);
		
		// Only the second image gets a PageClickListener; the first image and the final page have
		// none.
		image1.setOnClickListener(new PageClickListener(this));
		pages.add(image);
		pages.add(image1);
		pages.add(finalPage);

		return pages;
	}

	public void startAutoScroll() {
		if (autoScroller != null)
			autoScroller.stop();
		autoScroller = new AutoScroller(viewPager);
		// createPages runs again here only for its size, inflating three views that are then
		// dropped; the count passed is 3.
		autoScroller.setPageCount(createPages().size());
		autoScroller.setInterval(3000);
	}

	public void stopAutoScroll() {
		if (autoScroller != null)
			autoScroller.stop();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
	}

	@Override
	@SuppressLint("NewApi")
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// the last page ends the guide
		if(position == 2){
			stopAutoScroll();
			if(listener!=null){
				listener.onGuideFinished();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
