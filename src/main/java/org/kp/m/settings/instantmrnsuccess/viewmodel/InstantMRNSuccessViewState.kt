/*
 * Immutable snapshot of the screen: the ordered rows the list shows.
 */
package org.kp.m.settings.instantmrnsuccess.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class InstantMRNSuccessViewState(
    val sections: List<ViewTypeItem>
)
