/*
 * Carries the about-me section of a doctor detail screen as one list item, pairing each non-null
 * title with a body text that may be null.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType

data class AboutMeItemState(
    val aboutMeTitle: String,
    val aboutMeText: String?,
    val biographyTitle: String,
    val biography: String?,
    val aboutMyPracticeTitle: String,
    val aboutMyPractice: String?,
    val howIThriveTitle: String,
    val howIThrive: String?,
    val showMoreText: String?,
) : ViewTypeItem {
    override val viewType get() = DoctorDetailsViewType.ABOUT_ME
}
