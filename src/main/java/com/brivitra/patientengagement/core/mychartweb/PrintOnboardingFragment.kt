/*
 * Supplies the title, description, done-button text and image for the print onboarding page, all
 * read from app resources.
 */
package com.brivitra.patientengagement.core.mychartweb

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment
import com.brivitra.patientengagement.core.session.UserContext

class PrintOnboardingFragment : OnboardingPageFragment() {

    override fun getTitle(): String {
        return getString(R.string.wp_print_onboarding_title)
    }

    override fun getDescription(): String {
        // The description is a format string whose argument is the print menu option's label, so
        // it names the same text the menu shows.
        return getString(R.string.wp_print_onboarding_description, getString(R.string.wp_menu_print_option))
    }

    override fun getDoneButtonString(): String {
        return getString(R.string.wp_print_onboarding_confirm_text)
    }

    override fun getImage(): Drawable {
        // The non-null assertion throws if the drawable cannot be loaded.
        return ResourcesCompat.getDrawable(resources, R.drawable.print_onboarding_image_android, null)!!
    }

    companion object PrintOnboardingFragmentFactory {

        fun getInstance(userContext: UserContext?, showSkip: Boolean, showDone: Boolean): PrintOnboardingFragment {
            val fragment = PrintOnboardingFragment()
            // Builds the arguments bundle from the user context and the skip and done flags, so
            // the page is configured from its arguments.
            val args = putArgs(userContext, showSkip, showDone)
            fragment.arguments = args
            return fragment
        }
    }
}
