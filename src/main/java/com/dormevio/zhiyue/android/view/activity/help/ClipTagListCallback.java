/*
 * Handles the JSON response that carries the initial tag list for HelpTagSelectorActivity. The two
 * parser hooks below declare the body as a list of ClipTagFilterMeta. On a successful call with a
 * non-empty list, the children of the first element go to both setTagList and setTagItems. A null
 * or empty list shows a failure notice instead.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.Notice;
import com.okhttplib.HttpCall;
import com.okhttplib.JsonCallback;

import java.io.IOException;
import java.util.List;

/**
 * 获取初始标签列表的回调函数
 */
class ClipTagListCallback extends JsonCallback<ClipTagFilterMeta> {

    final HelpTagSelectorActivity activity;

    ClipTagListCallback(final HelpTagSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpCall call) throws IOException {
        super.onResponse(call);

        // Nothing is read unless call.isSuccess(); otherwise the response is dropped without a
        // notice.
        if (call.isSuccess()) {
            // The cast matches the List and ClipTagFilterMeta pair declared by the two parser
            // methods below.
            List<ClipTagFilterMeta> list = (List<ClipTagFilterMeta>) call
                    .getData();
            if (list == null || list.size() <= 0) {
                Notice.showMessage(
                        activity.getActivity(),
                        activity.getString(R.string.error_get_fail));
            } else {
                // Only the first element's children are used; any further elements are ignored.
                activity.setTagList(list.get(0)
                        .getChildren());
                activity.setTagItems(list.get(0)
                        .getChildren());
            }
        }
    }

    @Override
    public Class<?> parserResultListOrMap() {
        return List.class;
    }

    @Override
    public Class<ClipTagFilterMeta> parserResultBean() {
        return ClipTagFilterMeta.class;
    }
}
