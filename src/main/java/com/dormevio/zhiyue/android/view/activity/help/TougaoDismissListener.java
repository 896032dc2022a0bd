/*
 * On dialog dismiss, sets RESULT_OK on HelpTougaoActivity and then finishes it, so the result is
 * set before the activity closes.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.DialogInterface;

class TougaoDismissListener implements DialogInterface.OnDismissListener {
	final HelpTougaoActivity activity;

	TougaoDismissListener(final HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
