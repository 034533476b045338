/*
 * Each constant ties one medical record category together: its feature id, label, accessibility
 * text and icon resources, the regular and MyChart entitlements, kill-switch keys and an optional
 * notification category. Code holding any one of these can reach the rest through a single value.
 * values() returns the constants in declaration order, so reordering them changes ordinals and the
 * order of any iteration over the enum.
 */
package org.kp.m.mmr.recordlist.usecase.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.m.commons.model.alerts.NotificationType
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.medicalrecords.R

/**
 * The medical record categories. The id is the feature id of the stored/remote feature list;
 * killSwitchKey and myChartKillSwitchKey are kill-switch feature keys (null where none applies).
 */
enum class MedicalRecordItemInfoModel(
    val id: String,
    @StringRes val title: Int,
    @StringRes val contentDescription: Int,
    @DrawableRes val icon: Int,
    val entitlement: Entitlement,
    val myChartEntitlement: Entitlement?,
    val killSwitchKey: String?,
    val myChartKillSwitchKey: String?,
    val categoryType: NotificationType.CategoryType?
) {
    /**
     * One of three constants with a MyChart kill-switch key; the others are ALLERGIES and
     * IMMUNIZATIONS.
     */
    TEST_RESULTS(
        "testResults", R.string.mmr_testresults_label, R.string.ada_testresults_description, R.drawable.ic_test_results,
        Entitlement.KP_TEST_RESULTS, Entitlement.KP_MC_MMR_TEST_RESULTS, "TRES", "TESTRESULTS_MYCHART",
        NotificationType.CategoryType.NewTestResults
    ),
    /**
     * Has a MyChart entitlement but no MyChart kill-switch key.
     */
    UPCOMING_TEST(
        "upcomingTests", R.string.mmr_uct_label, R.string.ada_uct_description, R.drawable.ic_upcoming_tests,
        Entitlement.KP_UPCOMING_TEST, Entitlement.KP_MC_MMR_UPCOMING_TEST, "MMR_UCT", null,
        NotificationType.CategoryType.UpcomingTest
    ),
    /**
     * Has a notification category but no MyChart entitlement, as do PERSONAL_ACTION_PLAN and the
     * constants from LETTERS on that carry no MyChart entitlement.
     */
    PAST_VISIT(
        "pastVisits", R.string.mmr_past_visits_label, R.string.ada_past_visits_description, R.drawable.ic_past_visit,
        Entitlement.KP_ENCOUNTER_PAST_VISIT_LIST, null, "PVIS", null,
        NotificationType.CategoryType.PastVists
    ),
    HEALTH_CARE_REMINDER(
        "healthCareReminders", R.string.mmr_healthreminders_label, R.string.ada_healthreminder_description,
        R.drawable.ic_health_care_reminders,
        Entitlement.KP_HEALTH_CARE_REMINDERS, Entitlement.KP_MC_MMR_HCR, "REM", null,
        NotificationType.CategoryType.HealthReminders
    ),
    /**
     * categoryType is null, so nothing is mapped from a notification category to this constant
     * through that field.
     */
    ONGOING_HEALTH_CONDITIONS(
        "ongoingHealthConditions", R.string.mmr_healthconditions_label, R.string.ada_healthconditions_description,
        R.drawable.ic_ongoing_health_conditions,
        Entitlement.KP_ONGOING_HEALTH_CONDITIONS, Entitlement.KP_MC_MMR_ONGOING_HEALTH_CONDITION, "HCON", null,
        null
    ),
    ALLERGIES(
        "allergies", R.string.mmr_allergies_label, R.string.ada_allergies_description, R.drawable.ic_allergies,
        Entitlement.KP_ALLERGIES, Entitlement.KP_MC_MMR_ALLERGIES, "ALL", "ALLERGY_MYCHART",
        null
    ),
    IMMUNIZATIONS(
        "immunizations", R.string.mmr_immunizations_label, R.string.ada_immunizations_description,
        R.drawable.ic_immunizations,
        Entitlement.KP_IMMUNIZATIONS, Entitlement.KP_MC_MMR_IMMUNIZATION, "IMM", "IMMUNE_MYCHART",
        null
    ),
    /**
     * Shares killSwitchKey "IMM" with IMMUNIZATIONS, so any lookup of that key answers for both
     * categories.
     */
    COVID_19_CARD(
        "reviewCovidVaccinationRecord", R.string.mmr_covid_19_label, R.string.mmr_covid_19_content_desc,
        R.drawable.ic_vaccination_record,
        Entitlement.KP_COVID_19_VACCINATION_RECORD, Entitlement.MYCHART_COVID_VACCINE_APPOINTMENT, "IMM", null,
        null
    ),
    /**
     * One of six constants with a notification category, alongside TEST_RESULTS, UPCOMING_TEST,
     * PAST_VISIT, HEALTH_CARE_REMINDER and QUESTIONNAIRES.
     */
    PERSONAL_ACTION_PLAN(
        "personalActionPlan", R.string.mmr_pap_label, R.string.ada_pap_description, R.drawable.ic_mmr_personal_action_plan,
        Entitlement.KP_PERSONAL_ACTION_PLAN, null, "PAP", null,
        NotificationType.CategoryType.PersonalActionPlan
    ),
    QUESTIONNAIRES(
        "questionnaires", R.string.questionnaire_label, R.string.ada_questionnaire_description, R.drawable.ic_questionnaires,
        Entitlement.KP_QUESTIONNAIRES, Entitlement.MYCHART_QUESTIONNAIRES, "EQUE", null,
        NotificationType.CategoryType.QuestionaireSeries
    ),
    LETTERS(
        "letters", R.string.mmr_letters_label, R.string.ada_letters_description, R.drawable.ic_letters,
        Entitlement.KP_LETTERS, null, "MMR_LETTERS", null,
        null
    ),
    EYEWEAR_PRESCRIPTION(
        "eyewearPrescription", R.string.mmr_eyewear_prescription_label, R.string.mmr_eyewear_prescription_content_desc,
        R.drawable.ic_eyewear_prescription,
        Entitlement.EYEWEAR_PRESCRIPTION, null, "MMR_EYEW", null,
        null
    ),
    SHARE_MY_RECORD(
        "shareMyRecord", R.string.mmr_share_everywhere_label, R.string.ada_share_my_record_description,
        R.drawable.ic_share_my_record,
        Entitlement.KP_SHARE_EVERYWHERE, null, "MMR_SHREC", null,
        null
    ),
    /**
     * Reuses the letters icon and has neither kill-switch key, so no key check can turn it off.
     */
    END_OF_LIFE_PLANNING(
        "endOfLifePlanning", R.string.mmr_endoflife_label, R.string.ada_endoflife_description, R.drawable.ic_letters,
        Entitlement.KP_END_OF_LIFE_PLANNING, null, null, null,
        null
    ),
    /**
     * Reuses the test results icon. Its only entitlement is MYCHART_LOGIN_GLOBAL, and it carries
     * no kill-switch key.
     */
    HEALTH_REPORTS(
        "healthReports", R.string.mmr_healthReports_label, R.string.ada_healthReport_description, R.drawable.ic_test_results,
        Entitlement.MYCHART_LOGIN_GLOBAL, null, null, null,
        null
    )
}
