/*
 * Carries the filtered proxy list and an optional AEM header and subheader for the bedside picker
 * screen.
 */
package org.kp.m.carecompanion.bedsideproxypicker.usecase

import org.kp.mobile.core.aem.AemHeader
import org.kp.m.domain.models.proxy.Proxy

data class BedsideModel(val proxyList: List<Proxy>, val bedsideHeaderSubheaderModel: AemHeader?)
