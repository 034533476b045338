/*
 * Builds the doctor search GET call to findDoctorBffSearchUrl, with DoctorSearchResultsConverter
 * parsing the reply. DoctorRequest's init adds the common headers first. This class's init then
 * adjusts those headers and adds the query params that the SearchMode calls for. Every param goes
 * through addParamIfNotBlank, and the label filters are joined into one newline-separated
 * binning-state param.
 */
package org.kp.m.finddoctor.http.requests

import org.kp.m.configuration.environment.EnvironmentUrls
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.domain.isKpBlank
import org.kp.m.finddoctor.SearchMode
import org.kp.m.finddoctor.http.DoctorSearchResultsConverter
import org.kp.m.finddoctor.model.DoctorSearchParams
import org.kp.m.network.KpNetworkConfig
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Request object to perform the Doctor Search call to the BFF service.
 */
class DoctorSearchRequest(searchMode: SearchMode, params: DoctorSearchParams,
                          kpEnvConfig: EnvironmentUrls, kaiserDeviceLog: KaiserDeviceLog,
                          sessionManager: UserSessionManager, remoteRequestConfig: KpNetworkConfig)
    : DoctorRequest(BaseRequestConfig.REQUEST_TYPE.GET, kpEnvConfig.findDoctorBffSearchUrl, DoctorSearchResultsConverter(kaiserDeviceLog), kpEnvConfig, sessionManager, remoteRequestConfig) {

    /**
     * addHeaders runs after DoctorRequest has added its common headers, which lets it delete the
     * ssosession header that addCommonHeaders set.
     */
    init {
        addHeaders()
        applyModeParams(searchMode, params)
    }

    fun addHeaders() {
        addHeader("Content-Type", "application/json")
        addHeader("X-active", "false")
        deleteHeader("ssosession")
    }

    fun applyModeParams(searchMode: SearchMode, params: DoctorSearchParams) {

        // Render params go on every mode except PAGINATION, so FACETS gets render params and
        // nothing else.
        if (searchMode != SearchMode.PAGINATION) {
            addRenderParams(params)
        }
        // Using the when as the receiver of exhaustive makes it an expression, so the compiler
        // requires a branch for every SearchMode.
        when (searchMode) {
            SearchMode.NORMAL -> addNormalParams(params)
            SearchMode.PROXIMITY -> addProximityParams(params)
            SearchMode.PAGINATION -> addPaginationParams(params)
            SearchMode.FILTER -> addFilterParams(params)
            SearchMode.FACETS -> Unit
        }.exhaustive
    }

    fun addRenderParams(params: DoctorSearchParams) {
        addParamIfNotBlank("v:project", params.project)
        addParamIfNotBlank("render.function", params.renderFunction)
        addParamIfNotBlank("v:sources", params.sources)
        addParamIfNotBlank("rop", params.rop)
        addParamIfNotBlank("render.list-show", params.show)
    }

    fun addNormalParams(params: DoctorSearchParams) {
        addParamIfNotBlank("num", params.num)
        addParamIfNotBlank("sortby", params.sortby)
        addParamIfNotBlank("query", params.query)

        // Blank labels are dropped before joining. For example, a city label A and a health plan
        // label B, with all others blank, give a binning-state of A\nB. If every label is blank,
        // the result is an empty string, which addParamIfNotBlank then checks.
        val labels = listOf(
                params.cityLabel,
                params.islandLabel,
                params.healthPlanLabel,
                params.practiceAreaLabel,
                params.hospitalLabel,
                params.providerLabel,
                params.pcpMessageLabel,
                params.medicalSpecialtyLabel)
                .filterNot { it.isKpBlank() }

        addParamIfNotBlank("binning-state", labels.joinToString("\n"))
    }

    fun addProximityParams(params: DoctorSearchParams) {
        addParamIfNotBlank("num", params.num)
        addParamIfNotBlank("user_zip", params.zip)
        addParamIfNotBlank("query", params.query)
        addParamIfNotBlank("user_lat", params.latitude)
        addParamIfNotBlank("user_lon", params.longitude)

        // Unlike NORMAL, this list starts with the formatted distance label and has no city or
        // island labels.
        val labels = listOf(
                formatDistanceQueryParameter(params.distanceLabel),
                params.healthPlanLabel,
                params.practiceAreaLabel,
                params.providerLabel,
                params.hospitalLabel,
                params.pcpMessageLabel,
                params.medicalSpecialtyLabel)
                .filterNot { it.isKpBlank() }

        addParamIfNotBlank("binning-state", labels.joinToString("\n"))
    }

    fun addPaginationParams(params: DoctorSearchParams) {
        addParamIfNotBlank("v:file", params.file)
        addParamIfNotBlank("v:state", params.state)
    }

    fun addFilterParams(params: DoctorSearchParams) {
        addParamIfNotBlank("num", params.num)
        addParamIfNotBlank("user_zip", params.zip)
        addParamIfNotBlank("query", params.query)
        addParamIfNotBlank("sortby", params.sortby)
        addParamIfNotBlank("user_lat", params.latitude)
        addParamIfNotBlank("user_lon", params.longitude)

        // FILTER sends the widest set: the distance, city, island, gender and doctor language
        // labels together, plus sortby and the location params.
        val labels = listOf(
                formatDistanceQueryParameter(params.distanceLabel),
                params.healthPlanLabel,
                params.practiceAreaLabel,
                params.providerLabel,
                params.cityLabel,
                params.islandLabel,
                params.pcpMessageLabel,
                params.genderLabel,
                params.hospitalLabel,
                params.drLanguageLabel,
                params.medicalSpecialtyLabel)
                .filterNot { it.isKpBlank() }

        addParamIfNotBlank("binning-state", labels.joinToString("\n"))
    }

    /**
     * Only null or empty counts as missing here, so a distance label of 5 becomes
     * distance_label=5, while a whitespace-only label still gets the prefix.
     */
    fun formatDistanceQueryParameter(distanceLabel: String?): String {
        return if (distanceLabel.isNullOrEmpty()) {
            ""
        } else ("distance_label=" + distanceLabel)
    }

    /**
     * Shared guard for every param this class adds, so a field that isKpBlank rejects leaves no
     * key in the query.
     */
    fun addParamIfNotBlank(key: String?, value: String?) {
        if (!value.isKpBlank()) {
            addParam(key, value)
        }
    }
}
