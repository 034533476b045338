/*
 * Each entry ties an Apigee base URL to the IBMClient and BluemixEnvironment used with it, so
 * choosing one entry fixes all three together; only PROD uses IBMClient.PROD.
 */
package org.kp.m.configuration.environment

/**
 * Holds base URLs and path value for different Apigee environments
 *
 */
enum class ApigeeEnvironment(
    val baseUrl: String,
    val ibmClient: IBMClient,
    val bmxValue: BluemixEnvironment
) {
    /**
     * TEST and VIRTUAL keep a %s where the port goes, and it has to be filled in before the URL is
     * usable.
     */
    TEST("http://localhost:%s/", ibmClient = IBMClient.NON_PRODUCTION, bmxValue = BluemixEnvironment.SCRUM),
    VIRTUAL("http://virtual-services.example:%s/", ibmClient = IBMClient.NON_PRODUCTION, bmxValue = BluemixEnvironment.SCRUM),
    SCRUM("https://apims-dev.example:2050/", ibmClient = IBMClient.NON_PRODUCTION, bmxValue = BluemixEnvironment.SCRUM),
    /**
     * The bmxValue does not follow the entry name: SIT maps to LOAD, LOAD to PERFORMANCE and
     * SCRUM_CERT to SIT.
     */
    SIT("https://apims-pp.example/", ibmClient = IBMClient.NON_PRODUCTION, bmxValue = BluemixEnvironment.LOAD),
    LOAD("https://apims-pp.example/", ibmClient = IBMClient.NON_PRODUCTION, bmxValue = BluemixEnvironment.PERFORMANCE),
    SCRUM_CERT("https://apims-hqa.example:2050/", ibmClient = IBMClient.NON_PRODUCTION, bmxValue = BluemixEnvironment.SIT),
    PROD("https://apims.example/", ibmClient = IBMClient.PROD, bmxValue = BluemixEnvironment.PROD)
}
