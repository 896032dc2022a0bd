package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.okhttplib.a.e;
import com.okhttplib.a_2;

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
		new a_2(url, contact).enqueue(new e<Contact>() {
			@Override
			public void onResponse(a_2 arg0) throws IOException {
				super.onResponse(arg0);
				callback.onFinish(arg0.getError(), (Contact) arg0.getData());
			}

			@Override
			public Class<Contact> parserResultBean() {
				return Contact.class;
			}
		});
	}
}
