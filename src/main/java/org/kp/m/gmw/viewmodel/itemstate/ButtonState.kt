/*
 * Pairs each paging state with whether the previous and next buttons are shown.
 */
package org.kp.m.gmw.viewmodel.itemstate

enum class ButtonState(
    val previousButtonVisibility: Boolean,
    val nextButtonVisibility: Boolean
) {
    NONE(false, false),
    FIRST(false, true),
    MID(true, true),
    LAST(true, true),
    FINISHED(true, false)
}
