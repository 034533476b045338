/*
 * Contract for opening a MyChart feature from an activity, either with a plain source label or
 * with a DeepLinkHandler; both forms may throw MyChartError.
 */
package org.kp.m.epicmychart.feature

import androidx.fragment.app.FragmentActivity
import org.kp.m.epicmychart.MyChartError

interface FeatureLoader {
  @Throws(MyChartError::class)
  fun load(activity: FragmentActivity, deepLink: String, source: String = "")

  @Throws(MyChartError::class)
  fun load(activity: FragmentActivity, deepLink: String, deepLinkListener: DeepLinkHandler)
}
