/*
 * Declares the closed set of values that the app's navigation code passes around to name a target
 * screen, flow, action or result; nothing here navigates or checks its fields.
 * NavigationDestination is a sealed root. Each nested sealed group gathers related targets. Most
 * leaves are either a parameterless singleton object or a data class holding the arguments its
 * target needs. A caller builds a leaf and hands it on, and a when over a sealed type is
 * exhaustive without else only if every direct subclass has a branch. Objects and the plain class
 * ScreenAction.ChannelScreen compare by identity, while data classes compare by constructor
 * values.
 */
package org.kp.app.navigation

import android.location.Location
import android.net.Uri
import android.os.Parcelable
import java.io.Serializable
import java.net.URL
import java.util.ArrayList

/**
 * Sealed, so every direct subclass must be declared in this package and module. Every group here
 * is nested, so outside code names a leaf as NavigationDestination.Group.Leaf, and a when over the
 * root must cover each direct subclass or use else.
 */
sealed class NavigationDestination {
    /**
     * Holds only singleton objects. Its HelpDestination object shares its simple name with the
     * sealed group NavigationDestination.HelpDestination, so code outside this group must write
     * SimpleDestination.HelpDestination to reach the object. The two are unrelated types and never
     * equal.
     */
    sealed class SimpleDestination : NavigationDestination() {
        object SettingsDestination : SimpleDestination()

        object HelpDestination : SimpleDestination()
        object BasicAboutScreen : SimpleDestination()
        object AppointmentsTab : SimpleDestination()

        object BasicHomeScreen : SimpleDestination()
    }

    /**
     * Every member is an object, so each is one shared instance and both == and an is check match
     * it. These are not data objects, so toString yields the class name plus a hash code. Its
     * Refresh is a separate type from ScreenAction.Refresh.
     */
    sealed class ActionDestination : NavigationDestination() {
        object ActionDestinationB : ActionDestination()
        object ActionDestinationC : ActionDestination()
        object ActionDestinationE : ActionDestination()
        object AccountNav : ActionDestination()
        object ActionFirst : ActionDestination()
        object ActionSecond : ActionDestination()
        object ActionThird : ActionDestination()
        object ActionFourth : ActionDestination()
        object ActionFifth : ActionDestination()
        object PrimaryAction : ActionDestination()
        object SecondaryAction : ActionDestination()
        object TertiaryAction : ActionDestination()
        object FinalAction : ActionDestination()
        object Open : ActionDestination()
        object Close : ActionDestination()
        object Refresh : ActionDestination()
        object Exit : ActionDestination()
    }

    /**
     * A when over ActionDestination2 is exhaustive with the single AuthLoginDestination branch.
     */
    sealed class ActionDestination2 : NavigationDestination() {
        object AuthLoginDestination : ActionDestination2()
    }

    sealed class Flow2 : NavigationDestination() {
        /**
         * Flow2.DefaultScreenGroupEvent and ScreenGroupFlow.DefaultScreenGroupEvent are separate
         * singletons in unrelated groups. One never equals the other, an is check for one never
         * matches the other, and code must name the parent to pick one.
         */
        object DefaultScreenGroupEvent : Flow2()
    }

    sealed class FlowDestination : NavigationDestination() {
        /**
         * Both events are parameterless; a when over FlowDestination needs exactly these two
         * branches to be exhaustive without else.
         */
        object DefaultSettingsEvent : FlowDestination()
        object BackSettingsEvent : FlowDestination()
    }

    /**
     * The explicit constructor keyword on these data classes has no effect. Each one still gets
     * equals, hashCode, toString, copy and componentN functions built from its primary constructor
     * properties, in declaration order.
     */
    sealed class AccountCommand : NavigationDestination() {
        data class CovidResourceListActivity constructor(val careModel: Parcelable) : AccountCommand()
        /**
         * Only url and webViewTitle are required; the two flags default to false and true. So
         * LaunchGenericWebview(u, t) equals LaunchGenericWebview(u, t, false, true) but differs
         * from LaunchGenericWebview(u, t, genericUrl = false).
         */
        data class LaunchGenericWebview constructor(
            val url: String,
            val webViewTitle: String,
            val interceptionEnabled: Boolean = false,
            val genericUrl: Boolean = true,
        ) :
            AccountCommand()

        /**
         * Both are sealed and therefore abstract. Neither can be instantiated itself; an instance
         * can only come from a subclass declared in this same package and module.
         */
        sealed class LaunchInfluenzaDetail : AccountCommand()
        sealed class PendingLaunchDestination : AccountCommand()

        /**
         * navigationData is nullable but has no default, so every call must pass it, even as null;
         * the three flags default to false. For example, DashboardActivity(null).copy(isFromLogin
         * = true) keeps navigationData null and leaves toMessage and isFromNewDesign false.
         */
        data class DashboardActivity constructor(
            val navigationData: NavigationRequest?,
            val isFromLogin: Boolean = false,
            val toMessage: Boolean = false,
            val isFromNewDesign: Boolean = false,
        ) : AccountCommand()

        /**
         * Shares relId and deploymentDescriptor, in the same order, with
         * LaunchKpathMultipleApptWebview. The two are distinct types and never equal, and only
         * this one carries isNavigationFromDashBoard, which defaults to false.
         */
        data class LaunchKpathRegularApptWebview constructor(
            val relId: String,
            val deploymentDescriptor: String,
            val isNavigationFromDashBoard: Boolean = false,
        ) : AccountCommand()

        /**
         * isFromChatWithDoctor has no default, so callers must decide it explicitly.
         */
        data class ProfileSettings constructor(val isFromChatWithDoctor: Boolean) : AccountCommand()
        /**
         * These three parameterless commands are singletons; matching them by == or by an is check
         * gives the same result.
         */
        object LaunchHomeDestination : AccountCommand()
        object LaunchDefaultDestination : AccountCommand()
        object LaunchBackDestination : AccountCommand()
        data class LaunchMakeAnAppointmentWebview constructor(val relId: String) : AccountCommand()
        data class LaunchKpathMultipleApptWebview constructor(
            val relId: String,
            val deploymentDescriptor: String,
        ) : AccountCommand()

        data class LaunchPharmacyWebview constructor(
            val qrCodeWebViewTitle: String,
            val qrCodeUrl: String,
        ) : AccountCommand()

        /**
         * session is typed Any?, so this value's equals and hashCode depend on whatever object is
         * passed in. isInterimSignIn and providerId must always be supplied, while
         * isShowProgressFromMobile defaults to false.
         */
        data class LaunchFrontDoorTransparent constructor(
            val session: Any?,
            val isInterimSignIn: Boolean,
            val providerId: String?,
            val isShowProgressFromMobile: Boolean = false,
        ) :
            AccountCommand()

        data class LaunchEvisitWebview constructor(
            val relId: String,
            val deploymentDescriptor: String,
            val eVisitType: String,
        ) : AccountCommand()

        data class PreventiveCareListActivity constructor(val relationshipId: String) : AccountCommand()

        /**
         * buttonText is a plain Int, and launchedFromDashboard defaults to true, unlike most
         * defaulted flags here. So LaunchNotificationTakeOver(3) equals
         * LaunchNotificationTakeOver(3, true) and not LaunchNotificationTakeOver(3, false).
         */
        data class LaunchNotificationTakeOver constructor(
            val buttonText: Int,
            val launchedFromDashboard: Boolean = true,
        ) : AccountCommand()

        /**
         * All three fields default to null, so LaunchSplashActivity() is valid. logoutReasonCode
         * is Int?, so an omitted code (null) and a code of 0 are different values:
         * LaunchSplashActivity(logoutReasonCode = 0) does not equal LaunchSplashActivity().
         */
        data class LaunchSplashActivity constructor(
            val notificationMetaData: Serializable? = null,
            val notificationMessage: Serializable? = null,
            val logoutReasonCode: Int? = null,
        ) : AccountCommand()

        /**
         * isOnPrem is required, and deptId, though nullable, has no default, so both must be
         * passed.
         */
        data class DynamicCareGapsListActivity constructor(val isOnPrem: Boolean, val deptId: String?) :
            AccountCommand()

        /**
         * Carries a single Parcelable payload, so this value's equality and hash code are whatever
         * that payload's equals and hashCode give.
         */
        data class DynamicCareGapsDetailActivity constructor(val careGapsDetailPageData: Parcelable) :
            AccountCommand()

        /**
         * Same shape as DynamicCareGapsDetailActivity but a separate type, so values of the two
         * never compare equal, even with the same payload.
         */
        data class WaitTimeDetailActivity constructor(val waitTimeDetailPageData: Parcelable) :
            AccountCommand()
    }

    /**
     * Mixes singleton objects, data classes and an empty named companion object; only the objects
     * and data classes are BillingCommand values.
     */
    sealed class BillingCommand : NavigationDestination() {
        object LaunchDestinationF : BillingCommand()

        /**
         * All five fields are nullable and none has a default, so every call passes all five. Each
         * Boolean? field can be true, false or null, three distinct states for equality.
         */
        data class LaunchManageUsersNotificationActivity(
            val relationshipId: String?,
            val isFromApptDetails: Boolean?,
            val ncalIdentifiers: List<String>?,
            val bookingReason: String?,
            val isApptStartTimePassed: Boolean?
        ) : BillingCommand()

        /**
         * Of its eight fields, only isFromManageNotifications is non-nullable, and none has a
         * default. Its last four fields match, by name, type and order, the last four of
         * LaunchManageUsersNotificationActivity.
         */
        data class LaunchAppointmentNotificationActivity(
            val notificationRelationshipId: String?,
            val appointmentRelationshipId: String?,
            val isFromManageNotifications: Boolean,
            val remindersDataModel: Parcelable?,
            val isFromApptDetails: Boolean?,
            val ncalIdentifiers: List<String>?,
            val bookingReason: String?,
            val isApptStartTimePassed: Boolean?
        ) : BillingCommand()

        /**
         * Only isNCal is required; the other five flags default to false. Example:
         * LaunchAppointmentsList(true).copy(isReturnToDashboard = true) has isNCal and
         * isReturnToDashboard true and the remaining four flags false.
         */
        data class LaunchAppointmentsList(
            val isNCal: Boolean,
            val isFromGmw: Boolean = false,
            val isFromDoctorSelection: Boolean = false,
            val isInterimSignInLogin: Boolean = false,
            val isReturnToDashboard: Boolean = false,
            val userShouldBeLoggedIn: Boolean = false
        ) : BillingCommand()

        /**
         * Every field is nullable with no default, so a value can be built with all four null;
         * nothing here checks them.
         */
        data class LaunchNcalAppointmentDetailsActivity(
            val ncalIdentifiers: List<String>?,
            val relId: String?,
            val isAppointmentPassed: Boolean?,
            val bookingReason: String?
        ) : BillingCommand()

        data class LaunchChooseProxyScreen(
            val appointmentType: String,
            val isFromGetCare: Boolean
        ) : BillingCommand()

        /**
         * relId may be null but must still be passed; deploymentDescriptor and isFromGetCare are
         * non-null.
         */
        data class LaunchFindCareNowScreen(
            val deploymentDescriptor: String,
            val relId: String?,
            val isFromGetCare: Boolean
        ) : BillingCommand()

        data class LaunchCodeOfConductWebViewActivity(
            val title: String,
            val url: String,
            val trackAnalytics: Boolean
        ) : BillingCommand()

        /**
         * The three Boolean flags are non-null and required while both identifiers are nullable,
         * so a value can exist with neither identifier set.
         */
        data class LaunchEpicAppointmentDetailsActivity(
            val contactID: String?,
            val relId: String?,
            val isSurgery: Boolean,
            val isAppointmentPassed: Boolean,
            val isHealthClass: Boolean
        ) : BillingCommand()

        data class LaunchEpicFaqRoute(
            val webUrl: String?
        ) : BillingCommand()

        /**
         * A named, empty companion object, reachable as BillingCommand.Factory or simply
         * BillingCommand. It adds no BillingCommand value and need not be covered by a when over
         * BillingCommand. Extension functions declared on BillingCommand.Factory can be called as
         * BillingCommand.name().
         */
        companion object Factory
        object LaunchGetCareScreen : BillingCommand()
        object LaunchMessagesScreen : BillingCommand()

        /**
         * relationshipId and isNavigatingFromMedicalRecord are required;
         * isNavigationFromPVIItinerary defaults to false.
         */
        data class LaunchPastVisitsScreen(
            val relationshipId: String,
            val isNavigatingFromMedicalRecord: Boolean,
            val isNavigationFromPVIItinerary: Boolean = false
        ) : BillingCommand()

        object LaunchProfileScreen : BillingCommand()
        /**
         * Both flags are required, so the caller states each one explicitly; a value with both
         * true is accepted here.
         */
        data class LaunchScheduleAppointmentWebViewActivity(
            val isFromGetCare: Boolean,
            val isFromMessages: Boolean
        ) : BillingCommand()

        /**
         * This and LaunchReScheduleHealthClassWebViewActivity each wrap one non-null Parcelable.
         * They are distinct types, and each one's equality follows its payload's equals.
         */
        data class LaunchReScheduleAppointmentWebViewActivity(val ncalRescheduleWebviewUrlModel: Parcelable) : BillingCommand()
        data class LaunchReScheduleHealthClassWebViewActivity(val ncalRescheduleHealthClassModel: Parcelable) : BillingCommand()
        object LaunchSettingsScreen : BillingCommand()
        /**
         * All four fields are non-null Strings with no defaults, so each call must supply every
         * one. LaunchSurgeryInstructionsWebViewActivity has its own four Strings in a different
         * order.
         */
        data class LaunchSurgeryChecklistWebViewActivity(
            val regionName: String,
            val surgeryChecklistURL: String,
            val surgeryChecklistWebHeader: String,
            val relationshipId: String
        ) : BillingCommand()

        data class LaunchSurgeryInstructionsWebViewActivity(
            val surgicalServiceTitle: String,
            val region: String,
            val location: String,
            val surgeryInstructionsWebHeader: String
        ) : BillingCommand()

        /**
         * Because this is a data class, its equals and hashCode call java.net.URL's equals and
         * hashCode, which compare hosts by resolved address and can perform a name lookup. url may
         * also be null, and null compares equal only to null.
         */
        data class LaunchVideoVisitConsentForGuestFromURL(val url: URL?) : BillingCommand()
        data class LaunchViewMyHomePageWebActivity(val webUrl: String?) : BillingCommand()
        /**
         * appointmentInfo may be null, but userName is non-null and required.
         */
        data class LaunchVideoVisitNowConsent(
            val appointmentInfo: Parcelable?,
            val userName: String
        ) : BillingCommand()

        /**
         * encryptedCsnId is the only non-null field; the other six are nullable without defaults.
         * Dates and times are kept as plain Strings, so no parsing or format check happens when
         * the value is built.
         */
        data class LaunchRescheduleAppointmentWebView(
            val encryptedCsnId: String,
            val relationshipId: String?,
            val bookingId: String?,
            val visitType: String?,
            val appointmentDate: String?,
            val appointmentTime: String?,
            val isHealthClass: Boolean?
        ) : BillingCommand()
        /**
         * This and the four objects after it are parameterless singletons, matched by identity.
         */
        object LaunchScheduleAppointmentAccessDeniedActivity : BillingCommand()
        object LaunchScheduleHealthClass : BillingCommand()
        object ContactCareTeamScreen : BillingCommand()
        object PexipNonProdEnvironmentSelector : BillingCommand()
        object MyChartSchedulingTicketKey : BillingCommand()

    }

    /**
     * The group's only member is Closed, so a when over SingleDestination is exhaustive with one
     * branch.
     */
    sealed class SingleDestination : NavigationDestination() {
        object Closed : SingleDestination()
    }

    /**
     * Two singletons; a when over ModalDestination needs both branches, or else, to be exhaustive.
     */
    sealed class ModalDestination : NavigationDestination() {
        object ModalFirst : ModalDestination()
        object ModalSecond : ModalDestination()
    }

    /**
     * Five singletons carrying no data, so receivers can tell them apart only by type or identity.
     * Adding a sixth makes every exhaustive when over Outcome that lacks else fail to compile.
     */
    sealed class Outcome : NavigationDestination() {
        object Cancelled : Outcome()
        object Failed : Outcome()
        object Pending : Outcome()
        object ChatTab : Outcome()
        object Completed : Outcome()
    }

    //Channel
    sealed class Channel : NavigationDestination() {
        /**
         * Channel.Default and BalanceDestination.Default are unrelated singletons with the same
         * simple name, so code must qualify them by group.
         */
        object Default : Channel()
    }

    sealed class AppointmentDestination : NavigationDestination() {
        /**
         * This and LaunchBaseEmpty2 are abstract but not sealed, so their subclasses may be
         * declared outside this package and module. A when over AppointmentDestination must still
         * give each of them an is branch, or use else, to be exhaustive.
         */
        abstract class LaunchBaseEmpty : AppointmentDestination()
        object LaunchGuestPayRegionSelector : AppointmentDestination()
        object LaunchMedicalBillsHelpScreen : AppointmentDestination()
        object LaunchNonGuarantorScreen : AppointmentDestination()
        abstract class LaunchBaseEmpty2 : AppointmentDestination()
        /**
         * Both Strings are required, and targetUrl is stored as given, with no check.
         */
        data class LaunchBenefitsClaims(
            val title: String,
            val targetUrl: String
        ) : AppointmentDestination()

        /**
         * userShouldBeLoggedIn defaults to true here, whereas LaunchFrontDoorPayBillsScreen has no
         * default and must be told.
         */
        data class LaunchInterstitialGuestPay(
            val targetUrl: String,
            val userShouldBeLoggedIn: Boolean = true
        ) : AppointmentDestination()

        data class LaunchFrontDoorPayBillsScreen(
            val userShouldBeLoggedIn: Boolean
        ) : AppointmentDestination()

        data class LaunchMedicalBillsHelpCategoryScreen(
            val category: String
        ) : AppointmentDestination()

        /**
         * Category, question and answer are carried as given. Equality compares all three, so the
         * same question under another category is a different value.
         */
        data class LaunchMedicalBillsQuestionAndAnswerScreen(
            val category: String,
            val question: String,
            val answer: String
        ) : AppointmentDestination()

        data class LaunchMedicalPaymentHistoryScreen(
            val userMigrationStatus: Boolean
        ) : AppointmentDestination()

        /**
         * The fully qualified android.os.Parcelable names the same type as the imported Parcelable
         * used elsewhere in this file.
         */
        data class LaunchRemainingBalanceScreen(
            val remainingBalanceDueInfo: android.os.Parcelable,
            val hasOnlyStatementCharges: Boolean
        ) : AppointmentDestination()
    }

    sealed class BillPay : NavigationDestination() {
        object MyChartBillPay : BillPay()
        object PaymentPlanBalance : BillPay()
    }

    sealed class ClaimsDestination : NavigationDestination() {
        /**
         * userShouldBeLoggedIn defaults to true and returnToDashboard is required, so
         * LaunchContactUs(false) equals LaunchContactUs(false, true).
         */
        data class LaunchContactUs(
            val returnToDashboard: Boolean,
            val userShouldBeLoggedIn: Boolean = true
        ) : ClaimsDestination()
    }

    sealed class DocumentsDestination : NavigationDestination() {
        object Benefits : DocumentsDestination()
        object BillingAndClaims : DocumentsDestination()

        /**
         * The first five parameters are required, docPrefData included even though it is nullable;
         * the last five have defaults. proxyRelationShipId is nullable yet defaults to an empty
         * string, so omitting it and passing null give values that are not equal.
         */
        data class LaunchSecureWebView(
            val title: String,
            val targetUrl: String,
            val analyticsTag: String,
            val docPrefData: String?,
            val featureName: String,
            val proxyRelationShipId: String? = "",
            val isWellnessBenefits: Boolean = false,
            val isBenefitsForSelfFundedUser: Boolean = false,
            val launchFrom: String = "",
            val isGmwFlow: Boolean = false
        ) : DocumentsDestination()

        /**
         * Unlike LaunchSecureWebView, every parameter here is required, launchFrom included.
         */
        data class LaunchFssoWebView(
            val title: String,
            val targetFssoUrl: String,
            val analyticsTag: String,
            val launchFrom: String
        ) : DocumentsDestination()

        /**
         * searchCategory is any Serializable or null, and equality uses that object's equals.
         */
        data class LaunchPopularSearches(
            val searchCategory: Serializable?
        ) : DocumentsDestination()

        object PendingClaims : DocumentsDestination()
    }

    sealed class BillingDestination : NavigationDestination() {
        object TestUserDestinationA : BillingDestination()
        /**
         * environmentTitle is the only field, so two values are equal exactly when their titles
         * are equal.
         */
        data class SelectTestUser(
            val environmentTitle: String
        ) : BillingDestination()
    }

    sealed class BalanceDestination : NavigationDestination() {
        object LaunchHowCanWeHelpYou : BalanceDestination()

        data class LaunchFilterDoctorResultsActivity(
            val userShouldBeLoggedIn: Boolean
        ) : BalanceDestination()

        /**
         * Thirteen parameters, of which only isOtherClinicianTab has a default, so the other
         * twelve must be supplied on every call. Boolean? fields such as isRescheduleFlow and
         * isConfidentialFlow allow null as a third state, and null differs from false in equality.
         */
        data class LaunchAppointmentSlotting(
            val appointmentData: Parcelable?,
            val isBookSoonestAvailableAppointment: Boolean,
            val isFromHomePage: Boolean,
            val proxyId: String?,
            val patientGender: String?,
            val patientAge: Int?,
            val appliedClinicians: String?,
            val isFromHomeSlottingPage: Boolean,
            val ptPrimaryFacilityData: Parcelable?,
            val isRescheduleFlow: Boolean?,
            val oldAppointmentData: Parcelable?,
            val isConfidentialFlow: Boolean?,
            val isOtherClinicianTab:Boolean = false
        ) : BalanceDestination()

        /**
         * All thirteen fields are nullable and none has a default, so a caller must pass every
         * one, even if only as null. Nothing here requires any of them to be set.
         */
        data class LaunchAppointmentConfirmationPageActivity(
            val careTeamMemberItem: Parcelable?,
            val proxyName: String?,
            val comments: String?,
            val patientInstructions: String?,
            val address: String?,
            val appointmentReminderTxt: String?,
            val zipCode: String?,
            val confirmAppointmentData: Serializable?,
            val isRescheduleFlow: Boolean?,
            val isConfirmationFlow: Boolean?,
            val confirmationTitle: String?,
            val confirmationDesc: String?,
            val confirmationAdaLabel: String?
        ) : BalanceDestination()

        /**
         * regionID may be null but, having no default, must be passed.
         */
        data class LaunchDisclaimerActivity(
            val userShouldBeLoggedIn: Boolean,
            val regionID: String?
        ) : BalanceDestination()

        /**
         * providerId is String? here, while LaunchDestination.LaunchLogin declares providerId as a
         * non-null String. Passing this value on to LaunchLogin therefore needs a null check or
         * fallback first.
         */
        data class LaunchDoctorSelectionActivity(val signInTarget: String, val providerId: String?) :
            BalanceDestination()

        /**
         * Thirteen fields and no defaults. isGeoLocationAllowed and lastLocation are independent,
         * since nothing here ties a null location to a false flag, so any combination can be
         * built.
         */
        data class LaunchDoctorSearchResultActivity(
            val userShouldBeLoggedIn: Boolean,
            val selectedRegionId: String,
            val searchText: String?,
            val providerType: String?,
            val planType: String?,
            val practiceArea: String?,
            val selectedLocation: String?,
            val searchKeyword: String?,
            val isGeoLocationAllowed: Boolean,
            val lastLocation: Location?,
            val isAwayFromHome: Boolean,
            val zipCode: String?,
            val freeSearchText: String?
        ) :
            BalanceDestination()

        /**
         * position defaults to null, but the next parameter, userShouldBeLoggedIn, has no default.
         * A call that leaves out position must name userShouldBeLoggedIn, for example
         * LaunchDoctorDetail(id, true, userShouldBeLoggedIn = false). The three trailing flags
         * default to false.
         */
        data class LaunchDoctorDetail(
            val careTeamResourceId: String?,
            val isShowOneDoctor: Boolean,
            val position: Int? = null,
            val userShouldBeLoggedIn: Boolean,
            val selectDoctorSuccessful: Boolean = false,
            val fromSelectDoctorFlow: Boolean = false,
            val fromViewMyLocationsClick: Boolean = false
        ) : BalanceDestination()

        /**
         * oldAppointmentData has a default yet sits before the required ptPrimaryFacilityData, so
         * skipping it means naming the later arguments. isBookSoonestAvailableAppointment is
         * Boolean? defaulting to false, so an explicit null is a distinct value.
         * availableClinicians is non-null and defaults to an empty string.
         */
        data class LaunchConfidentialAppointment(
            val proxyIndex: Int,
            val appointmentData: Parcelable?,
            val showSlottingPage: Boolean,
            val isFromHomePage: Boolean,
            val isFromHomeSlottingPage: Boolean,
            val proxyId: String?,
            val patientAge: Int?,
            val isRescheduleFlow: Boolean?,
            val oldAppointmentData: Parcelable? = null,
            val ptPrimaryFacilityData: Parcelable?,
            val isBookSoonestAvailableAppointment: Boolean? = false,
            val availableClinicians: String = ""
        ) : BalanceDestination()

        object Default : BalanceDestination()
        /**
         * All five flags are required, with no defaults.
         */
        data class LaunchLocationSearch(
            val userShouldBeLoggedIn: Boolean,
            val isFromGMW: Boolean,
            val isPCPForChild: Boolean,
            val isSelectDoctorSuccessful: Boolean,
            val isReturnToDashboard: Boolean
        ) : BalanceDestination()

        /**
         * careTeam holds the list reference it is given. Later changes to that list also change
         * this value's equals and hashCode results.
         */
        data class LaunchSearchFilter(
            val careTeam: List<Parcelable>?,
            val proxyId: String,
            val patientGender: String?,
            val patientAge: Int?,
            val medicareStatus: Boolean,
            val ptPrimaryFacility: Parcelable?
        ) : BalanceDestination()

        /**
         * Every field is nullable and required, and this value carries no flags.
         */
        data class LaunchScheduleAppointmentsActivity(
            val appointmentData: Parcelable?,
            val proxyId: String?,
            val patientGender: String?,
            val patientAge: Int?,
            val ptPrimaryFacilityData: Parcelable?,
            val appliedClinicians: String?
        ) : BalanceDestination()

        /**
         * Fifteen parameters, the first ten matching LaunchConfidentialAppointment in name, type
         * and order. There is no shared supertype other than BalanceDestination, so converting one
         * into the other means copying fields by hand. availableClinicians is String? here but
         * non-null in LaunchConfidentialAppointment.
         */
        data class LaunchAppointmentReview(
            val proxyIndex: Int,
            val appointmentData: Parcelable?,
            val showSlottingPage: Boolean,
            val isFromHomePage: Boolean,
            val isFromHomeSlottingPage: Boolean,
            val proxyId: String?,
            val patientAge: Int?,
            val isRescheduleFlow: Boolean?,
            val oldAppointmentData: Parcelable? = null,
            val ptPrimaryFacilityData: Parcelable?,
            val isConfidentialFlow: Boolean?,
            val isAppointmentConfidential: Boolean? = false,
            val isBookSoonestAvailableAppointment: Boolean? = false,
            val availableClinicians: String? = "",
            val currentAppointmentData: Parcelable? = null
        ) : BalanceDestination()
    }

    /**
     * This sealed group shares its simple name with the object SimpleDestination.HelpDestination.
     * Inside NavigationDestination, but outside SimpleDestination's body, an unqualified
     * HelpDestination names this group.
     */
    sealed class HelpDestination : NavigationDestination() {
        object LaunchDefault : HelpDestination()
        /**
         * LaunchDmc() is valid, with isGmwFlow false.
         */
        data class LaunchDmc(
            val isGmwFlow: Boolean = false
        ) : HelpDestination()

        data class LaunchMemberCheckIn(
            val relId: String
        ) : HelpDestination()
    }

    sealed class ApiLogEvent : NavigationDestination() {
        /**
         * Although nested in ApiLogEvent, this sealed class extends NavigationDestination
         * directly. A when over ApiLogEvent does not involve it, while an exhaustive when over
         * NavigationDestination must cover it.
         */
        sealed class ApiLogBase : NavigationDestination()
        object ApiLogStart : ApiLogEvent()

        /**
         * apiLogId is a Long, so ApiLogDetails(7L) == ApiLogDetails(7L); two values differ only by
         * id.
         */
        data class ApiLogDetails(
            val apiLogId: Long
        ) : ApiLogEvent()

        object ApiLogClear : ApiLogEvent()
        object ApiLogExport : ApiLogEvent()
        object ApiLogShare : ApiLogEvent()
        object ApiLogFilter : ApiLogEvent()
        object ApiLogRefresh : ApiLogEvent()
        object ApiLogSort : ApiLogEvent()
        object ApiLogOpen : ApiLogEvent()
        object ApiLogCancel : ApiLogEvent()
        object ApiLogRetry : ApiLogEvent()
        object ApiLogReset : ApiLogEvent()
        object ApiLogClose : ApiLogEvent()
    }

    sealed class BillingDestination2 : NavigationDestination() {
        /**
         * This and LaunchGMWProfileSetUpScreen have identical parameter lists and defaults, yet
         * they are distinct types. Equal arguments still give unequal values, and each needs its
         * own when branch. Only currentProgress is required, and nothing here bounds it.
         */
        data class LaunchGMWHubProfileSetUpScreen(
            val currentProgress: Int,
            val benefitSummaryInfo: String = "",
            val isBenefitSummaryEntitled: Boolean = true,
            val isBenefitSummaryKilled: Boolean = false,
            val isFromPEM: Boolean = false,
            val isFirstTime: Boolean = false,
            val isQuestionnairesScreen : Boolean = false
        ) : BillingDestination2()

        data class LaunchGMWProfileSetUpScreen(
            val currentProgress: Int,
            val benefitSummaryInfo: String = "",
            val isBenefitSummaryEntitled: Boolean = true,
            val isBenefitSummaryKilled: Boolean = false,
            val isFromPEM: Boolean = false,
            val isFirstTime: Boolean = false,
            val isQuestionnairesScreen : Boolean = false
        ) : BillingDestination2()

        data class LaunchGMWHealthNeedsScreen(val gmwHealthNeedsViewState: Parcelable) : BillingDestination2()
        data class LaunchGMWPcdAutoEnabledScreen(val gmwPcdViewState: Parcelable) : BillingDestination2()
        /**
         * Holds the same first three fields as DocumentsDestination.LaunchFssoWebView, without
         * launchFrom; the two are unrelated types.
         */
        data class LaunchGmwHealthEvent(
            val title: String,
            val targetFssoUrl: String,
            val analyticsTag: String
        ) : BillingDestination2()
    }

    sealed class AdviceEvent : NavigationDestination() {
        /**
         * A sealed subgroup of AdviceEvent and therefore abstract; its own subclasses must be
         * declared in this package and module.
         */
        sealed class AdviceBaseEvent : AdviceEvent()
        /**
         * All three flags are required.
         */
        data class LaunchAdvice(
            val isFirstLevel: Boolean,
            val isFromTalkWithDoctor: Boolean,
            val isFromByPhone: Boolean
        ) : AdviceEvent()
    }

    sealed class HospitalStayEvent : NavigationDestination() {
        /**
         * subscriberProxyName may be null but must be passed.
         */
        data class LaunchHospitalStay(val subscriberProxyName: String?) :
            HospitalStayEvent()

        object HospitalStayDefaultEvent : HospitalStayEvent()
    }

    /* ------------------------------------------------------------
     * Insurance Destinations
     * ------------------------------------------------------------ */
    sealed class InsuranceDestination : NavigationDestination() {
        /**
         * An empty, unnamed companion object, reachable as InsuranceDestination.Companion. It is
         * not an InsuranceDestination value and need not appear in a when.
         */
        companion object
        /**
         * Same seven parameters, in the same order, as LaunchPharmacyLocatorList, but a separate
         * type; the three trailing fields are nullable and required.
         */
        data class LaunchDepartmentList(
            val regionOfMembership: String,
            val departmentLabel: String,
            val departmentType: String,
            val searchOnly: Boolean,
            val flow: String?,
            val pickupPharmacyButtonText: String?,
            val spduTimeDisclaimerText: String?
        ) : InsuranceDestination()

        data class LaunchPharmacyLocatorList(
            val regionOfMembership: String,
            val departmentLabel: String,
            val departmentType: String,
            val searchOnly: Boolean,
            val flow: String?,
            val pickupPharmacyButtonText: String?,
            val spduTimeDisclaimerText: String?
        ) : InsuranceDestination()

        /**
         * Every field is non-null and required, whereas LaunchDepartmentList declares flow and
         * spduTimeDisclaimerText as nullable. Carrying those fields over from a list value needs
         * null handling.
         */
        data class LaunchDepartmentDetail(
            val department: Serializable,
            val typeParamName: String,
            val searchOnly: Boolean,
            val flow: String,
            val spduTimeDisclaimerText: String
        ) : InsuranceDestination()

        /**
         * presetFilterList holds the ArrayList reference passed in, so changing that list
         * afterwards changes this value's equals and hashCode results. isLoginRequired defaults to
         * true.
         */
        data class LaunchLocator(
            val presetFilterList: ArrayList<String>?,
            val isLoginRequired: Boolean = true
        ) : InsuranceDestination()

        /**
         * department and spduTimeDisclaimerText are required; isShowSelectPharmacy defaults to
         * false and pickupPharmacyButtonText to null.
         */
        data class LaunchNewPharmacyDetail(
            val department: Serializable,
            val spduTimeDisclaimerText: String,
            val isShowSelectPharmacy: Boolean = false,
            val pickupPharmacyButtonText: String? = null
        ) : InsuranceDestination()

        /**
         * facilityId is a non-null Int, while WayfindingCommand.LaunchWayfindingEntryScreen takes
         * facilityID as Int?. A value flows from here to there directly, but not back without a
         * null check.
         */
        data class LaunchFacilityDetail(
            val userShouldBeLoggedIn: Boolean,
            val facilityDetailsNavigationModel: Parcelable?,
            val facilityId: Int
        ) : InsuranceDestination()

        /**
         * searchText and pickupPharmacyButtonText may be null, the other three are non-null, and
         * none has a default.
         */
        data class LaunchPharmacySearch(
            val searchOnly: Boolean,
            val prescriptionOrderFlow: Boolean,
            val spduTimeDisclaimerText: String,
            val searchText: String?,
            val pickupPharmacyButtonText: String?
        ) : InsuranceDestination()
    }

    sealed class LaunchDestination : NavigationDestination() {
        object DefaultLaunch : LaunchDestination()
        object MemberBlockerKey : LaunchDestination()

        /**
         * All six parameters are required, with providerId non-null; the four after it may be
         * null.
         */
        data class LaunchLogin(
            val signInTarget: String,
            val providerId: String,
            val pushNotificationMessage: Serializable?,
            val pushNotificationMetaData: Serializable?,
            val loginSource: String?,
            val deepLink: String?,
        ) : LaunchDestination()

        /**
         * This and LaunchCAFHBlockerScreen share one Boolean field, isAfterLogin, but are distinct
         * types, so the same flag gives unequal values.
         */
        data class LaunchPEMBlockerScreen(val isAfterLogin: Boolean) : LaunchDestination()
        object StaticScreenRoute : LaunchDestination()
        data class NavigateBackRoute(val finishCurrentScreen: Boolean) : LaunchDestination()
        data class LaunchCAFHBlockerScreen(val isAfterLogin: Boolean) : LaunchDestination()

        /**
         * Both lists are non-null, required and stored as given.
         * ScreenAction.LaunphoneNumberMismatchInterrupt has fields of the same types but declares
         * contactMismatchPhoneNumbers nullable.
         */
        data class LaunchGlobalConsentPrompt(
            val globalConsentPrompts: List<Pair<String, String>>,
            val navigationDataExtra: Any?,
            val contactMismatchPhoneNumbers: List<String>,
        ) : LaunchDestination()
    }

    sealed class AccountDestination : NavigationDestination() {
        object DefaultExternal : AccountDestination()
        data class LaunchLearnMoreScreen(
            val mmrUrlEndpoint: String,
            val mmrLearnMoreRouting: String
        ) : AccountDestination()

        /**
         * MMRItem and MedicalRecordDetail have the same three String fields in the same order but
         * are separate types, so equal arguments give unequal values.
         */
        data class MMRItem(
            val type: String,
            val proxyId: String,
            val relationshipId: String
        ) :
            AccountDestination()

        data class LaunchMMRPapActivity(
            val relId: String,
            val finishActivityOnBackPress: Boolean
        ) : AccountDestination()

        /**
         * Has the same two fields as LaunchImmunizationNewScreen, yet the two are distinct types
         * and never equal.
         */
        data class LaunchImmunizationsScreen(
            val proxyId: String,
            val relationshipId: String
        ) :
            AccountDestination()

        data class LaunchImmunizationNewScreen(
            val proxyId: String,
            val relationshipId: String
        ) :
            AccountDestination()

        data class LaunchLettersScreen(val relationshipId: String, val deploymentDescriptor: String) :
            AccountDestination()

        /**
         * Holds the same three Strings as CovidVaccinationRecord but in another order: here
         * webViewTitle, webUrl, relID, and there relID, webViewTitle, webUrl. Passing the same
         * positional arguments to both would put them in different fields, which named arguments
         * avoid.
         */
        data class HealthCareReminder(
            val webViewTitle: String,
            val webUrl: String,
            val relID: String
        ) : AccountDestination()

        data class LaunchEyewearPrescriptionScreen(
            val proxyName: String,
            val relationshipId: String
        ) : AccountDestination()

        /**
         * immunizationKeys may be null, which is a different value from an empty list.
         */
        data class VaccinationRecordKey(val immunizationKeys: List<String>?) : AccountDestination()
        data class MedicalRecordDetail(val type: String, val proxyId: String, val relationshipId: String) : AccountDestination()

        data class CovidVaccinationRecord(
            val relID: String,
            val webViewTitle: String,
            val webUrl: String
        ) : AccountDestination()

        /**
         * Another empty unnamed companion, reachable as AccountDestination.Companion and not
         * itself a destination.
         */
        companion object
    }

    sealed class ScreenDestination: NavigationDestination() {
        /**
         * featureId defaults to an empty string rather than being nullable.
         */
        data class MedicalRecordProxyListActivity(val featureId: String = ""): ScreenDestination()
        data class LaunchQuestionnairesScreen(val relationshipId: String, val title : String): ScreenDestination()
        data class LaunchTestResultsScreen(val relationshipId: String, val proxyName : String, val deploymentDescriptor: String): ScreenDestination()
        data class LaunchUpComingTestsScreen(val relationshipId: String, val deploymentDescriptor: String): ScreenDestination()
        data class LaunchPersonalActionPlanScreen(val relationshipId: String): ScreenDestination()

        data class LaunchShareMyRecordScreen(val relationshipId: String, val deploymentDescriptor: String): ScreenDestination()
        data class LaunchRomiScreen(val proxyName : String, val relationshipId: String, val myChat: Boolean): ScreenDestination()

        /**
         * shouldInterceptToPAPScreen is required, isPem defaults to false, and
         * pushNotificationInfo is any Serializable or null.
         */
        data class LaunchMedicalRecordItemsScreen(val proxyId: String, val pushNotificationInfo:Serializable?, val shouldInterceptToPAPScreen : Boolean,val isPem: Boolean = false)  : ScreenDestination()
        data class LaunchRomiItemDetailActivity(val relID: String,val medicalRequesiItemId:String, val webUrl: String, val webScreenId: String): ScreenDestination()
        /**
         * ScreenDestination.EmptyScreen and ScreenAction.EmptyScreen are distinct singletons, so
         * one never matches a branch for the other.
         */
        object EmptyScreen: ScreenDestination()
    }

    sealed class ChatRoute : NavigationDestination() {
        /**
         * relId is nullable yet defaults to an empty string, so Chat() and Chat(null) are
         * different values.
         */
        data class Chat(val relId: String? = "") : ChatRoute()

        /**
         * Only screenTitle is required. The entry type defaults to
         * ChatWithKPEntryTypes.NotDefined, and relId, non-null here, defaults to an empty string.
         */
        data class ChatProxyPicker(val screenTitle: String, val chatWithKPEntryTypes: ChatWithKPEntryTypes = ChatWithKPEntryTypes.NotDefined, val relId: String = "") : ChatRoute()
        /**
         * Unlike ChatProxyPicker, both fields are required.
         */
        data class ClickToChat(val chatWithKPEntryTypes: ChatWithKPEntryTypes, val relId: String) : ChatRoute()
        object ChatDisabled : ChatRoute()
        /**
         * fileId alone may be null; imageUri, isFromUser and fileName must always be given.
         */
        data class EnlargeImageView(val imageUri: Uri, val isFromUser: Boolean, val fileName: String, val fileId: String?) : ChatRoute()
        /**
         * Four Strings in the order content, hyperlink, endpoint, title. QuestionaryPage lists the
         * same three language-help fields in the order content, endpoint, hyperlink, so copying
         * them across by position would swap two.
         */
        data class LanguageHelp(val languageHelpContent: String, val languageHelpHyperLink: String, val languageHelpEndPoint: String, val languageHelpTitle: String) : ChatRoute()
        object ChatHome : ChatRoute()
        /**
         * Nine parameters with no defaults. questionnaireList may be null and is otherwise held by
         * reference, so later changes to that list change this value's equals result.
         */
        data class QuestionaryPage(val routing: MemberChatRouting, val chatWithKPEntryTypes: ChatWithKPEntryTypes, val questionnaireList: ArrayList<Parcelable>?, val screenTitle: String, val footerText: String, val relId: String, val languageHelpContent: String, val languageHelpEndPoint: String, val languageHelpHyperLink: String) : ChatRoute()

        /**
         * Empty unnamed companion, reachable as ChatRoute.Companion.
         */
        companion object
    }

    // Message destinations
    sealed class MessageDestination : NavigationDestination() {
        /**
         * MessageDestination mixes this singleton, a sealed subgroup, an abstract class and data
         * classes.
         */
        object DefaultMessageScreen : MessageDestination()

        // Abstract message screen base
        sealed class MessageScreenBase : MessageDestination()

        /**
         * Abstract but not sealed, so its subclasses may be declared outside this module. A when
         * over MessageDestination must still give it an is branch, or use else, to be exhaustive.
         */
        abstract class AbstractMessageDestination : MessageDestination()

        // with parameters
        data class LaunchInboxMessagesListScreen(
            val selectedProxyName: String,
            val relationshipId: String,
        ) : MessageDestination()

        /**
         * LaunchInboxMessagesListScreen, this class and LaunchDraftMessagesListScreen have the
         * same two fields but are distinct types, so which list a value stands for is carried by
         * its type, not by a field.
         */
        data class LaunchSentMessagesListScreen(
            val selectedProxyName: String,
            val relationshipId: String,
        ) : MessageDestination()

        data class LaunchDraftMessagesListScreen(
            val selectedProxyName: String,
            val relationshipId: String,
        ) : MessageDestination()

        data class MessageMyChartScreen(
            val sourceName: String,
        ) : MessageDestination()

        /**
         * Both flags are required.
         */
        data class MessageTypeSelectorScreen(
            val isFromGetCare: Boolean,
            val isFromNewDesign: Boolean,
        ) : MessageDestination()

        // Create message screen with parameters
        data class LaunchCreateMessageScreen(
            val messageType: String,
            val isFromDoctorSelection: Boolean = false,
            val isInterimSignInLogin: Boolean = false,
            val isReturnToDashboard: Boolean = false,
            val userShouldBeLoggedIn: Boolean = false,
            val isFromNewDesign: Boolean = false,
            val messageId: Int? = null,
            val relationshipId: String? = null,
            val isFromDraft: Boolean = false,
            val isFromGetCare: Boolean = false,
        ) : MessageDestination()

        /**
         * LaunchCreateMessageScreen needs only messageType, with nine defaulted parameters, and
         * this class takes only messageType. LaunchReplyMessageScreen has thirteen parameters and
         * no defaults, so every reply call must pass them all.
         */
        data class LaunchComposeEpicScreen(
            val messageType: String,
        ) : MessageDestination()

        // Reply message screen with full parameters
        data class LaunchReplyMessageScreen(
            val messageType: String,
            val isFromDoctorSelection: Boolean,
            val isInterimSignInLogin: Boolean,
            val isReturnToDashboard: Boolean,
            val userShouldBeLoggedIn: Boolean,
            val isFromNewDesign: Boolean,
            val messageId: Int?,
            val parentMessageId: Int?,
            val relationshipId: String?,
            val systemId: String?,
            val hasAttachment: Boolean,
            val isFromDraft: Boolean,
            val selectedProxy: String?,
        ) : MessageDestination()

        /**
         * Equality compares messageNum and folder, so the same number in another folder is a
         * different value.
         */
        data class MessageDetailsScreen(
            val messageNum: Int,
            val folder: String,
        ) : MessageDestination()

        /**
         * The two indexes are plain Ints with no range check here; selectedRecipient may be null.
         */
        data class LaunchRecommendationsScreen(
            val selectedCategoryIndex: Int,
            val selectedSubCategoryIndex: Int,
            val selectedRecipient: String?,
        ) : MessageDestination()
    }

    sealed class PaperlessRoute: NavigationDestination() {
        /**
         * navigationDataExtra is typed Any?, so equality depends on that object's equals;
         * promptPath is required.
         */
        data class LaunchPaperlessPrompt(val promptPath: String,
                                         val navigationDataExtra: Any?) : PaperlessRoute()
    }

    sealed class ClaimRoute: NavigationDestination() {
        data class LaunchBestPractices(val claimNumber: String?): ClaimRoute()

        /**
         * All four fields are nullable and required, and fileNamesList is held by reference.
         */
        data class LaunchEditImageScreen(val filePath: String?,
                                         val fileName: String?,
                                         val claimId: String?,
                                         val fileNamesList: ArrayList<String>?): ClaimRoute()

        data class LaunchPendingClaimsAddInfo(val rfiClaim: Serializable?): ClaimRoute()
        data class LaunchSelectedImagePreviewScreen(val imageUrl: String?,
                                                    val imageName: String?): ClaimRoute()
    }

    /**
     * LaunchDestination2 is separate from LaunchDestination, and their members share no supertype
     * below NavigationDestination.
     */
    sealed class LaunchDestination2: NavigationDestination() {
        object LaunchOrderByRxNumberActivity: LaunchDestination2()
        data class AddressList(val isFromLandingScreen: Boolean): LaunchDestination2()
        /**
         * Both fields are nullable; hasRefillablePrescriptions as Boolean? allows null as a third
         * state.
         */
        data class FilterMedList(val medicationFilters: Parcelable?, val hasRefillablePrescriptions: Boolean?): LaunchDestination2()

        /**
         * Every parameter has a default, so LandingScreenRoute() with no arguments is valid;
         * equality compares all eight fields.
         */
        data class LandingScreenRoute(val skipLandingScreen: Boolean = false, val refillablePrescriptionsCount: Int = 0, val navigationFlow: Parcelable? = null, val rxNumber: String? = null, val isL1TakeOverDismissed: Boolean? = null, val isGmwFlow: Boolean = false, val orderId: String? = null, val isMedListDeeplinkFlow: Boolean = false): LaunchDestination2()
        data class LaunchDayFrequencyTypeActivity(val frequencyUserPreferences: Parcelable?): LaunchDestination2()
        /**
         * selectedDoctors is non-null, and an empty list is a valid value.
         */
        data class LaunchMedListPrescribedByActivity(val selectedDoctors: List<String>): LaunchDestination2()
        data class LaunchNewMobileNumberActivity(val rxNumber: String): LaunchDestination2()
        /**
         * All five fields are required and non-null.
         */
        data class LaunchOrderDetailsActivity(
            val orderId : String,
            val isSelf: Boolean,
            val relID: String,
            val relation: String,
            val isFromOrderFlow: Boolean
        ): LaunchDestination2()

        /**
         * crudType is a plain Int with no range check here; addressLabel and isDefaultAddress
         * default to null.
         */
        data class PharmacyAddressRoute(val crudType: Int,
                                                          val addressLabel: String? = null,
                                                          val isDefaultAddress: Boolean? = null): LaunchDestination2()

        /**
         * This and the next two objects are parameterless singletons that differ only by type.
         */
        object StaticScreenRouteJ: LaunchDestination2()
        object StaticScreenRouteK : LaunchDestination2()
        object StaticScreenRouteL: LaunchDestination2()

        data class SetReminderActivity(val detail: Parcelable?) : LaunchDestination2()

        /**
         * Every flag defaults to false and the count to zero, so MedicationListEvent() with no
         * arguments is a valid destination.
         */
        data class MedicationListEvent @JvmOverloads constructor(
            val isLandingScreenActionItemFlow: Boolean = false,
            val refillablePrescriptionsCount: Int = 0,
            val recentRxTransferFlow: Boolean = false,
            val isOrderConfirmationFlow: Boolean = false,
            val isAutoRefillBannerVisibleFromOrderConfirmation: Boolean = false,
            val isFromSetUpAutoRefill: Boolean = false,
            val popCartScreen: Boolean = false
        ) : LaunchDestination2()

        /**
         * digitalOrderStatus alone may be null; the other four fields are required and non-null.
         */
        data class OrderStatusList(
            val isSelf: Boolean,
            val relId: String,
            val relation: String,
            val digitalOrderStatus: String?,
            val isOrderStatusApiFailed: Boolean
        ) : LaunchDestination2()
        data class LaunchRxAppearanceActivity(val detail: Parcelable?) : LaunchDestination2()
        data class LaunchSetReminderFrequencyActivity(val frequencyUserPreferences: Parcelable?) : LaunchDestination2()
        /**
         * scheduleId is required and non-null, while detail may be null.
         */
        data class LaunchUpdateReminderActivity(val scheduleId: String, val detail: Parcelable?) : LaunchDestination2()
        data class LaunchPharmacySelectedDaysOfSupplyActivity(val data: Parcelable) : LaunchDestination2()
        /**
         * autoRefillList may be null and is otherwise held by reference.
         */
        data class LaunchSetUpAutoRefillActivity(val autoRefillList: ArrayList<Parcelable>?, val isOrderConfirmationFlow: Boolean) : LaunchDestination2()
        data class LaunchSortListActivity(val sortTypeSelected: String) : LaunchDestination2()
        object LaunchEmptyActivity : LaunchDestination2()
        /**
         * rxNumber is required and selectedProxyRelation is nullable. The five trailing flags
         * default to false, so LaunchPrescriptionDetailActivity(rx, null) equals the same call
         * with all five set to false.
         */
        data class LaunchPrescriptionDetailActivity(val rxNumber: String, val selectedProxyRelation: String?, val isFlowFromOrderDetails: Boolean = false, val finishActivityOnBackPress: Boolean = false, val canNavigateToL1Screen: Boolean = false, val isFromAutoRefillFlow: Boolean = false, val isCancelledOrder: Boolean = false) : LaunchDestination2()
        /**
         * Every flag defaults to false, so LaunchPharmacyPrescriptionActivity() is valid.
         */
        data class LaunchPharmacyPrescriptionActivity(val isNewTask: Boolean = false, val refreshDashBoardPharmacyModule: Boolean = false, val shouldUpdatePreferences: Boolean = false) : LaunchDestination2()
        data class LaunchRefillReminderActivity(val relID: String, val name: String, val isSelf: Boolean, val proxyRelation: String, val hasPrescriptions: Boolean) : LaunchDestination2()
        /**
         * someoneElseProxy defaults to null.
         */
        data class LaunchProxyListActivity(val relationshipId: String, val someoneElseProxy: Parcelable? = null) : LaunchDestination2()
        object CheckoutFlowRoute : LaunchDestination2()
        object PharmacyPaymentTypeWeb : LaunchDestination2()
        object AddUpdateContactInfo : LaunchDestination2()

    }

    /**
     * Container for the confirmation, launcher and transfer destinations.
     */
    sealed class ConfirmationEvent : NavigationDestination() {
        /**
         * Every field has a default, so ConfirmationDetails() is valid.
         * recentlyTransferredMessageIds is a single String, and nothing here parses it.
         */
        data class ConfirmationDetails(
            val isGmwFlow: Boolean = false,
            val recentRxTransferFlow: Boolean = false,
            val recentlyTransferredMessageIds: String = "",
        ) : ConfirmationEvent()

        /**
         * Both flags are required.
         */
        data class LauncherActivity(
            val eligibleToTransferRx: Boolean,
            val isGmwFlow: Boolean,
        ) : ConfirmationEvent()

        data class RxPrescriptionTransfer(
            val isGmwFlow: Boolean,
        ) : ConfirmationEvent()
    }

    /**
     * Holds Empty and EmptyScreen as two distinct singletons, and ChannelScreen, whose equality is
     * by identity.
     */
    sealed class ScreenAction : NavigationDestination() {
        /**
         * Distinct from AccountSecurity below, so a when branch matching one never matches the other.
         */
        object Empty : ScreenAction()
        /**
         * Documents and MyDocuments have identical fields and defaults, yet they are separate
         * types. Documents() never equals MyDocuments(), and each needs its own when branch.
         */
        data class Documents(
            val targetCategory: String = "",
            val categoryTitle: String = "",
            val isPremiumBilling: Boolean = false,
            val isFromCoverageAndCosts: Boolean = false,
            val isPremiumBillingInfo: Boolean = false
        ) : ScreenAction()

        data class AuthorizationAction(
            val settingsUrl: String
        ) : ScreenAction()

        data class AFFMWebview(
            val settingsUrl: String,
            val fromProfileScreen: Boolean
        ) : ScreenAction()

        /**
         * ContactInfo() is valid, with both flags false.
         */
        data class ContactInfo(
            val isGmwFlow: Boolean = false,
            val isFromPEM: Boolean = false,
        ) : ScreenAction()

        object AccountSecurity : ScreenAction()
        object RetryAction : ScreenAction()
        /**
         * Sealed and abstract, so instances can come only from a subclass declared in this package
         * and module.
         */
        sealed class ConfirmMobileNumberScreen: ScreenAction()
        /**
         * selectedAreaOfCare is a plain Int with no range check. InstantMRNSuccess carries the
         * same Int and isKPWASelected flag next to a different String.
         */
        data class AreaOfCareAction(
            val selectedAreaOfCare: Int,
            val regionCode: String,
            val isKPWASelected: Boolean
        ) : ScreenAction()

        /**
         * blocker is typed Any and non-null, so any object can be passed, and equality depends on
         * its equals.
         */
        data class BlockerScreen(
            val blocker: Any
        ) : ScreenAction()

        object MfaHelp : ScreenAction()
        object AppSettings : ScreenAction()
        object Done : ScreenAction()
        /**
         * ScreenAction.Refresh is unrelated to ActionDestination.Refresh.
         */
        object Refresh : ScreenAction()
        object Back : ScreenAction()
        object MfaSettings : ScreenAction()
        object Cancel : ScreenAction()

        data class MyDocuments(
            val targetCategory: String = "",
            val categoryTitle: String = "",
            val isPremiumBilling: Boolean = false,
            val isFromCoverageAndCosts: Boolean = false,
            val isPremiumBillingInfo: Boolean = false
        ) : ScreenAction()

        /**
         * categoryTitle and notificationChannel are required; isFromBillPay defaults to false.
         */
        data class NotificationPreferences(
            val categoryTitle: String,
            val notificationChannel: String,
            val isFromBillPay: Boolean = false
        ) : ScreenAction()

        data class NotificationChannelScreen @JvmOverloads constructor(val isFromChatWithDoctor: Boolean = false, val isFromGmw: Boolean = false, val isFromBillPay: Boolean = false, val isNotificationPermissionDenied: Boolean = false) :
            ScreenAction()

        /**
         * EmailPreference requires isBillPayFlow, while TextPreference defaults it to false.
         */
        data class EmailPreference(val isBillPayFlow: Boolean) : ScreenAction()
        data class MfaPreference(val optionSelected: Boolean) : ScreenAction()
        data class EditEmailActivity(
            val contactInfoData: Parcelable
        ) : ScreenAction()

        data class InstantMRNSuccess(
            val selectedAreaOfCare: Int,
            val instantMrnCode: String,
            val isKPWASelected :Boolean
        ) : ScreenAction()

        /**
         * selectedAreaOfCare defaults to 0, and errorType may be null.
         */
        data class ErrorScreen(val businessError: String, val errorType: Serializable?, val selectedAreaOfCare: Int = 0) : ScreenAction()

        /**
         * All four parameters are required. paperlessPromptPath and contactMismatchPhoneNumbers
         * may be null, unlike the non-null phone-number list in
         * LaunchDestination.LaunchGlobalConsentPrompt.
         */
        data class LaunchPhoneNumberMismatchInterrupt(val paperlessPromptPath: String?,
                                                      val globalConsentPromptsUrl: List<Pair<String, String>>,
                                                      val navigationDataExtra: Any?,
                                                      val contactMismatchPhoneNumbers: List<String>?) : ScreenAction()

        data class PaperlessPromptWebView(val settingsUrl: String) : ScreenAction()
        /**
         * All five Strings default to empty, so PaymentMethod() is valid.
         */
        data class PaymentMethod(
            val urlKey: String = "",
            val title: String = "",
            val cookieErrorTitle :String = "",
            val cookieErrorSubTitle:String ="",
            val cookieErrorDialogButton:String =""
        ) : ScreenAction()

        object EmptyScreen : ScreenAction()
        object ReviewScreen : ScreenAction()
        object PushNotificationSettings : ScreenAction()

        /**
         * A plain class, not a data class, so it has no generated equals, hashCode, toString or
         * copy. Two ChannelScreen values built from the same channelName and analyticsTag are not
         * equal, and a lookup keyed on one will not find the other.
         */
        class ChannelScreen(val channelName: String, val analyticsTag: String) :
            ScreenAction()

        /**
         * isAfterLogin defaults to true and returnToDashboard to false.
         */
        data class TermsAndCondition(
            val isAfterLogin: Boolean = true,
            val returnToDashboard: Boolean = false
        ) : ScreenAction()

        data class TextPreference(val isBillPayFlow: Boolean = false) : ScreenAction()
        /**
         * Six parameters, none defaulted, of which guId and action are the only non-null ones.
         */
        data class UpdatePhoneNumberScreen(
            val listOfPhoneNumbers: List<Parcelable>?,
            val guId: String,
            val action: String,
            val promptPath: String?,
            val navigationDataExtra: Any?,
            val previousScreen: String?,
        ) : ScreenAction()
    }

    sealed class ScreenGroupFlow : NavigationDestination() {
        object DefaultScreenGroupEvent : ScreenGroupFlow()
    }

    // Web view commands
    sealed class WebViewCommand : NavigationDestination() {
        /**
         * Abstract but not sealed, so its subclasses may be declared outside this module. A when
         * over WebViewCommand must still give it an is branch, or use else.
         */
        abstract class BaseWebView : WebViewCommand()
        /**
         * title is the only non-null field. relId and url are nullable but must be passed,
         * entryPoint defaults to null, and the last flag defaults to false.
         */
        data class LaunchVirtualUrgentCareWebView(
            val title: String,
            val relId: String?,
            val url: String?,
            val entryPoint: ChatWithKPEntryTypes? = null,
            val isFlowFromViewAllCareOptionDashboard: Boolean = false
        ) : WebViewCommand()

        /**
         * Shares the simple name LaunchProxyPicker with ProxyPickerCommand.LaunchProxyPicker. The
         * two have different fields and types, so imports must pick one or qualify both.
         */
        data class LaunchProxyPicker(
            val title: String,
            val navigationType: ProxyPickerNavigationType,
            val webUrl: String?
        ) : WebViewCommand()
    }

    // Tooltip commands
    sealed class ToolTipCommand : NavigationDestination() {
        /**
         * tooltipType is required, and the message and access label default to null.
         */
        data class LaunchToolTip(
            val tooltipType: ToolTipType,
            val tooltipMessage: String? = null,
            val accessLabel: String? = null
        ) : ToolTipCommand()
    }

    // Wayfinding commands
    sealed class WayfindingCommand : NavigationDestination() {
        /**
         * facilityID may be null but must be passed.
         */
        data class LaunchWayfindingEntryScreen(val facilityID: Int?) : WayfindingCommand()
    }

    // Proxy Picker Commands
    sealed class ProxyPickerCommand : NavigationDestination() {
        data class LaunchProxyPicker(
            val title: String,
            val header: String,
            val buttonText: String,
            val proxyPickerType: ProxyPickerType
        ) : ProxyPickerCommand()
    }

    // Whats New Commands
    sealed class WhatsNewCommand : NavigationDestination() {
        data class LaunchWhatsNewScreen(val whatsNew: Parcelable) : WhatsNewCommand()
    }

    /**
     * Four parameterless singletons; a when over CareCompanion is exhaustive with these four
     * branches.
     */
    sealed class CareCompanion : NavigationDestination() {
        object MyChartNow : CareCompanion()
        object ToDo : CareCompanion()
        object TrackMyHealth : CareCompanion()
        object Education : CareCompanion()
    }

    // Medical records: the past-visit proxy picker's key (its launcher reads nothing from it)
    sealed class MmrCommand : NavigationDestination() {
        /**
         * The group's only member, a parameterless singleton.
         */
        object AccountDefaultExternal : MmrCommand()
    }
}
