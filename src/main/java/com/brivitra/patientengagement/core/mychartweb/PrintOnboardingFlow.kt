/*
 * Hosts print onboarding as a one-page onboarding pager and records that print onboarding has been
 * seen once the pager is dismissed.
 */
package com.brivitra.patientengagement.core.mychartweb

import android.os.Bundle
import com.brivitra.patientengagement.core.onboarding.OnboardingFragment
import com.brivitra.patientengagement.core.onboarding.OnboardingView
import com.brivitra.patientengagement.core.session.UserContext
import com.brivitra.patientengagement.core.utilities.PrintHelpers

/**
 * This class handles showing the all of the print onboarding screens.
 */
class PrintOnboardingFlow : OnboardingFragment() {

    companion object PrintOnboardingFlowFactory {

        fun newInstance(userContext: UserContext): PrintOnboardingFlow {
            val df = PrintOnboardingFlow()
            val args = Bundle()
            // The user context goes into the arguments bundle, so it survives fragment recreation.
            args.putParcelable("ONBOARDING.KEY_USER_CONTEXT", userContext)
            df.arguments = args
            return df
        }
    }

    override fun addFragmentsToViewPager(onboardingView: OnboardingView) {
        // Builds a single page with the skip button hidden and the done button shown.
        val guide = PrintOnboardingFragment.getInstance(userContext, false, true)
        onboardingView.setAdapterFragmentList(listOf(guide))
    }

    override fun handleBackNavigation(): Boolean {
        // If the base handler does not consume the back press, the pager is dismissed; either way
        // the press is reported as handled.
        if (!super.handleBackNavigation()) {
            this.onboardingView.dismissPager(false)
        }
        return true
    }

    override fun onboardingDismissed(fromUser: Boolean) {
        super.onboardingDismissed(fromUser)
        // Runs on every dismissal, whether or not the user triggered it.
        PrintHelpers.setPrintOnboardingSeen()
    }
}
