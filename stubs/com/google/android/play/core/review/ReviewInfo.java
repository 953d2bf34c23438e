// Stand-in for Play In-App Review (not served here): the token of a review flow.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
    ReviewInfo() {}
}
