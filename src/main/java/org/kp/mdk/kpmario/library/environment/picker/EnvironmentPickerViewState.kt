/*
 * Describes what the picker screen shows. A null state means normal content, LOADING means a fetch
 * is running, and any other state counts as an error.
 */
package org.kp.mdk.kpmario.library.environment.picker

data class EnvironmentPickerViewState(
    val state: EnvironmentPickerPageState?,
    val availableEnvironments: List<EnvironmentPickerItemTypeProvider>,
    val selectedEnvironmentName: String?
) {

    fun isLoading() = state == EnvironmentPickerPageState.LOADING

    val hasError: Boolean
        get() = state != null && !isLoading()

    override fun toString() =
        "ViewState(state=$state, availableEnvironments=$availableEnvironments, selectedEnvironmentName=$selectedEnvironmentName)"
}
