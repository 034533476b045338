package org.kp.m.configuration.environment

/**
 * The client id an Apigee environment sends as the x-ibm-client-id header (see
 * EnvironmentUrlsImpl.initIbmClientId) when the environment has no BFF client id of its own.
 */
enum class IBMClient(val id: String) {
    NON_PRODUCTION("non-production"),
    PROD("production")
}
