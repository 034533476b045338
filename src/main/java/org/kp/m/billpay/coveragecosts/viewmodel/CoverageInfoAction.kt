/*
 * One-shot outcomes the view model posts when a coverage row is tapped.
 */
package org.kp.m.billpay.coveragecosts.viewmodel

sealed class CoverageInfoAction {
    object MemberIdCard : CoverageInfoAction()
    data class LaunchBenefits(val title: String, val targetUrl: String) : CoverageInfoAction()
    data class LaunchClaims(val title: String, val targetUrl: String) : CoverageInfoAction()
    object FeatureKilled :  CoverageInfoAction()
}
