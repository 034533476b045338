/*
 * Carries one care team entry's display text, optional proxy labels, link URL and resource id.
 */
package org.kp.m.dashboard.mycareteam.model

data class CareTeam (
        val title: String,
        val subTitle: String,
        val proxyLabels: List<String>?,
        val url: String,
        val resourceId: String
)
