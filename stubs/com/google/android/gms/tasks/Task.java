/*
 * Stand-in for Google Play services' Task: complete from the start, with a result or an exception.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Listeners run at once on the caller's thread here, whereas Play services posts them to the main
 * thread.
 */
public class Task<T> {
    private final T mResult;
    private final Exception mException;

    public Task(T result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (mException == null) {
            return mResult;
        }
        if (exceptionType.isInstance(mException)) {
            throw exceptionType.cast(mException);
        }
        throw new IllegalStateException(mException);
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
