/*
 * Describes one proxy row: its name, relation id, initial letter, a background and divider chosen
 * by list position, and a lowercase accessibility label.
 */
package org.kp.m.carecompanion.bedsideproxypicker.viewmodel.itemstates

import androidx.annotation.DrawableRes
import org.kp.m.carecompanion.bedsideproxypicker.view.BedsideProxyViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class ProxyItemUIModel(
    val proxyName: String,
    val relationId: String,
    val initialText: String,
    @DrawableRes val backgroundDrawable: Int,
    val dividerVisibility: Int,
    val contentDescription: String,
    override val viewType: BedsideProxyViewType = BedsideProxyViewType.PROXY_ITEM_TYPE
) : ViewTypeItem
