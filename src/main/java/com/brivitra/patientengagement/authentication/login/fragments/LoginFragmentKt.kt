/*
 * Extension members on LoginFragment build a URL-encoded body for a help email and choose the
 * status bar color for the hosting screen. emailEpicBody joins _emailEpicContent, a fresh
 * ReportableIssue header, the favorite-organization text from labeledListOfFavoriteOrgs and the
 * issue details, then percent-encodes the result. setStatusBarColor uses the organization's login
 * theme color, or the fragment's defaultTheme color if there is none. Both string properties
 * return "" while the fragment has no context.
 */
@file:JvmName("LoginFragmentKt")

package com.brivitra.patientengagement.authentication.login.fragments

import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.activities.PreloginActivity
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin
import com.brivitra.patientengagement.core.extensions.labeledWith
import com.brivitra.patientengagement.core.extensions.prepending
import com.brivitra.patientengagement.core.locales.AppLocale
import com.brivitra.patientengagement.core.model.ReportableIssue
import com.brivitra.patientengagement.core.model.getHeader
import com.brivitra.patientengagement.core.model.toString
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.utilities.LocaleUtil2

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

val LoginFragment.emailEpicBody: String
    get() {
        val context = context ?: return ""
        val reportableIssue = ReportableIssue()
        val bodyText = "$_emailEpicContent\n\n${reportableIssue.getHeader(
                context
        )}\n${labeledListOfFavoriteOrgs}\n${reportableIssue.toString(context)}"
        // URLEncoder encodes a literal "+" in the text as "%2B", so every "+" left in its output
        // came from a space and can become "%20".
        return URLEncoder.encode(bodyText, StandardCharsets.UTF_8.toString()).replace(
                "+",
                "%20"
        ) // Note: URLEncoder swaps " "s for "+"s, so change those back
    }

val LoginFragment.labeledListOfFavoriteOrgs: String
    get() {
        val context = context ?: return ""
        // With no favorites, the no-favorites message is read from English resources whatever the
        // device locale. Otherwise each org becomes "name(id)" on its own line with "    - "
        // before it, e.g. two orgs give "    - A(1)\n    - B(2)", which then gets a leading
        // newline and the English US label.
        return with(_loginModel.getFavoritedOrgs(context)) {
            if (isEmpty()) {
                LocaleUtil2.getEnglishResources(context)
                    .getString(R.string.wp_login_email_help_no_favorite_orgs)
            } else {
                joinToString(
                    "\n",
                    transform = { "${it.orgName}(${it.orgId})" }).prependIndent("    - ").prepending("\n")
                        .labeledWith(context, R.string.wp_login_email_help_favorite_orgs_label, AppLocale.englishUS)
            }
        }
    }

fun LoginFragment.setStatusBarColor(org: OrganizationLogin?) {
    // Does nothing unless the fragment is hosted by a PreloginActivity.
    val loginActivity = (activity as? PreloginActivity) ?: return
    // A null org, or an org without a loginTheme, falls back to defaultTheme; requireContext
    // throws if the fragment is detached.
    val statusBarColor = org?.loginTheme?.getBrandedColor(
        requireContext(),
        IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR
    ) ?: defaultTheme.getBrandedColor(requireContext(), IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR)
    loginActivity.setStatusBarColor(statusBarColor)
}
