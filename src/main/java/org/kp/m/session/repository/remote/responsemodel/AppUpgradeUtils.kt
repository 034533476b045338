/*
 * Reports an upgrade only when the store URL passes isNotKpBlank and statusCode is anything but
 * "1000"; a null statusCode counts as not "1000".
 */
package org.kp.m.session.repository.remote.responsemodel

import org.kp.m.domain.isNotKpBlank

fun AppConfigResponse.isUpgradeAvailable(): Boolean =
    globalAppConfig?.appUpgradeConfig?.appStoreUrl.isNotKpBlank() && globalAppConfig?.appUpgradeConfig?.statusCode != "1000"
