/*
 * Loads test users for an environment, turns them into list item states, and publishes page
 * states, search results and navigation actions to the picker screen. A fetch uses the named
 * environment or the current one, or else asks for an environment picker. Its result goes through
 * handleResult to either the sorted user list or an error page. The last loaded list is kept in
 * users so filterTestUsers can filter without fetching again. View state lives in a
 * BehaviorSubject exposed as LiveData, navigation goes through a PublishSubject, and subscriptions
 * are dropped in onCleared.
 */
package org.kp.mdk.kpmario.library.testusers.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import org.kp.mdk.kpmario.library.core.ActionClickListener
import org.kp.mdk.kpmario.library.core.exhaustive
import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor
import org.kp.mdk.kpmario.library.core.models.FetchTestUsersResponse
import org.kp.mdk.kpmario.library.core.models.RemoteResult
import org.kp.mdk.kpmario.library.core.models.RemoteResultError
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider
import org.kp.mdk.kpmario.library.core.rxutils.toLiveData
import org.kp.mdk.kpmario.library.navigation.TestUserExtraData
import org.kp.mdk.kpmario.library.testusers.picker.itemstates.FetchTestUsersErrorItemState
import org.kp.mdk.kpmario.library.testusers.picker.itemstates.TestUserItemState

class TestUserPickerViewModel private constructor(
    private val environmentInteractor: EnvironmentInteractor,
    private val schedulersProvider: SchedulerProvider
) : ViewModel(), ActionClickListener, TestUserPickerFullPageStateAction {

    /**
     * Read on every fetch, so changing it and calling fetchAvailableTestUsers again loads another
     * environment.
     */
    var environmentName: String? = null

    private val disposables = CompositeDisposable()
    /**
     * Holding the latest state lets filterTestUsers read it through value.
     */
    private val viewStateSubject: BehaviorSubject<TestUserPickerViewState> =
        BehaviorSubject.create<TestUserPickerViewState>()
    /**
     * The full sorted result of the last successful load. Filtering always starts from this list,
     * never from the list currently shown.
     */
    private val users = mutableListOf<TestUserItemState>()
    /**
     * A PublishSubject delivers actions only to subscribers present when they are emitted, so
     * earlier actions are not replayed.
     */
    private val navigationSubject = PublishSubject.create<TestUserPickerAction>()

    val viewState: LiveData<TestUserPickerViewState> = viewStateSubject.toLiveData()

    fun fetchAvailableTestUsers() {
        // A blank environment name falls back to the current environment
        environmentName?.takeIf { it.isNotBlank() }?.let { name ->
            subscribeToUsers(environmentInteractor.fetchAvailableTestUsersByEnvironmentName(name))
        } ?: run {
            // With no current environment there is nothing to fetch, so the screen is asked to
            // show the environment picker instead.
            environmentInteractor.currentEnvironment?.let {
                subscribeToUsers(environmentInteractor.fetchAvailableTestUsers())
            } ?: run {
                navigationSubject.onNext(TestUserPickerAction.EnvironmentPickerRequested)
            }
        }
    }

    /**
     * The loading state is emitted from doOnSubscribe. The request then runs on the io scheduler,
     * and its result is handled on the main thread.
     */
    private fun subscribeToUsers(usersSingle: Single<RemoteResult<FetchTestUsersResponse>>) {
        disposables.add(
            usersSingle
                .doOnSubscribe {
                    showLoadingOnSubscribe(it)
                }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.mainUiThread())
                .subscribe { result -> handleResult(result) }
        )
    }

    private fun showLoadingOnSubscribe(it: Disposable) {
        showLoading()
    }

    private fun handleResult(result: RemoteResult<FetchTestUsersResponse>) {
        when (result) {
            is RemoteResult.Success -> handleUsersLoaded(result)
            is RemoteResult.Error -> handleError(result)
        }.exhaustive
    }

    private fun handleUsersLoaded(result: RemoteResult.Success<FetchTestUsersResponse>) {
        val testUsers = result.value.users
        var state: TestUserPickerPageState? = null
        // An empty user list gives the NO_RESULTS page state with an empty list. Otherwise the
        // page state stays null while users are shown.
        if (testUsers.isNullOrEmpty()) {
            state = TestUserPickerPageState.NO_RESULTS
        }
        val wasLastUsed = environmentInteractor.lastSelectedTestUser
        val items = testUsers.map { user ->
            val status = when (user.status) {
                // Only status 200 counts as OK. Any other code, such as 404 or 500, marks the user
                // as ERROR.
                200 -> TestUserPickerContract.UserStatus.OK
                else -> TestUserPickerContract.UserStatus.ERROR
            }
            var usedLast = false
            wasLastUsed?.let {
                // The match ignores case, so a stored "tester1" marks user "TESTER1" as last used.
                // A blank stored name marks no one.
                if (it.isNotBlank() && user.user.equals(it,true)) {
                    usedLast = true
                }
            }
            TestUserItemState(
                user.user,
                user.userInfo?.lastName ?: "",
                user.userInfo?.password ?: "",
                user.userInfo?.region ?: "",
                status,
                user.interrupts?.joinToString() ?: "",
                user.userInfo?.dateOfBirth,
                user.userInfo?.guid,
                usedLast
            )
        }.toList()
        users.clear()
        // In the sort, false comes before true, so the last used user comes first and the rest
        // follow by lowercased name. For example, a last-used "zed" is listed before "amy".
        users.addAll(items.sortedWith(compareBy(
            { !it.wasUsedLast },
            { it.userName.lowercase(Locale.getDefault()) }))
        )
        // The environment name shown comes from the response, not from environmentName.
        viewStateSubject.onNext(TestUserPickerViewState(state, users, result.value.environmentName))
    }

    fun filterTestUsers(text: String?) {
        // Works on the last emitted state. It does nothing before any state exists or while that
        // state has an error.
        viewStateSubject.value?.let {value ->
            if (value.hasError) {
                return@let
            }
            if (text.isNullOrBlank()) {
                // Blank or null text restores the full sorted list.
                viewStateSubject.onNext(value.copy(availableUsers = users))
                return@let
            }
            // Matches the text anywhere in the region or user name, ignoring case. For example,
            // "cal" matches the region "NCAL".
            val filteredUsers = users.filter { user ->
                user.region.contains(text, ignoreCase = true) ||
                        user.userName.contains(text, ignoreCase = true)
            }
            if (filteredUsers.isEmpty()) {
                // When nothing matches, a single NO_RESULTS error item replaces the users, and
                // copy keeps the page state and environment name unchanged.
                viewStateSubject.onNext(value.copy(
                    availableUsers = listOf(
                        FetchTestUsersErrorItemState(TestUserPickerPageState.NO_RESULTS)
                    )
                ))
                return@let
            }
            // Filtered results are sorted by lowercased name, and for equal names ERROR comes
            // before OK. Unlike the full list, the last used user is not moved to the top.
            viewStateSubject.onNext(
                value.copy(
                    availableUsers = filteredUsers.sortedWith(
                        compareBy(
                            { filteredUser -> filteredUser.userName.lowercase(Locale.getDefault()) },
                            { filteredUser -> filteredUser.status == TestUserPickerContract.UserStatus.OK }
                        )
                    )
                )
            )
        }
    }

    fun selectTestUser(itemState: TestUserItemState) {
        // The name is stored first, so the next load marks this user as last used and lists it
        // first.
        environmentInteractor.lastSelectedTestUser = itemState.userName
        navigationSubject.onNext(
            TestUserPickerAction.NewTestUserSelected(
                TestUserExtraData(itemState.userName, itemState.password)
            )
        )
    }

    fun getNavigationActions(): Observable<TestUserPickerAction> = navigationSubject

    private fun handleError(error: RemoteResult.Error) {
        // NETWORK_ERROR shows the no-network page, and every other error shows the server error
        // page.
        when(error.remoteResultError) {
            RemoteResultError.NETWORK_ERROR -> {
                showNoNetworkState()
            }
            else -> {
                showServerErrorState()
            }
        }.exhaustive
    }

    /**
     * The error and loading states all clear the list and the environment name.
     */
    private fun showNoNetworkState() {
        viewStateSubject.onNext(
            TestUserPickerViewState(
                TestUserPickerPageState.NO_NETWORK,
                emptyList(),
                ""
            )
        )
    }

    private fun showServerErrorState() {
        viewStateSubject.onNext(
            TestUserPickerViewState(
                TestUserPickerPageState.SERVER_ERROR,
                emptyList(),
                ""
            )
        )
    }

    private fun showLoading() {
        viewStateSubject.onNext(
            TestUserPickerViewState(
                TestUserPickerPageState.LOADING,
                emptyList(),
                ""
            )
        )
    }

    /**
     * Both the action button and retry start a full fetch, which resolves the environment again.
     */
    override fun onActionClicked() {
        fetchAvailableTestUsers()
    }

    override fun onTryAgainClicked() {
        // Retry loads the test users again.
        fetchAvailableTestUsers()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes pending fetches so their results no longer reach the view state.
        disposables.clear()
    }

    companion object {
        /**
         * The constructor is private, so this factory is how callers outside the class build the
         * view model.
         */
        fun create(
            environmentInteractor: EnvironmentInteractor,
            schedulersProvider: SchedulerProvider
        ): TestUserPickerViewModel {
            return TestUserPickerViewModel(environmentInteractor, schedulersProvider)
        }
    }
}
