// Stand-in for Play In-App Review (not served here): requestReviewFlow completes with a ReviewInfo; launchReviewFlow completes without showing a review.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
