/*
 * A Gson-mapped record whose three fields keep their parsed values, while isLock can also be
 * changed later through setLock.
 */
package com.quatetix.playlet.novel.model.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a novel's chapter list (the reader's catalog). The lock flag is updated when the
 * chapter's text is fetched, so the catalog follows the latest answer.
 */
public class ChapterListBean {
    @SerializedName("chapterId")
    private String chapterId;
    @SerializedName("chapterName")
    private String chapterName;
    /**
     * Boxed, so it stays null when the key is absent from the JSON, whereas isLock then defaults
     * to false; unboxing isFree() needs a null check.
     */
    @SerializedName("isFree")
    private Boolean isFree;
    @SerializedName("isLock")
    private boolean isLock;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public Boolean isFree() {
        return isFree;
    }

    public boolean isLock() {
        return isLock;
    }

    /**
     * The only setter; every other field keeps the value Gson parsed.
     */
    public void setLock(boolean lock) {
        isLock = lock;
    }
}
