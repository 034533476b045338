/*
 * Carries one screen's member, proxy name, title resource and rows.
 */
package org.kp.m.mmr.mmrItems.viewmodel

import androidx.annotation.StringRes
import org.kp.m.core.view.itemstate.ViewTypeItem

class MmrItemsState(private val relationshipId: String, val proxyName: String, @StringRes val title: Int, val mmrItemsList: List<ViewTypeItem>)
