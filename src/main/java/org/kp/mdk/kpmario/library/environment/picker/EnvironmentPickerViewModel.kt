/*
 * Loads the environment list through the interactor on the io scheduler and delivers results on
 * the main thread. It turns each result into item states, merges them with any local environments,
 * sorts them by name and publishes a view state. The state goes through a BehaviorSubject that is
 * exposed as LiveData, and navigation goes through a separate PublishSubject. setLocalEnvironments
 * must be called before a load for local items to be merged into it. Filtering works on the merged
 * list that the last publishState stored.
 */
package org.kp.mdk.kpmario.library.environment.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import org.kp.mdk.kpmario.library.core.ActionClickListener
import org.kp.mdk.kpmario.library.core.exhaustive
import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig
import org.kp.mdk.kpmario.library.core.models.KPEnvironment
import org.kp.mdk.kpmario.library.core.models.RemoteResult
import org.kp.mdk.kpmario.library.core.models.RemoteResultError
import org.kp.mdk.kpmario.library.core.models.Status
import org.kp.mdk.kpmario.library.core.rxutils.toLiveData
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider
import org.kp.mdk.kpmario.library.environment.EnvironmentStatus
import org.kp.mdk.kpmario.library.environment.picker.itemstates.EnvironmentItemState
import org.kp.mdk.kpmario.library.environment.picker.itemstates.FetchRemoteEnvironmentsErrorItemState
import org.kp.mdk.kpmario.library.navigation.EnvironmentDetailsExtraData

class EnvironmentPickerViewModel private constructor(
    private val environmentInteractor: EnvironmentInteractor,
    private val schedulersProvider: SchedulerProvider
) : ViewModel(), ActionClickListener, TryAgainClickListener{

    /**
     * Re-read from the interactor at the start of every load; used to flag the current item and to
     * fill selectedEnvironmentName.
     */
    private var currentEnvironment: EnvironmentConfig? = null
    private val disposables = CompositeDisposable()
    /**
     * Keeps the last state, so filterEnvironments can read and copy it and late LiveData observers
     * still receive it.
     */
    private val viewStateSubject = BehaviorSubject.create<EnvironmentPickerViewState>()
    /**
     * The merged, sorted remote and local items from the last publishState; this is the source for
     * filtering, and it never holds the header row.
     */
    private val environments = mutableListOf<EnvironmentItemState>()
    /**
     * Has no replay, so actions emitted before anyone subscribes are lost.
     */
    private val navigationSubject: PublishSubject<EnvironmentPickerAction> =
        PublishSubject.create<EnvironmentPickerAction>()
    /**
     * Stays null when no list was given or the given list was empty, because mapToItemStates maps
     * empty to null.
     */
    private var localEnvironments:List<EnvironmentItemState>? = null

    val viewState: LiveData<EnvironmentPickerViewState> = viewStateSubject.toLiveData()

    fun getNavigationActions(): Observable<EnvironmentPickerAction> = navigationSubject

    fun fetchAvailableEnvironments() {
        loadEnvironments(false)
    }

    /**
     * Both the title and the extras must match, so two configs with the same title but different
     * extras are not both marked current.
     */
    private fun isCurrentEnvironment(it: EnvironmentConfig): Boolean {
        return it.environmentTitle == currentEnvironment?.environmentTitle && it.extras == currentEnvironment?.extras
    }

    fun setLocalEnvironments(environments: List<EnvironmentConfig>?){
        localEnvironments = mapToItemStates(environments)
    }

    /**
     * Does nothing before any state exists or while an error is shown; a loading state has
     * hasError false, so filtering still runs then.
     */
    fun filterEnvironments(filterText: String?) {
        viewStateSubject.value?.apply {
            if (this.hasError) {
                return@apply
            }

            // set again the full list
            if (filterText.isNullOrBlank()) {
                // Blank text reloads without forcing a refresh instead of restoring the stored
                // list, so a loading state is shown first.
                loadEnvironments(false)
            } else {
                val list = mutableListOf<EnvironmentItemState>()
                this@EnvironmentPickerViewModel.environments.forEach { environment ->
                    if (environment.config.environmentTitle.contains(filterText, true)) {
                        list.add(environment)
                    }
                }
                if (list.isEmpty()) {
                    viewStateSubject.onNext(
                        this.copy(availableEnvironments = listOf(
                            FetchRemoteEnvironmentsErrorItemState(
                                EnvironmentPickerPageState.NO_RESULTS
                            )
                        )
                    ))
                } else {
                    viewStateSubject.onNext(this.copy(availableEnvironments = list))
                }

            }
        }
    }


    /**
     * Local items are always given status UP, since no remote status exists for them.
     */
    private fun mapToItemStates(environments:List<EnvironmentConfig>?):List<EnvironmentItemState>? = environments?.ifEmpty { null }
        ?.map { environment ->
            EnvironmentItemState(
                environment.environmentTitle,
                EnvironmentStatus.UP,
                environment,
                isCurrentEnvironment(environment)
            )
        }
    /**
     * forcingRefreshing is true only from the retry and action clicks. Each call adds another
     * subscription to disposables without cancelling earlier ones.
     */
    private fun loadEnvironments(forcingRefreshing:Boolean) {
        currentEnvironment = environmentInteractor.getCurrentEnvironment()

        disposables.add(environmentInteractor.fetchAvailableEnvironments(forcingRefreshing)
            .doOnSubscribe {
                showLoading()
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.mainUiThread())
            .subscribe {
                handleResult(it)
            })
    }

    /**
     * The loading state carries an empty list, so rows disappear until a result is published.
     */
    private fun showLoading() {
        viewStateSubject.onNext(
            EnvironmentPickerViewState(
                EnvironmentPickerPageState.LOADING,
                emptyList(),
                currentEnvironment?.environmentTitle
            )
        )
    }

    fun navigateToDetails(itemState: EnvironmentItemState) {
        navigationSubject.onNext(
            EnvironmentPickerAction.ViewEnvironmentDetails(
                EnvironmentDetailsExtraData(
                    itemState.config,
                    itemState.status
                )
            )
        )
    }

    /**
     * A config with canBeSelected false leaves the current environment unchanged and only emits
     * BadConfigAction.
     */
    fun selectEnvironment(itemState: EnvironmentItemState) {
        if(itemState.config.canBeSelected){
            environmentInteractor.setCurrentEnvironment(itemState.config)
            navigationSubject.onNext(EnvironmentPickerAction.ExitAction)
        }else {
            navigationSubject.onNext(EnvironmentPickerAction.BadConfigAction)
        }
    }

    private fun handleResult(it: RemoteResult<List<KPEnvironment>>) {
        when (it) {
            is RemoteResult.Success -> handleSuccess(it)
            is RemoteResult.Error -> handleError(it)
        }.exhaustive
    }

    private fun handleError(error: RemoteResult.Error) {
        // Only NETWORK_ERROR becomes NO_NETWORK; every other error shows as SERVER_ERROR.
        val pageState = when(error.remoteResultError){
            RemoteResultError.NETWORK_ERROR -> EnvironmentPickerPageState.NO_NETWORK
            else -> EnvironmentPickerPageState.SERVER_ERROR
        }.exhaustive

        // With local environments, the error becomes a header row above the locals and there is no
        // page state; without them, the whole page shows the error over an empty list.
        if(localEnvironments?.isNotEmpty() == true){
            publishState(null, pageState, emptyList())
        }else {
            viewStateSubject.onNext(
                EnvironmentPickerViewState(
                    pageState,
                    emptyList(),
                    currentEnvironment?.environmentTitle
                )
            )
        }
    }


    /**
     * An empty remote list gives a page-level NO_RESULTS when there are no locals, but a
     * NO_RESULTS header row above the locals when there are. For example, zero remote items and
     * two locals publish a null page state and three rows.
     */
    private fun handleSuccess(success: RemoteResult.Success<List<KPEnvironment>>) {
        val list = success.value
        val hasLocalEnvironments = localEnvironments?.isNotEmpty() == true
        val mainErrorState = if(list.isEmpty() && !hasLocalEnvironments){
            EnvironmentPickerPageState.NO_RESULTS
        }else null


        val items = list.map { environment ->

            val status = when (environment.status) {
                Status.UP -> EnvironmentStatus.UP
                Status.DOWN -> EnvironmentStatus.DOWN
                else -> EnvironmentStatus.UNKNOWN
            }.exhaustive

            EnvironmentItemState(
                environment.environmentTitle, status,
                environment.config,
                isCurrentEnvironment(environment.config)
            )
        }

        val listErrorState = if(list.isEmpty() && hasLocalEnvironments){
            EnvironmentPickerPageState.NO_RESULTS
        }else null
        publishState(mainErrorState, listErrorState, items)
    }

    /**
     * The list is built as the optional header at index 0, then the sorted environments.
     * environments is replaced wholesale, so repeated loads don't duplicate items.
     */
    private fun publishState(mainState: EnvironmentPickerPageState?, listState: EnvironmentPickerPageState?, remoteList:List<EnvironmentItemState> ) {
        val list = mutableListOf<EnvironmentPickerItemTypeProvider>()

        // add view state to list header
        listState?.run { list.add(0, FetchRemoteEnvironmentsErrorItemState(this)) }

        // setting global environments
        environments.clear()
        environments.addAll(remoteList)

        // add local environments
        localEnvironments?.run { environments.addAll(this) }
        if(environments.size > 1){
            environments.sortWith(ItemNameComparator())
        }

        list.addAll(environments)

        val viewState = EnvironmentPickerViewState(
            mainState,
            list,
            currentEnvironment?.environmentTitle
        )

        viewStateSubject.onNext(viewState)
    }

    /**
     * Compares lowercased names in the default locale, so "alpha", "Dev" and "QA" sort in that
     * order whatever their case.
     */
    class ItemNameComparator : Comparator<EnvironmentItemState> {
        override fun compare(o1: EnvironmentItemState, o2: EnvironmentItemState): Int {
            return compareValues(o1.name.lowercase(Locale.getDefault()), o2.name.lowercase(Locale.getDefault()))
        }

    }

    /**
     * An action click forces a refresh rather than reusing cached results.
     */
    override fun onActionClicked() {
        loadEnvironments(true)
    }

    /**
     * Drops the interactor's cache and disposes any fetch still in flight, so no result is
     * delivered after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        environmentInteractor.clearCache()
        disposables.clear()

    }

    override fun onTryAgainClicked() {
        // Retry loads the environments again.
        loadEnvironments(true)
    }


    companion object EnvironmentPickerViewModelFactory {

        /**
         * The constructor is private, so this is the only way to build the ViewModel.
         */
        fun create(
            environmentInteractor: EnvironmentInteractor,
            schedulersProvider: SchedulerProvider
        ) = EnvironmentPickerViewModel(environmentInteractor, schedulersProvider)

    }
}
