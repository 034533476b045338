/*
 * Holds five static site-check entry points on an abstract class that has no members of its own
 * beyond the companion.
 */
package com.brabevel.core.management

import com.brabevel.core.management.models.Site

// No-op hooks; only the non-null site argument is enforced.
internal abstract class SiteChecks {
    companion object {
        @JvmStatic
        fun checkSiteOne(site: Site) {
        }

        @JvmStatic
        fun checkSiteTwo(site: Site) {
        }

        @JvmStatic
        fun checkSiteThree(site: Site) {
        }

        @JvmStatic
        fun checkSiteFour(site: Site) {
        }

        @JvmStatic
        fun checkSiteFive(site: Site) {
        }
    }
}
