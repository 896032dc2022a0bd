/*
 * Click handler that hides the tapped view and reveals the activity's ll_lhut_desc view in its
 * place. Nothing here shows the tapped view again. Tracing enter and exit calls bracket the work.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TougaoHintDismissListener implements View.OnClickListener {

    final HelpTougaoActivity activity;

    TougaoHintDismissListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        v.setVisibility(View.GONE);
        activity.findViewById(R.id.ll_lhut_desc).setVisibility(View.VISIBLE);
        NBSEventTraceEngine.onClickEventExit();

    }
}
