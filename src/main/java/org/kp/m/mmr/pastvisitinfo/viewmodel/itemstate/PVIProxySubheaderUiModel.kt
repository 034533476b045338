/*
 * Holds the list's subheader: a nullable AEM text plus a string resource id; viewType defaults to
 * SUBHEADER.
 */
package org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate

import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.pastvisitinfo.view.viewholder.PVIViewType

data class PVIProxySubheaderUiModel(
    val aemSubHeaderText: String?,
    @StringRes val defaultSubHeaderText: Int,
    override val viewType: PVIViewType = PVIViewType.SUBHEADER
) : ViewTypeItem
