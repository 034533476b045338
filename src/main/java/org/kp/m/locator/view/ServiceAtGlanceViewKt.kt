@file:JvmName("ServiceAtGlanceViewKt")

package org.kp.m.locator.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import org.kp.m.commons.model.DepartmentCache
import org.kp.m.commons.model.DepartmentHours
import org.kp.mobile.core.exhaustive
import org.kp.m.domain.isNotKpBlank
import org.kp.m.locator.R
import org.kp.m.locator.data.model.GlanceModel
import org.kp.m.locator.databinding.LocationItemBinding
import org.kp.m.locator.repository.local.ServiceAtGlanceData
import org.kp.m.locator.usecase.isTemporarilyClosed
import org.kp.m.locator.usecase.setOpenStateForGlance
import org.kp.m.locator.utils.getGlanceItem
import org.kp.m.locator.utils.getMatchedString
import org.kp.m.locator.utils.hasAnyGivenItem

/**
 * Shows the services at glance section when the facility offers any of the emergency, pharmacy,
 * urgent care or after-hours care services and fills in each of those rows.
 */
fun ViewDataBinding.bindServiceAtGlanceData(
    includeBinding: LocationItemBinding,
    mColoradoDepartmentFilterHelper: DepartmentCache,
    serviceAtGlanceStringList: List<String>,
    mServiceAtGlanceDataList: List<ServiceAtGlanceData>,
    facilityId: Int,
    notFromMapFragment: Boolean
) {
    if (mServiceAtGlanceDataList.hasAnyGivenItem(
            facilityId,
            "Emergency Services",
            "Pharmacy",
            "Urgent Care",
            "After-hours Care"
        )
    ) {
        // The section is made visible before the rows are bound because any row may set it back to
        // GONE.
        includeBinding.layoutServicesAtGlance.visibility = View.VISIBLE

        // Rows are bound in this order. A later row that finds no category hides the section even
        // if earlier rows showed content.
        includeBinding.textviewEmergencyCare.setServiceAtGlanceUIData(
            GlanceModel(
                R.string.locator_emergency_care,
                serviceAtGlanceStringList,
                mColoradoDepartmentFilterHelper,
                mServiceAtGlanceDataList.getGlanceItem(
                    facilityId,
                    "Emergency Services"
                ),
                "Emergency Services",
                facilityId,
                notFromMapFragment
            ),
            includeBinding.iconEmergencyCareStatus,
            includeBinding.layoutServicesAtGlance
        )

        includeBinding.textviewUrgentCare.setServiceAtGlanceUIData(
            GlanceModel(
                R.string.urgent_care,
                serviceAtGlanceStringList,
                mColoradoDepartmentFilterHelper,
                mServiceAtGlanceDataList.getGlanceItem(
                    facilityId,
                    "Urgent Care"
                ),
                "Urgent Care",
                facilityId,
                notFromMapFragment
            ),
            includeBinding.iconUrgentCareStatus,
            includeBinding.layoutServicesAtGlance
        )

        includeBinding.textviewAfterHoursCare.setServiceAtGlanceUIData(
            GlanceModel(
                R.string.after_hours_care,
                serviceAtGlanceStringList,
                mColoradoDepartmentFilterHelper,
                mServiceAtGlanceDataList.getGlanceItem(
                    facilityId,
                    "After-hours Care"
                ),
                "After-hours Care",
                facilityId,
                notFromMapFragment
            ),
            includeBinding.iconAfterHoursCareStatus,
            includeBinding.layoutServicesAtGlance
        )
        includeBinding.textviewPharmacy.setServiceAtGlanceUIData(
            GlanceModel(
                R.string.pharmacy,
                serviceAtGlanceStringList,
                mColoradoDepartmentFilterHelper,
                mServiceAtGlanceDataList.getGlanceItem(
                    facilityId,
                    "Pharmacy"
                ),
                "Pharmacy",
                facilityId,
                notFromMapFragment
            ),
            includeBinding.iconPharmacyStatus,
            includeBinding.layoutServicesAtGlance
        )
    }
}

/**
 * This method will set the UI of the service at glance section using the data mapped in Facility
 *
 * @receiver             text view from which status of the application will be displayed
 * @param glanceModel glanceModel holds the parameters of ServiceAtGlance
 * @param statusImageView  image view which indicates the status AVL, NAVL, UKNWN
 * @param layoutServicesAtGlance it has the entire items ServiceAtGlance layout inside it
 * */
fun TextView.setServiceAtGlanceUIData(
    glanceModel: GlanceModel,
    statusImageView: ImageView,
    layoutServicesAtGlance: ConstraintLayout
) {
    // Without glance data only this row is hidden; the section layout is left as it is.
    if (glanceModel.serviceAtGlance == null) {
        this.visibility = View.GONE
        statusImageView.visibility = View.GONE
        return
    } else {
        // With no filter helper nothing here runs, so the row keeps whatever visibility and text
        // it had before.
        glanceModel.coloradoFilterHelper?.let { filterHelper ->
            val categoryID = filterHelper.getColoradoDefinitionCategoryIdForDepartmentName(
                glanceModel.serviceType
            )
            // A missing or -1 category hides the whole services layout, not just this row, so it
            // also hides rows already bound earlier in bindServiceAtGlanceData.
            if (categoryID == null || categoryID == -1) {
                layoutServicesAtGlance.visibility = View.GONE
                this.visibility = View.GONE
                statusImageView.visibility = View.GONE
            } else {
                val deptID = filterHelper.getDeptIdForFacilityAndDeptCategory(
                    glanceModel.facilityId, categoryID
                )
                val departmentHours: DepartmentHours?
                val departmentNameTemporaryClosed: String?
                if (deptID != -1) {
                    // Any service type other than the three named falls through to emergency
                    // services hours.
                    departmentHours = when (glanceModel.serviceType) {
                        "Pharmacy" -> filterHelper.getPharmacyDeptHours(deptID)
                        "Urgent Care" -> filterHelper.getUrgentCareDeptHours(deptID)
                        "After-hours Care" -> filterHelper.getAfterHoursDept(deptID)
                        else -> filterHelper.getEmergencyServicesDeptHours(deptID)
                    }

                    departmentHours?.run {
                        // This runs before the hours are passed on, so whatever it sets on them is
                        // what setServiceAtGlanceTextView reads.
                        this.setOpenStateForGlance()
                    }

                    // A non-blank name here means the department is temporarily closed.
                    departmentNameTemporaryClosed = filterHelper.getDepartmentNameTemporarilyClosed(deptID)
                } else {
                    // No department for this facility and category: both stay null, so the row is
                    // shown from its status code or its available text instead of hours.
                    departmentNameTemporaryClosed = null
                    departmentHours = null
                }
                this.setServiceAtGlanceTextView(
                    departmentNameTemporaryClosed,
                    departmentHours,
                    glanceModel,
                    statusImageView
                )
            }
        }
    }
}

/**
 * This method will set the UI of the service at glance section using the data mapped in Facility
 *
 * @receiver             text view from which status of the application will be displayed
 * @param departmentNameTemporaryClosed      if below methods return s name of the department then it is temporary closed
 * @param departmentHours        it holds the department hours object
 * @param glanceModel  it holds list of text to be displayed on the screen for full day
 * @param statusImageView        image view which indicates the status AVL, NAVL, UKNWN
 * */
fun TextView.setServiceAtGlanceTextView(departmentNameTemporaryClosed: String?, departmentHours: DepartmentHours?,
                               glanceModel: GlanceModel, statusImageView: ImageView) {
    // Both views are shown up front; the final else hides them again when no branch applies.
    this.visibility = View.VISIBLE
    statusImageView.visibility = View.VISIBLE
    val departmentName = this.context.resources.getString(glanceModel.departmentLabel)

    // Temporary closure wins over hours and status: only the label is shown, with the
    // not-available icon.
    if (departmentNameTemporaryClosed.isNotKpBlank()) {
        this.text = departmentName
        setStatusIcon(statusImageView, R.drawable.icon_circle_not_available)
        return
    }
    // A blank openStatus on non-null hours skips this block and falls through to the final else,
    // which hides the row.
    if (departmentHours != null && departmentHours.openStatus != null
            && departmentHours.openStatus.isNotKpBlank()) {
        // The raw status is first mapped to one of the closed now, open now or open 24 hours
        // strings, and that text is what is searched for and highlighted.
        val openStatus = this.context.getString(
                getOpenStatusStringRes(departmentHours.openStatus, this.context))
        var matchedString: String? = null
        // The first string containing both the status and the department label, ignoring case, is
        // used.
        for (s in glanceModel.serviceAtGlanceStringList) {
            if (s.contains(openStatus, true) &&
                    s.contains(departmentName, true)) {
                matchedString = s
                break
            }
        }
        // When no string holds both the status and the label, the text and icon are left unchanged
        // and the status code path below is not tried.
        if (matchedString != null) {
            setHighlightedText(this, this.context, openStatus, matchedString)
            setStatusIcon(statusImageView, R.drawable.icon_circle_available)
        }
        return
    }
    // Without hours and outside the map fragment, the available text is shown whatever the
    // service's own status code is.
    if (departmentHours == null && !glanceModel.isNotFromMapFragment) {
        var matchedString: String? = null
        for (s in glanceModel.serviceAtGlanceStringList) {
            val avBLKey = this.context.resources.getString(R.string.locator_avl)
            if (s.contains(avBLKey, true) &&
                    s.contains(departmentName, true)) {
                matchedString = s
                break
            }
        }
        if (matchedString != null) {
            this.text = matchedString
            setStatusIcon(statusImageView, R.drawable.icon_circle_available)
        }
        return
    }
    // Hours that are present but have no usable status reach the else and hide the row.
    if (departmentHours == null && glanceModel.isNotFromMapFragment) {
        setServiceStatusText(this, glanceModel, departmentName,
                statusImageView)
    } else {
        this.visibility = View.GONE
        statusImageView.visibility = View.GONE
    }

}

/**
 * This method will set the highlighted text
 * of the service at glance section using the data mapped in Facility
 *
 * @param serviceAtGlanceTextView             text view from which status of the application will be displayed
 * @param context      it holds the context
 * @param openStatus   it contains the text to be highlighted
 * @param matchedString the text to display, containing the open status
 * */
private fun setHighlightedText(serviceAtGlanceTextView: TextView, context: Context,
                                openStatus: String, matchedString: String) {
    // The matched string was picked because it contains openStatus ignoring case, so the index is
    // found. For "Pharmacy: Open now" and "open now" the span runs from 10 to 18.
    val colorIndex = matchedString.indexOf(openStatus, ignoreCase = true)
    val serviceAtGlanceSpannableText = buildStatusSpannable(
            matchedString, context, openStatus, colorIndex,
            colorIndex + openStatus.length)
    serviceAtGlanceTextView.text = serviceAtGlanceSpannableText
}

/**
 * This method will build the text
 * of the service at glance section using the data mapped in Facility
 *
 * @param matchedString             text to be displayed
 * @param context      it holds the context
 * @param openStatus   it contains the text to be highlighted
 * @param colorIndex start index of the highlighted text
 * @param  endColorIndex    end index of the highlighted text
 **/
private fun buildStatusSpannable(matchedString: String,
                                  context: Context, openStatus: String,
                                  colorIndex: Int, endColorIndex: Int): SpannableStringBuilder {
    val serviceAtGlanceSpannableText = SpannableStringBuilder(matchedString)
    applyStatusColor(serviceAtGlanceSpannableText, context, openStatus, colorIndex,
            endColorIndex)
    return serviceAtGlanceSpannableText
}

/**
 * This method will apply the color as per status of glance
 *
 *
 * @param serviceAtGlanceSpannableText             text to which the color is applied
 * @param context      it holds the context
 * @param openStatus   it contains the text to be highlighted
 * @param colorIndex start index of the highlighted text
 * @param  endColorIndex    end index of the highlighted text
 **/
private fun applyStatusColor(serviceAtGlanceSpannableText: SpannableStringBuilder,
                              context: Context, openStatus: String,
                              colorIndex: Int, endColorIndex: Int) {

    // Open is checked before closed. A status matching none of the three is shown with no color.
    when {
        isStatusOpenOr24Hrs(openStatus, context) -> serviceAtGlanceSpannableText.setForegroundSpan(context, R.color.open_green, colorIndex, endColorIndex)
        isStatusClosedNow(openStatus, context) -> serviceAtGlanceSpannableText.setForegroundSpan(context, R.color.closed_red, colorIndex, endColorIndex)
        // Temporarily closed uses the same red as closed now.
        openStatus.isTemporarilyClosed(context) -> {
            serviceAtGlanceSpannableText.setForegroundSpan(context, R.color.closed_red, colorIndex, endColorIndex)
        }
        else -> Unit
    }.exhaustive
}


fun isStatusOpenOr24Hrs(openStatus: String?, context: Context): Boolean {
    // The 24-hour check has no blank guard; a null status still compares unequal to the non-null
    // resource string.
    return (openStatus.isNotKpBlank()
            && openStatus.equals(context.resources.getString(R.string.open_now), ignoreCase = true)) ||
            openStatus.equals(
                    context.resources.getString(R.string.open_24_hours),
                    ignoreCase = true
            )
}

fun isStatusClosedNow(openStatus: String?, context: Context): Boolean {
    return (openStatus.isNotKpBlank()
            && openStatus.equals(context.resources.getString(R.string.closed_now), ignoreCase = true))
}

fun String.containsIgnoreCase(other: String): Boolean {
    return this.contains(other, ignoreCase = true)
}

/**
 * Maps the open status of the department to the string resource shown in the service at glance section
 *
 * @param openStatus open status of the department
 * @param context      it holds the context
 * */
private fun getOpenStatusStringRes(openStatus: String?, context: Context): Int {
    // Comparisons are exact and case sensitive. Any other value, null included, is shown as open
    // 24 hours.
    val res = when {
        openStatus == context.resources.getString(R.string.locator_sag_closed_now_label) -> R.string.closed_now
        openStatus == context.resources.getString(R.string.closed_now_label) -> R.string.closed_now
        openStatus == context.resources.getString(R.string.locator_sag_filter_open_now) -> R.string.open_now
        openStatus == context.resources.getString(R.string.locator_filter_open_now) -> R.string.open_now
        else -> R.string.open_24_hours
    }
    return res
}

/**
 * This method will set the UI of the service at glance section using the data mapped in Facility
 *
 * @param serviceAtGlanceTextView             text view from which status of the application will be displayed
 * @param departmentName is used to get the status of the department like closed now open now etc
 * @param glanceModel  glanceModel holds the parameters of ServiceAtGlance
 * @param serviceAtGlanceStatusImage  image view which indicates the status AVL, NAVL, UKNWN
 * */
private fun setServiceStatusText(serviceAtGlanceTextView: TextView, glanceModel: GlanceModel,
                                  departmentName: String, serviceAtGlanceStatusImage: ImageView) {
    // A null status, or a code other than AVL, NAVL or UKNWN, hides the row.
    val status = glanceModel.serviceAtGlance?.status
    status?.let {
        when (it) {
            "AVL" -> {
                val matchedString = glanceModel.serviceAtGlanceStringList.getMatchedString(
                        serviceAtGlanceTextView.context.resources.getString(R.string.locator_avl),
                        serviceAtGlanceTextView.context.resources.getString(R.string.locator_avl), departmentName)
                // Comparing to null by reference gives the same result as != here.
                if (matchedString !== null) {
                    serviceAtGlanceTextView.text = matchedString
                    setStatusIcon(serviceAtGlanceStatusImage, R.drawable.icon_circle_available)
                }
            }
            "NAVL" -> {
                // Not available is matched against two label variants; the other codes pass the
                // same key twice.
                val matchedString = glanceModel.serviceAtGlanceStringList.getMatchedString(
                        serviceAtGlanceTextView.context.resources.getString(R.string.locator_not_avl),
                        serviceAtGlanceTextView.context.resources.getString(R.string.locator_not_avl_alter), departmentName)
                if (matchedString != null) {
                    serviceAtGlanceTextView.text = matchedString
                    setStatusIcon(serviceAtGlanceStatusImage, R.drawable.icon_circle_not_available)
                }
            }
            "UKNWN" -> {
                val matchedString = glanceModel.serviceAtGlanceStringList.getMatchedString(
                        serviceAtGlanceTextView.context.resources.getString(R.string.locator_unknown),
                        serviceAtGlanceTextView.context.resources.getString(R.string.locator_unknown), departmentName)
                if (matchedString != null) {
                    serviceAtGlanceTextView.text = matchedString
                    setStatusIcon(serviceAtGlanceStatusImage, R.drawable.icon_status_unknown)
                }
            }
            else -> {
                serviceAtGlanceTextView.visibility = View.GONE
                serviceAtGlanceStatusImage.visibility = View.GONE
            }
        }
    } ?: run {
        serviceAtGlanceTextView.visibility = View.GONE
        serviceAtGlanceStatusImage.visibility = View.GONE
    }
}

/**
 * The icon is made visible again because an earlier binding of this row may have hidden it.
 */
private fun setStatusIcon(serviceAtGlanceStatusImage: ImageView, icon: Int) {
    serviceAtGlanceStatusImage.visibility = View.VISIBLE
    serviceAtGlanceStatusImage.setImageResource(icon)
}
