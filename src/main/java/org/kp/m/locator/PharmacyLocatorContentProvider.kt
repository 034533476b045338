/*
 * Reads pharmacy locator screen text from the content held by the LocatorManager singleton. Each
 * getter walks the same null-safe chain, so a missing level yields null instead of throwing.
 */
package org.kp.m.locator

import org.kp.m.locator.data.model.aem.LocatorDetailAemContent
import org.kp.m.locator.data.model.aem.LocatorLandingAemContent
import org.kp.m.locator.data.model.aem.PharmacyLocatorSearchScreenContent

class PharmacyLocatorContentProvider {

    companion object Factory {
        /**
         * Returns a new provider on each call; instances keep no state, so all of them read the
         * same shared content.
         */
        fun create(): PharmacyLocatorContentProvider {
            return PharmacyLocatorContentProvider()
        }
    }

    fun getLandingContent(): LocatorLandingAemContent? {
        return LocatorManager.instance.aemContent?.pharmacyLocatorContent?.landingScreen
    }

    fun getSearchScreenContent(): PharmacyLocatorSearchScreenContent? {
        return LocatorManager.instance.aemContent?.pharmacyLocatorContent?.searchScreen
    }

    fun getDetailScreenContent(): LocatorDetailAemContent? {
        return LocatorManager.instance.aemContent?.pharmacyLocatorContent?.detailScreen
    }

}
