/*
 * Carries a numeric failure code next to the message; the code is fixed at construction and is
 * read only by toString, e.g. ReaderException{code=-6, message=...}.
 */
package com.quatetix.reader.readerlib;

/**
 * An engine failure with its code, e.g. -6 when a laid-out chapter has no page to show.
 */
public class ReaderException extends Exception {
    private final int code;

    public ReaderException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "ReaderException{code=" + code + ", message=" + getMessage() + '}';
    }
}
