package com.bradevik.coloring.adManager;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public class CustomRetryPolicy implements RetryPolicy {

    private final int mTimeoutMs;
    private final int mMaxNumRetries;


    public CustomRetryPolicy(int mTimeoutMs, int mMaxNumRetries) {
        this.mTimeoutMs = mTimeoutMs;
        this.mMaxNumRetries = mMaxNumRetries;
    }

    @Override
    public int getCurrentTimeout() {
        return mTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        // retry() never retries, so no retry has been made.
        return 0;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
            // Every error is rethrown, so Volley gives up after the first attempt. mMaxNumRetries
            // is never counted down.
            throw error;

    }

}
