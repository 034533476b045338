package org.kp.m.pharmacy.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import org.kp.mobile.core.ExhaustiveHelper

// Unwraps ContextWrappers until an Activity is found, null if there is none
fun Context.getActivity(): Context? {
    var context: Context? = this
    if (context !is Activity) {
        // Recursing on baseContext walks the wrapper chain. A context that is neither Activity nor
        // wrapper ends the walk with null.
        context = if (context is ContextWrapper) context.baseContext.getActivity() else null
    }
    return ExhaustiveHelper.getExhaustive(context)
}
