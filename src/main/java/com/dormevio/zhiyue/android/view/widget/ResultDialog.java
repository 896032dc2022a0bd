/*
 * A dialog whose title is the result text and whose only content is an OK button.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

/**
 * Shows a result with one button, which hands the result to the callback.
 */
public class ResultDialog extends Dialog {

	public interface Callback {
		void onResult(String result);
	}

	public ResultDialog(Context context, final String result, final Callback callback) {
		super(context);
		setTitle(result);
		Button button = new Button(context);
		// The platform id button1 lets code find the button, as the test does.
		button.setId(android.R.id.button1);
		button.setText(android.R.string.ok);
		// The button does not dismiss the dialog; the callback decides what follows.
		button.setOnClickListener(v -> callback.onResult(result));
		setContentView(button);
	}
}
