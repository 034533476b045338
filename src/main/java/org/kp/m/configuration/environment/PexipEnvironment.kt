/*
 * Builds each entry's conference URL from its base URL, an optional space segment, a fixed service
 * path and ApiVersion.ONE; DEV and QA also expose their option enums as lists, while UAT and PROD
 * expose null.
 */
package org.kp.m.configuration.environment

/**
 * Enum class that defines different environments of pexip end points.
 * Supports DEV, QA, UAT and PROD
 */
enum class PexipEnvironment constructor(
    private val pexipbaseUrl: String,
    private val bluemixEnvironment: BluemixEnvironment?,
    val pexipOptions: List<EnvironmentOption>?
) {
    DEV("https://apiservice-bus-dev.example/", bluemixEnvironment = null, pexipOptions = PexipDevOptions.values().toList()),
    QA("https://apiservice-bus-qa.example/", bluemixEnvironment = null, pexipOptions = PexipQaOptions.values().toList()),
    UAT("https://apiservice-bus-qa.example/", bluemixEnvironment = null, pexipOptions = null),
    PROD("https://apiservice-bus-01.example/", bluemixEnvironment = null, pexipOptions = null);

    fun getPexipConferenceUrl(): String {
        // A BluemixEnvironment would add "kp/" plus its space, e.g. SCRUM gives "kp/dit/"; every
        // entry passes null, so this is empty.
        val bluemixEnv = bluemixEnvironment?.let {
            "kp/${bluemixEnvironment.space}"
        } ?: ""

        return pexipbaseUrl + bluemixEnv + PEXIP_NATIVE_BFF_INSTANCE + ApiVersion.ONE.urlPath
    }

    companion object {
        private const val PEXIP_NATIVE_BFF_INSTANCE = "service/diag_thrpy/virtualcare/ivv/nativeconference/"
    }
}
