package org.kp.analytics.util

/**
 * The error record that KPAnalytics and its providers take: KPAnalyticsError under the name its callers use.
 */
typealias ErrorInfo = KPAnalyticsError
