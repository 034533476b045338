package org.kp.m.finddoctor.presentation.view.chips

/**
 * One filter chip of the search results: its label names the filter it stands for.
 */
open class ChipItem(val label: String)
