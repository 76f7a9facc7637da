/*
 * Turns a view click into a positive-button click on the builder's dialog.
 */
package com.welrimex.view;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	final CustomDialogBuilder builder;

	PositiveClickListener(CustomDialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		// Both builder fields are read at click time, so they must be set by then.
		builder.positiveListener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
