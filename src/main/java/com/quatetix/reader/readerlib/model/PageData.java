/*
 * One laid-out page of a chapter: an ordered list of lines with its chapter id, index and name, a
 * cached total height and a tag map for extra flags. The original-page flags are read from that
 * map, so they are true only after setTag stores Boolean true under the matching keys. The shared
 * EMPTY instance stands for no page, and Result2.isEmpty tests for it by identity.
 */
package com.quatetix.reader.readerlib.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * 章节分页数据
 */
public class PageData implements Serializable {
	/**
	 * Shared sentinel with index 0 and an immutable empty line list, so adding lines to it through
	 * getLineList throws.
	 */
	public static final PageData EMPTY = new PageData(0, Collections.emptyList());
	public static final String IS_ORIGINAL_PAGE = "is_original_page";
	public static final String IS_ORIGINAL_FIRST_PAGE = "is_original_first_page";
	public static final String IS_ORIGINAL_LAST_PAGE = "is_original_last_page";

	/**
	 * Line count seen when measuredHeight was last computed; it starts at 0.
	 */
	private int lineCount;
	private float measuredHeight;
	private String chapterId;
	private int index;
	private String name;

	private int count;
	private List<AbsLine> lineList;

	/**
	 * Both original values stay -1 until their setters assign them.
	 */
	private int originalIndex = -1;
	private int originalPageCount = -1;
	/**
	 * Holds arbitrary per-page values; the IS_ORIGINAL_* keys are read back as booleans.
	 */
	private final HashMap<String, Object> tagMap = new HashMap<>(0);

	public PageData(int index, List<AbsLine> lineList) {
		this.index = index;
		this.lineList = lineList;
	}

	public PageData(String chapterId, int index, String name, List<AbsLine> lineList) {
		this.chapterId = chapterId;
		this.index = index;
		this.name = name;
		this.lineList = lineList;
	}

	/**
	 * Sums totalHeight over every line and keeps the old value when the list is null.
	 */
	private void updateMeasuredHeight() {
		if (this.lineList != null) {
			this.measuredHeight = 0;
			for (AbsLine onceLineList : lineList) {
				this.measuredHeight += onceLineList.totalHeight();
			}
		}
	}

	public String getChapterId() {
		return chapterId;
	}

	public int getCount() {
		return count;
	}

	@Nullable
	public AbsLine getFinalLine() {
		if (lineList == null || lineList.isEmpty()) {
			return null;
		}

		return CollectionsKt.last(lineList);
	}

	/**
	 * Walks backward from the last line and returns the first LineText it finds, skipping trailing
	 * lines of other kinds. It returns null when the list is empty or holds no LineText.
	 */
	@Nullable
	public AbsLine getFinalLineText() {
		if (lineList == null || lineList.isEmpty()) {
			return null;
		}

		for (int i = lineList.size() - 1; i >= 0; i--) {
			AbsLine line = lineList.get(i);
			if (line instanceof LineText) {
				return line;
			}
		}

		return null;
	}

	@Nullable
	public AbsLine getFirstLine() {
		if (lineList == null || lineList.isEmpty()) {
			return null;
		}

		return CollectionsKt.first(lineList);
	}

	public int getIndex() {
		return index;
	}

	@NonNull
	public List<AbsLine> getLineList() {
		// A null list yields a fresh empty list on each call, so lines added to that list are not
		// kept on the page.
		return null == this.lineList ? new ArrayList<>() : this.lineList;
	}

	public String getName() {
		return name;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
	}

	public boolean isReady() {
		return true;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The height is recomputed only when the line count differs from the count seen last time. For
	 * example, lines of height 20 and 30 give 50 and store a count of 2, and a later call that
	 * still sees two lines returns 50 without summing. An empty page matches the initial count of
	 * 0 and returns 0.
	 */
	public float getMeasuredHeight() {
		int size = getLineList().size();
		if (this.lineCount != size) {
			this.updateMeasuredHeight();
			this.lineCount = size;
		}
		return this.measuredHeight;
	}

	public boolean shouldBeKeepInProgress() {
		return true;
	}

	@Override
	public String toString() {
		return "SinglePageData{" +
		 ", chapterId='" + chapterId + '\'' +
		 ", index=" + index +
		 ", name='" + name + '\'' +
		 ", lineList=" + getLineList().size() +
		 '}';
	}

	public void setTag(@NonNull String key, Object value) {
		this.tagMap.put(key, value);
	}

	public Object getTag(String key) {
		return this.tagMap.get(key);
	}

	public int getOriginalIndex() {
		return originalIndex;
	}

	public void setOriginalIndex(int originalIndex) {
		this.originalIndex = originalIndex;
	}

	public int getOriginalPageCount() {
		return originalPageCount;
	}

	public void setOriginalPageCount(int originalPageCount) {
		this.originalPageCount = originalPageCount;
	}

	/**
	 * A missing tag counts as false. A tag under this key that is not a Boolean makes the cast
	 * throw ClassCastException.
	 */
	public boolean isFirstOriginalPage() {
		return getTag(IS_ORIGINAL_FIRST_PAGE) != null ? (boolean)getTag(IS_ORIGINAL_FIRST_PAGE) : false;
	}

	public boolean isLastOriginalPage() {
		return getTag(IS_ORIGINAL_LAST_PAGE) != null ? (boolean)getTag(IS_ORIGINAL_LAST_PAGE) : false;
	}

	public boolean isOriginalPage() {
		return getTag(IS_ORIGINAL_PAGE) != null ? (boolean)getTag(IS_ORIGINAL_PAGE) : false;
	}
}
