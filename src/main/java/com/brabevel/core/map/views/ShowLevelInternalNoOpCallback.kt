/*
 * Level-showing result callback that ignores every message, null or not.
 */
package com.brabevel.core.map.views

internal object ShowLevelInternalNoOpCallback : (String?) -> Unit {
	override fun invoke(message: String?) = Unit
}
