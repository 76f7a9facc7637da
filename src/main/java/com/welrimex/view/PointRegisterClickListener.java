/*
 * Closes the builder's dialog when the view it listens on is clicked, such as the reward text.
 */
package com.welrimex.view;

import android.view.View;

class PointRegisterClickListener implements View.OnClickListener {
	final PointRegisterDialogBuilder builder;

	PointRegisterClickListener(PointRegisterDialogBuilder builder) {
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		builder.dialog.dismiss();
	}
}
