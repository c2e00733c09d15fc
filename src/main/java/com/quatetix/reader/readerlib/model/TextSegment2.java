/*
 * A plain holder with public mutable fields; the type code decides how the layout treats the
 * content, with no check that it is one of the known values.
 */
package com.quatetix.reader.readerlib.model;

/**
 * One piece of a chapter's text as the content provider hands it over: type 1 is the chapter title,
 * type 2 a paragraph; other types are for the host's own line kinds (6 = locked chapter).
 */
public class TextSegment2 {
    public String content;
    public int type;

    public TextSegment2(String content, int type) {
        this.content = content;
        this.type = type;
    }
}
