/*
 * Pairs each enum constant with a three-letter region code string and a readable region name, both
 * held as constructor properties.
 */
package org.kp.m.billpay.frontdoorbillpay.utils

enum class KillSwitchRegionCodes(val regionCode: String, val region: String) {
    KPNCAL("MRN", "California - Northern"),
    KPSCAL("SCA", "California - Southern"),
    KPCO("COL", "Colorado"),
    KPGA("GGA", "Georgia"),
    KPHI("HAW", "Hawaii"),
    KPMAS("MID", "Maryland / Virginia / Washington, D.C."),
    KPNW("KNW", "Oregon / SW Washington")
}
