/*
 * Immutable paged screen state; the defaults mean no pages, position zero, no page indicator, no
 * error and an empty close title.
 */
package org.kp.m.whatsnew.viewmodel

data class WhatsNewViewState (
    val pages : List<WhatsNewPage> = listOf(),
    val selectedPagePosition : Int = 0,
    val showPageIndicator : Boolean = false,
    val isInError : Boolean = false,
    val closeTitle : String = ""
)
