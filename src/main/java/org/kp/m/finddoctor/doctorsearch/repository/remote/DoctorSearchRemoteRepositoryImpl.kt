/*
 * Turns doctor search input into DoctorSearchParams, sends it as a DoctorSearchRequest through the
 * RequestExecutor and wraps each reply in DataResult. How the params are filled depends on the
 * mode: pagination takes the next-page file and state from cached navigation details, while other
 * modes set fixed paging values, region, query, optional proximity and cached filters. The same
 * default filling also drives the disclaimer request behind fetchFooterText. Filters, region, the
 * single-doctor flag and navigation details all come from the shared FindDoctorCache, so results
 * follow its current contents.
 */
package org.kp.m.finddoctor.doctorsearch.repository.remote

import android.location.Location
import io.reactivex.Single
import javax.inject.Provider
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.isNotKpBlank
import org.kp.m.finddoctor.SearchMode
import org.kp.m.finddoctor.DisclaimerContentRepository
import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.http.requests.DoctorSearchRequest
import org.kp.m.finddoctor.model.DoctorSearchParams
import org.kp.m.finddoctor.model.DoctorSearchResults
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.RequestExecutor
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.m.core.usersession.usecase.UserSessionManager

/**
 * DoctorSearchRemoteRepositoryImpl is an implementation of the remote repository utilized by the application.
 * This implementation abstracts the query construction and the call to the [RequestExecutor]
 *  to provide a [DoctorSearchResults] model.
 */
class DoctorSearchRemoteRepositoryImpl(
        private val remoteApiExecutor: Provider<RequestExecutor>,
        private val kpSessionManager: SessionManager,
        private val buildConfiguration: BuildConfiguration,
        private val findDoctorSingleton: FindDoctorCache,
        private val kaiserDeviceLog: KaiserDeviceLog,
        private val findDoctorTargetManager: DisclaimerContentRepository,
        private val remoteRequestConfig: KpNetworkConfig,
        private val sessionManager: UserSessionManager
) : DoctorSearchRemoteDataSource {
    companion object {
        /**
         * This tag labels the device log entries and is also passed to the executor call.
         */
        private const val FIND_DOCTOR_REMOTE_REPO = "FindDoctor:DoctorSearchRemoteRepositoryImpl"
    }

    override fun fetchDoctorSearchResult(
            searchMode: SearchMode,
            searchQuery: String?,
            zip: String?,
            location: Location?,
            isLocationEnabled: Boolean
    ): Single<DataResult<DoctorSearchResults>> {
        // The params are filled before the request is built. In PAGINATION mode the query, zip and
        // location arguments are ignored and only the cached navigation state is used.
        val request = DoctorSearchRequest(searchMode, DoctorSearchParams()
                .also {
                    populateSearchParams(it, searchQuery, zip, location, isLocationEnabled, searchMode)
                },
                buildConfiguration.environmentConfiguration, kaiserDeviceLog,
                sessionManager, remoteRequestConfig)
        // This overload has no onErrorReturn, so a failed call reaches the subscriber as a Single
        // error, not as DataResult.Error as in the other overload.
        return remoteApiExecutor.get().execute<DoctorSearchResults>(request, FIND_DOCTOR_REMOTE_REPO, kpSessionManager.guId)
                .map {
                    DataResult.Success(it)
                }
    }

    override fun fetchDoctorSearchResult(
            searchMode: SearchMode,
            searchQueryParameters: DoctorSearchParams
    ): Single<DataResult<DoctorSearchResults>> {
        // The caller's params are used as they are, with none of the cached filters, region or
        // proximity rules applied.
        val request = DoctorSearchRequest(searchMode, searchQueryParameters, buildConfiguration.environmentConfiguration, kaiserDeviceLog,
                sessionManager, remoteRequestConfig)
        return remoteApiExecutor.get().execute<DoctorSearchResults>(request, FIND_DOCTOR_REMOTE_REPO, kpSessionManager.guId)
                .map<DataResult<DoctorSearchResults>> {
                    kaiserDeviceLog.i(FIND_DOCTOR_REMOTE_REPO,
                            "fetchDoctorSearchResult: Success $it")
                    DataResult.Success(it)
                }.onErrorReturn {
                    onSearchError(it)
                }
    }

    private fun onSearchError(it: Throwable): DataResult<DoctorSearchResults> {
        kaiserDeviceLog.e(FIND_DOCTOR_REMOTE_REPO, "fetchDoctorSearchResult: Error $it")
        return DataResult.Error(it)
    }

    /**
     * The throwable is ignored, so every disclaimer failure maps to this same fixed text.
     */
    private fun fallbackFooterText(it: Throwable): String {
        return ""
    }

    private fun populateSearchParams(
            doctorSearchParams: DoctorSearchParams, searchQuery: String?, zip: String?,
            location: Location?, isLocationEnabled: Boolean, mode: SearchMode
    ) {
        if (mode === SearchMode.PAGINATION) {
            populatePaginationParams(doctorSearchParams)
        } else {
            populateDefaultParams(doctorSearchParams, searchQuery, zip, location, isLocationEnabled)
        }
    }

    // Takes the file and state values of the next page from the navigation base URL
    private fun populatePaginationParams(doctorSearchParams: DoctorSearchParams) {
        val navigationDetails = findDoctorSingleton.navigationDetails
        navigationDetails?.apply {
            val baseUrl = navigationDetails.baseUrl
            // This expects the afile value to end at the last ampersand and state to be the final
            // parameter, and the +6 skips each six-character key. For example, base URL
            // x?afile=p1&state=NC with value 20 gives file p1 and state NC20. When no navigation
            // details are cached, file and state stay unset.
            val file = baseUrl.substring(baseUrl.lastIndexOf("afile=") + 6, baseUrl.lastIndexOf("&"))
            val region = baseUrl.substring(baseUrl.lastIndexOf("state=") + 6, baseUrl.length)
            val newState = region + navigationDetails.value
            doctorSearchParams.file = file
            doctorSearchParams.state = newState
        }
    }

    private fun populateDefaultParams(
            doctorSearchParams: DoctorSearchParams, searchQuery: String?, zip: String?,
            location: Location?, isLocationEnabled: Boolean
    ) {
        val filters = findDoctorSingleton.currentFilters
        val singleDoctorEnabled = findDoctorSingleton.isSingleDocSearchEnabled
        // These fixed paging, project and rendering values apply to every non-pagination search
        // and to footer requests.
        doctorSearchParams.num = "200"
        doctorSearchParams.show = "20"
        doctorSearchParams.project = "kp-doctor-project"
        doctorSearchParams.renderFunction = "json-feed-display-page"
        doctorSearchParams.sortby = "provider_sort last_name"
        // The proximity source can replace this below, so it only stays for searches with no
        // location hint.
        doctorSearchParams.sources = if (singleDoctorEnabled) "kp-doctor-singledoc" else "kp-doctor"
        val defaultRegion = findDoctorSingleton.selectedRegion
        doctorSearchParams.rop = defaultRegion?.id
        doctorSearchParams.query = searchQuery
        // Any location hint switches to proximity. For example, isLocationEnabled true with a null
        // location and a blank zip still changes sources and clears sortby, but sets no
        // coordinates or zip.
        if (location != null || isLocationEnabled || zip.isNotKpBlank()) {
            applyProximityParams(doctorSearchParams, zip, location, isLocationEnabled)
        }
        filters?.apply {
            // Keys match case-insensitively. Both medical_specialty_label and
            // all_specialties_label write medicalSpecialtyLabel, so if both are present the one
            // iterated last wins. Unknown keys are only logged.
            for ((key, value) in this) {
                when (key.lowercase()) {
                    "medical_specialty_label" -> { doctorSearchParams.medicalSpecialtyLabel = value }
                    "health_plan_label" -> { doctorSearchParams.healthPlanLabel = value }
                    "gender_label" -> { doctorSearchParams.genderLabel = value }
                    "distance_label" -> { doctorSearchParams.distanceLabel = value }
                    "city_label" -> { doctorSearchParams.cityLabel = value }
                    "island_label" -> { doctorSearchParams.islandLabel = value }
                    "practicearea_label" -> { doctorSearchParams.practiceAreaLabel = value }
                    "provider_label" -> { doctorSearchParams.providerLabel = value }
                    "dr_language_label" -> { doctorSearchParams.drLanguageLabel = value }
                    "pcp_message_label" -> { doctorSearchParams.pcpMessageLabel = value }
                    "all_specialties_label" -> { doctorSearchParams.medicalSpecialtyLabel = value }
                    "hospital_label" -> { doctorSearchParams.hospitalLabel = value }
                    else -> kaiserDeviceLog.e(FIND_DOCTOR_REMOTE_REPO,
                            "Unknown param $value")
                }.exhaustive
            }
        }
    }

    override fun fetchFooterText(query: String?): Single<DataResult<String>> {
        // Footer params use the default filling with no zip or location and location disabled, so
        // proximity never applies here, but the cached filters and region do.
        return findDoctorTargetManager.fetchDisclaimerContent(DoctorSearchParams().also {
            populateDefaultParams(it, query, null, null, false)
        })
                .onErrorReturn {
                    fallbackFooterText(it)
                }.map { DataResult.Success(it) }
    }

    private fun applyProximityParams(
            doctorSearchParams: DoctorSearchParams,
            zip: String?,
            location: Location?,
            isLocationEnabled: Boolean
    ) {
        // Coordinates need both a location and the enabled flag; otherwise a non-blank zip is
        // used. A location passed while disabled, with a blank zip, sets neither.
        if (location != null && isLocationEnabled) {
            doctorSearchParams.latitude = java.lang.Double.toString(location.latitude)
            doctorSearchParams.longitude = java.lang.Double.toString(location.longitude)
        } else if (zip.isNotKpBlank()) {
            doctorSearchParams.zip = zip
        }
        // This overrides the source chosen earlier and clears the sort order for every proximity
        // search.
        doctorSearchParams.sources = "kp-doctor-proximity"
        doctorSearchParams.sortby = ""
    }
}
