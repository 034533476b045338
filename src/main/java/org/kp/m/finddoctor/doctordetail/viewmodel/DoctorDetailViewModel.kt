/*
 * Drives the doctor detail pager. It loads AEM content for the title and keeps the current page
 * and loading flag in DoctorDetailViewState. It also turns paging and failures into one-shot
 * DoctorDetailEvent values. initialized should run first, because it creates the state that later
 * copy-based updates build on; if no state exists, those updates change nothing. Page changes
 * check DoctorDetailUseCase counts to decide whether DoctorSearchUseCase must fetch more doctors,
 * and each page change publishes Refresh.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel

import org.kp.m.finddoctor.SearchMode
import org.kp.m.finddoctor.doctordetail.usecase.DoctorDetailUseCase
import org.kp.m.finddoctor.doctorsearch.usecase.DoctorSearchUseCase
import org.kp.m.finddoctor.observables.DoctorDetailsPublisher
import org.kp.m.finddoctor.observables.FindDoctorEvent
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.getExhaustive
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2

class DoctorDetailViewModel constructor(
    private val doctorDetailUseCase: DoctorDetailUseCase,
    private val searchResultUseCase: DoctorSearchUseCase,
    private val findDoctorDataChangeNotifier: DoctorDetailsPublisher
) : BaseViewModel2<DoctorDetailViewState, DoctorDetailEvent>() {

    /**
     * Stores the single-profile flag on the shared use case before loading content, because
     * changeSelectedDoctor reads it back from there.
     */
    fun initialized(singleProfileToBeShown: Boolean, fromViewMyLocationDetails: Boolean) {
        doctorDetailUseCase.singleProfileToBeShown = singleProfileToBeShown
        fetchAEMContent(fromViewMyLocationDetails)
    }

    fun getPagerCount(): Int = doctorDetailUseCase.getViewPagerPageCount()

    /**
     * Both helpers copy the current state. If there is none, the ?. leaves the value null and the
     * change is dropped.
     */
    private fun setLoading(shouldShow: Boolean) {
        mutableViewState.value = viewState.value?.copy(isLoading = shouldShow)
    }

    private fun setCurrentPage(page: Int) {
        mutableViewState.value = viewState.value?.copy(currentPage = page)
    }

    /**
     * doOnSubscribe replaces any earlier state with a fresh one that has isLoading true and the
     * pager count at that moment. A stream error only clears the flag and emits no event.
     */
    private fun fetchAEMContent(fromViewMyLocationDetails: Boolean) {
        disposables.add(
            doctorDetailUseCase.doctorDetailsAEMContentResult.iOSubscribeMainThreadObserve().doOnSubscribe {
                mutableViewState.value = DoctorDetailViewState(
                    isLoading = true, pagerCounter = getPagerCount(),
                    providerId = null, docBFFInfo = null, fromViewMyLocationDetails = fromViewMyLocationDetails
                )
            }.subscribe(::handleAEMContentResult, {
                setLoading(false)
            })
        )
    }

    /**
     * On success the title comes from the use case's cached AEM content rather than from result,
     * so it may be null. Any other result only stops loading.
     */
    private fun handleAEMContentResult(result: DataResult<*>) {
        when (result) {
            is DataResult.Success -> {
                mutableViewState.value = viewState.value?.copy(
                    isLoading = false,
                    doctorDetailsTitle = (doctorDetailUseCase.doctorDetailAEMContent?.doctorDetailsTitle)
                )
            }
            else -> setLoading(false)
        }.getExhaustive
    }

    /**
     * -1 matches the default currentPage, meaning no page is selected.
     */
    fun resetPageSelection() {
        mutableViewState.value = viewState.value?.copy(currentPage = -1)
    }

    /**
     * Returns the string "0" when the use case has no id for position.
     */
    fun getProviderIdFromSingleton(position: Int): String {
        return doctorDetailUseCase.getProviderIdFromPosition(position) ?: "0"
    }

    /**
     * Going back first records the back direction on the use case, then emits the event. Going
     * forward only emits.
     */
    fun scrollPage(isNext: Boolean) {
        mutableViewEvents.value = if (isNext) {
            SingleEvent(DoctorDetailEvent.ScrollNextEvent)
        } else {
            doctorDetailUseCase.setArrowBack()
            SingleEvent(DoctorDetailEvent.ScrollBackEvent)
        }
    }

    /**
     * A fetch is needed at one past the last loaded item, or at the last item when no navigation
     * details exist. Example: with 20 items, position 20 fetches, and 19 fetches only if
     * isNavigationDetailsAvailable is false. Position 5 just becomes the current page.
     */
    fun changeSelectedDoctor(position: Int, providerId: String) {
        val totalConsolidatedItems = doctorDetailUseCase.getTotalConsolidatedCount()
        val isDoctorFetchRequired =
            position == totalConsolidatedItems || (position == totalConsolidatedItems - 1 &&
                    doctorDetailUseCase.isNavigationDetailsAvailable().not())
        // Single-profile mode takes precedence over paging, and it also records providerId in the
        // state.
        when {
            doctorDetailUseCase.singleProfileToBeShown ->
                mutableViewState.value = viewState.value?.copy(currentPage = position, providerId = providerId)
            //negative case for pagination
            isDoctorFetchRequired.not() -> setCurrentPage(position)
            // positive case for pagination
            else -> spoolOffDoctorSearchTask(position)
        }.getExhaustive

        // Published after every branch, including before an asynchronous fetch has finished.
        findDoctorDataChangeNotifier.publishDataChange(FindDoctorEvent.Refresh)
    }

    /**
     * Clears loading, then sorts the throwable. Only a RemoteApiException with NO_INTERNET gets
     * its own event; null or anything else becomes GenericErrorEvent.
     */
    fun setErrorEvent(it: Throwable?) {
        setLoading(false)
        mutableViewEvents.value = if (it is RemoteApiException
            && it.remoteApiError == RemoteApiError.NO_INTERNET
        )
            SingleEvent(DoctorDetailEvent.NoInternetErrorEvent)
        else
            SingleEvent(DoctorDetailEvent.GenericErrorEvent)
    }

    /**
     * Requests the next batch of search results in pagination mode. On success the pager count is
     * reread from the use case, so the pager can grow.
     */
    fun spoolOffDoctorSearchTask(position: Int) {
        disposables.add(
            searchResultUseCase.refreshDoctorList(
                SearchMode.PAGINATION, null, null, null, false
            ).iOSubscribeMainThreadObserve().doOnSubscribe {
                setLoading(true)
            }.subscribe(
                {
                    when (it) {
                        is DataResult.Success ->
                            mutableViewState.value = viewState.value?.copy(
                                isLoading = false, pagerCounter = getPagerCount(),
                                isNextDoctorsListAvailable = true
                            )

                        is DataResult.Error -> setErrorEvent(it.exception)
                        else -> setLoading(false)
                    }.getExhaustive
                    // Runs after any emitted DataResult, including an error, so the page moves to
                    // position either way. A failure thrown by the stream skips this step.
                    setCurrentPage(position)
                }, {
                    setErrorEvent(it)
                }
            )
        )
    }

    fun updateFromViewMyLocationDetails(fromViewMyLocationDetails: Boolean) {
        mutableViewState.value = viewState.value?.copy(fromViewMyLocationDetails = fromViewMyLocationDetails)
    }

}
