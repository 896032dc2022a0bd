/*
 * On dialog cancel, sets RESULT_OK on HelpTougaoActivity and finishes it, so cancelling still
 * reports success to the caller.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.DialogInterface;

class TougaoCancelListener implements DialogInterface.OnCancelListener {
	final HelpTougaoActivity activity;

	TougaoCancelListener(final HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
