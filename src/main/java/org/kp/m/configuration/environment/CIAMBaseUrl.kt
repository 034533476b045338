/*
 * Maps each named environment to the base URL of its identity host; many names share one URL, so a
 * URL cannot be turned back into a single entry.
 */
package org.kp.m.configuration.environment

enum class CIAMBaseUrl(val url: String) {
    /**
     * DEFAULT, HINT1, HPREV, HQA10, TEST, VIRTUAL_SERVICE, DEV10, HQA, LISA, HINT10 and
     * MarioWorldYMLAutomation all point at this same qa host.
     */
    DEFAULT("https://identityauth-qa.example:9031"),
    DEV3("https://identityauth-dev3.example:9031"),
    DEV4("https://identityauth-dev4.example:9031"),
    HINT1("https://identityauth-qa.example:9031"),
    HINT2("https://identityauth-hint2.example:9031"),
    HPP("https://hpp.example"),
    HPPIDC("https://identityauth-pp.example"),
    HPPNDC("https://identityauth-pp1.example:9031"),
    HREG1("https://identityauth-hreg1.example:9031"),
    HREG2("https://identityauth-hreg2.example:9031"),
    HQAB("https://identityauth-uat.example:9031"),
    HQAC("https://identityauth-hqac.example:9031"),
    HPREV("https://identityauth-qa.example:9031"),
    HQA10("https://identityauth-qa.example:9031"),
    TEST("https://identityauth-qa.example:9031"),
    VIRTUAL_SERVICE("https://identityauth-qa.example:9031"),
    DEV10("https://identityauth-qa.example:9031"),
    HQA("https://identityauth-qa.example:9031"),
    LISA("https://identityauth-qa.example:9031"),
    HINT10("https://identityauth-qa.example:9031"),
    MarioWorldYMLAutomation("https://identityauth-qa.example:9031"),
    PROD("https://identityauth.example"),
    /**
     * These copy PROD.url, which works because PROD is declared, and so constructed, before them.
     */
    PRODNDCOffline(PROD.url),
    PROD10(PROD.url),
    PRODIDCOffline(PROD.url)
}
