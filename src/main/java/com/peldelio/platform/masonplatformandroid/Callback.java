package com.peldelio.platform.masonplatformandroid;

/**
 * Success and error interface
 * @param <T> data type, can be specific data model class
 */
public interface Callback<T> {

    /**
     * Receives the successful result.
     */
    void onResult(T result);

    /**
     * Receives any failure in place of a result.
     */
    void onError(Throwable throwable);

}
