/*
 * Holds the global app configuration that Gson parses from JSON. It groups kill switches, upgrade,
 * geolocation, wayfinding, message, log, platform and wait-time settings, and reads each one from
 * its own JSON key.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.dataprovider.data.persistence.MessageConfig
import org.kp.m.dataprovider.data.persistence.PlatformConfig
import org.kp.m.core.appConfig.GeolocationConfig
import org.kp.m.core.appConfig.WaitTimeConfig

/**
 * Every property is nullable, so a missing key leaves that section null. The key casing is mixed:
 * appUpgradeConfig and platformConfig are lower camel case, and the other keys start with a
 * capital.
 */
data class GlobalAppConfig(
    @SerializedName("KillSwitch") val killSwitch: List<KillSwitch>?,
    @SerializedName ("appUpgradeConfig") val appUpgradeConfig: AppUpgradeConfig?,
    @SerializedName("GeolocationConfig") val geolocationConfig: GeolocationConfig?,
    @SerializedName("WayfindingConfig") val wayfindingConfig: WayfindingConfig?,
    @SerializedName("MessageConfig") val messageConfig: MessageConfig?,
    @SerializedName("LogSwitch") val logSwitch: LogSwitch?,
    @SerializedName("platformConfig") val platformConfig: PlatformConfig?,
    @SerializedName("WaitTimeConfig") val waitTimeConfig: WaitTimeConfig?,
)
