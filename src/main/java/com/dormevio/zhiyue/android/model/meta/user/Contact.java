/*
 * Holds a contact phone, sent to the backend and read back from it.
 */
package com.dormevio.zhiyue.android.model.meta.user;

public class Contact {
	String phone;

	public Contact(String phone) {
		this.phone = phone;
	}
}
