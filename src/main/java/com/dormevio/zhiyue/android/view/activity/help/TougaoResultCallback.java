package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.view.widget.ResultDialog;

class TougaoResultCallback implements ResultDialog.Callback {
	final HelpTougaoActivity activity;

	TougaoResultCallback(final HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {
		// -1 is Activity.RESULT_OK. It is set before the dialog is dismissed.
		activity.setResult(-1);
		activity.resultDialog.dismiss();
	}

}
