/*
 * The post that the help form sends: HelpTougaoActivity fills the public fields directly and the
 * title through setTitle.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import com.dormevio.zhiyue.android.model.meta.user.Contact;

import java.util.List;

public class TougaoDraft {
	String title;
	public String description;
	public List<String> tagIds;
	public String latLng;
	public String address;
	public Contact contact;

	public void setTitle(String title) {
		this.title = title;
	}
}
