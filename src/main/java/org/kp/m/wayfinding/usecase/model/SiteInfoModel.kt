/*
 * Pairs a site, which may be null, with its SDK listener.
 */
package org.kp.m.wayfinding.usecase.model

import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Site

data class SiteInfoModel(
    val site: Site?,
    val ptrListener: PTRListener
)
