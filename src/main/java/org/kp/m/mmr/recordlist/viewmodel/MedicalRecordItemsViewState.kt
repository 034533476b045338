/*
 * Holds one immutable snapshot of the record list screen: its rows as ViewTypeItem entries, plus
 * the proxy name, relationship id and proxy-screen flag.
 */
package org.kp.m.mmr.recordlist.viewmodel

import org.kp.m.core.view.itemstate.ViewTypeItem

internal data class MedicalRecordItemsViewState(val medicalRecordItemStateList: List<ViewTypeItem>,
                                                val proxyName: String,
                                                val relationshipId: String,
                                                val isFromProxyScreen: Boolean)
