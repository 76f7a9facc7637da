/*
 * Tests CustomDialogBuilder and PointRegisterDialogBuilder against their real layouts under
 * Robolectric. It covers which button views and divider show for each set of buttons, and that
 * clicks reach the given listener with the dialog and button constant. It also checks that a
 * message wins over a custom content view, and that the point-register dialog formats its reward
 * and closes on a tap.
 */
package com.welrimex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smdgp.surfin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {
	private Activity activity;
	private Object[] clicked;
	/**
	 * Each click overwrites clicked with the dialog and the which constant, so a test reads the
	 * latest click.
	 */
	private final DialogInterface.OnClickListener recorder = (dialog, which) -> clicked = new Object[] { dialog, which };

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static int visibility(Dialog dialog, int id) {
		// Fails with a NullPointerException rather than an assertion if the layout lacks the id.
		return dialog.findViewById(id).getVisibility();
	}

	@Test
	public void absentButtonsHideWithTheLineAndEachGivenButtonReportsItsClick() {
		// With only a positive button, the negative button and the line between the buttons are
		// hidden, but the row stays visible.
		CustomDialog positive = new CustomDialogBuilder(activity).setPositiveButton(R.string.Ok, recorder).create();
		assertEquals(View.GONE, visibility(positive, R.id.negativeButton));
		assertEquals(View.GONE, visibility(positive, R.id.line));
		assertEquals(View.VISIBLE, visibility(positive, R.id.button_layout));
		positive.findViewById(R.id.positiveButton).performClick();
		assertSame(positive, clicked[0]);
		assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[1]);

		CustomDialog negative = new CustomDialogBuilder(activity).setNegativeButton(R.string.Cancel, recorder).create();
		assertEquals(View.GONE, visibility(negative, R.id.positiveButton));
		negative.findViewById(R.id.negativeButton).performClick();
		assertSame(negative, clicked[0]);
		assertEquals(DialogInterface.BUTTON_NEGATIVE, clicked[1]);

		// With no buttons at all, the whole button row is hidden.
		assertEquals(View.GONE, visibility(new CustomDialogBuilder(activity).create(), R.id.button_layout));
	}

	@Test
	public void emptyLabelsKeepTheButtonsButHideTheirRow() {
		Resources res = activity.getResources();
		// Every text lookup through these resources yields an empty label, so both button labels
		// come out blank.
		Resources blankTexts = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
			@Override
			public CharSequence getText(int id) {
				return "";
			}
		};
		// The builder takes this context, so label lookups go through blankTexts while everything
		// else reaches the activity.
		Context blank = new ContextWrapper(activity) {
			@Override
			public Resources getResources() {
				return blankTexts;
			}
		};
		CustomDialog dialog = new CustomDialogBuilder(blank).setPositiveButton(R.string.Ok, recorder)
				.setNegativeButton(R.string.Cancel, recorder).create();
		// Blank labels keep both buttons and the line visible but hide the row that holds them.
		assertEquals(View.VISIBLE, visibility(dialog, R.id.positiveButton));
		assertEquals(View.VISIBLE, visibility(dialog, R.id.line));
		assertEquals(View.GONE, visibility(dialog, R.id.button_layout));
	}

	@Test
	public void messageTakesPrecedenceOverTheContentView() throws Exception {
		// No setter reaches contentView yet, so the test sets it as the larger program would.
		Field contentView = CustomDialogBuilder.class.getDeclaredField("contentView");
		// Lets the test write the field whatever its declared access.
		contentView.setAccessible(true);
		View custom = new View(activity);
		CustomDialogBuilder builder = new CustomDialogBuilder(activity).setMessage(R.string.download_tips);
		contentView.set(builder, custom);
		TextView message = (TextView) builder.create().findViewById(R.id.message);
		assertEquals(activity.getString(R.string.download_tips), message.getText().toString());
		// custom never gains a parent, showing the builder did not add it once a message was set.
		assertNull(custom.getParent());

		// A fresh builder with no message puts custom in as the only child of the content area.
		builder = new CustomDialogBuilder(activity);
		contentView.set(builder, custom);
		ViewGroup content = (ViewGroup) builder.create().findViewById(R.id.content);
		assertEquals(1, content.getChildCount());
		assertSame(custom, content.getChildAt(0));
	}

	@Test
	public void pointRegisterDialogShowsTheRewardAndATapClosesIt() {
		// The reward 20 is passed as the format argument of the point_register_reward string.
		PointRegisterDialog dialog = new PointRegisterDialogBuilder(activity).setText("20").create();
		dialog.show();
		TextView text = (TextView) dialog.findViewById(R.id.point_register_tv);
		assertEquals(activity.getString(R.string.point_register_reward, "20"), text.getText().toString());
		// The text view itself carries the listener that dismisses the dialog.
		text.performClick();
		assertFalse(dialog.isShowing());
	}
}
