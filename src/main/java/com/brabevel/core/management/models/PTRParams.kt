package com.brabevel.core.management.models

import com.brabevel.core.nativecore.wrappers.Plog
import java.io.InputStream

/**
 * Collection of params to be used when instantiating the PointrSDK.
 *
 */
class PTRParams {

    /**
     * The license key.
     */
    var licenseKey: String = ""

    /**
     * The expected environment to operate in. Default is development.
     */
    var environment: PointrEnvironment = PointrEnvironment.DEV

    /**
     * The input stream of the certificate for [environment]
     */
    var certificateInputStream: InputStream? = null

    /**
     * The minimum log level.
     */
    var logLevel: Plog.LogLevel = Plog.LogLevel.VERBOSE

    /**
     * The input stream of the content
     */
    var contentInputStream: InputStream? = null

    /**
     * The URL for the content server.
     */
    var baseUrl: String = ""

    /**
     * The Pointr specific Client ID.
     */
    var clientIdentifier: String = ""

    /**
     * The SDK Token string
     */
    var token: String = ""

    /**
     * The deep link URL. Setting it also updates [token] from the link's params.
     */
    var deepLinkUrl: String = ""
        set(deepLinkUrl) {
            // Each assignment re-parses the link and overwrites token, so set token after
            // deepLinkUrl if both are given.
            field = deepLinkUrl
            val params = PTRDeeplinkParams.parseDeepLinkParams(deepLinkUrl)
            token = params.token
        }

    /**
     * Leaves every default: DEV environment, VERBOSE logging, empty strings and null streams.
     */
    constructor()

    /**
     * Constructs an SDK params with values 
     *
     * @param clientIdentifier The Pointr specific Client ID.
     * @param licenseKey       The license key.
     * @param baseUrl          The base URL for NDS API endpoints
     */
    constructor(clientIdentifier: String, licenseKey: String, baseUrl: String) {

        // token and deepLinkUrl stay empty, and environment stays DEV.
        this.baseUrl = baseUrl
        this.clientIdentifier = clientIdentifier
        this.licenseKey = licenseKey
    }

    constructor(deepLinkUrl: String) {
        // This goes through the setter, so token is already taken from the link here.
        this.deepLinkUrl = deepLinkUrl
        val params = PTRDeeplinkParams.parseDeepLinkParams(deepLinkUrl)
        token = params.token
    }
}
