/*
 * Holds the ordered back-card rows the screen renders, as one immutable list.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

data class BackCardViewState(val content: List<BackCardItemState>)
