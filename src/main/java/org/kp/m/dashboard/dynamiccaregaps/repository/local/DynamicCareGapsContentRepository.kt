/*
 * Supplies care-gaps display text by merging content saved in preferences with a bundled JSON
 * copy. The constructor parses the raw aem_content resource with Gson once and keeps four nodes as
 * fallbacks. Each getter reads the preference content on every call. If its node is present, the
 * getter builds a new object field by field, taking the stored value when isNotKpBlank passes and
 * the bundled value otherwise; if the node is absent, it returns the bundled node as is. Results
 * are wrapped in Single.just, so they are computed when the getter is called, not on subscription.
 */
package org.kp.m.dashboard.dynamiccaregaps.repository.local

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Single
import org.kp.mobile.core.R
import org.kp.mobile.core.aem.AemContent
import org.kp.mobile.core.aem.CareGapsWaitTime
import org.kp.mobile.core.aem.GetMoreDone
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.PermissionBanner
import org.kp.mobile.core.aem.SurveyMerger
import org.kp.mobile.core.aem.WaitTimeDetail
import org.kp.m.domain.isNotKpBlank

class DynamicCareGapsContentRepository constructor(
    gson: Gson,
    context: Context,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo
) : DynamicCareGapsContentSource {
    private val getMoreDoneContent: GetMoreDone
    private val permissionBannerContent: PermissionBanner
    private val careGapsWaitTimeContent: CareGapsWaitTime
    private val waitTimeDetailContent: WaitTimeDetail

    /**
     * Reads the whole resource into a string, closing the stream through use, then parses it. A
     * missing node throws IllegalAccessException, so the repository cannot be constructed unless
     * all four fallbacks are present.
     */
    init {
        val aemContent =
            context.resources.openRawResource(R.raw.aem_content)
                .bufferedReader().use { it.readText() }.let {
                    gson.fromJson(it, AemContent::class.java)
                }
        getMoreDoneContent = aemContent.getMoreDone
            ?: throw IllegalAccessException("Local Aem content node for GetMoreDone is null in R.raw.aem_content")
        permissionBannerContent = aemContent.geolocationPermissions?.permissionBanner
            ?: throw IllegalAccessException("Local Aem content node for PermissionBanner is null in R.raw.aem_content")
        careGapsWaitTimeContent = aemContent.waitTime?.careGapsWaitTime
            ?: throw IllegalAccessException("Local Aem content node for CareGapsWaitTime is null in R.raw.aem_content")
        // Both wait-time fallbacks come from the same waitTime node, so a missing waitTime fails
        // at the CareGapsWaitTime check first.
        waitTimeDetailContent = aemContent.waitTime?.waitTimeDetail
            ?: throw IllegalAccessException("Local Aem content node for WaitTimeDetails is null in R.raw.aem_content")
    }

    override fun getGetMoreDoneContent(): Single<GetMoreDone> =
        localAemContentPreferenceRepo.contentFromSharedPreferences.getMoreDone?.let {
            // Example: if the stored header fails isNotKpBlank and the stored subHeader passes,
            // the result carries the bundled header and the stored subHeader. The survey is not
            // chosen by isNotKpBlank; SurveyMerger.getValidResponse receives the stored and
            // bundled surveys instead.
            val fMC = GetMoreDone(
                if (it.header.isNotKpBlank()) it.header else getMoreDoneContent.header,
                if (it.subHeader.isNotKpBlank()) it.subHeader else getMoreDoneContent.subHeader,
                if (it.note.isNotKpBlank()) it.note else getMoreDoneContent.note,
                if (it.emptyHeader.isNotKpBlank()) it.emptyHeader else getMoreDoneContent.emptyHeader,
                if (it.emptyMessage.isNotKpBlank()) it.emptyMessage else getMoreDoneContent.emptyMessage,
                if (it.errorHeader.isNotKpBlank()) it.errorHeader else getMoreDoneContent.errorHeader,
                if (it.errorMessage.isNotKpBlank()) it.errorMessage else getMoreDoneContent.errorMessage,
                if (it.tapToRefresh.isNotKpBlank()) it.tapToRefresh else getMoreDoneContent.tapToRefresh,
                if (it.loadingMessage.isNotKpBlank()) it.loadingMessage else getMoreDoneContent.loadingMessage,
                if (it.memberIdCardAccessLabel.isNotKpBlank()) it.memberIdCardAccessLabel
                else getMoreDoneContent.memberIdCardAccessLabel,
                SurveyMerger.getValidResponse(it.survey, getMoreDoneContent.survey)
            )
            Single.just(fMC)
        } ?: Single.just(getMoreDoneContent)

    override fun getPermissionBannerContent(): Single<PermissionBanner> =
        localAemContentPreferenceRepo.contentFromSharedPreferences.geolocationPermissions?.permissionBanner?.let {
            // Each of the four banner labels falls back separately, so a partly filled stored
            // banner still yields a complete one.
            val banner = PermissionBanner(
                if (it.title.isNotKpBlank()) it.title else permissionBannerContent.title,
                if (it.enableButtonTitle.isNotKpBlank()) it.enableButtonTitle else permissionBannerContent.enableButtonTitle,
                if (it.enableButtonAccessLabel.isNotKpBlank()) it.enableButtonAccessLabel else permissionBannerContent.enableButtonAccessLabel,
                if (it.closeButtonAccessLabel.isNotKpBlank()) it.closeButtonAccessLabel else permissionBannerContent.closeButtonAccessLabel
            )
            Single.just(banner)
        } ?: Single.just(permissionBannerContent)

    override fun getWaitTimeContent(): Single<CareGapsWaitTime> =
        localAemContentPreferenceRepo.contentFromSharedPreferences.waitTime?.careGapsWaitTime?.let {
            // Uses only the careGapsWaitTime child of waitTime; waitTimeDetail is merged by its
            // own getter.
            val waitTime = CareGapsWaitTime(
                if (it.title.isNotKpBlank()) it.title else careGapsWaitTimeContent.title,
                if (it.liveIconTitle.isNotKpBlank()) it.liveIconTitle else careGapsWaitTimeContent.liveIconTitle,
                if (it.navigateButtonAccessLabel.isNotKpBlank()) it.navigateButtonAccessLabel
                else careGapsWaitTimeContent.navigateButtonAccessLabel
            )
            Single.just(waitTime)
        } ?: Single.just(careGapsWaitTimeContent)

    /**
     * The stored node is non-null whenever mergeWaitTimeDetail is called from here, so its null
     * branch only serves other callers.
     */
    override fun getWaitTimeDetailContent(): Single<WaitTimeDetail> =
        localAemContentPreferenceRepo.contentFromSharedPreferences.waitTime?.waitTimeDetail?.let { Single.just(mergeWaitTimeDetail(it)) }
            ?: Single.just(waitTimeDetailContent)

    /**
     * Returns the bundled detail for null input; otherwise merges all eleven fields with the same
     * per-field fallback as the other getters.
     */
    fun mergeWaitTimeDetail(it: WaitTimeDetail?): WaitTimeDetail =
        if (it == null) {
            waitTimeDetailContent
        } else {
            WaitTimeDetail(
                if (it.title.isNotKpBlank()) it.title else waitTimeDetailContent.title,
                if (it.subTitle.isNotKpBlank()) it.subTitle else waitTimeDetailContent.subTitle,
                if (it.liveIconTitle.isNotKpBlank()) it.liveIconTitle else waitTimeDetailContent.liveIconTitle,
                if (it.backNavigationLabel.isNotKpBlank()) it.backNavigationLabel else waitTimeDetailContent.backNavigationLabel,
                if (it.backNavigationAccessLabel.isNotKpBlank()) it.backNavigationAccessLabel else waitTimeDetailContent.backNavigationAccessLabel,
                if (it.waitTimeSingularLabel.isNotKpBlank()) it.waitTimeSingularLabel else waitTimeDetailContent.waitTimeSingularLabel,
                if (it.waitTimePluralLabel.isNotKpBlank()) it.waitTimePluralLabel else waitTimeDetailContent.waitTimePluralLabel,
                if (it.imagingServicesLabel.isNotKpBlank()) it.imagingServicesLabel else waitTimeDetailContent.imagingServicesLabel,
                if (it.labsLabel.isNotKpBlank()) it.labsLabel else waitTimeDetailContent.labsLabel,
                if (it.pharmacyLabel.isNotKpBlank()) it.pharmacyLabel else waitTimeDetailContent.pharmacyLabel,
                if (it.disclaimerMessage.isNotKpBlank()) it.disclaimerMessage else waitTimeDetailContent.disclaimerMessage
            )
        }
}
