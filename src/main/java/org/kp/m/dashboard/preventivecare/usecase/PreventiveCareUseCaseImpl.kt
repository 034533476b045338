/*
 * Builds the dashboard's preventive care section by combining locally stored AEM content, feature
 * access levels, entitlement checks, medical record AEM content and remote care gap data. Each
 * public entry point first reloads the AEM content from shared preferences into a single
 * PreventiveCareData instance. The same instance is reused across calls and its fields change only
 * when a step assigns them. The main fetch gates on access and entitlement, then zips the medical
 * records and care gaps results. It merges the remote gap details into the AEM gap list and hands
 * the model to the injected mapper for the UI result. Smaller helpers decide the loading
 * placeholder, the native single-screen flag and the MyChart deep link.
 */
package org.kp.m.dashboard.preventivecare.usecase

import com.google.gson.reflect.TypeToken
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import io.reactivex.Single
import org.kp.m.commons.Transformer2
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.PreventionDestination
import org.kp.mobile.core.aem.PreventiveCareGap
import org.kp.mobile.core.aem.PreventiveCareGaps
import org.kp.mobile.core.aem.YourHealthInfoCard
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.dashboard.preventivecare.model.MedicalRecordConfig
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordGroup
import org.kp.m.dashboard.preventivecare.model.PreventiveCareData
import org.kp.m.dashboard.preventivecare.model.PreventiveCareDestinationData
import org.kp.m.dashboard.preventivecare.repository.remote.request.PreventiveCareGapRemoteApi
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapDetail
import org.kp.m.dashboard.preventivecare.repository.remote.responsemodel.PreventiveCareGapResponse
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.LoadingType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.models.user.Region
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel
import org.kp.mdk.log.KaiserDeviceLog

class PreventiveCareUseCaseImpl(
    private val dataMapper: Transformer2<Any?, Any?>,
    private val aemContentRepository: AemContentRepository,
    private val featureAccessManager: AccessLevelProvider,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val preventiveCareGapsRepository: PreventiveCareGapRemoteApi,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val sessionManager: UserSessionManager
) : PreventiveCareUseCase {

    /**
     * Last AEM content read from shared preferences; null when none is stored, which disables the
     * section.
     */
    private var preventiveCareContent: PreventiveCareGaps? = null
    /**
     * Shared, mutable model filled by loadPreventiveCareContent and combineResults and passed to
     * the mapper; values from an earlier call stay unless overwritten.
     */
    private var preventiveCareModel: PreventiveCareData = PreventiveCareData()

    override fun fetchPreventiveCareData(): Single<DataResult<Any>> {
        // Must run first: the checks below read isNativeScreen and the content it sets.
        loadPreventiveCareContent()

        // An empty section is returned when the feature is off, or when preventive care is
        // unavailable and the native screen is not in use; the native screen bypasses the
        // availability check.
        return if (!isFeatureEnable(preventiveCareContent) || (!killSwitchAndEntitlementRepository.isPreventiveCareAvailable() &&
                !preventiveCareModel.isNativeScreen)) {
            Single.just(DataResult.Success(Pair(Section.PREVENTIVE_CARE, emptyList<DashboardUiModel>())))
        } else {
            // The two results are paired only after both Singles emit; the medical records side
            // turns its errors into an Error result.
            fetchMedicalRecords().zipWith(
                fetchCareGapsIfNeeded(preventiveCareContent)
            ) { medicalRecordsResult, preventiveCareGapsResult ->
                preventiveCareModel.isError = isPreventiveCareGapFeatureEnable(preventiveCareContent) &&
                        preventiveCareGapsResult is DataResult.Error
                // isError must be set before combineResults because the mapper reads the model
                // there.
                combineResults(medicalRecordsResult, preventiveCareGapsResult)
            }
        }
    }

    /**
     * Medical record groups come from AEM content typed as MedicalRecordConfig; a failed fetch is
     * logged and becomes DataResult.Error.
     */
    private fun fetchMedicalRecords(): Single<DataResult<Any>> {
        return aemContentRepository.fetchTypedAemContent<Any>(AEMContentType.MEDICAL_RECORD, object : TypeToken<MedicalRecordConfig>() {}.type)
            .onErrorReturn { throwable ->
                kaiserDeviceLog.e("App:PreventiveCareUseCaseImpl", "Error processing MedicalRecord AEM data")
                DataResult.Error(throwable)
            }
    }

    private fun fetchCareGapsIfNeeded(preventiveCareContent: PreventiveCareGaps?): Single<DataResult<Any>> {
        // With no care gaps configured in AEM there is nothing to match, so a successful empty
        // response is returned without a network call.
        return if (preventiveCareContent?.careGaps.isNullOrEmpty()) {
            Single.just(DataResult.Success(PreventiveCareGapResponse(success = true)))
        } else {
            // No relationship id is passed here, so the request is for the signed-in user; map
            // only widens the result type.
            fetchPreventiveCareGaps(null).map<DataResult<Any>> { it }
        }
    }

    override fun fetchPreventiveCareGaps(relationShipId: String?): Single<DataResult<PreventiveCareGapResponse>> {
        // The native-screen flag comes from the shared model, so the value reflects the most
        // recent loadPreventiveCareContent call.
        return preventiveCareGapsRepository.fetchPreventiveCareGap(preventiveCareModel.isNativeScreen, relationShipId)
    }

    /**
     * The section shows only when content exists, PREVENTIVE_CARE access is GRANTED, the content
     * has the section flag and the user is entitled to it.
     */
    private fun isFeatureEnable(preventiveCareContent: PreventiveCareGaps?): Boolean {
        return (preventiveCareContent != null &&
                featureAccessManager.getAccessLevel(Feature.PREVENTIVE_CARE) ==
                FeatureAccessLevel.GRANTED &&
                preventiveCareContent.hasPreventativeCareSection &&
                killSwitchAndEntitlementRepository.isPreventiveCareSectionEntitled())
    }

    /**
     * Care gap data is used only when content exists, PREVENTIVE_CARE_GAP access is GRANTED and
     * the content grants the care gap entitlement.
     */
    private fun isPreventiveCareGapFeatureEnable(preventiveCareContent: PreventiveCareGaps?): Boolean {
        return (preventiveCareContent != null &&
                featureAccessManager.getAccessLevel(Feature.PREVENTIVE_CARE_GAP) ==
                FeatureAccessLevel.GRANTED &&
                preventiveCareContent.careGapEntitlement)
    }

    override fun isImmunizationNewScreenFeatureEnable(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.NEW_IMMUNIZATION_SCREEN) ==
                FeatureAccessLevel.GRANTED
    }

    override fun isMMRItemNewScreenFeatureEnable(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.NEW_MMR_ITEM_SCREEN) ==
                FeatureAccessLevel.GRANTED
    }

    /**
     * Placeholder rows shown while data loads: the section header, a loading sub header and a
     * shimmer row.
     */
    override fun getLoadingStatus(): Single<DataResult<Any>?> {
        return Single.just(
            DataResult.Success(
                Pair(
                    Section.PREVENTIVE_CARE, listOf(
                        DashboardUiModel.HeaderUiModel(HeaderType.PREVENTIVE_CARE),
                        DashboardUiModel.SubHeaderUiModel(SubHeaderType.LOADING),
                        DashboardUiModel.ShimmerUiModel(
                            loadingType = LoadingType.PREVENTIVE_CARE
                        )
                    )
                )
            )
        )
    }

    private fun loadPreventiveCareContent() {
        // The native flag is computed from this content and the logged-in user's region.
        preventiveCareContent = localAemContentPreferenceRepo.getContentFromSharedPreferences().preventiveCareGaps

        preventiveCareModel.isNativeScreen =
            isPCGSingleScreenEnable(preventiveCareContent, sessionManager.loggedInUserRegion)

        // A missing header becomes an empty string, but with null content the other model fields
        // keep their previous values.
        preventiveCareModel.sectionHeader = preventiveCareContent?.sectionHeader ?: ""
        preventiveCareContent?.let {
            preventiveCareModel.bundlingTypeForCareGap = it.bundlingTypeForCareGap
            // Missing destination and info card objects are replaced with default instances so the
            // mapper never sees null for them.
            preventiveCareModel.preventionDestination = it.preventionDestination ?: PreventionDestination()
            preventiveCareModel.yourHealthInfo = it.yourHealthInfoCard ?: YourHealthInfoCard()
        }
    }

    /**
     * Only a Success result yields groups, and its data is cast to MedicalRecordConfig; an Error
     * gives an empty button list.
     */
    private fun extractMedicalRecordGroups(result: DataResult<Any>): List<MedicalRecordGroup> {
        return if (result is DataResult.Success) {
            (result.data as MedicalRecordConfig).medicalRecordGroupList
        } else {
            emptyList()
        }
    }

    private fun combineResults(
        medicalRecordsResult: DataResult<Any>,
        preventiveCareGapsResult: DataResult<Any>
    ): DataResult<Any> {
        // Feature buttons are always refreshed, while both gap lists are replaced only when gap
        // data is enabled and the fetch succeeded.
        preventiveCareModel.featureButtons = extractMedicalRecordGroups(medicalRecordsResult)
        if (isPreventiveCareGapFeatureEnable(preventiveCareContent) && preventiveCareGapsResult is DataResult.Success) {
            preventiveCareModel.preventiveCareGaps =
                mergeCareGapDetails((preventiveCareGapsResult.data as PreventiveCareGapResponse).careGapDetails, preventiveCareContent)
            // The native screen receives the raw remote details, unfiltered and unmerged.
            preventiveCareModel.nativePreventiveCareGaps = (preventiveCareGapsResult.data as PreventiveCareGapResponse).careGapDetails
        }
        return transformModel(preventiveCareModel)
    }

    /**
     * The result keeps AEM order and contains only AEM gaps whose number has a matching remote
     * detail; the first matching detail wins. For example, AEM gaps A, B and C with details for C
     * and A give [A, C]. The matched AEM gap objects are modified in place.
     */
    private fun mergeCareGapDetails(
        careGapDetails: List<PreventiveCareGapDetail>?,
        preventiveCareContent: PreventiveCareGaps?,
    ): List<PreventiveCareGap> {
        val mergedGaps: MutableList<PreventiveCareGap> = mutableListOf()
        if (preventiveCareContent?.careGaps.isNullOrEmpty().not()) {
            preventiveCareContent?.careGaps?.forEach { gap ->
                careGapDetails?.find { it.careGapNumber == gap.careGapNo }?.let { detail ->
                    gap.requiresAppointment = detail.requiresAppointment
                    replacePhoneNumber(detail, gap)
                    mergedGaps.add(gap)
                }
            }
        }
        return mergedGaps.toList()
    }

    private fun replacePhoneNumber(
        detail: PreventiveCareGapDetail,
        gap: PreventiveCareGap
    ) {
        // String.replace swaps every occurrence of the placeholder; postText is overwritten with
        // the new subText only when a placeholder was present.
        if (gap.subText.contains(PHONE_NUMBER_PLACEHOLDER)) {
            gap.subText = gap.subText.replace(
                PHONE_NUMBER_PLACEHOLDER,
                detail.callCenterPhoneNumber
            )
            gap.postText = gap.subText
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun transformModel(preventiveCareModel: PreventiveCareData): DataResult<Any> {
        // The mapper's return is cast without a check, so it must produce a DataResult.
        return dataMapper.transform(preventiveCareModel) as DataResult<Any>
    }

    /**
     * The content is reloaded so the destination screen gets current values. The header here comes
     * straight from content and can be null, unlike the model's empty-string default.
     */
    override fun fetchAemForPreventiveCareDestination(): PreventiveCareDestinationData {
        loadPreventiveCareContent()
        return PreventiveCareDestinationData(
            preventiveCareContent?.sectionHeader,
            preventiveCareModel.bundlingTypeForCareGap,
            preventiveCareModel.preventionDestination,
            preventiveCareModel.yourHealthInfo
        )
    }

    /**
     * A link is returned only when the user id is non-empty, MyChart login is granted and
     * entitled, the feature is the health care reminder and that reminder feature is granted and
     * entitled; otherwise null.
     */
    override fun getMyChartDeepLink(featureId: String, myChartUserId: String?): String? =
        myChartUserId?.takeIf { it.isNotEmpty() && isMyChartFeatureEnable(it) && featureId == MedicalRecordItemInfoModel.HEALTH_CARE_REMINDER.id && isMyChartHCRFeatureAvailable(it) }?.let {
            WPAPIActivityIdentifier.PreventiveCare().deepLinkUrl()
        }

    /**
     * Requires MYCHART_HEALTH_CARE_REMINDER to be GRANTED before asking the entitlement checker.
     */
    private fun isMyChartHCRFeatureAvailable(myChartUserId: String?): Boolean {
        return if (featureAccessManager.getAccessLevel(Feature.MYCHART_HEALTH_CARE_REMINDER) == FeatureAccessLevel.GRANTED && myChartUserId != null) {
            killSwitchAndEntitlementRepository.isUserEntitledForMyChartHCR(myChartUserId)
        } else {
            false
        }
    }

    /**
     * Requires KP_MY_CHART_LOGIN to be GRANTED before asking the same health care reminder
     * entitlement check.
     */
    private fun isMyChartFeatureEnable(myChartUserId: String): Boolean =
        if (featureAccessManager.getAccessLevel(Feature.KP_MY_CHART_LOGIN) == FeatureAccessLevel.GRANTED) {
            killSwitchAndEntitlementRepository.isUserEntitledForMyChartHCR(myChartUserId)
        } else {
            false
        }

    /**
     * False without content; otherwise the native screen needs PREVENTIVE_CARE_NATIVE_SCREEN
     * granted and the region's single-page flag.
     */
    private fun isPCGSingleScreenEnable(
        preventiveCareContent: PreventiveCareGaps?,
        region: Region?
    ): Boolean =
        preventiveCareContent?.let { content ->
            featureAccessManager.getAccessLevel(Feature.PREVENTIVE_CARE_NATIVE_SCREEN) == FeatureAccessLevel.GRANTED &&
                    isSinglePageDestinationForRegion(region, content)
        } ?: false

    private fun isSinglePageDestinationForRegion(region: Region?, content: PreventiveCareGaps): Boolean =
        when (region) {
            Region.NORTH_WEST -> content.isSinglePageDestinationForNW
            // Colorado and Southern California share one flag, while North West, Georgia and
            // Hawaii each have their own; any other or null region gives false.
            Region.COLORADO, Region.SOUTHERN_CALIFORNIA -> content.isSinglePageDestination
            Region.GEORGIA -> content.isSinglePageDestinationForGA
            Region.HAWAII -> content.isSinglePageDestinationForHI
            else -> false
        }

    companion object {
        // Replaced in a care gap's sub text with the call center phone number
        private const val PHONE_NUMBER_PLACEHOLDER = "###-###-####"
    }
}
