/*
 * Builds the rows of an environment details screen from the configuration passed in the extra data
 * and publishes them as a view state. showEnvironmentDetails reads the interactor's current
 * environment to flag whether the shown configuration is already selected. It then lists the
 * configuration's fields as header and title/value rows. selectEnvironment later takes a view
 * state back from the UI, stores its configuration through the interactor when allowed, and
 * reports the outcome on navigationActions. No view state exists until showEnvironmentDetails has
 * run once.
 */
package org.kp.mdk.kpmario.library.environment.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.core.interactors.EnvironmentInteractor
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig
import org.kp.mdk.kpmario.library.core.rxutils.SchedulerProvider
import org.kp.mdk.kpmario.library.core.rxutils.toLiveData
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsHeaderItemState
import org.kp.mdk.kpmario.library.environment.details.itemstates.EnvironmentDetailsItemState
import org.kp.mdk.kpmario.library.navigation.EnvironmentDetailsExtraData

class EnvironmentDetailsViewModel private constructor(
        private val environmentInteractor: EnvironmentInteractor,
        private val schedulersProvider: SchedulerProvider) : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Null until showEnvironmentDetails runs, which re-reads it on every call. It is only used
     * there.
     */
    private var currentEnvironment: EnvironmentConfig? = null

    private val viewStateSubject: PublishSubject<EnvironmentDetailsViewState> = PublishSubject.create()
    private val navigationActionsSubject: PublishSubject<EnvironmentDetailsNavigationAction> = PublishSubject.create()

    private val viewStateLiveData: LiveData<EnvironmentDetailsViewState> = viewStateSubject.toLiveData()

    /**
     * A PublishSubject does not replay, so a navigation action emitted before anyone subscribes is
     * lost.
     */
    val navigationActions: Observable<EnvironmentDetailsNavigationAction> get() = navigationActionsSubject
    val viewState: LiveData<EnvironmentDetailsViewState> get() = viewStateLiveData

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Acts on the configuration carried in the view state, not on the interactor's current one.
     * When canBeSelected is false the interactor is left untouched and only ConfigError is
     * emitted.
     */
    fun selectEnvironment(viewState: EnvironmentDetailsViewState) {
        if (viewState.config.canBeSelected) {
            environmentInteractor.setCurrentEnvironment(viewState.config)
            navigationActionsSubject.onNext(EnvironmentDetailsNavigationAction.Completed)
        } else {
            navigationActionsSubject.onNext(EnvironmentDetailsNavigationAction.ConfigError)
        }
    }

    internal fun showEnvironmentDetails(environmentDetailsExtraData: EnvironmentDetailsExtraData) {
        currentEnvironment = environmentInteractor.getCurrentEnvironment()
        val environmentDetails = ArrayList<EnvironmentDetailsItemTypeProvider>().apply {
            val selectedEnvironment = environmentDetailsExtraData.config
            // Both title and extras must match. For example, same title "A" with extras null
            // against "{}" gives false. If there is no current environment, the title comparison
            // fails and the flag is false.
            val currentlySelected = selectedEnvironment.environmentTitle == currentEnvironment?.environmentTitle &&
                    selectedEnvironment.extras == currentEnvironment?.extras
            // The header is added first, so it is always row 0 and every later row is a detail
            // row.
            add(EnvironmentDetailsHeaderItemState(
                    selectedEnvironment.environmentTitle,
                    currentlySelected, environmentDetailsExtraData.status,
                    selectedEnvironment.displayIconRes,
                    selectedEnvironment.isLocal))
            // Rows follow a fixed order. Optional values are added only when non-null, so the row
            // count varies between configurations.
            add(EnvironmentDetailsItemState(R.string.base_url_title, selectedEnvironment.baseURL))
            add(EnvironmentDetailsItemState(R.string.host_title, selectedEnvironment.host))
            selectedEnvironment.contentURL?.let {
                add(EnvironmentDetailsItemState(R.string.content_title, it))
            }
            selectedEnvironment.keepAliveURL?.let {
                add(EnvironmentDetailsItemState(R.string.keep_alive_title, it))
            }
            selectedEnvironment.apigee?.let {
                // apigee is shown through its toString text.
                add(EnvironmentDetailsItemState(R.string.apigee_title, it.toString()))
            }
            add(EnvironmentDetailsItemState(R.string.english_web_url_title, selectedEnvironment.englishWebURL))
            add(EnvironmentDetailsItemState(R.string.spanish_web_url_title, selectedEnvironment.spanishWebURL))
            add(EnvironmentDetailsItemState(R.string.ping_federate_title, selectedEnvironment.pingFederateBaseURL))
            add(EnvironmentDetailsItemState(R.string.self_service_base_title,
                    selectedEnvironment.selfServiceBaseURL.orEmpty()))
            add(EnvironmentDetailsItemState(R.string.submit_claim_url_title, selectedEnvironment.fssoUrls.submitClaim))
            add(EnvironmentDetailsItemState(R.string.submit_claim_self_funded_url_title,
                    selectedEnvironment.fssoUrls.submitClaimSelfFunded))
            add(EnvironmentDetailsItemState(R.string.med_impact_url_title, selectedEnvironment.fssoUrls.medImpact))
            add(EnvironmentDetailsItemState(R.string.optum_url_title, selectedEnvironment.fssoUrls.optum))
            add(EnvironmentDetailsItemState(R.string.truven_url_title, selectedEnvironment.fssoUrls.truven))
            add(EnvironmentDetailsItemState(R.string.harrington_health_title,
                    selectedEnvironment.fssoUrls.harringtonHealth))
            selectedEnvironment.dmcLogoBaseUrl?.let {
                add(EnvironmentDetailsItemState(R.string.dmc_logo_title, it))
            }
            selectedEnvironment.urlPathParam?.let {
                add(EnvironmentDetailsItemState(R.string.url_path_param_title, it))
            }
            selectedEnvironment.bffBaseUrl?.let {
                add(EnvironmentDetailsItemState(R.string.bff_secure_title, it))
            }
            selectedEnvironment.bffUnAuthenticatedBaseUrl?.let {
                add(EnvironmentDetailsItemState(R.string.bff_non_secure_title, it))
            }
            selectedEnvironment.bffClientId?.let {
                add(EnvironmentDetailsItemState(R.string.bff_client_id_title, it))
            }
            selectedEnvironment.environmentHeaderValue?.let {
                add(EnvironmentDetailsItemState(R.string.env_header_title, it))
            }
            // Blank extras and an empty JSON object are not shown
            selectedEnvironment.extras?.takeIf { it.isNotBlank() && it != "{}" }?.let {
                add(EnvironmentDetailsItemState(R.string.extras_title, it))
            }
            // Boolean flags are shown as the text "true" or "false".
            add(EnvironmentDetailsItemState(R.string.is_prod_title, selectedEnvironment.isProdEnvironment.toString()))
            add(EnvironmentDetailsItemState(R.string.uses_prod_urls_title, selectedEnvironment.usesProdUrl.toString()))
        }
        // The view state carries the built rows, the shown configuration for a later
        // selectEnvironment call, and the current environment's title, which may be null.
        viewStateSubject.onNext(EnvironmentDetailsViewState(environmentDetails, environmentDetailsExtraData.config,
                currentEnvironment?.environmentTitle))
    }

    /**
     * The constructor is private, so create is the only way to obtain an instance.
     */
    companion object EnvironmentDetailsViewModelFactory {

        fun create(environmentInteractor: EnvironmentInteractor,
                   schedulersProvider: SchedulerProvider): EnvironmentDetailsViewModel {
            return EnvironmentDetailsViewModel(environmentInteractor, schedulersProvider)
        }
    }
}
