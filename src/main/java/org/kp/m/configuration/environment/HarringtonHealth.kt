/*
 * Holds one complete startSSO.ping URL per environment, with fixed PartnerSpId and TARGET query
 * values; nothing is filled in at runtime.
 */
package org.kp.m.configuration.environment

/**
 * Enum class that defines different environments of Harrington Health.
 * Supports QA, HREG1, HREG2 and PROD
 */
enum class HarringtonHealth constructor(val url: String) {
    /**
     * QA, HREG1 and HREG2 differ only in the sign-on host (qa, uat, load), and all three send
     * TARGET to the test claims host.
     */
    QA("https://fsso-ebiz-qa.example/idp/startSSO.ping?PartnerSpId=HarringtonHealth&TARGET=https://test.claimservices.example/spoe?tpaTarget=benefitsAndElig&sp=HarringtonHealth"),
    HREG1("https://fsso-ebiz-uat.example/idp/startSSO.ping?PartnerSpId=HarringtonHealth&TARGET=https://test.claimservices.example/spoe?tpaTarget=benefitsAndElig&sp=HarringtonHealth"),
    HREG2("https://fsso-ebiz-load.example/idp/startSSO.ping?PartnerSpId=HarringtonHealth&TARGET=https://test.claimservices.example/spoe?tpaTarget=benefitsAndElig&sp=HarringtonHealth"),
    /**
     * PROD alone uses both the production sign-on host and the production claims host.
     */
    PROD("https://fsso-ebiz.example/idp/startSSO.ping?PartnerSpId=HarringtonHealth&TARGET=https://claimservices.example/spoe?tpaTarget=benefitsAndElig&sp=HarringtonHealth");
}
