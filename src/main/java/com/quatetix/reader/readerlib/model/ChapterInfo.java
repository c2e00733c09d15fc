/*
 * Mutable description of one chapter of a book: its id, its name, where it is fetched from, where
 * it is cached and whether it is cached. Only the book id is set at construction.
 */
package com.quatetix.reader.readerlib.model;

/**
 * 抽象的章节内容
 */
public class ChapterInfo {
    private String bookId;
    private String chapterName;
    private String cachePath;
    private String url;
    /**
     * Boxed, so it is null until setCached or copyFrom assigns it, and unboxing it before then
     * throws NullPointerException.
     */
    private Boolean cached;

    public ChapterInfo(String bookId){
        this.bookId = bookId;
    }


    public String getUrl() {
        return url;
    }

    public String getCachePath() {
        return cachePath;
    }

    public String getBookId() {
        return bookId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public Boolean getCached() {
        return cached;
    }

    /**
     * Overwrites all five fields with the other instance's values, nulls included; a null argument
     * throws NullPointerException.
     */
    public void copyFrom(ChapterInfo chapterInfo) {
        this.bookId = chapterInfo.bookId;
        this.chapterName = chapterInfo.chapterName;
        this.cachePath = chapterInfo.cachePath;
        this.url = chapterInfo.url;
        this.cached = chapterInfo.cached;
    }

   
    public void setUrl(String url) {
        this.url = url;    
    }


    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;    
    }


    public void setCached(Boolean cached) {
        this.cached = cached;    
    }


    public void setBookId(String bookId) {
        this.bookId = bookId;    
    }


    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;    
    }
}
