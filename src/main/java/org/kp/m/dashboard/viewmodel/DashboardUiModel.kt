/*
 * Defines the closed set of row models the dashboard shows. Each subclass hands the base
 * constructor a ViewType and a viewId. The viewId comes from a fixed literal, an enum name, a
 * string form of a resource id, or a title from the wrapped domain object. Callers build instances
 * from domain and content objects such as appointments, care team data and alerts, then call the
 * resolver methods with a Context. Most resolvers prefer a supplied string and fall back to a
 * string resource from the row's type enum. Drawable, colour and dimen ids are picked from boolean
 * flags when the object is built, so they never change afterwards.
 */
package org.kp.m.dashboard.viewmodel

import android.content.Context
import android.location.Location
import androidx.annotation.StringRes
import org.kp.app.R
import org.kp.m.appts.R.string as apptsString
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.data.model.formatAppointment
import org.kp.m.appts.data.model.formatDayOfWeek
import org.kp.m.appts.data.model.getDateContentDescription
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.appts.data.remote.responsemodel.PreVisitSmartSurvey
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgeryDetails
import org.kp.m.commons.model.urgentalert.P1Alert
import org.kp.m.commons.model.urgentalert.P2AlertMessage
import org.kp.mobile.core.R.color as coreColor
import org.kp.mobile.core.R.dimen as coreDimen
import org.kp.mobile.core.R.drawable as coreDrawable
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.mobile.core.aem.PreventiveCareGap as PreventiveCareGap2
import org.kp.mobile.core.aem.ProxyPicker
import org.kp.m.dashboard.facilities.model.FavoriteFacilities
import org.kp.m.dashboard.getcare.view.OnPremButtonType
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithAppointment
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithAppointmentAndHealthTodo
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithHealthTodo
import org.kp.m.dashboard.itinerary.usecase.model.OffPremWithHealthTodoOnly
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithAppointment
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithAppointmentAndHealthTodo
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithGreeting
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithHealthTodo
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithWayfinding
import org.kp.m.dashboard.itinerary.usecase.model.PastVisitInformation
import org.kp.m.dashboard.itinerary.usecase.model.SurgeryModel
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard
import org.kp.m.dashboard.membertransition.usecase.model.MemberTransition as MemberTransitionItem
import org.kp.m.dashboard.mycareteam.model.CareTeam
import org.kp.m.dashboard.pharmacy.view.Prescription as PrescriptionInfo
import org.kp.m.dashboard.preventivecare.model.PreventiveCareFeature
import org.kp.m.dashboard.view.KillSwitchOrDeniedEntitlement
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.LoadingType
import org.kp.m.dashboard.view.viewholder.NoDataType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.SubHeaderWithIconType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.view.viewholder.ViewType
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getAppointmentLabelWithTime
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getNoAvailabilityClinicianTxt
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType as CareTeamAppointmentType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.getAdaTextForNextAvailableAppointment
import org.kp.m.finddoctor.util.getDistanceText
import org.kp.m.findurgentcare.GetCareTargets
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.CareTeamMembersItem
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.m.sharedfeatures.permissionbanner.PermissionContentModel
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.m.gmw.R.drawable as gmwDrawable
import org.kp.m.login.R.drawable as loginDrawable
import org.kp.m.commons.R.drawable as commonsDrawable

/**
 * viewType is nullable only for BaseUiModel. viewId is open: subclasses that declare their own
 * viewId override it, and subclasses that pass nothing keep the base default.
 */
sealed class DashboardUiModel(val viewType: ViewType?, open val viewId: String? = "") {

    /**
     * The viewId is the GetCareModel title, so two after-hours rows with the same title share an
     * id; afterCareText is kept as a ViewType value, not as text.
     */
    data class AfterHourCareUiModel(val getCareModel: GetCareModel, val afterCareText: ViewType) :
        DashboardUiModel(ViewType.AFTER_HOUR_CARE, getCareModel.title)

    /**
     * The greeting text doubles as the viewId, so changing the greeting also changes the id.
     */
    data class GreetingUiModel(val greeting: String) :
        DashboardUiModel(ViewType.GREETING, greeting)

    /**
     * A single shared instance with a fixed id; equality is identity.
     */
    object RefreshUiModel :
        DashboardUiModel(ViewType.REFRESH, "REFRESH")

    /**
     * The fixed id means every instance, whatever its text, reports the same viewId.
     */
    data class GoToPlayStoreUiModel(
        val header: String,
        val subHeader: String,
        val buttonText: String,
        val headerType: HeaderType
    ) : DashboardUiModel(ViewType.GO_TO_PLAY_STORE, "GO_TO_PLAY_STORE")

    /**
     * The viewId is the HeaderType enum name, so headers of the same type share an id even when
     * headerText differs.
     */
    data class HeaderUiModel(
        val headerType: HeaderType,
        val isInfoIcon: Boolean = false,
        val headerText: String = ""
    ) : DashboardUiModel(ViewType.HEADER, headerType.name) {
        /**
         * A headerText that is empty or only whitespace falls through to the type's title
         * resource, e.g. headerText "  " with a type whose titleRes is a dashboard title yields
         * that resource string, while "Hello" is returned as is.
         */
        fun getTitleTextOrTitleRes(context: Context): String {
            return headerText.takeIf { it.isNotBlank() } ?: context.getString(headerType.titleRes)
        }

        /**
         * Uses none of the model's fields: 0 is treated as no label and gives null, and any other
         * id is resolved through the Context.
         */
        fun getAccessibilityLabelForInfoIcon(@StringRes labelRes: Int, context: Context): String? {
            return if (labelRes != 0) context.getString(labelRes) else null
        }
    }
    /**
     * Same id rule and text fallback as HeaderUiModel under its own ViewType; isIconLeftAligned is
     * only carried for whoever binds the row.
     */
    data class HeaderWithLeftAlignedIconUiModel(
        val headerType: HeaderType,
        val headerText: String = "",
        val isIconLeftAligned: Boolean = false
    ) : DashboardUiModel(ViewType.HEADER_WITH_LEFT_ALIGNED_ICON, headerType.name) {


        /**
         * Blank headerText, including whitespace only, selects headerType.titleRes instead.
         */
        fun getTitleTextOrTitleRes(context: Context): String {
            return headerText.takeIf { it.isNotBlank() } ?: context.getString(headerType.titleRes)
        }

        /**
         * A label id of 0 returns null rather than calling getString.
         */
        fun getAccessibilityLabelForInfoIcon(@StringRes labelRes: Int, context: Context): String? {
            return if (labelRes != 0) context.getString(labelRes) else null
        }
    }

    /**
     * SubHeaderRightAlignedUiModel resolves its text the same way and differs only in its view type.
     */
    data class SubHeaderUiModel(
        val subHeaderType: SubHeaderType,
        val subHeaderText: String = ""
    ) : DashboardUiModel(ViewType.SUB_HEADER, subHeaderType.name) {

        /**
         * Only a non-blank subHeaderText wins; an empty or whitespace-only value falls back to
         * subHeaderType.titleRes.
         */
        fun getTitleTextOrTitleRes(context: Context): String {
            return subHeaderText.takeIf { it.isNotBlank() }
                ?: context.getString(subHeaderType.titleRes)
        }
    }

    data class SubHeaderRightAlignedUiModel(
        val subHeaderType: SubHeaderType,
        val subHeaderText: String = ""
    ) : DashboardUiModel(ViewType.SUB_HEADER_RIGHT_ALIGNED, subHeaderType.name) {

        fun getTitleTextOrTitleRes(context: Context): String {
            return subHeaderText.takeIf { it.isNotBlank() }
                ?: context.getString(subHeaderType.titleRes)
        }
    }

    /**
     * Title and accessibility label fall back independently, each to its own resource on
     * SubHeaderWithIconType.
     */
    data class SubHeaderWithIconUiModel(
        val subHeaderWithIconType: SubHeaderWithIconType,
        val subHeaderText: String = "",
        val accessLabel: String = ""
    ) : DashboardUiModel(ViewType.SUB_HEADER_WITH_ICON, subHeaderWithIconType.name) {

        fun getTitleTextOrTitleRes(context: Context): String {
            return subHeaderText.takeIf { it.isNotBlank() }
                ?: context.getString(subHeaderWithIconType.titleRes)
        }

        /**
         * With subHeaderText "Visits" and accessLabel "", the title is "Visits" but the label
         * comes from subHeaderWithIconType.accessLabel.
         */
        fun getADATextOrADARes(context: Context): String {
            return accessLabel.takeIf { it.isNotBlank() }
                ?: context.getString(subHeaderWithIconType.accessLabel)
        }
    }

    /**
     * The viewId is the enum name of killSwitchOrDeniedEntitlement. The three resource fields
     * below are fixed at construction by isGetCareDeniedEntitlement, so copy() with a new flag is
     * needed to change them.
     */
    data class KillSwitchDeniedEntitlementUiModel(
        val killSwitchOrDeniedEntitlement: KillSwitchOrDeniedEntitlement,
        val viewMoreType: ViewMoreType? = null,
        val isGetCareDeniedEntitlement: Boolean = false,
        val killSwitchMessage: String = ""
    ) : DashboardUiModel(
        ViewType.KILL_SWITCH_DENIED_ENTITLEMENT,
        killSwitchOrDeniedEntitlement.name
    ) {
        /**
         * Get-care denied rows use the white rounded background; all other kill switch or denied
         * rows use the grey one.
         */
        val backgroundDrawableRes = if (isGetCareDeniedEntitlement)
            coreDrawable.background_rounded_corner_white
        else
            loginDrawable.background_rounded_corner_grey
        /**
         * 0 stands for no drawable resource, so only the get-care denied case has a call icon at
         * the end.
         */
        val drawableEndRes = if (isGetCareDeniedEntitlement) R.drawable.ic_call else 0
        /**
         * Text colour follows the same flag: blue for the get-care denied case, dark grey
         * otherwise.
         */
        val textColorRes = if (isGetCareDeniedEntitlement) coreColor.blue_mild_kp else coreColor.grey_dark
    }

    /**
     * The viewId is the string form of errorType.refreshTitle, so error rows with the same refresh
     * title share an id.
     */
    data class KillSwitchSurgicalErrorUiModel(val errorType: ErrorType) :
        DashboardUiModel(ViewType.KILL_SWITCH_SURGICAL_ERROR, errorType.refreshTitle.toString())

    /**
     * All text and the image URL arrive ready to show; medicaidVisibility is carried as given, and
     * the id is fixed.
     */
    data class MedicaidUiModel(
        val subSectionHeader: String,
        val subSectionSubText: String,
        val linkTitle: String,
        val imageUrl: String,
        val linkInfo: String,
        val accessLabel: String,
        val androidLinkTitleAccessLabel: String,
        val medicaidVisibility: Boolean
    ) : DashboardUiModel(ViewType.MEDICAID, "MEDICAID")

    /**
     * Progress values feed the two derived arrays below; maxProgress defaults to 6 while
     * maxListSize must be given.
     */
    data class GmwUiModel(
        val header: String,
        val description: String,
        val taskHeader: String,
        val benefitsSummaryUrl: String,
        val currentProgress: Int,
        val maxListSize: Int,
        val maxProgress: Int = 6,
        val buttonText: String,
        val buttonContentDescription: String,
        val closeButtonVisibility: Boolean,
        val profileSetupCardStatus: String,
        val dismissButtonTitle: String,
        val accessDismissButtonTitle: String,
        val accessCardStatusImage: String,
        val linkToSurveyDescription: String,
        val isGMWHubActivate: Boolean = false
    ) : DashboardUiModel(ViewType.GMW, "GMW") {
        // Without any progress yet, the full list size is shown on both sides
        val currentProgressText: Array<Int>
            get() = if (currentProgress == 0) arrayOf(maxListSize, maxListSize) else arrayOf(currentProgress, maxListSize)

        /**
         * Rebuilt on every read. With currentProgress 2 and maxProgress 6 this gives [2, 6];
         * currentProgressText for currentProgress 3 and maxListSize 5 gives [3, 5].
         */
        val progressText: Array<Int>
            get() = arrayOf(currentProgress, maxProgress)
    }

    /**
     * The viewId is the type's title resource id written as a decimal string; count defaults to 0.
     */
    data class ViewMoreUiModel(
        val type: ViewMoreType,
        val count: Int = 0,
        val shouldShowButton: Boolean = true
    ) : DashboardUiModel(ViewType.VIEW_MORE, type.titleRes.toString()) {
        /**
         * Returns a dimen resource id, not pixels: no extra bottom spacing while the button shows,
         * and m_vertical_spacing when it is hidden.
         */
        fun paddingBottom(): Int = if (shouldShowButton) 0 else coreDimen.m_vertical_spacing

        /**
         * True only for APPOINTMENTS, PHARMACY and FIND_DOC; every other ViewMoreType shows no
         * separator.
         */
        fun shouldShowSeparator(): Boolean {
            return type in SEPARATOR_TYPES
        }

        companion object {
            private val SEPARATOR_TYPES = listOf(ViewMoreType.APPOINTMENTS, ViewMoreType.PHARMACY, ViewMoreType.FIND_DOC)
        }
    }

    /**
     * viewId must be supplied. Both nullable Int fields default to feature.header and are treated
     * as string resource ids by the resolvers below.
     */
    data class PreventiveCareUiModel(
        override val viewId: String,
        val feature: PreventiveCareFeature,
        val buttonText: Int? = feature.header,
        val isCheckInEntitled: Boolean = false,
        val buttonContentDescription: Int? = feature.header,
        val isNativeScreen: Boolean = false,
        val destinationButtonText: String = "",
        val isClickRequire: Boolean =true
    ) : DashboardUiModel(ViewType.PREVENTIVE_CARE) {

        /**
         * A null resource id falls back to destinationButtonText, which defaults to an empty
         * string.
         */
        fun getButtonContentDescription(context: Context): String {
            return buttonContentDescription?.let { context.getString(it) } ?: destinationButtonText
        }

        /**
         * Same rule as the content description: resolve buttonText if present, otherwise use
         * destinationButtonText.
         */
        fun getButtonTextOrButtonRes(context: Context): String {
            return buttonText?.let { context.getString(it) } ?: destinationButtonText
        }
    }

    /**
     * title and subText default to the gap's own header and subText; preventiveCareGapImage is
     * required and is exposed again as imageResource.
     */
    data class PreventiveCareGapsUiModel(
        override val viewId: String,
        val preventiveCareGapDetails: PreventiveCareGap2,
        val preventiveCareItemHeader: String?,
        val title: String = preventiveCareGapDetails.header,
        val subText: String = preventiveCareGapDetails.subText,
        val showPreventiveCareGapSeparator: Boolean = true,
        val preventiveCareGapImage: Int,
        val isClickRequired: Boolean = false
    ) : DashboardUiModel(ViewType.PREVENTIVE_CARE_GAPS) {
        /**
         * Fixed at construction: false for any CLICKABLE_PHONE target, and otherwise true only
         * when endPoint passes isNotKpBlank, so a web target with an empty endPoint cannot
         * navigate.
         */
        val canNavigate = preventiveCareGapDetails.target != GetCareTargets.CLICKABLE_PHONE.id &&
                preventiveCareGapDetails.endPoint.isNotKpBlank()

        /**
         * Reads the gap passed in, not the stored one. CLICKABLE_PHONE and APPOINTMENT always give
         * true, IN_APP_WEB gives true only with a non-blank endPoint, and every other target gives
         * false.
         */
        fun setIsClickable(preventiveCareGapDetails: PreventiveCareGap2): Boolean {
            return when (GetCareTargets.getValueOf(preventiveCareGapDetails.target)) {
                GetCareTargets.CLICKABLE_PHONE -> true
                GetCareTargets.IN_APP_WEB -> !preventiveCareGapDetails.endPoint.isKpBlank()
                GetCareTargets.APPOINTMENT -> true
                else -> false
            }
        }

        /**
         * Copied once from preventiveCareGapImage when the object is built.
         */
        val imageResource = preventiveCareGapImage

        /**
         * Only a null item header falls back to title; an empty header string is still returned.
         */
        fun getButtonTextOrButtonRes(): String? {
            return preventiveCareItemHeader ?: title
        }
    }

    /**
     * Wraps the permission content with a fixed id, so all permission banners share one viewId.
     */
    data class PermissionBannerUiModel(val permissionContentModel: PermissionContentModel) :
        DashboardUiModel(ViewType.PERMISSION_BANNER, "PERMISSION_BANNER")

    /**
     * The viewId is the model's sectionId. getCareDescription and hasChatWithDoctorUnReadMessage
     * are vars and are part of the data-class equals and hashCode, so changing either on a stored
     * instance changes how it compares.
     */
    data class GetCareUiModel(
        val isLast: Boolean = false,
        val waitTime: Int = 0,
        val getCareModel: GetCareModel,
        val accessibilityContentDescription: String,
        var getCareDescription: String = getCareModel.subText,
        val isChatWithDoctorSessionActive: Boolean = false,
        var hasChatWithDoctorUnReadMessage: Boolean = false
    ) : DashboardUiModel(ViewType.GET_CARE, getCareModel.sectionId)

    /**
     * The type parameter becomes the row's ViewType, defaulting to GETCARE_SHIMMER; viewId
     * overrides the base value.
     */
    data class GetCareShimmerUiModel(
        override val viewId: String,
        val type: ViewType = ViewType.GETCARE_SHIMMER
    ) : DashboardUiModel(type)

    /**
     * The viewId is the string form of noData.titleRes. The button resources below are fixed by
     * isDarkThemedButton when the object is built.
     */
    data class NoDataUiModel(
        val noData: NoDataType,
        val isSeparatorVisible: Boolean = false,
        val totalPrescriptions: List<PrescriptionDetails>? = null,
        val isDarkThemedButton: Boolean = false
    ) : DashboardUiModel(ViewType.NO_DATA, noData.titleRes.toString()) {
        /**
         * A dark-themed button gets the filled blue background; otherwise the blue-bordered one.
         */
        val buttonBackgroundRes = if (isDarkThemedButton)
            coreDrawable.bg_round_blue_button
        else
            gmwDrawable.button_rounded_blue_bordered

        /**
         * White text on the filled button and mild blue on the bordered one, matching
         * buttonBackgroundRes.
         */
        val buttonTextColorRes = if (isDarkThemedButton)
            coreColor.colorWhite
        else
            coreColor.blue_mild_kp
    }

    /**
     * errorMsg and errorCta are null unless given; the viewId comes from errorType.refreshTitle,
     * as in the surgical error row.
     */
    data class ErrorUiModel(
        val errorType: ErrorType,
        val errorMsg: String? = null,
        val errorCta: String? = null,
        val isSeparatorVisible: Boolean = false
    ) : DashboardUiModel(ViewType.ERROR_VIEW, errorType.refreshTitle.toString())

    /**
     * The loading type's title resource id, as a string, is the viewId; type may swap the default
     * ITEM_SHIMMER view type.
     */
    data class ShimmerUiModel(
        val type: ViewType = ViewType.ITEM_SHIMMER,
        val loadingType: LoadingType
    ) : DashboardUiModel(type, loadingType.titleRes.toString())

    /**
     * Passes no viewId, so every pharmacy row keeps the same base default id.
     */
    data class PharmacyUiModel(
        val prescription: PrescriptionInfo,
        val proxyContentDescription: Int = R.string.talkback_proxy_string_pharmacy
    ) : DashboardUiModel(ViewType.PRESCRIPTION)

    /**
     * Defaults are evaluated in order, so isPhaseOneAppointment is known before titleStringRes is
     * filled in. With it true the title is GROUP_SESSION's description whatever appointment.type
     * is; with it false it is appointment.type's description. subTitle, dayOfWeek and
     * dateContentDescription are also derived from the appointment once, at construction.
     */
    data class AppointmentUiModel(
        override val viewId: String,
        val isPhaseOneAppointment: Boolean = false,
        val appointment: Appointment2,
        val subTitle: String = appointment.formatAppointment(),
        val proxyContentDescription: Int = apptsString.talkback_proxy_string_appointment,
        val titleStringRes: Int = (if (isPhaseOneAppointment) AppointmentType.GROUP_SESSION else appointment.type).description,
        val dayOfWeek: String = appointment.formatDayOfWeek(true),
        val isQuestionnaireEnabled: Boolean = false,
        val canConfirmAppointmentEnabled: Boolean = false,
        val isCheckInEntitled: Boolean = false,
        val canShowAppointmentStatus: Boolean = false,
        val dateContentDescription: String = appointment.getDateContentDescription(true),
        val showAppointmentVideoVisitNowStatus: Boolean = false,
        val preVisitSmartSurvey: PreVisitSmartSurvey?=null,
        val surgeryDetailsAEMContent: SurgeryDetails?=null,
    ) : DashboardUiModel(ViewType.APPOINTMENT)

    /**
     * The viewId is the string form of memberTransition.title.
     */
    data class MemberTransitionUiModel(val memberTransition: MemberTransitionItem) :
        DashboardUiModel(ViewType.MEMBER_TRANSITION, memberTransition.title.toString())

    /**
     * viewId is the type's title resource id as text, and the shown title always comes from that
     * same resource.
     */
    data class UnLinkedAccountUiModel(
        val type: ViewMoreType,
        val shouldShowSeparator: Boolean = true
    ) : DashboardUiModel(ViewType.UNLINKED_ACCOUNT, type.titleRes.toString()) {
        fun getTitleTextOrTitleRes(context: Context): String {
            return context.getString(type.titleRes)
        }
    }

    /**
     * The favorites title is the viewId.
     */
    data class FavoriteFacilitiesUiModel(val favoriteFacilites: FavoriteFacilities) :
        DashboardUiModel(ViewType.FAVORITE_FACILITIES, favoriteFacilites.title)

    /**
     * Neither alert row passes a viewId, so both keep the base default.
     */
    data class P1AlertUiModel(val contentDescription: String, val p1Alert: P1Alert) : DashboardUiModel(ViewType.P1ALERT)

    data class P2AlertUiModel(val contentDescription: String, val p2Alert: P2AlertMessage) : DashboardUiModel(ViewType.P2ALERT)

    /** The bill pay row its holder binds (written from BillPayViewHolder; the layout reads no field of it). */
    class BillPayUiModel : DashboardUiModel(ViewType.BILL_PAY)

    /**
     * The care team title is the viewId; shouldShowChevron has no default and must be given.
     */
    data class CareTeamUiModel(
        val careTeam: CareTeam,
        val imageContentDescription: Int = R.string.find_doctor_image_description,
        val proxyContentDescription: Int = R.string.talkback_proxy_string_care_team,
        val shouldShowChevron: Boolean
    ) : DashboardUiModel(ViewType.CARE_TEAM, careTeam.title)

    /**
     * appointment and bedsideModel may be null, while surgicalProcedureRcCard is required; the id
     * is fixed.
     */
    data class OffPremBedsideUiModel(
        val greeting: String,
        val appointment: Appointment2?,
        val surgicalProcedureRcCard: SurgicalProcedureRcCard,
        val bedsideModel: BedsideModel?
    ) : DashboardUiModel(ViewType.OFF_PREM_BEDSIDE, "OFF_PREM_BEDSIDE")

    /**
     * The viewId is alertType's enum name. The three resolvers split cases the same way:
     * SWITCH_REGIONS, INSTANT_MRN, and any other type.
     */
    data class RegionSwitcherDynamicUiModel(
        val alertType: ViewMoreType
    ) : DashboardUiModel(ViewType.CRA_TIP, alertType.name) {
        /**
         * homeRegion is a string resource id and is resolved first, even in the fallback branch
         * that does not use it. For SWITCH_REGIONS the region name fills main_text_alert_change,
         * and for INSTANT_MRN it fills main_text_alert_add.
         */
        fun getTitleTextOrTitleRes(context: Context, homeRegion: Int): String {
            val homeRegionName = context.getString(homeRegion)
            return when (alertType) {
                ViewMoreType.SWITCH_REGIONS -> context.getString(
                    R.string.main_text_alert_change,
                    homeRegionName
                )

                ViewMoreType.INSTANT_MRN -> context.getString(
                    R.string.main_text_alert_add,
                    homeRegionName
                )

                else -> context.getString(R.string.main_text_alert_access_travel)
            }
        }

        /**
         * Both named cases give the same viewing_in text with the region name; any other type gets
         * outside_area with no region.
         */
        fun getHeaderTextOrHeaderRes(context: Context, homeRegion: Int): String {
            val homeRegionName = context.getString(homeRegion)
            return when (alertType) {
                ViewMoreType.SWITCH_REGIONS -> context.getString(
                    R.string.viewing_in,
                    homeRegionName
                )

                ViewMoreType.INSTANT_MRN -> context.getString(
                    R.string.viewing_in,
                    homeRegionName
                )

                else -> context.getString(R.string.outside_area)
            }
        }

        /**
         * No region is involved here; each case maps straight to its own button string, with
         * access_travel for any other type.
         */
        fun getButtonTextOrButtonRes(context: Context): String {
            return when (alertType) {
                ViewMoreType.SWITCH_REGIONS -> context.getString(R.string.switch_regions)
                ViewMoreType.INSTANT_MRN -> context.getString(R.string.instant_mrn)
                else -> context.getString(R.string.access_travel)
            }
        }
    }

    /**
     * Title follows the usual rule: non-blank titleText, otherwise the type's title resource.
     */
    data class MemberTransitionViewDetailUiModel(
        val type: ViewMoreType,
        val shouldShowGuideNote: Boolean = false,
        val titleText: String = ""
    ) : DashboardUiModel(ViewType.MEMBER_TRANSITION_VIEW_DETAIL, type.titleRes.toString()) {
        fun getTitleTextOrTitleRes(context: Context): String {
            return titleText.takeIf { it.isNotBlank() } ?: context.getString(type.titleRes)
        }

        /**
         * The same colour resource for every instance, whatever the other fields are.
         */
        val buttonTextColorRes = R.color.button_blue
    }

    /**
     * isAFooter picks the background and both margins; isDarkThemedButton picks the button
     * background and text colour. All are fixed at construction.
     */
    data class ViewDetailUiModel(
        val type: ViewMoreType,
        val shouldShowSeparator: Boolean = true,
        val isAFooter: Boolean = true,
        val shouldShowGuideNote: Boolean = false,
        val titleText: String = "",
        val isDarkThemedButton: Boolean = false
    ) : DashboardUiModel(ViewType.VIEW_DETAIL, type.titleRes.toString()) {

        /**
         * Footer rows get a white background rounded at the bottom; other rows get a plain white
         * background.
         */
        val backgroundDrawableRes = if (isAFooter)
            loginDrawable.background_bottom_rounded_white_corner
        else
            commonsDrawable.kp_white_background

        /**
         * Both margins are dimen resource ids and are 0 when the row is not a footer.
         */
        val bottomMarginRes = if (isAFooter) coreDimen.l_vertical_spacing else 0
        val bottomLayoutMarginRes = if (isAFooter) coreDimen.s_vertical_spacing else 0

        /**
         * Same pairing as NoDataUiModel: filled blue for dark-themed buttons, blue-bordered
         * otherwise.
         */
        val buttonBackgroundRes = if (isDarkThemedButton)
            coreDrawable.bg_round_blue_button
        else
            gmwDrawable.button_rounded_blue_bordered

        val buttonTextColorRes = if (isDarkThemedButton)
            coreColor.colorWhite
        else
            coreColor.blue_mild_kp

        fun getTitleTextOrTitleRes(context: Context): String {
            return titleText.takeIf { it.isNotBlank() } ?: context.getString(type.titleRes)
        }

        /**
         * Returns an empty string when the guide note is off; otherwise it resolves the type's
         * guideNoteRes.
         */
        fun getGuideNote(context: Context): String {
            return if (shouldShowGuideNote) context.getString(type.guideNoteRes) else ""
        }
    }

    /**
     * Each itinerary wrapper below holds one model and uses a fixed viewId spelled like its
     * ViewType name, so rows of one kind share an id.
     */
    data class OnPremHealthTodoUiModel(val healthTodo: OnPremWithHealthTodo) :
        DashboardUiModel(ViewType.ON_PREM_WITH_HEALTH_TODO, "ON_PREM_WITH_HEALTH_TODO")

    data class OnPremWithGreetingUiModel(val onPremWithGreeting: OnPremWithGreeting) :
        DashboardUiModel(ViewType.ON_PREM_WITH_GREETING, "ON_PREM_WITH_GREETING")

    data class OnPremWithAppointmentUiModel(val onPremWithAppointment: OnPremWithAppointment) :
        DashboardUiModel(ViewType.ON_PREM_WITH_APPOINTMENT, "ON_PREM_WITH_APPOINTMENT")

    data class OnPremWithAppointmentAndHealthTodoUiModel(val onPremWithAppointmentAndHealthTodo: OnPremWithAppointmentAndHealthTodo) :
        DashboardUiModel(ViewType.ON_PREM_WITH_APPOINTMENT_HEALTH_TODO, "ON_PREM_WITH_APPOINTMENT_HEALTH_TODO")

    data class OnPremWayfindingUiModel(val onPremWayfinding: OnPremWithWayfinding) :
        DashboardUiModel(ViewType.ON_PREM_WITH_WAYFINDING, "ON_PREM_WITH_WAYFINDING")

    /**
     * pastVisitInformationModel may be null; isOnPrem is carried alongside for the binder.
     */
    data class OffPremPastVisitInformationUiModel(
        val greeting: String,
        val pastVisitInformationModel: PastVisitInformation?,
        val isOnPrem: Boolean
    ) : DashboardUiModel(ViewType.OFF_PREM_PVI, "OFF_PREM_PVI")

    data class OffPremWithHealthTodoUiModel(val healthTodo: OffPremWithHealthTodo) :
        DashboardUiModel(ViewType.OFF_PREM_WITH_HEALTH_TODO, "OFF_PREM_WITH_HEALTH_TODO")

    data class OffPremWithHealthTodoOnlyUiModel(val healthTodo: OffPremWithHealthTodoOnly) :
        DashboardUiModel(ViewType.OFF_PREM_WITH_HEALTH_TODO_ONLY, "OFF_PREM_WITH_HEALTH_TODO_ONLY")

    data class OffPremWithAppointmentUiModel(val offPremAppointment: OffPremWithAppointment) :
        DashboardUiModel(ViewType.OFF_PREM_WITH_APPOINTMENT, "OFF_PREM_WITH_APPOINTMENT")

    data class OffPremWithAppointmentAndHealthTodoUiModel(val offPremAppointmentAndHealthTodo: OffPremWithAppointmentAndHealthTodo) :
        DashboardUiModel(ViewType.OFF_PREM_WITH_APPOINTMENT_HEALTH_TODO, "OFF_PREM_WITH_APPOINTMENT_HEALTH_TODO")

    /**
     * Every text field may be null; count and both button types must be given, one type for each
     * button.
     */
    data class OnPremCareGapUiModel(
        val name: String?, val header: String?, val location: String?,
        val subheader: String?, val count: Int, val buttonOneText: String?,
        val buttonTwoText: String?, val buttonOneType: OnPremButtonType,
        val buttonTwoType: OnPremButtonType
    ) : DashboardUiModel(ViewType.ON_PREM_CARE_GAP, "ON_PREM_CARE_GAP")

    data class SurgicalProcedureWithAppointmentUiModel(val surgeryModel: SurgeryModel) :
        DashboardUiModel(ViewType.RC_SURGICAL_PROCEDURE, "RC_SURGICAL_PROCEDURE")

    /**
     * All fields are nullable strings, including the title and endpoint kept for a web view.
     */
    data class Covid19CareUiModel(
        val header: String?, val description: String?,
        val button: String?,
        val buttonAccessLabel: String?,
        val webViewTitle: String?,
        val webViewEndPoint: String?
    ) : DashboardUiModel(ViewType.COVID_19_CARE, "COVID_19_CARE")

    /**
     * The title defaults to "Care Team" and is also the viewId, so rows built with the default
     * share an id.
     */
    data class EnterpriseBookingNoAppointmentsUiModel(
        val careTeamHomeItem: AppointmentData,
        val careTeamMembers: List<CareTeamMembersItem>,
        val appointmentData: List<AppointmentData>,
        val careTeamCard: CareTeamCard? = null,
        val proxyPicker: ProxyPicker? = null,
        val enterpriseAemPage: EnterpriseAemPage? = null,
        val enterpriseBookingCommon: EnterpriseBookingCommon? = null,
        val title: String = "Care Team",
        val patientGender: String?,
        val patientAge: Int?,
        val medicareStatus: Boolean?,
        val ptPrimaryFacility: PtPrimaryFacilityData?,
        val isHealthAssessmentEnabled: Boolean?,
        val region: String,
        val annualHealthAssessmentTitle: String? = "",
        val annualHealthAssessmentUrl: String? = "",
        val annualHealthAssessmentAdaUrl: String? = ""
    ) : DashboardUiModel(
        ViewType.ENTERPRISE_BOOKING_NO_APPOINTMENTS_CARE_TEAM_MEMBER,
        title
    ) {
        // Recomputed on each read from careTeamHomeItem and careTeamCard, so a null card is passed
        // straight through.
        val noAvailabiltyText: String
            get() = careTeamHomeItem.getNoAvailabilityClinicianTxt(
                careTeamCard
            )
    }

    /**
     * The logger defaults to one fetched from the provider when the object is built. Because it is
     * a constructor property, it also takes part in equals, hashCode and copy.
     */
    data class EnterpriseBookingCareTeamMemberUiModel(
        val careTeamMemberAppointmentData: AppointmentData,
        val careTeamHomeItem: CareTeamMembersItem,
        val proxyPicker: ProxyPicker?,
        val careTeamMembers: List<CareTeamMembersItem>,
        val careTeamMembersData: List<AppointmentData>,
        val title: String = "Care Team",
        val todayLabel: String? = "Today",
        val proxyBackgroundImage: Int = R.drawable.background_rounded_rectangle_blue,
        val careTeamCard: CareTeamCard?,
        val enterpriseAemPage: EnterpriseAemPage?,
        val enterpriseBookingCommon: EnterpriseBookingCommon?,
        val location: Location? = null,
        val patientGender: String?,
        val patientAge: Int?,
        val medicareStatus: Boolean = false,
        val ptPrimaryFacility: PtPrimaryFacilityData?,
        val isHealthAssessmentEnabled: Boolean?,
        val region: String,
        val logger: KaiserDeviceLog = KaiserLogComponentProvider.getKaiserDeviceLog()
    ) : DashboardUiModel(
        ViewType.ENTERPRISE_BOOKING_CARE_TEAM_MEMBER,
        title
    ) {
        /**
         * Hands the today label, content card, appointment data and logger to the shared helper;
         * the result may be null.
         */
        fun getAdaTextForCurrentAppointment(): String? {
            return getAdaTextForNextAvailableAppointment(
                todayLabel,
                careTeamCard,
                careTeamMemberAppointmentData,
                logger
            )
        }

        /**
         * Delegates to the extension on the appointment data, which gets the booking content,
         * today label and logger.
         */
        fun getAppointmentLabelWithTime(): String? {
            return careTeamMemberAppointmentData.getAppointmentLabelWithTime(
                enterpriseBookingCommon,
                todayLabel,
                logger
            )
        }

        /**
         * Maps the raw appointmentType through CareTeamAppointmentType and returns that type's
         * icon id.
         */
        fun getTypeIconId(): Int {
            return CareTeamAppointmentType.getAppointmentType(
                careTeamMemberAppointmentData.appointmentType
            ).typeIconId
        }

        /**
         * Computed on each read: empty with no location, otherwise the distance from location to
         * the member's address, and empty again if the helper returns null.
         */
        val locationText: String
            get() = if (location == null) "" else getDistanceText(
                location,
                careTeamHomeItem.address,
                logger
            )
                ?: ""

    }

    /**
     * The title defaults to empty and is used as the viewId; medicareStatus has no default here,
     * unlike the member row.
     */
    data class EnterpriseBookingCareTeamMemberDeniedUiModel(
        val proxyPicker: ProxyPicker?,
        val careTeamMembers: List<CareTeamMembersItem>,
        val appointmentData: List<AppointmentData>,
        val title: String = "",
        val careTeamCard: CareTeamCard?,
        val careTeamHomeItem: CareTeamMembersItem,
        val enterpriseAemPage: EnterpriseAemPage?,
        val isProxyEnable: Boolean?,
        val patientGender: String?,
        val patientAge: Int?,
        val medicareStatus: Boolean,
        val ptPrimaryFacilityData: PtPrimaryFacilityData? = null,
        val callKpCareNumberText: String?
    ) : DashboardUiModel(
        ViewType.ENTERPRISE_BOOKING_CARE_TEAM_MEMBER_DENIED,
        title
    )

    /**
     * The viewId is the HeaderType enum name, as in HeaderUiModel.
     */
    data class HeaderEnterpriseBookingUiModel(
        val headerType: HeaderType,
        val headerText: String = "",
        val showOrHideDropdown: Boolean = false,
        val careTeamCard: CareTeamCard? = null,
        val proxyPicker: ProxyPicker? = null,
        val hasPCPMembers: Boolean? = false
    ) :
        DashboardUiModel(
            ViewType.ENTERPRISE_BOOKING_CARE_TEAM_MEMBER_HEADER,
            headerType.name
        ) {
        /**
         * Returns the showOrHideDropdown flag exactly as given.
         */
        fun showOrHideProxyDropDownIcon(): Boolean = showOrHideDropdown
        /**
         * Only a null card or null card title falls back to the resource, so an empty card title
         * is returned as is.
         */
        fun getTitleTextOrTitleRes(context: Context): String {
            return careTeamCard?.title?: context.getString(headerType.titleRes)
        }
    }

    /**
     * Passes null for both view type and viewId. Being abstract with a protected constructor, it
     * can only be built as a subclass, which may be declared outside this sealed hierarchy.
     */
    abstract class BaseUiModel protected constructor() : DashboardUiModel(null, null)

}
