/*
 * Describes the preventive care gap section: whether it is visible and native, plus its size and
 * gap count. It defaults to visible and native with both numbers zero.
 */
package org.kp.m.dashboard.viewmodel.viewstates

data class PreventiveCareGapsViewState(
    val isPreventiveCareGapSectionVisible: Boolean = true,
    val preventiveCareGapSectionSize: Int = 0,
    val isPreventiveCareGapNative: Boolean = true,
    val preventiveCareGapCount: Int = 0
) {

    /**
     * Prints the four fields in declaration order, in the same name=value form a generated
     * data-class toString uses.
     */
    override fun toString(): String =
        "PreventiveCareGapsViewState(isPreventiveCareGapSectionVisible=$isPreventiveCareGapSectionVisible, " +
            "preventiveCareGapSectionSize=$preventiveCareGapSectionSize, " +
            "isPreventiveCareGapNative=$isPreventiveCareGapNative, " +
            "preventiveCareGapCount=$preventiveCareGapCount)"
}
