package org.kp.m.dashboard.caregaps.repository.local

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Maybe
import org.kp.mobile.core.R
import org.kp.mobile.core.aem.AccessLabelValidator
import org.kp.mobile.core.aem.AemContent
import org.kp.mobile.core.aem.BedsideContent
import org.kp.mobile.core.aem.getValidResponse
import org.kp.mobile.core.aem.BedsideContentModel
import org.kp.mobile.core.aem.PAPContentMerger
import org.kp.mobile.core.aem.CareGapsMerger
import org.kp.mobile.core.aem.Covid19ContentMerger
import org.kp.mobile.core.aem.FluShotCardMerger
import org.kp.mobile.core.aem.GreetingMerger
import org.kp.mobile.core.aem.Immunizations
import org.kp.mobile.core.aem.HeaderSubHeaderValidator
import org.kp.mobile.core.aem.ItineraryContent
import org.kp.mobile.core.aem.GreetingWelcomeValidator
import org.kp.mobile.core.aem.HeaderAosValidator
import org.kp.mobile.core.aem.SubHeaderValidator
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.MessageToolTipValidator
import org.kp.mobile.core.aem.OffPremCareGapContent
import org.kp.mobile.core.aem.OnPremCareGapContent
import org.kp.mobile.core.aem.PVIContent
import org.kp.mobile.core.aem.WayfindingContent
import org.kp.mobile.core.aem.WelcomeCtaValidator
import org.kp.m.domain.isNotKpBlank

/**
 * Serves dashboard AEM content. Values cached in shared preferences are used where valid, and each
 * field falls back to the bundled R.raw.aem_content.
 */
class LocalAemContentRepository(
        gson: Gson,
        context: Context,
        private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo
) : CareGapsContentSource {

    private val offPremCareGapContent: OffPremCareGapContent
    private val onPremCareGapContent: OnPremCareGapContent
    private val itineraryContent: ItineraryContent
    private val immunizationContent: Immunizations
    private val bedsideContent: BedsideContent
    private val pviContent: PVIContent
    private val wayfindingContent: WayfindingContent

    init {
        // Reads and parses the whole bundled file synchronously during construction. use() closes
        // the reader even if reading throws.
        val aemJsonData = context.resources.openRawResource(R.raw.aem_content)
                .bufferedReader().use {
                    it.readText()
                }

        val localAemContent = gson.fromJson(aemJsonData, AemContent::class.java)
        // Every node is required, so a missing node aborts construction. offPremCareGapContent
        // throws NullPointerException and the others throw IllegalAccessException.
        offPremCareGapContent = localAemContent.offPremCareGapContent
                ?: throw NullPointerException("Local Aem content node for offPremCareGapContent is null in R.raw.aem_content")
        onPremCareGapContent = localAemContent.onPremCareGapContent
                ?: throw IllegalAccessException("Local Aem content node for onPremCareGapContent is null in R.raw.aem_content")
        itineraryContent = localAemContent.itineraryContent
                ?: throw IllegalAccessException("Local Aem content node for itineraryContent is null in R.raw.aem_content")
        immunizationContent = localAemContent.immunizations
                ?: throw IllegalAccessException("Local Aem content node for immunisations is null in R.raw.aem_content")
        bedsideContent = localAemContent.bedsideContent
                ?: throw IllegalAccessException("Local Aem content node for BedsideContent is null in R.raw.aem_content")
        pviContent = localAemContent.pviContent
                ?: throw IllegalAccessException("Local Aem content node for PVI is null in R.raw.aem_content")
        wayfindingContent = localAemContent.wayfinding
                ?: throw IllegalAccessException("Local Aem content node for wayfinding is null in R.raw.aem_content")
    }

    /**
     * Member and proxy content are validated separately, so one may come from the cache and the
     * other from the bundle. If there is no cached dashboard bedside node, the bundled model is
     * returned unchanged.
     */
    override fun getAEMContentForDashboardBedsideContent(): BedsideContentModel {
        // This method will try to get the content from Shared preference first,
        // if the content is as expected then it will return otherwise it will try to
        // get the content from local aem content and will return

        return localAemContentPreferenceRepo.getContentFromSharedPreferences().bedsideContent?.bedsideContentForDashboard?.run {
            BedsideContentModel(
                    member.getValidResponse(bedsideContent.bedsideContentForDashboard!!.member),
                    proxy.getValidResponse(bedsideContent.bedsideContentForDashboard!!.proxy)
            )
        } ?: bedsideContent.bedsideContentForDashboard!!
    }

    /**
     * Always emits exactly one value and never completes empty.
     */
    override fun getImmunizationAem(): Maybe<Immunizations> {
        // This method will try to get the content from Shared preference first,
        // if the content is as expected then it will return otherwise it will try to
        // get the content from local aem content and will return

        return localAemContentPreferenceRepo.getContentFromSharedPreferences().immunizations?.run {

            Maybe.just(
                    Immunizations(
                            if (header.isNotKpBlank()) header else immunizationContent.header,
                            if (subHeader.isNotKpBlank()) subHeader else immunizationContent.subHeader,
                            if (emptyMessage.isNotKpBlank()) emptyMessage else immunizationContent.emptyMessage,
                            FluShotCardMerger.getValidResponse(influenza, immunizationContent.influenza),
                            Covid19ContentMerger.getValidResponse(covid19, immunizationContent.covid19)
                    )
            )

        } ?: Maybe.just(immunizationContent)
    }

    override fun getItineraryGapsAEM(): Maybe<ItineraryContent> {
        // This method will try to get the content from Shared preference first,
        // if the content is as expected then it will return otherwise it will try to
        // get the content from local aem content and will return

        return localAemContentPreferenceRepo.getContentFromSharedPreferences().itineraryContent?.run {
            // Each of the four sections is validated on its own, so a partly valid cache yields a
            // mix of cached and bundled sections.
            Maybe.just(
                    ItineraryContent(
                            if (GreetingWelcomeValidator.isValidResponse(itineraryDashboardContent)) itineraryDashboardContent
                            else itineraryContent.itineraryDashboardContent,
                            if (HeaderSubHeaderValidator.isValidResponse(itineraryAppointmentContent)) itineraryAppointmentContent
                            else itineraryContent.itineraryAppointmentContent,
                            if (SubHeaderValidator.isValidResponse(itineraryOnPremContent)) itineraryOnPremContent
                            else itineraryContent.itineraryOnPremContent,
                            if (HeaderAosValidator.isValidResponse(itineraryAppointmentWithinHalfHourContent)) itineraryAppointmentWithinHalfHourContent
                            else itineraryContent.itineraryAppointmentWithinHalfHourContent
                    )
            )
        } ?: Maybe.just(
                ItineraryContent(
                        itineraryContent.itineraryDashboardContent,
                        itineraryContent.itineraryAppointmentContent,
                        itineraryContent.itineraryOnPremContent,
                        itineraryContent.itineraryAppointmentWithinHalfHourContent
                )
        )
    }

    override fun getOnPremCareGapsAEM(): Maybe<OnPremCareGapContent> {
        // This method will try to get the content from Shared preference first,
        // if the content is as expected then it will return otherwise it will try to
        // get the content from local aem content and will return

        return localAemContentPreferenceRepo.getContentFromSharedPreferences().onPremCareGapContent?.run {
            // this refers to the cached node. onPremCareGapContent refers to the bundled field and
            // is the fallback for each part.
            Maybe.just(
                    OnPremCareGapContent(
                            GreetingMerger.getValidResponse(this.dashboardOnPremCareGapModel, onPremCareGapContent.dashboardOnPremCareGapModel),
                            CareGapsMerger.getValidResponse(this.careGapOnPremMessageModel, onPremCareGapContent.careGapOnPremMessageModel),
                            PAPContentMerger.getValidResponse(this.papContentModel, onPremCareGapContent.papContentModel)
                    )
            )
        } ?: Maybe.just(
                OnPremCareGapContent(
                        onPremCareGapContent.dashboardOnPremCareGapModel,
                        onPremCareGapContent.careGapOnPremMessageModel,
                        onPremCareGapContent.papContentModel)
        )
    }
    override fun getPVIContentAEM(): PVIContent {
        // This method will try to get the content from Shared preference first,
        // if the content is as expected then it will return otherwise it will try to
        // get the content from local aem content and will return
        return localAemContentPreferenceRepo.getContentFromSharedPreferences().pviContent?.run {
            // The dashboard tooltip and the proxy-list label are checked by different validators
            // and fall back to the bundle independently.
            PVIContent(
                    if (MessageToolTipValidator.isValidResponse(pviContentForDashboard)) pviContentForDashboard
                    else pviContent.pviContentForDashboard,
                    if (AccessLabelValidator.isValidResponse(pviContentForProxyListScreen)) pviContentForProxyListScreen
                    else pviContent.pviContentForProxyListScreen
            )

        } ?: PVIContent(pviContent.pviContentForDashboard, pviContent.pviContentForProxyListScreen)
    }

    override fun getWayfindingContent(): WayfindingContent {
        // This method will try to get the content from Shared preference first,
        // if the content is as expected then it will return otherwise it will try to
        // get the content from local aem content and will return
        return localAemContentPreferenceRepo.getContentFromSharedPreferences().wayfinding?.run {
            // Only the dashboard welcome content exists. An invalid cached value is replaced by
            // the bundled one.
            WayfindingContent(
                    if (WelcomeCtaValidator.isValidResponse(wayfindingDashboardContent)) wayfindingDashboardContent
                    else wayfindingContent.wayfindingDashboardContent
            )
        } ?: WayfindingContent(wayfindingContent.wayfindingDashboardContent)
    }
}
