/*
 * Stand-in for Play in-app review's ReviewManagerFactory, with no Play Store behind it: a request
 * completes with a ReviewInfo, and launching the flow completes and logs that the review was
 * shown.
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new Task<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "review flow shown over " + activity.getClass().getName());
                return new Task<>(null);
            }
        };
    }
}
