/*
 * Gives a settings screen the list of Pexip environment options and the one currently chosen,
 * through LiveData. fetchPexipEnvironmentValueOrDefault asks the use case for the stored or
 * default option and publishes a view state built from the build configuration.
 * saveEnvironmentSelection looks the chosen id up in the last published state, stores that option
 * through the use case and publishes again. Because the lookup reads the published state, a save
 * only has an effect after a fetch has posted something.
 */
package org.kp.m.appts.enviorment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.appts.enviorment.usecase.PexipEnvironmentUseCase
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption
import org.kp.mobile.core.DisposableViewModel

class PexipEnvironmentViewModel internal constructor(
    private val pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase,
    private val buildConfiguration: BuildConfiguration
) : DisposableViewModel() {

    companion object {
        /**
         * The constructor is internal, so code outside the module builds the view model through
         * this factory.
         */
        fun create(
            pexipNonProdEnvironmentUseCase: PexipEnvironmentUseCase,
            buildConfiguration: BuildConfiguration
        ): PexipEnvironmentViewModel {
            return PexipEnvironmentViewModel(pexipNonProdEnvironmentUseCase,buildConfiguration)
        }
    }

    private val _pexipOptionLiveData = MutableLiveData<PexipOptionViewState>()
    val pexipOptionLiveData: LiveData<PexipOptionViewState>
        get() = _pexipOptionLiveData

    /**
     * A null selection posts nothing and leaves the previous state in place. Title and options are
     * read from the current environment configuration on every call, and missing options become an
     * empty list.
     */
    private fun postPexipOptions(selectedEnvironment: EnvironmentOption?) {
        selectedEnvironment?.let {
            val config = buildConfiguration.getEnvironmentConfiguration().pexipConfiguration
            val optionViewState = PexipOptionViewState(
                title = config.name,
                selectedOption = selectedEnvironment,
                pexipOption = config.pexipOptions ?: listOf()

            )
            // Assigning value rather than calling postValue means this must run on the main
            // thread.
            _pexipOptionLiveData.value = optionViewState
        }
    }

    fun fetchPexipEnvironmentValueOrDefault() {
        val selectedEnvironment = pexipNonProdEnvironmentUseCase.fetchPexipEnvironmentValueOrDefault()
        postPexipOptions(selectedEnvironment)
    }

    fun saveEnvironmentSelection(selectedOptionId: Int) {
        // The id must match an option in the published list, because first throws when nothing
        // matches. If no state has been posted yet, the result is null and nothing is saved.
        val selectedEnvironment =
            _pexipOptionLiveData.value?.pexipOption?.first { it.id == selectedOptionId }
        selectedEnvironment?.let {
            pexipNonProdEnvironmentUseCase.savePexipEnvironmentValue(selectedEnvironment)
            postPexipOptions(selectedEnvironment)
        }
    }


}
