/*
 * Resolves the active Pexip environment by matching the stored title against the options in the
 * build's environment configuration, and falls back to the option flagged as default. Save and
 * clear pass straight through to the local repository, so the release-build rule for saving lives
 * there.
 */
package org.kp.m.appts.enviorment.usecase

import org.kp.m.appts.enviorment.repository.local.PexipEnvironmentLocalRepository
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.environment.EnvironmentOption

class PexipEnvironmentSelectionUseCase(
    pexipNonProdEnvironmentRepository: PexipEnvironmentLocalRepository,
    private val buildConfiguration: BuildConfiguration
) : PexipEnvironmentUseCase {
    private val repository = pexipNonProdEnvironmentRepository

    /**
     * Picks the first option with isDefault set; it returns null only when the options list itself
     * is null.
     */
    private fun findDefaultOption(): EnvironmentOption? {
        return buildConfiguration.environmentConfiguration.pexipConfiguration.pexipOptions?.first {
            it.isDefault
        }
    }

    /**
     * Example: stored "QA" with options titled "Dev" and "QA" yields the QA option, while a stored
     * title missing from the list, or no stored title, yields the default.
     */
    override fun fetchPexipEnvironmentValueOrDefault(): EnvironmentOption? {
        val selectedTitle = repository.fetchPexipEnvironmentValue()
        selectedTitle ?: return findDefaultOption()

        return buildConfiguration.environmentConfiguration.pexipConfiguration.pexipOptions?.find {
            it.title == selectedTitle
        } ?: findDefaultOption()
    }

    override fun savePexipEnvironmentValue(value: EnvironmentOption) {
        repository.savePexipEnvironmentValue(value)
    }

    override fun clearPexipEnvironmentValue() {
        repository.clearPexipEnvironmentValue()
    }
}
