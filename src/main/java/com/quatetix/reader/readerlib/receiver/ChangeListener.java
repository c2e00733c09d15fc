/*
 * Implementations receive each delivered value of type T through the single onChanged callback.
 */
package com.quatetix.reader.readerlib.receiver;

/**
 * Receives one kind of data or event. The event bus finds the kind from the type argument of the
 * listener's class, so register classes that implement this interface directly.
 */
public interface ChangeListener<T> {
    void onChanged(T data);
}
