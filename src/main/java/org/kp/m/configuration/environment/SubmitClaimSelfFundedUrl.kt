/*
 * Holds one fixed startSSO.ping URL per environment whose TARGET value is itself a percent-encoded
 * URL, so its nested query, including an errorUrl, stays inside TARGET instead of splitting the
 * outer query.
 */
package org.kp.m.configuration.environment

/**
 * Enum class that defines different environments of Submit Claim for Self Funded Member.
 * Supports QA, HReg1, HReg2 and PROD
 */
enum class SubmitClaimSelfFundedUrl constructor(val url: String) {

    /**
     * Inside TARGET, efssodomain names the same sign-on host the URL starts with, and kporgdomain
     * and errorUrl use that environment's own site host; every entry keeps these three matched.
     */
    QA("https://fsso-ebiz-qa.example/idp/startSSO.ping?PartnerSpId=HarringtonHealth&TARGET=https%3A%2F%2Ftest.claimservices.example%2Fspoe%3FtpaTarget%3Dsubmitclaim%26kporgdomain%3Dhpp.example%26efssodomain%3Dfsso-ebiz-qa.example%26errorUrl%3Dhttps%3A%2F%2Fhpp.example%2Fstatic%2Fhealth%2Fen-us%2Ferror%2Fglobal%2Fping_errorpage.html%26sp%3DHarringtonHealth"),
    HREG1("https://fsso-ebiz-uat.example/idp/startSSO.ping?PartnerSpId=HarringtonHealth&TARGET=https%3A%2F%2Ftest.claimservices.example%2Fspoe%3FtpaTarget%3Dsubmitclaim%26kporgdomain%3Dhreg1.example%26efssodomain%3Dfsso-ebiz-uat.example%26errorUrl%3Dhttps%3A%2F%2Fhreg1.example%2Fstatic%2Fhealth%2Fen-us%2Ferror%2Fglobal%2Fping_errorpage.html%26sp%3DHarringtonHealth"),
    HREG2("https://fsso-ebiz-load.example/idp/startSSO.ping?PartnerSpId=HarringtonHealth&TARGET=https%3A%2F%2Ftest.claimservices.example%2Fspoe%3FtpaTarget%3Dsubmitclaim%26kporgdomain%3Dhreg2.example%26efssodomain%3Dfsso-ebiz-load.example%26errorUrl%3Dhttps%3A%2F%2Fhreg2.example%2Fstatic%2Fhealth%2Fen-us%2Ferror%2Fglobal%2Fping_errorpage.html%26sp%3DHarringtonHealth"),
    /**
     * PROD alone targets the production claims host rather than the test one.
     */
    PROD("https://fsso-ebiz.example/idp/startSSO.ping?PartnerSpId=HarringtonHealth&TARGET=https%3A%2F%2Fclaimservices.example%2Fspoe%3FtpaTarget%3Dsubmitclaim%26kporgdomain%3Dhealthy.example%26efssodomain%3Dfsso-ebiz.example%26errorUrl%3Dhttps%3A%2F%2Fhealthy.example%2Fstatic%2Fhealth%2Fen-us%2Ferror%2Fglobal%2Fping_errorpage.html%26sp%3DHarringtonHealth");

}
