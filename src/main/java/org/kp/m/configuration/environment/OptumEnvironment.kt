/*
 * Holds one fixed startSSO.ping URL per environment; each TARGET ends with a DeepLink value.
 */
package org.kp.m.configuration.environment

/**
 * Enum class that defines different environment of Optum.
 * Supports QA, HReg1, HReg2 and Prod
 */
enum class OptumEnvironment constructor(val url: String) {
    /**
     * QA_HPP, HREG1 and HREG2 share PartnerSpId and TARGET, differing only in sign-on host.
     */
    QA_HPP("https://fsso-ebiz-qa.example/idp/startSSO.ping?PartnerSpId=uhg.stage.orx&TARGET=https://chp-stage.optumrx.com/sso/partner/login.html?DeepLink=default"),
    HREG1("https://fsso-ebiz-uat.example/idp/startSSO.ping?PartnerSpId=uhg.stage.orx&TARGET=https://chp-stage.optumrx.com/sso/partner/login.html?DeepLink=default"),
    HREG2("https://fsso-ebiz-load.example/idp/startSSO.ping?PartnerSpId=uhg.stage.orx&TARGET=https://chp-stage.optumrx.com/sso/partner/login.html?DeepLink=default"),
    /**
     * PROD changes PartnerSpId, the TARGET host and DeepLink, which is drugPrice rather than
     * default.
     */
    PROD("https://fsso-ebiz.example/idp/startSSO.ping?PartnerSpId=uhg.prod.orx&TARGET=https://www.optumrx.com/sso/partner/login.html?DeepLink=drugPrice");
}
