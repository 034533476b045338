/*
 * Reads theme and user data from the session manager's current context for the home page. The
 * theme lookup assumes that a context and an organization exist, while the user-context property
 * returns null when either is missing. Person colour ids map onto branded colours of that same
 * theme.
 */
package com.brivitra.patientengagement.homepage.auxiliary

import android.content.Context
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.User2
import com.brivitra.patientengagement.core.session.UserContext

internal object SessionHelper {
    /**
     * Get the IPETheme from the current organization context
     * @return current theme
     */
    fun getTheme(): IPETheme {
        // Throws a NullPointerException if there is no current context or if that context has no
        // organization.
        return SessionManager.get().context!!.organization!!.theme
    }

    val currentUserContext: UserContext?
        /**
         * @return the user context of the first user in the current organization context, or null if unable to get this information
         */
        get() {
            var user: User2? = null
            val organization = SessionManager.get().context?.organization
            if (organization != null) {
                // Only the first user of the context is used; a null or empty user list leaves
                // user null, so the property returns null.
                user = SessionManager.get().context?.users?.firstOrNull()
                return user?.let {
                    SessionManager.get()
                        .getContext(organization, it)
                }
            }
            return null
        }

    fun getPersonColor(personColorId: Int, context: Context): Int {
        // Ids 1 through 7 pick the matching person colour; any other id, such as 0 or 8, falls
        // back to the tint colour.
        return when (personColorId) {
            1 -> getTheme().getBrandedColor(context, IPETheme.BrandedColor.PERSON_COLOR_1)
            2 -> getTheme().getBrandedColor(context, IPETheme.BrandedColor.PERSON_COLOR_2)
            3 -> getTheme().getBrandedColor(context, IPETheme.BrandedColor.PERSON_COLOR_3)
            4 -> getTheme().getBrandedColor(context, IPETheme.BrandedColor.PERSON_COLOR_4)
            5 -> getTheme().getBrandedColor(context, IPETheme.BrandedColor.PERSON_COLOR_5)
            6 -> getTheme().getBrandedColor(context, IPETheme.BrandedColor.PERSON_COLOR_6)
            7 -> getTheme().getBrandedColor(context, IPETheme.BrandedColor.PERSON_COLOR_7)
            else -> getTheme().getBrandedColor(context, IPETheme.BrandedColor.TINT_COLOR)
        }
    }
}
