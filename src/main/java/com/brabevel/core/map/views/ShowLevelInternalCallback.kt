/*
 * Handles the result of a first level-showing step. A non-null message is treated as an error: it
 * goes to the callback, and the level's site is shown as a fallback. A null message continues by
 * asking the map fragment to show the level, with ShowLevelSiteCallback handling the site result.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Level

internal class ShowLevelInternalCallback(
	private val fragment: PTRMapWidgetFragment,
	private val level: Level,
	private val animationType: PTRMapAnimationType,
	private val animated: Boolean,
	private val callback: (String?) -> Unit
) : (String?) -> Unit {
	override fun invoke(message: String?) {
		if (message != null) {
			callback(message)
			// The site is shown only when both the building and its site are non-null.
			this.level.building?.site?.let { site ->
				this.fragment.showSite(site)
			}
		} else {
			// If mapFragment is null, nothing is shown and the callback is never called.
			this.fragment.mapFragment?.show(
				level = this.level,
				animated = this.animated,
				animationType = this.animationType,
				callback = this.callback,
				onSiteResolved = ShowLevelSiteCallback(
					fragment = this.fragment,
					level = this.level
				)
			)
		}
	}
}
