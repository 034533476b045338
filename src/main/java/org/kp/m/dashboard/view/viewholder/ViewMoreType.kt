package org.kp.m.dashboard.view.viewholder

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.kp.app.R

/**
 * What a home section's footer or "view more" row opens when tapped; HomeViewModel.onClick turns
 * it into the matching navigation. titleRes is the row's button text, guideNoteRes the note shown
 * under it (0: none).
 */
enum class ViewMoreType(
    @StringRes val titleRes: Int,
    @StringRes val guideNoteRes: Int = 0,
    // Read by the footer binding: the spoken label (the button's own text) and the end icon (none).
    @StringRes val accessLabel: Int = titleRes,
    @DrawableRes val drawableEnd: Int = 0
) {
    VIEW_MORE(R.string.view_more_footer),
    VIEW_LESS(R.string.view_less_footer),
    VIEW_FOOTER(R.string.empty_footer),
    APPOINTMENTS(R.string.view_more_appointments_footer),
    PHARMACY(R.string.view_more_pharmacy_footer, R.string.pharmacy_card_guide_note_content_info),
    FACILITIES(R.string.view_more_facilities_footer),
    VIEW_ALL_FACILITIES(R.string.view_more_facilities),
    FIND_DOC(R.string.view_more_find_doc_footer),
    INSTANT_MRN(R.string.instant_mrn),
    SWITCH_REGIONS(R.string.switch_regions),
    MEMBER_TRANSITION(R.string.member_transition_footer),
    BILLING_AND_CLAIMS(R.string.billing_and_claims_footer),
    BENEFITS_AND_COVERAGE(R.string.benefits_and_coverage_footer),
    CARE_COMPANION(R.string.view_more_hospital_stay_footer),
    SCHEDULING_TICKET(R.string.scheduling_ticket_button),
    UNLINKED_ACCOUNT(R.string.view_unlinked_account)
}
