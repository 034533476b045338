/*
 * Backs the doctor detail screen. It serves doctor details and AEM content from local caches
 * before going to the network, and it derives pager text, arrow visibility and region checks from
 * counts and state held in findDoctorSingleton and the session. getDoctorDetails and
 * getDoctorDetailsAEMContentResult both store successful results in findDoctorLocalRepository, so
 * later reads are served from the cache. getPaginationText reads AEM content only through
 * getDoctorDetailAEMContent, so it returns null until content has been saved. The pagination text
 * and the arrow logic share the same cap on the consolidated count.
 */
package org.kp.m.finddoctor.doctordetail.usecase

import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.AemContentHelper
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.models.user.Region
import org.kp.m.finddoctor.FindDoctorCache
import org.kp.m.finddoctor.doctordetail.repository.local.DoctorDetailLocalPreferences
import org.kp.m.finddoctor.doctordetail.repository.remote.DoctorDetailRemoteDataSource
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsAEMContent
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.DoctorDetailsResponse
import org.kp.m.finddoctor.doctordetail.repository.remote.responsemodel.FindDoctorAemContent
import org.kp.m.finddoctor.model.FindDoctorContentStore
import org.kp.m.finddoctor.repository.local.DoctorDetailsCache
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.getExhaustive
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds no mutable state of its own. All shared state lives in the injected caches, preferences
 * and session, so results depend on what has been written to them earlier.
 */
class DoctorDetailUseCaseImpl(
    private val doctorDetailRemoteRepository: DoctorDetailRemoteDataSource,
    private val doctorDetailLocalRepository: DoctorDetailLocalPreferences,
    private val findDoctorAEMContentManager: FindDoctorContentStore,
    private val findDoctorLocalRepository: DoctorDetailsCache,
    private val kpSessionManager: SessionManager,
    private val findDoctorSingleton: FindDoctorCache,
    private val aemContentRepository: AemContentRepository,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
) : DoctorDetailUseCase {
    companion object {
        /**
         * Largest position at which the last page is detected. getMaxDoctorCount clamps larger
         * counts down to this value.
         */
        private const val MAX_DOCTOR_COUNT = 200
    }

    /**
     * Compared with the id of findDoctorSingleton.selectedRegion in isRegionGAorCOorHAW.
     */
    private val gaCoHawRegionCodes = listOf(
        Region.GEORGIA.kpRegionCode,
        Region.COLORADO.kpRegionCode,
        Region.HAWAII.kpRegionCode
    )
    /**
     * Compared with the session user's region string, which is checked against these literal codes
     * rather than against kpRegionCode values.
     */
    private val shortRegionCodes = listOf("GGA", "HAW", "COL")

    override fun getSingleProfileToBeShown(): Boolean = doctorDetailLocalRepository.getSingleProfileToBeShown()
    override fun setSingleProfileToBeShown(isSingleProfile: Boolean) {
        doctorDetailLocalRepository.setSingleProfileToBeShown(isSingleProfile)
    }

    override fun setArrowBack() {
        findDoctorSingleton.setArrowBackPressed(true)
    }

    override fun getViewPagerPageCount(): Int = doctorDetailLocalRepository.getViewPagerPageCount()

    /**
     * Maps a pager position to a provider id using the ordering stored in findDoctorSingleton.
     */
    override fun getProviderIdFromPosition(position: Int): String = findDoctorSingleton.getProviderIdForIndex(position)

    override fun getDoctorDetails(providerId: String): Single<DataResult<DoctorDetailsResponse>> {
        // A cached response skips the network. The remote fetch uses the latitude and longitude
        // stored in findDoctorSingleton.
        val searchedDoctorBFFDetail = findDoctorLocalRepository.getDoctorBFFInfo(providerId)
        return if (searchedDoctorBFFDetail != null) {
            Single.just<DataResult<DoctorDetailsResponse>>(DataResult.Success(searchedDoctorBFFDetail))
        } else {
            // Stream errors become DataResult.Error, so subscribers receive a success emission
            // whether or not the fetch works.
            doctorDetailRemoteRepository.fetchDoctorDetail(providerId, findDoctorSingleton.getLatitude(), findDoctorSingleton.getLongitude())
                .map {
                    // Only successful responses are cached, so a failed load is fetched again on
                    // the next call for the same providerId.
                    if (it is DataResult.Success) {
                        findDoctorLocalRepository.setDoctorDetails(it.data as DoctorDetailsResponse)
                    }
                    it
                }
                .onErrorReturn { DataResult.Error(it) }
        }
    }

    override fun getDoctorDetailsAEMContentResult(): Single<DataResult<*>> {
        val doctorDetailsContent = FindDoctorContentStore.doctorDetailsContent
        // The static FindDoctorContentStore.doctorDetailsContent acts as an in-memory cache. When
        // it is empty, the full find-doctor AEM content is fetched and only its
        // doctorDetailsContent part is kept.
        return if (doctorDetailsContent == null) {
            aemContentRepository.fetchTypedAemContent<FindDoctorAemContent>(
                AEMContentType.FIND_DOCTOR,
                object : TypeToken<FindDoctorAemContent>() {}.type
            ).map {
                getExhaustive(
                    when (it) {
                        is DataResult.Success -> {
                            // Saved before emitting, so getDoctorDetailAEMContent, and through it
                            // getPaginationText, see the content as soon as the subscriber does.
                            findDoctorLocalRepository.saveAEMDataForDoctorDetails(it.data.doctorDetailsContent)
                            DataResult.Success(it.data.doctorDetailsContent)
                        }
                        is DataResult.Error -> {
                            DataResult.Error(it.exception)
                        }
                        else -> {
                            DataResult.Error(IllegalArgumentException("Content Uri is null"))
                        }
                    }
                )
            }
        } else {
            // Saved on the cached path as well, so the local repository is filled even when the
            // network is skipped.
            FindDoctorContentStore.doctorDetailsContent?.let { findDoctorLocalRepository.saveAEMDataForDoctorDetails(it) }
            return Single.create {
                it.onSuccess(
                    DataResult.Success(doctorDetailsContent)
                )
            }
        }
    }

    override fun getDoctorDetailAEMContent(): DoctorDetailsAEMContent? = findDoctorLocalRepository.getAEMContentForDoctorDetails()

    override fun isNavigationDetailsAvailable(): Boolean = findDoctorSingleton.getNavigationDetails() == null

    override fun getPaginationText(position: Int): String? {
        val totalDoctorCount = getTotalDoctorsCount()
        val totalConsolidatedDoctorCount = getTotalConsolidatedCount()
        val isApiCallCompleted = isNavigationDetailsAvailable()
        // Returns null when no AEM content has been saved. Example: with 250 consolidated results
        // the cap is 200. At position 4 the text is paginationCountText formatted with 5 and 250.
        // At position 199 it switches to endOfResultsText, unless either count is 1 or
        // isNavigationDetailsAvailable is false.
        return getDoctorDetailAEMContent()?.let { aemContent ->
            val paginationText = AemContentHelper.getValidAemContent(aemContent?.paginationCountText)
            val countText = AemContentHelper.getAemFormatData(
                paginationText,
                listOf((position + 1).toString(), totalConsolidatedDoctorCount.toString())
            )
            if (totalDoctorCount == 1 || totalConsolidatedDoctorCount == 1 || (position + 1) != getMaxDoctorCount(totalConsolidatedDoctorCount) || !isApiCallCompleted) {
                countText
            } else {
                aemContent.endOfResultsText
            }
        }
    }

    override fun showNavigationButton(currentPosition: Int, isLeft: Boolean): Boolean {
        val totalDoctorCount = getTotalDoctorsCount()
        val totalConsolidatedDoctorCount = getTotalConsolidatedCount()
        val isApiCallCompleted = isNavigationDetailsAvailable()
        // Both arrows are hidden when either count is 1. The right arrow hides on the same
        // condition that makes getPaginationText show endOfResultsText, for example at position
        // 199 of 250.
        return getExhaustive(
            if (totalDoctorCount == 1 || totalConsolidatedDoctorCount == 1) {
                false
            } else {
                if (isLeft) {
                    // The left button is hidden only at index 0.
                    currentPosition != 0
                } else {
                    ((currentPosition + 1) != getMaxDoctorCount(totalConsolidatedDoctorCount) || !isApiCallCompleted)
                }
            }
        )
    }

    override fun updateIsIntrimSignedIn(hideToast: Boolean): Boolean {
        // Logged-out users always get true. Logged-in users get hideToast back unchanged.
        return if (!isUserLoggedIn()) true else hideToast
    }

    override fun showKillSwitch(): Boolean {
        // True only for a logged-in user whose select-doctor option is disabled in
        // findDoctorSingleton.
        return isUserLoggedIn() && !findDoctorSingleton.isSelectDoctorEnabled()
    }

    /**
     * A null count from findDoctorSingleton reads as 0.
     */
    override fun getTotalConsolidatedCount(): Int = findDoctorSingleton.getTotalConsolidatedDoctorCount()?.toInt() ?: 0

    override fun getLearnMoreURL(): String = buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale
    override fun isUserLoggedIn(): Boolean = kpSessionManager.isLoggedIn()
    override fun isRegionColorado(): Boolean {
        // A region chosen in findDoctorSingleton takes precedence over the session user's region.
        // With neither, the answer is false.
        return when {
            findDoctorSingleton.selectedRegion != null -> {
                findDoctorSingleton.selectedRegion?.id.equals(Region.COLORADO.kpRegionCode)
            }
            kpSessionManager.getUser()?.getRegion() != null -> kpSessionManager.getUser()?.getRegion().equals("COL")
            else -> false
        }
    }

    override fun isRegionSCAL(): Boolean {
        // Uses the same precedence as isRegionColorado, with the same literal checked in both
        // branches.
        return getExhaustive(
            when {
                findDoctorSingleton.selectedRegion != null -> {
                    findDoctorSingleton.selectedRegion?.id.equals("SCA")
                }
                kpSessionManager.getUser()?.getRegion() != null -> kpSessionManager.getUser()?.getRegion().equals("SCA")
                else -> false
            }
        )
    }

    override fun getFindDoctorBasePhotoUrl(): String = buildConfiguration.environmentConfiguration.findDoctorPhotoUrl

    override fun isRegionGAorCOorHAW(): Boolean {
        // Uses the same precedence as isRegionColorado: selected region ids are checked against
        // gaCoHawRegionCodes, and session regions against shortRegionCodes.
        return when {
            findDoctorSingleton.selectedRegion != null -> {
                gaCoHawRegionCodes.contains(findDoctorSingleton.selectedRegion?.id)
            }
            kpSessionManager.getUser()?.getRegion() != null -> shortRegionCodes.contains(kpSessionManager.getUser()?.getRegion())
            else -> false
        }
    }

    /**
     * A null value reads as 0. A count of 0 is not treated as a single result, so it does not hide
     * the arrows.
     */
    private fun getTotalDoctorsCount(): Int = findDoctorSingleton.getTotalResultsCount()?.toInt() ?: 0

    // Pagination is capped at MAX_DOCTOR_COUNT results
    private fun getMaxDoctorCount(doctorCount: Int): Int = if (doctorCount >= MAX_DOCTOR_COUNT)
        /**
         * For example, 250 gives 200, 37 gives 37 and 0 gives 0. With no count, position + 1 is
         * compared against 0 and never matches, so the end-of-results state is never reached.
         */
        MAX_DOCTOR_COUNT
    else
        doctorCount
}
