/*
 * Forwards a click to the activity's actionHandler.onSecondaryAction. The call is bracketed by the
 * tracing engine's enter and exit calls, so the event is recorded around the handler's work.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TougaoSecondaryClickListener implements View.OnClickListener {
	final HelpTougaoActivity activity;

	TougaoSecondaryClickListener(final HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		activity.actionHandler.onSecondaryAction();
		NBSEventTraceEngine.onClickEventExit();
	}
}
