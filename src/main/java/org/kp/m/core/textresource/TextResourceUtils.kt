/*
 * Resolves any TextResource to a String, exposed to Java as TextResourceUtils. Literals pass
 * through, resource ids go to Resources.getString, and format arguments are spread as varargs.
 */
@file:JvmName("TextResourceUtils")

package org.kp.m.core.textresource

import android.content.res.Resources
import org.kp.mobile.core.exhaustive

fun TextResource.asString(resources: Resources): String {
    val text = when (this) {
        is TextResource.StringTextResource -> this.text
        is TextResource.StringIdTextResource -> resources.getString(id)
        is TextResource.StringIdFormattedTextResource -> resources.getString(
            id, *params
        )
    }
    return text.exhaustive
}
