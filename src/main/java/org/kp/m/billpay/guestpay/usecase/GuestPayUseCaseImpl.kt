/*
 * Decides whether a feature is switched off for a region. It reads that region's kill-switch JSON
 * from the feature store and compares each entry of its "features" array with the key, ignoring
 * case. The first match is logged and returns true; anything else returns false.
 */
package org.kp.m.billpay.guestpay.usecase

import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import org.kp.m.domain.killswitch.FeatureStore
import org.kp.mdk.log.KaiserDeviceLog

class GuestPayUseCaseImpl @Inject constructor(
    private val killSwitchManager: FeatureStore,
    private val kaiserDeviceLog: KaiserDeviceLog
) : FeatureKillChecker {

    override fun isFeatureKilled(regionCode: String, featureKey: String): Boolean {
        val regionKillSwitch: JSONObject? = killSwitchManager.get(regionCode)
        // A null region entry makes this null, so the loop is skipped and the method returns
        // false.
        val jsonArray: JSONArray? = regionKillSwitch?.get("features") as JSONArray?

        jsonArray?.let {
            for (i in 0 until it.length()) {
                // Each element is compared as a string, so an entry "Payments" matches the key
                // "payments".
                if (featureKey.equals(it.get(i).toString(), ignoreCase = true)) {
                    kaiserDeviceLog.i(
                        TAG,
                        "isFeatureKilled(): $featureKey Feature is killed for $regionCode"
                    )
                    return true
                }
            }
        }
        return false
    }

    companion object {
        private const val TAG = "BillPay:GuestPayUseCaseImpl"
    }
}
