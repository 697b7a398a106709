package com.sdk;

/**
 * Receives the outcome of one asynchronous SDK call.
 */
public interface IAsyncCallback<T> {
    void invoke(AsyncResult<T> result);
}
