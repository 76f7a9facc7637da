/*
 * Collects dialog settings through chained setters and turns them into a CustomDialog in create(),
 * which inflates custom_dialog_layout and applies every field at that moment, so setters only
 * affect dialogs created after them. A button without text is hidden along with the divider, and
 * the whole button row is hidden when both texts are empty. A message takes the content area ahead
 * of any custom view. Each create() builds a new dialog and overwrites the dialog and view fields.
 */
package com.welrimex.view;

import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smdgp.surfin.R;

public class CustomDialogBuilder {

	private View contentView;
	private Context context;
	private String title;
	private CharSequence message;
	private String positiveText;
	private String negativeText;
	OnClickListener positiveListener;
	OnClickListener negativeListener;
	private int positiveTextColor;
	private int negativeTextColor;

	CustomDialog dialog;
	View view;

	private boolean cancelable = true;
	private boolean systemAlert = false;

	private Button positiveButton, negativeButton;

	public CustomDialogBuilder(Context context) {
		this.context = context;
	}

	public CustomDialogBuilder setMessage(int message) {
		this.message = context.getText(message);
		return this;
	}

	public CustomDialogBuilder setTitle(int title) {
		// The cast needs a plain-text resource: styled text comes back from getText as a
		// non-String CharSequence, and the cast then throws ClassCastException.
		this.title = (String) context.getText(title);
		return this;
	}

	public CustomDialogBuilder setPositiveButton(int positiveText, OnClickListener positiveListener) {
		this.positiveText = (String) context.getText(positiveText);
		this.positiveListener = positiveListener;
		return this;
	}

	public CustomDialogBuilder setNegativeButton(int negativeText, OnClickListener negativeListener) {
		this.negativeText = (String) context.getText(negativeText);
		this.negativeListener = negativeListener;
		return this;
	}

	public CustomDialog create() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dialog = new CustomDialog(context, R.style.Dialog);
		dialog.setCancelable(cancelable);
		view = inflater.inflate(R.layout.custom_dialog_layout, null);
		if (systemAlert) {
			// TYPE_SYSTEM_ALERT lets the window appear above other apps, which needs the system
			// alert window permission.
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		View line = view.findViewById(R.id.line);
		positiveButton = view.findViewById(R.id.positiveButton);
		negativeButton = view.findViewById(R.id.negativeButton);

		dialog.setContentView(view);
		dialog.setButtonLayout(view.findViewById(R.id.button_layout));

		((TextView) view.findViewById(R.id.title)).setText(title);

		if (positiveText != null) {
			positiveButton.setText(positiveText);
			// A button with text but no listener is still shown, just with no click handler set
			// here.
			if (positiveListener != null) {
				positiveButton.setOnClickListener(new PositiveClickListener(this));
			}
		} else {
			positiveButton.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		if (negativeText != null) {
			negativeButton.setText(negativeText);
			if (negativeListener != null) {
				negativeButton.setOnClickListener(new NegativeClickListener(this));
			}
		} else {
			negativeButton.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}

		// Unlike the null checks above, isEmpty also treats "" as absent: with both texts set to
		// "", both buttons stay visible inside a hidden row.
		if (TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText)) {
			view.findViewById(R.id.button_layout).setVisibility(View.GONE);
		}

		// Zero means no color was set, so a color value of 0 is never applied.
		if (positiveTextColor != 0) {
			positiveButton.setTextColor(positiveTextColor);
		}
		if (negativeTextColor != 0) {
			negativeButton.setTextColor(negativeTextColor);
		}

		if (message != null) {
			((TextView) view.findViewById(R.id.message)).setText(message);
		} else if (contentView != null) {
			((LinearLayout) view.findViewById(R.id.content)).removeAllViews();
			((LinearLayout) view.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		if(systemAlert){
			// For system alerts, an AutoDismissTask is posted on the main looper 10 * 1000 =
			// 10,000 ms after creation.
			new Handler(context.getMainLooper()).postDelayed(new AutoDismissTask(this), 10 * 1000);
		}
		return dialog;
	}

}
