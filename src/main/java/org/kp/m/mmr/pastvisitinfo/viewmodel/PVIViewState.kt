/*
 * Screen state: a subheader-first row list plus an optional header string.
 */
package org.kp.m.mmr.pastvisitinfo.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

data class PVIViewState(val pastVisitProxyList: List<ViewTypeItem>, val pviHeaderString: String?)
