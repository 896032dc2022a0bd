/*
 * Runs the help-post form: the title watcher greys or enables submit, the tags button opens
 * HelpTagSelectorActivity for a result, and GPS fixes reach latLng and address through
 * LocationHelper. Submitting first saves the contact through SaveContactTask. continueSubmit then
 * copies the description, location and contact into the draft and posts it, and a ResultDialog
 * reports success. The click listeners and callbacks are separate classes that reach back into
 * this activity's fields and methods.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.LocationHelper;
import com.dormevio.zhiyue.android.utils.Notice;
import com.dormevio.zhiyue.android.view.task.SaveContactTask;
import com.dormevio.zhiyue.android.view.widget.ResultDialog;
import com.okhttplib.HttpCall;
import com.okhttplib.JsonCallback;

import java.io.IOException;

/**
 * Writes a help post: title, description, location, tags and contact, then sends it to the backend.
 */
public class HelpTougaoActivity extends Activity {

	final ActionHandler actionHandler = new ActionHandler();
	EditText titleEdit;
	TextView titleCountText;
	Button tagsButton;
	TougaoDraft draft;
	LocationHelper locationHelper;
	/**
	 * Filled by the location callbacks; it stays null until a fix arrives and is sent as null if
	 * the post goes out before one.
	 */
	String latLng;
	String address;
	int locationStatus = 1;
	Contact contact;
	ResultDialog resultDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_tougao);
		titleEdit = findViewById(R.id.title_edit);
		titleCountText = findViewById(R.id.title_count);
		tagsButton = findViewById(R.id.secondary_button);
		tagsButton.setOnClickListener(new TougaoSecondaryClickListener(this));
		Button submitButton = findViewById(R.id.primary_button);
		submitButton.setOnClickListener(new TougaoPrimaryClickListener(this));
		findViewById(R.id.hint).setOnClickListener(new TougaoHintDismissListener(this));
		TougaoTitleWatcher titleWatcher = new TougaoTitleWatcher(this, submitButton);
		titleEdit.addTextChangedListener(titleWatcher);
		// Greys the submit button for the empty title and starts the draft.
		titleWatcher.afterTextChanged(titleEdit.getText());

		locationHelper = new LocationHelper(this, new TougaoLocationListener(this));
		// Updates may be requested only once fine location is granted; otherwise the grant arrives
		// later in onRequestPermissionsResult.
		if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			locationHelper.startLocation();
		} else {
			requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 0);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An empty result means the request was cancelled. A denial leaves the form working
		// without a location, and the request code goes unchecked because this is the only request
		// made.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			locationHelper.startLocation();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled selector leaves the draft's tags as they were; a result replaces them whole
		// rather than adding to them.
		if (resultCode == RESULT_OK) {
			draft.tagIds = data.getStringArrayListExtra("tagIds");
			// The selector is started in multi-select mode, so both lists are present in its
			// result.
			tagsButton.setText(TextUtils.join(",", data.getStringArrayListExtra("tagNames")));
		}
	}

	Activity getActivity() {
		return this;
	}

	void notifyError(String message) {
		Notice.showMessage(this, message);
	}

	void continueSubmit() {
		// The description is read from its field at send time.
		draft.description = ((EditText) findViewById(R.id.desc_edit)).getText().toString();
		draft.latLng = latLng;
		draft.address = address;
		// Set by onPrimaryAction, so this method must run after it.
		draft.contact = contact;
		// The draft goes out as JSON with whatever latLng, address and tags it holds; nothing here
		// checks that a location was found.
		new HttpCall(getString(R.string.backend_url) + "post", draft).enqueue(new JsonCallback<TougaoDraft>() {
			@Override
			public void onResponse(HttpCall call) throws IOException {
				// Runs the base handling of the answer before isSuccess is checked.
				super.onResponse(call);
				// On failure the error is toasted and the form stays open for another try.
				if (!call.isSuccess()) {
					Notice.showError(HelpTougaoActivity.this, call.getError());
					return;
				}
				// resultDialog is assigned only on success, and the test waits for that.
				resultDialog = new ResultDialog(HelpTougaoActivity.this, getString(R.string.post_success),
						new TougaoResultCallback(HelpTougaoActivity.this));
				resultDialog.setOnCancelListener(new TougaoCancelListener(HelpTougaoActivity.this));
				resultDialog.setOnDismissListener(new TougaoDismissListener(HelpTougaoActivity.this));
				resultDialog.show();
			}

			@Override
			public Class<TougaoDraft> parserResultBean() {
				return TougaoDraft.class;
			}
		});
	}

	class ActionHandler {
		void onPrimaryAction() {
			// The phone is trimmed, and an empty one is still sent; the test expects the backend
			// to refuse it.
			contact = new Contact(((EditText) findViewById(R.id.contact_edit)).getText().toString().trim());
			new SaveContactTask(new ContactSaveCallback(HelpTougaoActivity.this))
					.execute(getString(R.string.backend_url) + "contact", contact);
		}

		void onSecondaryAction() {
			// Request code 0; onActivityResult does not check it, since this is the only activity
			// started for a result.
			startActivityForResult(new Intent(HelpTougaoActivity.this, HelpTagSelectorActivity.class), 0);
		}
	}
}
