/*
 * Snapshot the picker screen renders. hasError is true for any non-null state except LOADING, so
 * NO_RESULTS counts too, while a null state means neither loading nor error.
 */
package org.kp.mdk.kpmario.library.testusers.picker

data class TestUserPickerViewState(
    val state: TestUserPickerPageState?,
    val availableUsers: List<TestUserPickerItem>,
    val environmentName: String
) {
    val hasError: Boolean
        get() = state != null && !isLoading

    val isLoading: Boolean
        get() = state == TestUserPickerPageState.LOADING

    override fun toString(): String =
        "ViewState(state=$state, availableUsers=$availableUsers, environmentName=$environmentName)"
}
