/*
 * Fixed single sign-on start links for claim submission, one per environment, each read through
 * url.
 */
package org.kp.m.configuration.environment

/**
 * Each url carries the whole destination in TARGET, percent-encoded, so its inner ?, & and =
 * appear as %3F, %26 and %3D and must stay encoded when edited.
 */
enum class SubmitClaimUrl(val url: String) {
    /**
     * In every constant, efssodomain repeats the SSO host and the errorUrl host repeats
     * kporgdomain; only PROD targets the non-test claims host.
     */
    QA("https://sso-qa.example/idp/startSSO.ping?PartnerSpId=ClaimsPartner&TARGET=https%3A%2F%2Ftest.claims.example%2Fspoe%3FtpaTarget%3DsubmitFIclaim%26kporgdomain%3Dhpp.example%26efssodomain%3Dsso-qa.example%26errorUrl%3Dhttps%3A%2F%2Fhpp.example%2Fstatic%2Fhealth%2Fen-us%2Ferror%2Fglobal%2Fping_errorpage.html%26sp%3DClaimsPartner"),
    HREG1("https://sso-uat.example/idp/startSSO.ping?PartnerSpId=ClaimsPartner&TARGET=https%3A%2F%2Ftest.claims.example%2Fspoe%3FtpaTarget%3DsubmitFIclaim%26kporgdomain%3Dhreg1.example%26efssodomain%3Dsso-uat.example%26errorUrl%3Dhttps%3A%2F%2Fhreg1.example%2Fstatic%2Fhealth%2Fen-us%2Ferror%2Fglobal%2Fping_errorpage.html%26sp%3DClaimsPartner"),
    HREG2("https://sso-load.example/idp/startSSO.ping?PartnerSpId=ClaimsPartner&TARGET=https%3A%2F%2Ftest.claims.example%2Fspoe%3FtpaTarget%3DsubmitFIclaim%26kporgdomain%3Dhreg2.example%26efssodomain%3Dsso-load.example%26errorUrl%3Dhttps%3A%2F%2Fhreg2.example%2Fstatic%2Fhealth%2Fen-us%2Ferror%2Fglobal%2Fping_errorpage.html%26sp%3DClaimsPartner"),
    PROD("https://sso.example/idp/startSSO.ping?PartnerSpId=ClaimsPartner&TARGET=https%3A%2F%2Fclaims.example%2Fspoe%3FtpaTarget%3DsubmitFIclaim%26kporgdomain%3Dmember.example%26efssodomain%3Dsso.example%26errorUrl%3Dhttps%3A%2F%2Fmember.example%2Fstatic%2Fhealth%2Fen-us%2Ferror%2Fglobal%2Fping_errorpage.html%26sp%3DClaimsPartner");

}
