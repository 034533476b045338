/*
 * Declares a query for whether a site has obstacle data, plus a listener that is told when a
 * site's obstacles change and is registered through Advertiser.
 */
package com.brabevel.core.obstacle

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.management.models.Site

interface ObstacleManager : Advertiser<ObstacleManager.Listener> {

    /**
     * Determine if obstacle data exists for given site
     */
    fun hasContentForSite(site: Site) : Boolean

    interface Listener : PTRListener {
        fun onObstacleManagerChangedObstaclesForSite(site: Site)
    }
}
