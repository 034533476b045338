/*
 * Holds the immutable values for native core setup: device and app details, file paths, base URL,
 * deep-link token and one license key per environment. No field has a default, and nothing is
 * checked here.
 */
package com.brabevel.core.management.models

import com.brabevel.core.util.JniAccess

@JniAccess(method = ["Java_com_brabevel_core_management_Pointr_createCppPointrObject0"], source = ["PointrBase.cpp"])
class PointrParams(
        val caBundlePath: String,
        val environment: PointrEnvironment,
        val internalFilesPath: String,
        val versionName: String,
        val deviceModel: String,
        val oS: String,
        val osVersion: String,
        val manufacturer: String,
        val deviceId: String,
        val country: String,
        val environmentLicenseKeyMap: Map<PointrEnvironment, String>,
        val baseUrl: String,
        val clientIntIdentifier: String,
        val preferredLanguage: String,
        val deepLinkToken: String,
        val appId: String
)
