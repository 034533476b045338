/*
 * Pairs a proxy with the feature access that goes with it.
 */
package org.kp.m.mmr.proxylist.usecase.model

import org.kp.m.core.access.FeatureAccess
import org.kp.m.domain.models.proxy.Proxy

data class ProxyItemModel(val proxy: Proxy, val featureAccess: FeatureAccess)
