/*
 * String helpers that put the receiver into a string resource's format argument, or prepend text
 * to it.
 */
package com.brivitra.patientengagement.core.extensions

import android.content.Context
import androidx.annotation.StringRes
import com.brivitra.patientengagement.core.locales.AppLocale
import com.brivitra.patientengagement.core.utilities.LocaleUtil2

fun String.labeledWith(
    context: Context,
    @StringRes id: Int,
    appLocale: AppLocale?
): String {
    // Uses resources for the given locale when there is one, else the context's own.
    val resources = appLocale?.let { LocaleUtil2.getLocalizedResources(context, it) }
        ?: context.resources
    return resources.getString(id, this)
}

/**
 * Example: "b".prepending("a") gives "ab".
 */
fun String.prepending(aString: String): String = aString + this
