package org.kp.m.memberserviceschat.environment.usecase

import org.kp.m.configuration.BuildConfiguration
import org.kp.m.memberserviceschat.connect.repository.remote.GenesysEnvironmentVariant
import org.kp.m.memberserviceschat.environment.repository.local.DnpEnvironmentLocalSource

class DnpEnvironmentUseCaseImpl(
    private val buildConfiguration: BuildConfiguration,
    private val dnpEnvironmentLocalRepository: DnpEnvironmentLocalSource
) : DnpEnvironmentUseCase {

    /** Retrieves the current environment header and its corresponding DNP value. **/
    private val environmentValues: Pair<String, String>
        get() {
            // A missing header value becomes an empty string, which is then compared with and
            // stored like any other header value.
            val uisEnvironmentHeaderValue =
                buildConfiguration.environmentConfiguration.uisEnvironmentHeaderValue.orEmpty()
            val dnpEnvironmentValue = GenesysEnvironmentVariant.getGenesysDNPEnvironment(uisEnvironmentHeaderValue, buildConfiguration)
            return Pair(uisEnvironmentHeaderValue, dnpEnvironmentValue)
        }

    /** Stores the DNP values. **/
    private fun saveEnvironmentValues(uisHeaderValue: String, dnpEnvironmentValue: String) {
        dnpEnvironmentLocalRepository.selectedDnpEnvironmentValue = dnpEnvironmentValue
        dnpEnvironmentLocalRepository.defaultEnvironmentHeaderValue = uisHeaderValue
    }

    /**
     * Retrieves the default DNP environment string value based on most recent values used.
     */
    override fun getDnpEnvironmentValue(): String {

        /** Retrieves the currently used values for the environment header and genesys property. **/
        val (uisHeaderValue, dnpValue) = environmentValues

        var selectedDnpEnvironmentValue = dnpValue

        // Branch order matters. The first-use check comes before the header comparison, so a fresh
        // install saves the build's values without comparing against whatever header is stored.
        when {
            // No DNP value has been chosen yet.
            dnpEnvironmentLocalRepository.isDnpEnvironmentDefaultSelection -> {
                saveEnvironmentValues(uisHeaderValue, selectedDnpEnvironmentValue)
            }

            // The environment header value has changed.
            dnpEnvironmentLocalRepository.defaultEnvironmentHeaderValue != uisHeaderValue -> {
                // A changed header replaces any manual selection with the build's DNP value.
                // isDnpEnvironmentDefaultSelection is left untouched, so it stays false after a
                // manual choice.
                saveEnvironmentValues(uisHeaderValue, selectedDnpEnvironmentValue)
            }

            // Keep the last chosen DNP value.
            else -> {
                // Only reached when a selection exists and the header is unchanged, so a value
                // from setDnpValueOnSelection is kept until the header changes.
                selectedDnpEnvironmentValue = dnpEnvironmentLocalRepository.selectedDnpEnvironmentValue
            }
        }

        return selectedDnpEnvironmentValue
    }

    /** Sets the Environment value for Genesys DNP (as chosen). **/
    override fun setDnpValueOnSelection(value: String) {
        dnpEnvironmentLocalRepository.selectedDnpEnvironmentValue = value
        // Clearing the flag stops later getDnpEnvironmentValue calls from overwriting the choice,
        // unless the header changes.
        dnpEnvironmentLocalRepository.isDnpEnvironmentDefaultSelection = false
    }
}
