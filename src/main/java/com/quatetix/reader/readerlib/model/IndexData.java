/*
 * Holds one catalog entry whose id is fixed at construction and whose name is set later, so
 * getName returns null until setName runs.
 */
package com.quatetix.reader.readerlib.model;

/**
 * One catalog entry: a chapter id and its name.
 */
public class IndexData {
    private final String id;
    private String name;

    public IndexData(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
