/*
 * Backs the subsection list with a fixed list of SubSection items and turns a row click into an
 * activity launch plus an analytics event. The adapter reads count and items by position. A click
 * maps the item's target to an Intent, and only when that yields an Intent does the view launch it
 * and the click get tracked.
 */
package org.kp.m.login.presentation.presenter

import android.content.Intent
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.domain.isKpBlank
import org.kp.m.login.data.model.ClickableTargetIntents
import org.kp.m.login.data.model.SubSection

class SubSectionPresenter(subSectionList: List<SubSection>, private var view: LoginView?) : SubSectionPresenter2 {

    companion object {
        private const val PEM_ANALYTICS_PRIMARY_CATEGORY_PAGE_VIEW = "pem"
        private const val PEM_ANALYTICS_PRIMARY_CATEGORY_PAGE_NAME_PREFIX = "pem:welcome"
    }

    private val subSections: List<SubSection> = subSectionList

    override fun getSize(): Int {
        return subSections.size
    }

    override fun getSubSection(position: Int): SubSection {
        // Positions are used as list indexes directly, so an index outside 0 until size throws.
        return subSections[position]
    }

    override fun onClickSubSection(position: Int) {
        val subSection = subSections[position]
        val intent: Intent? = ClickableTargetIntents.mapClickableTarget(subSection.target)
        if (intent != null) {
            view?.launchActivity(intent)
            //Track analytics after click interaction
            trackSubSectionClick(subSection)
        }
    }

    /**
     * @return the pem:welcome:some_landing_page_identifier page name
     */
    private fun buildAnalyticsTag(subSection: SubSection): String? {
        // For example, an analyticsTag of "rx" yields "pem:welcome:rx"; a blank tag yields null,
        // and then trackSubSectionClick records no event.
        return if (subSection.analyticsTag.isKpBlank())
            return null
        else "$PEM_ANALYTICS_PRIMARY_CATEGORY_PAGE_NAME_PREFIX:${subSection.analyticsTag}"
    }

    /**
     * Track Analytics
     * ctag = <pem:welcome:analyticsTag>
     * primary category: pem
     * linkInfo_tap = 1
     */
    private fun trackSubSectionClick(subSection: SubSection) {
        val ctag = buildAnalyticsTag(subSection)
        val map = HashMap<String, String>()
        map["page_category_primaryCategory"] = PEM_ANALYTICS_PRIMARY_CATEGORY_PAGE_VIEW
        map["linkInfo_tap"] = "1"
        ctag?.let { AnalyticsManager.recordEvent(it, map) }
    }

    override fun onDestroy() {
        view = null
    }


}
