/*
 * A ThemedDialog with no additions, which PointRegisterDialogBuilder creates.
 */
package com.welrimex.view;

import android.content.Context;

public class PointRegisterDialog extends ThemedDialog {

	public PointRegisterDialog(Context context, int theme) {
		super(context, theme);
	}
}
