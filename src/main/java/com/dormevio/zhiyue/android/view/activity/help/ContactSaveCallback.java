/*
 * Reacts to SaveContactTask for HelpTougaoActivity by showing the header progress indicator when
 * saving begins and hiding it on finish. On finish, an exception is shown as an error notice and a
 * null contact reports a save failure. Only a saved contact lets the activity continue its
 * submission.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.Notice;
import com.dormevio.zhiyue.android.view.task.SaveContactTask;

class ContactSaveCallback implements SaveContactTask.Callback {
	final HelpTougaoActivity activity;

	ContactSaveCallback(final HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBegin() {
		activity.findViewById(R.id.header_progress)
				.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFinish(Exception exception, Contact contact) {
		activity.findViewById(R.id.header_progress)
				.setVisibility(View.GONE);
		if (exception != null) {
			Notice.showError(activity.getActivity(),
					exception);
		} else {
			if (contact == null) {
				activity.notifyError(activity.getString(R.string.save_contact_failed));
				return;
			}
			activity.continueSubmit();
		}
	}
}
