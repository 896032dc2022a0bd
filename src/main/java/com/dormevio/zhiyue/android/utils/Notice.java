/*
 * Shows short toasts, either for a plain message or for an exception's message.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.widget.Toast;

public class Notice {

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void showError(Context context, Exception exception) {
		// exception must not be null.
		showMessage(context, exception.getMessage());
	}
}
