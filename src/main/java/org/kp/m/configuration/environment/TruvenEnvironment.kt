/*
 * Fixed single sign-on start links to the partner site, one per environment, read through url.
 */
package org.kp.m.configuration.environment

/**
 * Here TARGET is not percent-encoded, so SITEID follows a second ?.
 */
enum class TruvenEnvironment(val url: String) {
    /**
     * QA_HPP and PROD differ only in SSO host, while HREG1 and HREG2 differ in SSO host and SITEID
     * suffix.
     */
    QA_HPP("https://sso-hqab.example/idp/startSSO.ping?PartnerSpId=www.partner.example:app.example.prod2&TARGET=https://www.partner.example/mda/librarian/PFActionId/mda.PortalLoginSSO?SITEID=portal"),
    HREG1("https://sso-uat.example/idp/startSSO.ping?PartnerSpId=uat.partner.example:app.example.uat&TARGET=https://uat.partner.example/mda/librarian/PFActionId/mda.PortalLoginSSO?SITEID=portalrg1TCC2"),
    HREG2("https://sso-load.example/idp/startSSO.ping?PartnerSpId=uat.partner.example:app.example.uat&TARGET=https://uat.partner.example/mda/librarian/PFActionId/mda.PortalLoginSSO?SITEID=portalrg2TCC2"),
    PROD("https://sso.example/idp/startSSO.ping?PartnerSpId=www.partner.example:app.example.prod2&TARGET=https://www.partner.example/mda/librarian/PFActionId/mda.PortalLoginSSO?SITEID=portal")
}
