/*
 * Builds the URL-encoded issue details, a header and a body, that a support option can attach, or
 * "" when the fragment has no context.
 */
@file:JvmName("SupportOptionsFragmentKt")

package com.brivitra.patientengagement.authentication.login.fragments

import com.brivitra.patientengagement.core.model.ReportableIssue
import com.brivitra.patientengagement.core.model.getHeader
import com.brivitra.patientengagement.core.model.toString

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

fun SupportOptionsFragment.issueInfoMnemonic(localize: Boolean = false) =
        context?.let {
            // Uses the fragment's existing reportableIssue when set, or otherwise builds one from
            // the context and the organization's phonebook entry.
            val issue = reportableIssue
                    ?: ReportableIssue(it, organization?.phonebookEntry)
            // Unlike emailEpicBody, spaces stay as "+" here.
            URLEncoder.encode(
                    "\n${issue.getHeader(
                            it,
                            localize
                    )}\n${issue.toString(it, localize)}\n",
                    StandardCharsets.UTF_8.toString()
            )
        } ?: ""
