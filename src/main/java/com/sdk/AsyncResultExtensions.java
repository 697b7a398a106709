package com.sdk;

public class AsyncResultExtensions {

    /**
     * Hands the result to the callback. A callback that nobody has set yet is skipped.
     */
    public static <T> void InvokeCallback(IAsyncCallback<T> callback, AsyncResult<T> result) {
        if (callback != null) {
            callback.invoke(result);
        }
    }
}
