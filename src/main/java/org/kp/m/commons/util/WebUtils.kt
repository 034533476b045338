/*
 * Web helpers: one builds the session cookie line from the current access token, and the other
 * maps known page paths to screen titles.
 */
@file:JvmName("WebUtils")

package org.kp.m.commons.util

import android.content.Context
import org.kp.m.commons.R
import org.kp.m.core.usersession.usecase.UserSessionManager

fun getSessionCookie(sessionManger: UserSessionManager) : List<String> {
    val cookieValueList = mutableListOf<String>()
    // The single cookie holds the access token as its value and sets the root path plus the secure
    // and HttpOnly flags.
    val jwtStringLine = String.format("%s=%s;path=/;secure;domain=.health-portal.example;HttpOnly", "AccessToken", sessionManger.accessToken)
    cookieValueList.add(jwtStringLine)
    return cookieValueList
}

fun getTitleFromUrl(context: Context, url:String?): String {
    url?.let {
        if (it.isBlank()) {
            return ""
        }
        // Paths are matched by substring in order, and the first hit wins. Unmatched, blank or
        // null urls give an empty title.
        return when {
            it.contains("/paybillapplication/#/termsmobile") -> {
                context.getString(R.string.terms_and_conditions_title)
            }
            it.contains("/locate-our-services/member-services") -> {
                context.getString(R.string.title_member_service_title)
            }
            it.contains("/secure/coverage-costs/benefit-summary") -> {
                context.getString(R.string.title_benefit_summary_title)
            }
            it.contains("/secure/coverage-costs/how-your-plan-works") -> {
                context.getString(R.string.title_how_your_plan_works_title)
            }
            else -> ""
        }
    }
    return ""
}
