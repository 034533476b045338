package com.brabevel.core.graph

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.management.models.Site

/**
 * Holds the navigation graphs of the sites.
 */
interface GraphManager : Advertiser<GraphManager.Listener> {
    /** Whether the graph of the site is loaded. */
    fun hasContentForSite(site: Site): Boolean

    interface Listener : PTRListener
}
