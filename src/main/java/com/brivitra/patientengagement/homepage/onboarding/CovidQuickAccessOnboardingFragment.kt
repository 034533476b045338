/*
 * Supplies one onboarding page whose title, description and image come from this module's string
 * and drawable resources, which the base page fragment reads through the three getters. Instances
 * should be built through newInstance, which attaches the bundle made by createArguments so the
 * user context and the modal and first-time flags reach the page.
 */
package com.brivitra.patientengagement.homepage.onboarding

import android.graphics.drawable.Drawable
import android.os.Bundle

import com.brivitra.patientengagement.core.onboarding.OnboardingPageFragment
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.homepage.R

class CovidQuickAccessOnboardingFragment: OnboardingPageFragment() {

    override fun getTitle(): String {
        return resources.getString(R.string.wp_home_onboarding_covid_quick_access_title)
    }

    override fun getDescription(): String {
        return resources.getString(R.string.wp_home_onboarding_covid_quick_access_description)
    }

    override fun getImage(): Drawable {
        return resources.getDrawable(R.drawable.onboarding_covid_quick_access)
    }
    companion object{
        @JvmStatic
        fun newInstance(context: UserContext, isOnboardingModal: Boolean, isFirstTimeOnboarder: Boolean): CovidQuickAccessOnboardingFragment {
            val fragment = CovidQuickAccessOnboardingFragment()
            fragment.arguments = createArguments(context, isOnboardingModal, isFirstTimeOnboarder)
            return fragment
        }

        @JvmStatic
        fun createArguments(context: UserContext, isOnboardingModal: Boolean, isFirstTimeOnboarder: Boolean): Bundle {
            return OnboardingPageFragment.putArgs(context, isOnboardingModal, isFirstTimeOnboarder)
        }
    }
}
