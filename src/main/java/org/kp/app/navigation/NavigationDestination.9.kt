package org.kp.app.navigation

import android.os.Parcelable

/**
 * Sealed, so a `when` over destinations can be exhaustive without an else branch. Adding a
 * subclass breaks such expressions until they handle it.
 */
sealed class NavigationDestination {

    /**
     * Each outcome is a singleton object, so it is compared by identity and carries no data.
     */
    sealed class Outcome : NavigationDestination() {
        object Cancelled : Outcome()
        object Failed : Outcome()
        object Pending : Outcome()
        object ChatTab : Outcome()
        object Completed : Outcome()


    }

    sealed class ActionDestination : NavigationDestination() {

        object ActionFirst : ActionDestination()

        object ActionSecond : ActionDestination()

        object ActionThird : ActionDestination()

        object ActionFourth : ActionDestination()

        object ActionFifth : ActionDestination()

    }

    sealed class BillingDestination2 : NavigationDestination() {
        data class LaunchGMWHubProfileSetUpScreen(
            val currentProgress: Int,
            val benefitSummaryInfo: String = "",
            val isBenefitSummaryEntitled: Boolean = true,
            val isBenefitSummaryKilled: Boolean = false,
            val isFromPEM: Boolean = false,
            val isFirstTime: Boolean = false,
            val isQuestionnairesScreen : Boolean = false
        ) : BillingDestination2()

        /**
         * Same fields as LaunchGMWHubProfileSetUpScreen but a separate type, so the two never
         * compare equal. Only currentProgress is required; isBenefitSummaryEntitled defaults to
         * true and the other flags to false.
         */
        data class LaunchGMWProfileSetUpScreen(
            val currentProgress: Int,
            val benefitSummaryInfo: String = "",
            val isBenefitSummaryEntitled: Boolean = true,
            val isBenefitSummaryKilled: Boolean = false,
            val isFromPEM: Boolean = false,
            val isFirstTime: Boolean = false,
            val isQuestionnairesScreen : Boolean = false
        ) : BillingDestination2()

        /**
         * Typed only as Parcelable, so any parcelable state is accepted and the receiver must cast
         * it.
         */
        data class LaunchGMWHealthNeedsScreen(val gmwHealthNeedsViewState: Parcelable) : BillingDestination2()

        data class LaunchGMWPcdAutoEnabledScreen(val gmwPcdViewState: Parcelable) : BillingDestination2()

        data class LaunchGmwHarrigntonHealth(
            val title: String,
            val targetFssoUrl: String,
            val analyticsTag: String
        ) : BillingDestination2()

    }

    sealed class Flow2 : NavigationDestination() {

        object DefaultScreenGroupEvent : Flow2()


    }

    sealed class AdviceEvent : NavigationDestination() {

        sealed class AdviceBaseEvent : AdviceEvent()

        data class LaunchAdvice(
            val isFirstLevel: Boolean,
            val isFromTalkWithDoctor: Boolean,
            val isFromByPhone: Boolean
        ) : AdviceEvent()
    }

        sealed class HospitalStayEvent : NavigationDestination() {
            /**
             * The name may be null.
             */
            data class LaunchHospitalStay(val subscriberProxyName: String?) :
                HospitalStayEvent()

            object HospitalStayDefaultEvent : HospitalStayEvent()
        }

        sealed class FlowDestination : NavigationDestination() {
            object DefaultSettingsEvent : FlowDestination()
            object BackSettingsEvent : FlowDestination()
        }
}
