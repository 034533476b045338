/*
 * Holds the what-to-expect section: a title and three steps, each with a header, an accessibility
 * label and a message.
 */
package org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationSectionTypes

/**
 * The steps are flat fields rather than a list, so the section always has exactly three, and any
 * of their texts may be null.
 */
data class WhatToExpectItemState(val title: String?,
                                 val stepOneHeader: String?, val stepOneAccessLabel: String?, val stepOneMessage: String?,
                                 val stepTwoHeader: String?, val stepTwoAccessLabel: String?, val stepTwoMessage: String?,
                                 val stepThreeHeader: String?, val stepThreeAccessLabel: String?, val stepThreeMessage: String?) : ViewTypeItem {
    override val viewType: RxConfirmationSectionTypes
        get() = RxConfirmationSectionTypes.WHAT_TO_EXPECT
}
