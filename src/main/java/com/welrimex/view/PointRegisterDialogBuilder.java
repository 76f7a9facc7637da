/*
 * Builds a PointRegisterDialog whose single text view shows the point_register_reward string
 * formatted with the given text. The text view carries a PointRegisterClickListener that receives
 * this builder.
 */
package com.welrimex.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.smdgp.surfin.R;

public class PointRegisterDialogBuilder {
	PointRegisterDialog dialog;
	private Context context;
	private CharSequence text;

	public PointRegisterDialogBuilder(Context context) {
		this.context = context;
	}

	public PointRegisterDialogBuilder setText(String text) {
		this.text = text;
		return this;
	}

	public PointRegisterDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialog = new PointRegisterDialog(context, R.style.Dialog);
		View customView = inflater.inflate(R.layout.dialog_point_register, null);
		dialog.setContentView(customView);
		TextView tv = customView.findViewById(R.id.point_register_tv);
		// setText must run before create; otherwise the format argument is null.
		tv.setText(context.getString(R.string.point_register_reward,text));
		tv.setOnClickListener(new PointRegisterClickListener(this));
		
		return dialog;
	}

}
