/*
 * Loads the favorite facilities for a location, exposes them as LiveData, and reloads them
 * whenever the data source reports a change. createViewModel subscribes to the change stream and
 * sends the screen view event. fetchFavoriteFacilities stores the coordinates that every later
 * refresh reuses. Each refresh maps a success to its data and any other result to an empty list.
 * All subscriptions are held in the disposables, and onCleared unregisters the source's database
 * listener before the base cleanup.
 */
package org.kp.m.locator.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.locator.data.uimodel.FavoriteFacilityUiModel
import org.kp.m.locator.domain.FacilityDataSource
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve

class FavoriteFacilitiesViewModel private constructor(
    private val favoriteFacilitiesUseCase: FacilityDataSource,
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog
) : DisposableViewModel() {

    /**
     * Coordinates start at 0,0, so a change-triggered refresh before fetchFavoriteFacilities
     * queries with zero latitude and longitude.
     */
    private var latitude = 0.0f
    private var longitude = 0.0f

    private val mutableFavoriteFacilitiesLiveData = MutableLiveData<FavoriteFacilityUiModel>()

    val favoriteFacilitiesLiveData: LiveData<FavoriteFacilityUiModel>
        get() = mutableFavoriteFacilitiesLiveData

    /**
     * Each call adds another change subscription, so calling it twice would refresh twice per
     * change and send the screen view twice.
     */
    fun createViewModel() {
        val observable = favoriteFacilitiesUseCase
            .getDataChangeObserver()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshFavoriteFacilities()
            }
        disposables.add(observable)
        sendScreenViewAnalytics()
    }

    fun fetchFavoriteFacilities(latitude: Float, longitude: Float) {
        this.latitude = latitude
        this.longitude = longitude
        refreshFavoriteFacilities()
    }

    /**
     * Earlier requests are not cancelled, so overlapping refreshes post in completion order and
     * the last one to finish wins.
     */
    fun refreshFavoriteFacilities() {
        val disposable: Disposable = favoriteFacilitiesUseCase.getAllFavoriteFacilities(latitude, longitude)
            .iOSubscribeMainThreadObserve()
            .subscribe({
                updateFavoriteFacilitiesState(it)
            },
                {
                    logger.e("Locator:FavFacilityViewModel", "Failed to retry Favourite Facilities")
                }
            )
        disposables.add(disposable)
    }

    override fun onCleared() {
        favoriteFacilitiesUseCase.unregisterDbListener()
        super.onCleared()
    }

    /**
     * Assigns through value, so it must run on the main thread. For example, a non-success result
     * publishes FavoriteFacilityUiModel with an empty list.
     */
    fun updateFavoriteFacilitiesState(result: DataResult<FavoriteFacilityUiModel>) {
        if (result is DataResult.Success) {
            mutableFavoriteFacilitiesLiveData.value = result.data
        } else {
            mutableFavoriteFacilitiesLiveData.value = FavoriteFacilityUiModel(listOf())
        }

        Unit.exhaustive
    }

    fun sendScreenViewAnalytics() {
        val analyticsName = "fdl:facility locator:details:favorites"
        val contextData = HashMap<String, String>()
        contextData["page_category_primaryCategory"] = "FDL"

        analyticsManager.recordScreenView(analyticsName, contextData)
    }

    companion object Factory {
        fun create(
            favoriteFacilitiesUseCase: FacilityDataSource,
            analyticsManager: AnalyticsManager2,
            logger: KaiserDeviceLog
        ): FavoriteFacilitiesViewModel {
            return FavoriteFacilitiesViewModel(
                favoriteFacilitiesUseCase,
                analyticsManager,
                logger
            )
        }
    }
}
