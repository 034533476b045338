package org.kp.m.session.repository.remote.responsemodel

import org.kp.m.domain.TextUtils2

/**
 * Needs a non-blank store URL. Any statusCode but "1000", including null, counts.
 */
fun AppConfigResponse.isUpgradeAvailable(): Boolean =
    TextUtils2.isNotKpBlank(globalAppConfig?.appUpgradeConfig?.appStoreUrl) && globalAppConfig?.appUpgradeConfig?.statusCode != "1000"
