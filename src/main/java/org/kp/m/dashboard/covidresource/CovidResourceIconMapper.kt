/*
 * Turns an icon name string into a drawable resource id by resolving it through
 * CovidResourceTargetIcon.getValueOf. Matching is exact, so "mailbox-outline-circle" gives
 * MAILBOX_ICON and then ic_mailbox_circled. Any unmatched name gets null from the lookup, falls to
 * else, and returns ic_get_advice.
 */
package org.kp.m.dashboard.covidresource

import org.kp.app.R
import org.kp.m.dashboard.covidresource.CovidResourceTargetIcon.*

fun getCovidResourceIcon(iconName: String) = when (CovidResourceTargetIcon.getValueOf(iconName)) {
    MAILBOX_ICON -> R.drawable.ic_mailbox_circled
    DOCUMENT_TEST_ICON -> R.drawable.ic_document_testtube_circled
    COVID_19_ICON -> R.drawable.ic_covid_19_circled
    DOLLAR_ICON -> R.drawable.ic_dollar_circled
    SYRINGE_ICON -> R.drawable.ic_syringe_circled
    QUESTION_ICON -> R.drawable.ic_question_circled
    ID_CARD_ICON -> R.drawable.ic_id_card_circled
    FOLDER_CROSS_ICON -> R.drawable.ic_folder_cross_circled
    E_VISIT_ICON -> R.drawable.ic_evisit_circled
    HOME_ICON -> R.drawable.ic_home_circled
    PHONE_ICON -> R.drawable.ic_phone_circled
    PILL_ICON -> R.drawable.ic_pill_circled
    CROSS_ARROW_CW_ICON -> R.drawable.ic_cross_arrow_cw_circled
    else -> R.drawable.ic_get_advice
}
