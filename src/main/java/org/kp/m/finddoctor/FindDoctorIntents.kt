/*
 * Builds explicit intents for the ratings-and-reviews screen and the about-review-system screen.
 * Both carry isAfterLogin, and the ratings intent also carries the provider id, photo URL, name
 * and specialty under string keys.
 */
package org.kp.m.finddoctor

import android.content.Context
import android.content.Intent
import org.kp.m.finddoctor.presentation.activity.ratings.AboutReviewSystemActivity
import org.kp.m.finddoctor.presentation.activity.ratings.RatingsReviewsActivity

object FindDoctorIntents {
    /**
     * JvmStatic lets Java call this on the class directly. The second builder lacks it, so Java
     * code reaches that one through INSTANCE.
     */
    @JvmStatic
    fun buildIntentForRatingsAndReviews(
        context: Context,
        isAfterLogin: Boolean,
        providerId: String,
        providerPhotoUrl: String?,
        name: String,
        specialty: String
    ): Intent {
        return Intent(context, RatingsReviewsActivity::class.java).apply {
            putExtra("isAfterLogin", isAfterLogin)
            putExtra("PROVIDER_ID", providerId)
            // The photo URL may be null, and it is stored as a null extra under its key.
            putExtra("PROVIDER_PHOTO_URL", providerPhotoUrl)
            putExtra("PROVIDER_NAME", name)
            putExtra("PROVIDER_SPECIALTY", specialty)
        }
    }

    fun buildIntentForAboutReviewSystem(
        context: Context,
        isAfterLogin: Boolean
    ): Intent {
        return Intent(context, AboutReviewSystemActivity::class.java).apply {
            putExtra("isAfterLogin", isAfterLogin)
        }
    }
}
