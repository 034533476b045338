/*
 * Holds one screen state: loading and error flags plus the rows to render.
 */
package org.kp.m.settings.datasharingandauth.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class DataSharingAndAuthViewState(
    val isLoading: Boolean,
    val isError: Boolean,
    val sectionList: List<ViewTypeItem>
)
