/*
 * Handles taps on tag views in HelpTagSelectorActivity's adapter, keeping the activity's selection
 * state and submit button in step with each view's activated flag. In multi-select mode it edits
 * selectedViews, selectedTagIds and selectedTagNames together. In single-select mode it edits
 * selectedTagView and tagId. Each tap is wrapped between the tracing engine's enter and exit
 * calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.Notice;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagItemClickListener implements View.OnClickListener {
    final HelpTagSelectorActivity.TagAdapter.TagViewHolder holder;
    final ClipTagFilterMeta meta;
    final HelpTagSelectorActivity.TagAdapter adapter;

    TagItemClickListener(HelpTagSelectorActivity.TagAdapter adapter, final HelpTagSelectorActivity.TagAdapter.TagViewHolder holder,
                         final ClipTagFilterMeta meta) {
        this.adapter = adapter;
        this.holder = holder;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Multi-select allows at most three tags; single-select toggles one tag
        if (!adapter.activity.singleSelect) {
            // selectedViews maps each selected view to itself, so getting v back means this tag is
            // already selected.
            // The id, name and view are removed together. Submit stays enabled only while at least
            // one id remains.
            if (adapter.activity.selectedViews.get(v) == v) {
                holder.tagView.setActivated(false);
                adapter.activity.selectedTagIds.remove(meta
                        .getTagId());
                adapter.activity.selectedTagNames.remove(meta
                        .getName());
                adapter.activity.selectedViews.remove(v);
                if (adapter.activity.selectedTagIds.size() == 0) {
                    adapter.activity.setSubmitEnabled(false);
                } else {
                    adapter.activity.setSubmitEnabled(true);
                }
            } else if (adapter.activity.selectedTagIds.size() > 2) {
                Notice.showMessage(
                        adapter.activity,
                        "最多只能选三个标签");
            } else {
                holder.tagView.setActivated(true);
                // Removing before adding means the same view, id or name is never stored twice,
                // even if the collections allow duplicates.
                adapter.activity.selectedViews.remove(v);
                adapter.activity.selectedTagIds.remove(meta
                        .getTagId());
                adapter.activity.selectedTagNames.remove(meta
                        .getName());

                adapter.activity.selectedViews.put(v, v);
                adapter.activity.selectedTagIds.add(meta
                        .getTagId());
                adapter.activity.selectedTagNames.add(meta
                        .getName());
                adapter.activity.setSubmitEnabled(true);

            }
        } else {
            // Single-select keeps one activated view in selectedTagView and its id in tagId. A
            // first tap selects. Tapping another tag deactivates the old view and moves the
            // selection there. Tapping the same tag clears the selection, sets tagId to the empty
            // string and disables submit.
            if (adapter.activity.selectedTagView == null) {
                adapter.activity.selectedTagView = holder.tagView;
                holder.tagView.setActivated(true);
                adapter.activity.tagId = meta.getTagId();
                adapter.activity.setSubmitEnabled(true);
            } else {
                if (adapter.activity.selectedTagView != holder.tagView) {
                    adapter.activity.selectedTagView.setActivated(false);
                    holder.tagView.setActivated(true);
                    adapter.activity.selectedTagView = holder.tagView;
                    adapter.activity.tagId = meta.getTagId();
                    adapter.activity.setSubmitEnabled(true);
                } else {
                    holder.tagView.setActivated(false);
                    adapter.activity.selectedTagView = null;
                    adapter.activity.tagId = "";
                    adapter.activity.setSubmitEnabled(false);
                }
            }

        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
