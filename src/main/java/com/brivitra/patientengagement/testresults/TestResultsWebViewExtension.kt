/*
 * Web view handler that, after each page finishes loading, asks other components to refresh their
 * result-related alerts and badges.
 */
package com.brivitra.patientengagement.testresults

import android.content.Context
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment

class TestResultsWebViewExtension: MyChartWebFragmentDefaultHandler() {
	override fun launchesH2GContextLocally(): Boolean {
		return true
	}

	override fun onPageFinished(fragment: MyChartWebViewFragment) {
		super.onPageFinished(fragment)
		invalidateResultsBadges(fragment)
	}

	fun invalidateResultsBadges(fragment: MyChartWebViewFragment){
		// A fragment with no context, such as one that is no longer attached, skips all
		// invalidation.
		val context: Context = fragment.context ?: return
		// Each component API is looked up from the registry on demand and may be absent; a missing
		// one is skipped without error.
		val refAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
		refAPI?.let{ it.invalidateAlertsForPatient(context) }
		val encounterContext = fragment.args.encounterContext
		// The feature badge is invalidated only when the fragment's arguments carry an encounter
		// context, which is passed along with the WB_RESULTS badge name.
		if (encounterContext != null) {
			val nowAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI::class.java)
			nowAPI?.let{ it.invalidateFeatureBadge(context, encounterContext, "WB_RESULTS") }
		}
	}
}
