/*
 * Watches the title field of HelpTougaoActivity. After each edit it trims the text, caps it at 50
 * characters and shows the count as "n/50". It makes the given button clickable only from five
 * characters up, and copies the title into the activity's draft, creating the draft first if it is
 * null.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;

class TougaoTitleWatcher implements TextWatcher {

	final HelpTougaoActivity activity;
	final Button button;

	TougaoTitleWatcher(final HelpTougaoActivity activity, final Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String title = s.toString().trim();
		if (title != null) {
			int length = title.length();
			if (length > 50) {

				// Writing the cut text back fires this watcher again. On that pass the trimmed
				// text is at most 50 characters, so it does not cut again.
				title = title.substring(0, 50);
				activity.titleEdit.setText(title);
				activity.titleCountText.setText("50/50");
			} else {
				activity.titleCountText.setText(String.valueOf(length)
						+ "/50");
			}
			// The check uses the trimmed length from before any cut. For example, "  abcd " counts
			// as 4, so the button stays unclickable.
			if (length < 5) {
				button.setTextColor(activity.getResources()
						.getColor(R.color.iOS7_b));
				button.setClickable(false);
			} else {
				button.setTextColor(activity.getResources()
						.getColor(R.color.iOS7_h0__district));
				button.setClickable(true);
			}
			if (activity.draft == null) {
				activity.draft = new TougaoDraft();
			}
			activity.draft.setTitle(title);
		}
	}

}
