/*
 * Loads the tag list from the backend, shows it in a grid and returns the user's choice to the
 * caller. The singleSelect extra picks the mode: with it the result holds one tagId, and without
 * it the result holds the tagIds and tagNames lists. Submit starts disabled, and
 * ClipTagListCallback receives the answer to the tags request.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.okhttplib.HttpCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets the user choose up to three of the backend's tags, or one, and hands them back.
 */
public class HelpTagSelectorActivity extends Activity {
    boolean singleSelect;
    final HashMap<View, View> selectedViews = new HashMap<>();
    /**
     * Kept in step with selectedTagNames, with one entry in each per chosen tag. Both lists go
     * back whole in multi-select mode; HelpTougaoActivity stores the ids in its draft and shows
     * the names joined by commas.
     */
    final ArrayList<String> selectedTagIds = new ArrayList<>();
    final ArrayList<String> selectedTagNames = new ArrayList<>();
    View selectedTagView;
    /**
     * The single-select choice, and the only value returned when singleSelect is set.
     */
    String tagId = "";
    List<ClipTagFilterMeta> tagList;
    GridView tagGrid;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tag_selector);
        // Defaults to multi-select; HelpTougaoActivity starts this screen without the extra.
        singleSelect = getIntent().getBooleanExtra("singleSelect", false);
        tagGrid = findViewById(R.id.tag_grid);
        submitButton = findViewById(R.id.submit_button);
        submitButton.setOnClickListener(v -> {
            Intent data = singleSelect ? new Intent().putExtra("tagId", tagId)
                    : new Intent().putStringArrayListExtra("tagIds", selectedTagIds)
                            .putStringArrayListExtra("tagNames", selectedTagNames);
            setResult(RESULT_OK, data);
            finish();
        });
        // Nothing is chosen yet when the screen opens.
        setSubmitEnabled(false);
        // The answer comes back later; until it does, the grid has no adapter.
        new HttpCall(getString(R.string.backend_url) + "tags", null).enqueue(new ClipTagListCallback(this));
    }

    Activity getActivity() {
        return this;
    }

    void setTagList(List<ClipTagFilterMeta> tagList) {
        this.tagList = tagList;
    }

    /**
     * Each call replaces the adapter, so the grid shows only the latest list.
     */
    void setTagItems(List<ClipTagFilterMeta> tags) {
        tagGrid.setAdapter(new TagAdapter(this, tags));
    }

    void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    static class TagAdapter extends ArrayAdapter<ClipTagFilterMeta> {
        final HelpTagSelectorActivity activity;

        TagAdapter(HelpTagSelectorActivity activity, List<ClipTagFilterMeta> tags) {
            // An ArrayAdapter given only a layout id needs item_tag's root to be a TextView, and
            // getView relies on that in its cast.
            super(activity, R.layout.item_tag, tags);
            this.activity = activity;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TagViewHolder holder = new TagViewHolder();
            holder.tagView = (TextView) super.getView(position, convertView, parent);
            // Replaces the toString text that ArrayAdapter puts in the view with the tag's name.
            holder.tagView.setText(getItem(position).getName());
            // Set again on every call, so a recycled view always acts on the item now at its
            // position.
            holder.tagView.setOnClickListener(new TagItemClickListener(this, holder, getItem(position)));
            return holder.tagView;
        }

        static class TagViewHolder {
            TextView tagView;
        }
    }
}
