/*
 * Requests the in-app review flow from Google Play and launches it over the activity passed to the
 * constructor. Each new instance replaces the static manager that all instances share.
 */
package com.solderel.playstore;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

public class GooglePlayStore {
    private static ReviewManager manager;

    private Activity activity;

    public GooglePlayStore(Activity activity){
        manager = ReviewManagerFactory.create(activity);
        this.activity = activity;
    }

    public void OpenReview(){
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // launchReviewFlow needs the ReviewInfo that this request produces, so it runs inside the
        // completion listener and only when the request succeeded.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task2 -> {

                });
            }
        });
    }
}
