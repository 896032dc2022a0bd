/*
 * Posts one contact to a URL and reports to its Callback: onBegin before the request is queued,
 * and onFinish when the answer arrives.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.okhttplib.HttpCall;
import com.okhttplib.JsonCallback;

import java.io.IOException;

/**
 * Saves a contact on the backend and reports the contact it answers, or the failure.
 */
public class SaveContactTask {

	public interface Callback {
		void onBegin();

		void onFinish(Exception exception, Contact contact);
	}

	final Callback callback;

	public SaveContactTask(Callback callback) {
		this.callback = callback;
	}

	public void execute(String url, Contact contact) {
		callback.onBegin();
		new HttpCall(url, contact).enqueue(new JsonCallback<Contact>() {
			@Override
			public void onResponse(HttpCall call) throws IOException {
				super.onResponse(call);
				// The error and the data are passed on unchecked, so onFinish must handle a null
				// in either one.
				callback.onFinish(call.getError(), (Contact) call.getData());
			}

			@Override
			public Class<Contact> parserResultBean() {
				return Contact.class;
			}
		});
	}
}
