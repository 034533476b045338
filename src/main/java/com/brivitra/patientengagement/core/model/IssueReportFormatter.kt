/*
 * Builds the text of an issue report: a header line and a body of labeled lines, each taken from a
 * string resource with its value filled in. Both use the context's resources when localization is
 * requested and English resources otherwise.
 */
package com.brivitra.patientengagement.core.model

import android.content.Context
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.utilities.LocaleUtil2
import com.brivitra.patientengagement.core.utilities.StringUtils2
import java.text.DateFormat
import java.util.Date
import java.util.Locale

fun formatCurrentDateTime(): String {
    // Uses a short date style with a long time style in the default locale, so the stamp follows
    // the device locale even when shouldLocalize is false.
    val dateTimeFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG, Locale.getDefault())
    return dateTimeFormat.format(Date())
}

fun ReportableIssue.getHeader(context: Context, shouldLocalize: Boolean = false): String {
    // Localized resources when requested, English resources otherwise
    val resources = if (shouldLocalize) context.resources else LocaleUtil2.getEnglishResources(context)
    return resources.getString(R.string.wp_reportable_issue_header_do_not_delete)
}

fun ReportableIssue.toString(context: Context, shouldLocalize: Boolean = false): String {
    val headerFormats = listOf(
        R.string.wp_reportable_issue_data_label_time to formatCurrentDateTime(),
        R.string.wp_reportable_issue_data_label_org_id to orgID,
        R.string.wp_reportable_issue_data_label_org_name to orgName,
        R.string.wp_reportable_issue_data_label_http_code to if (statusCode >= 0) "$statusCode" else "",
        R.string.wp_reportable_issue_data_label_device_model to deviceModel,
        R.string.wp_reportable_issue_data_label_os_version to osVersion,
        R.string.wp_reportable_issue_data_label_app_version to appVersion,
        R.string.wp_reportable_issue_data_label_app_id to appID,
        R.string.wp_reportable_issue_data_label_url to url
    )

    val res = if (shouldLocalize) context.resources else LocaleUtil2.getEnglishResources(context)
    val headers = headerFormats.mapNotNull {
        // A null or blank value drops its line, and each kept label is a format string that takes
        // the value as its argument.
        if (!StringUtils2.isNullOrWhiteSpace(it.second)) res.getString(it.first, it.second) else null
    }

    return headers.joinToString("\n")
}
