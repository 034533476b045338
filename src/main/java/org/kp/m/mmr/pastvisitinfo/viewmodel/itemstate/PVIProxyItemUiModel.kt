/*
 * Holds one proxy row for the past-visit-info list, with its text, drawable, divider visibility,
 * accessibility text and relID; viewType defaults to PROXY_ITEM.
 */
package org.kp.m.mmr.pastvisitinfo.viewmodel.itemstate

import androidx.annotation.DrawableRes
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.mmr.pastvisitinfo.view.viewholder.PVIViewType

data class PVIProxyItemUiModel(
    val proxyName: String,
    val initialText: String,
    @DrawableRes val backgroundDrawable: Int,
    val dividerVisibility: Int,
    val contentDescription: String,
    val relID: String,
    override val viewType: PVIViewType = PVIViewType.PROXY_ITEM
) : ViewTypeItem
