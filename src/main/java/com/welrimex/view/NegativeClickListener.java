/*
 * Turns a view click into a negative-button click on the builder's dialog.
 */
package com.welrimex.view;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	final CustomDialogBuilder builder;

	NegativeClickListener(CustomDialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		// Both builder fields are read at click time, so they must be set by then.
		builder.negativeListener.onClick(builder.dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
