/*
 * Maps the same 25 environment names as CIAMBaseUrl, in the same order, to a self-service base
 * URL; several names share each URL, so entries can't be told apart by URL.
 */
package org.kp.m.configuration.environment

enum class SelfServiceBaseUrl(val url: String) {
    DEFAULT("https://individualselfservice-qa1.example"),
    DEV3("https://individualselfservice-qa1.example"),
    DEV4("https://individualselfservice-qa1.example"),
    /**
     * HINT1 to HPPIDC use the coverage-and-costs qa host, while HINT10 below uses the qa1 host, so
     * similar names don't imply the same URL.
     */
    HINT1("https://individual-family-coverageandcosts-qa.example"),
    HINT2("https://individual-family-coverageandcosts-qa.example"),
    HPP("https://individual-family-coverageandcosts-qa.example"),
    HPPIDC("https://individual-family-coverageandcosts-qa.example"),
    HPPNDC("https://individualselfservice-uat1.example"),
    /**
     * HREG1 and HREG2 are the only entries on the stage host.
     */
    HREG1("https://individual-family-coverageandcosts-stage.example"),
    HREG2("https://individual-family-coverageandcosts-stage.example"),
    HQAB("https://individualselfservice-uat1.example"),
    HQAC("https://individualselfservice-uat1.example"),
    HPREV("https://individualselfservice-uat1.example"),
    HQA10("https://individualselfservice-uat1.example"),
    TEST("https://individualselfservice-qa1.example"),
    VIRTUAL_SERVICE("https://individualselfservice-qa1.example"),
    DEV10("https://individualselfservice-qa1.example"),
    HQA("https://individualselfservice-uat1.example"),
    LISA("https://individualselfservice-uat1.example"),
    HINT10("https://individualselfservice-qa1.example"),
    MarioWorldYMLAutomation("https://individualselfservice-uat1.example"),
    PROD("https://individual-family-coverageandcosts.example"),
    /**
     * These copy PROD.url, which is already set because PROD is declared above them.
     */
    PRODNDCOffline(PROD.url),
    PROD10(PROD.url),
    PRODIDCOffline(PROD.url)
}
