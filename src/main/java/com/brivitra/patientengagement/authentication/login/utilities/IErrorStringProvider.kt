package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import android.content.Intent
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin

/**
 * Builds a sign-in error text that needs the organization's wording or the error Intent's extras.
 */
fun interface IErrorStringProvider {
    fun getErrorString(context: Context, login: OrganizationLogin, errorIntent: Intent?): String
}
