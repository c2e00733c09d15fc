/*
 * Mutable box for one string, so a callee can replace the value its caller sees.
 */
package com.quatetix.reader.readerlib.model;

/**
 * String 容器
 */
public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
