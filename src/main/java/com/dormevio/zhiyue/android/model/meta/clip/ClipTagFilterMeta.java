/*
 * One tag in a tree of tags, with an id, a display name and child tags of the same type.
 */
package com.dormevio.zhiyue.android.model.meta.clip;

import java.util.List;

public class ClipTagFilterMeta {
	String tagId;
	String name;
	List<ClipTagFilterMeta> children;

	public String getTagId() {
		return tagId;
	}

	public String getName() {
		return name;
	}

	public List<ClipTagFilterMeta> getChildren() {
		return children;
	}
}
