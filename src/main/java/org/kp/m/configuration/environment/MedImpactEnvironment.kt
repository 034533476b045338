/*
 * Holds one fixed startSSO.ping URL per environment, differing in sign-on host, PartnerSpId and,
 * for all but QA_HPP, TARGET.
 */
package org.kp.m.configuration.environment

/**
 * Enum class that defines different environments of MedImpact env.
 * Supports QA, HREG1, HREG2 and PROD
 */
enum class MedImpactEnvironment(val url: String) {
    /**
     * QA_HPP has only a PartnerSpId and no TARGET parameter, unlike the other three entries.
     */
    QA_HPP("https://fsso-ebiz-qa.example/idp/startSSO.ping?PartnerSpId=urn:auth0:example-tenant:example-hpp"),
    /**
     * HREG1 and HREG2 share PartnerSpId and TARGET and differ only in sign-on host.
     */
    HREG1("https://fsso-ebiz-uat.example/idp/startSSO.ping?PartnerSpId=https://www.okta.com/saml2/service-provider/SP_ID_STAGE_PLACEHOLDER&TARGET=https://int-cep.medimpact.com/sso-relay?pid=sso"),
    HREG2("https://fsso-ebiz-load.example/idp/startSSO.ping?PartnerSpId=https://www.okta.com/saml2/service-provider/SP_ID_STAGE_PLACEHOLDER&TARGET=https://int-cep.medimpact.com/sso-relay?pid=sso"),
    PROD("https://fsso-ebiz.example/idp/startSSO.ping?PartnerSpId=https://www.okta.com/saml2/service-provider/SP_ID_PROD_PLACEHOLDER&TARGET=https://www.medimpact.com/sso-relay?pid=sso")
}
