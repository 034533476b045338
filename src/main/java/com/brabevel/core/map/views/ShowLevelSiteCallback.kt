/*
 * Handles site resolution after a level is shown. A non-null message shows the level's site
 * instead, and null notifies listeners that loading ended.
 */
package com.brabevel.core.map.views

import com.brabevel.core.management.models.Level

internal class ShowLevelSiteCallback(
	private val fragment: PTRMapWidgetFragment,
	private val level: Level
) : (String?) -> Unit {
	override fun invoke(message: String?) {
		if (message != null) {
			this.level.building?.site?.let { site ->
				this.fragment.showSite(site)
			}
		} else {
			this.fragment.advertise(ShowLevelEndLoadingNotifier)
		}
	}
}
