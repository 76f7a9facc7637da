/*
 * A ThemedDialog that also holds one package-visible view, buttonLayout, stored through
 * setButtonLayout.
 */
package com.welrimex.view;

import android.content.Context;
import android.view.View;

public class CustomDialog extends ThemedDialog {
	View buttonLayout;

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public void setButtonLayout(View buttonLayout) {
		this.buttonLayout = buttonLayout;
	}
}
