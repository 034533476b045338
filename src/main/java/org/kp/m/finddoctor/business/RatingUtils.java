package org.kp.m.finddoctor.business;

/**
 * Ratings outside 0 to 5 are rejected, so the result is never above 5.0.
 */
public abstract class RatingUtils {
    public static final float getDisplayableBusinessRatings(float rating, boolean roundDownToHalf) throws IllegalArgumentException {
        if (rating < 0.0f || rating > 5.0f) {
            throw new IllegalArgumentException("Not a valid rating");
        }
        float floor = (float) Math.floor((double) rating);
        // Example: 3.7 gives 4.0, or 3.5 with roundDownToHalf; 3.5 stays 3.5; 3.2 gives 3.0.
        float fraction = rating - floor;
        // Below one half the fraction is dropped; otherwise it becomes a half step, or a whole one unless roundDownToHalf is set
        return floor + (fraction < 0.5f ? 0.0f : fraction == 0.5f || roundDownToHalf ? 0.5f : 1.0f);
    }
}
