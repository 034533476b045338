package org.kp.m.dashboard.preventivecare.model

import org.kp.app.R

/**
 * Enum to hold all health info card ids and drawables
 */
enum class HealthInfoData(val healthInfoId: String, val healthInfoDrawable: Int) {
    /**
     * healthInfoId holds camelCase card ids; IMMUNIZATION and HEALTH_SUMMARY share one drawable.
     */
    TEST_RESULT("testResults", R.drawable.ic_article_illustrative),
    IMMUNIZATION("immunizations", R.drawable.ic_document_heart_illustrative),
    HEALTH_SUMMARY("ongoingHealthConditions", R.drawable.ic_document_heart_illustrative)
}
