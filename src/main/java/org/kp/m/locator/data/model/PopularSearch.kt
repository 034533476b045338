/*
 * Holds a search text with a selection flag that defaults to false.
 */
package org.kp.m.locator.data.model

data class PopularSearch(val isSelected: Boolean = false, val text: String)
