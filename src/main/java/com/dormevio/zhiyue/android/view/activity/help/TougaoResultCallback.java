/*
 * When the result dialog reports a result, marks HelpTougaoActivity with RESULT_OK and dismisses
 * its resultDialog. The result string itself is not used.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.widget.ResultDialog;

class TougaoResultCallback implements ResultDialog.Callback {
	final HelpTougaoActivity activity;

	TougaoResultCallback(final HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// RESULT_OK is set before the dialog is dismissed.
		activity.setResult(Activity.RESULT_OK);
		activity.resultDialog.dismiss();
	}

}
