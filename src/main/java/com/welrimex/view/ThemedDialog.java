/*
 * A Dialog that passes its context and theme resource straight to the platform constructor.
 */
package com.welrimex.view;

import android.app.Dialog;
import android.content.Context;

public class ThemedDialog extends Dialog {

	public ThemedDialog(Context context, int theme) {
		super(context, theme);
	}
}
