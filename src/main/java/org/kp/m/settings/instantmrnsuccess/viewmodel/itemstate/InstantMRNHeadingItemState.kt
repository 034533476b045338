/*
 * Carries the title, subtitle and newMrnCode text for a heading row; its view type defaults to
 * INSTANT_MRN_HEADER_IMAGE_TITLE, which marks the row kind.
 */
package org.kp.m.settings.instantmrnsuccess.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.settings.instantmrnsuccess.viewmodel.InstantMRNSuccessViewType

data class InstantMRNHeadingItemState(
    val title: String,
    val subTitle: String,
    val newMrnCode: String,
    override val viewType: InstantMRNSuccessViewType =
        InstantMRNSuccessViewType.INSTANT_MRN_HEADER_IMAGE_TITLE
) : ViewTypeItem
