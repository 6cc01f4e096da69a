package com.zalvilor.android.adsdk.ads.net.volley;

import com.zalvilor.android.adsdk.ads.net.NetError;
import com.zalvilor.android.adsdk.ads.net.Request;
import com.zalvilor.android.adsdk.ads.net.Response;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A Future that represents a request.
 * <p/>
 * Used by providing it as the response and error listener of a request.
 *
 * @param <T> The type of parsed response this future expects.
 */
public class RequestFuture<T> implements Response.ErrorListener, Response.Listener<T>,
                                  Future<T> {
    /**
     * The constructor is private, so instances come only from here. The future is meant to be
     * registered as both the response listener and the error listener of a request, and then
     * handed that request through setRequest so that it can cancel it.
     */
    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<E>();
    }

    private boolean resultReceived = false;

    private T result;
    private NetError exception;
    private Request<?> request;

    private RequestFuture() {
    }

    public void setRequest(Request<?> request) {
        this.request = request;
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (request == null) {
            return false;
        }

        if (!isDone()) {
            request.cancel();
            notifyAll();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        try {
            return doGet(null);
        } catch (TimeoutException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The timeout is converted to milliseconds, so 2 seconds becomes 2000. The conversion
        // truncates, so anything under 1 ms becomes 0, which skips waiting.
        return doGet(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    /**
     * A null timeout waits without limit. A timeout of 0 or less does not wait, so it throws
     * TimeoutException unless a result is already in. An error is checked before a result, so an
     * error wins if both were delivered. A cancelled request, which gets no answer, ends the wait
     * with CancellationException.
     */
    private synchronized T doGet(Long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        if (exception != null) {
            throw new ExecutionException(exception);
        }

        if (resultReceived) {
            return result;
        }

        if (timeoutMs == null) {
            while (exception == null && !resultReceived && !isCancelled()) {
                this.wait(0);
            }
        } else if (timeoutMs > 0) {
            this.wait(timeoutMs);
        }

        if (exception != null) {
            throw new ExecutionException(exception);
        }

        if (!resultReceived && isCancelled()) {
            throw new CancellationException();
        }

        if (!resultReceived) {
            throw new TimeoutException();
        }

        return result;
    }

    @Override
    public boolean isCancelled() {
        if (request == null) {
            return false;
        }
        return request.isCanceled();
    }

    @Override
    public synchronized boolean isDone() {
        // Done means a response arrived, an error arrived, or the request was cancelled.
        return resultReceived || exception != null || isCancelled();
    }

    @Override
    public
    synchronized void onResponse(T response) {
        // Completion is marked by this flag, not by result being non-null, so a null response is
        // still a valid result.
        resultReceived = true;
        result = response;
        notifyAll();
    }

    @Override
    public
    synchronized void onErrorResponse(NetError error) {
        exception = error;
        notifyAll();
    }
}
