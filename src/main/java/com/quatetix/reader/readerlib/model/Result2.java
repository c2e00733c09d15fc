/*
 * Carries either a value or the throwable that prevented it; error builds the failure case with
 * null data.
 */
package com.quatetix.reader.readerlib.model;

/**
 * 携带数据或异常的结果
 * @param <T>   数据类型
 */
public class Result2<T> {
    public final T data;
    public final Throwable throwable;


    public Result2(T data, Throwable throwable) {
        this.data = data;
        this.throwable = throwable;
    }

    public static <T> Result2<T> error(Throwable throwable) {
        return new Result2<>(null, throwable);
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * Checks only throwable, so a result built with both fields set still reports an error.
     */
    public boolean hasError() {
        return this.throwable != null;
    }

    /**
     * True only when data is the very PageData.EMPTY instance; null data or any other empty page
     * gives false.
     */
    public boolean isEmpty() {
        return data == PageData.EMPTY;
    }

    @Override
    public String toString() {
        return "{" +
                ", data=" + data +
                ", throwable=" + (throwable == null ? "null" : throwable.getMessage()) +
                '}';
    }
}
