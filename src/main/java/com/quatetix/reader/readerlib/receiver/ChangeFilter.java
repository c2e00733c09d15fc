/*
 * Returning false keeps a value from every listener of that dispatcher.
 */
package com.quatetix.reader.readerlib.receiver;

/**
 * Decides whether a value is handed on to the listeners of a DataDispatcher.
 */
public interface ChangeFilter<T> {
    boolean accept(T data);
}
