package org.kp.m.settings.contactinfo.util

import android.util.Patterns

/**
 * The format check of an email address entered in contact information: the platform's email
 * address pattern, matched against the whole text.
 */
object EmailValidator {
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
