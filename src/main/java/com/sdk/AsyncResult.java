/*
 * Immutable outcome built only through the four static factories: success with or without data, or
 * failure with a message and optional data. Every field is final and set once in the private
 * constructor.
 */
package com.sdk;

/**
 * Outcome of an SDK call: success or failure, the data that came with it and, on failure, a
 * message.
 */
public class AsyncResult<T> {
    private final boolean success;
    private final T data;
    private final String errorMsg;

    private AsyncResult(boolean success, T data, String errorMsg) {
        this.success = success;
        this.data = data;
        this.errorMsg = errorMsg;
    }

    /**
     * Data is null here, so getData cannot tell a data-less success from success with null data.
     */
    public static <T> AsyncResult<T> GetSuccess() {
        return new AsyncResult<T>(true, null, null);
    }

    public static <T> AsyncResult<T> GetSuccess(T data) {
        return new AsyncResult<T>(true, data, null);
    }

    /**
     * Failure without data: getData returns null and only getErrorMsg explains it.
     */
    public static <T> AsyncResult<T> GetFaild(String errorMsg) {
        return new AsyncResult<T>(false, null, errorMsg);
    }

    /**
     * Keeps partial data alongside the message, for callers that still want what came back.
     */
    public static <T> AsyncResult<T> GetFaild(T data, String errorMsg) {
        return new AsyncResult<T>(false, data, errorMsg);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
