/*
 * Fits member names and links phone numbers inside text views, locks or releases screen
 * orientation, and shows a dialog offering to dial a configured number. showMemberName drives the
 * sizing path: it takes the view width, or 300 dp before layout, and asks shrinkTextToFit about
 * each name form in turn. shrinkTextToFit measures at size 20 and, when that is too wide, shrinks
 * with computeTextSize and measures again.
 */
package org.kp.m.dmc.memberidcard.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_FULL_USER
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LOCKED
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.util.Linkify
import android.view.ContextThemeWrapper
import android.widget.TextView
import java.util.regex.Pattern
import org.kp.m.commons.R as CommonsR
import org.kp.m.dmc.R
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MemberName
import org.kp.mdk.log.KaiserLogComponentProvider

/**
 * Only standalone 911 or 711 become links, because the word boundaries keep them from matching
 * inside longer digit runs such as 19110; each match gets a "tel:" prefix.
 */
internal fun TextView.addEmergencyPhoneNumberLinks() {
    Linkify.addLinks(this, Pattern.compile("\\b(911|711)\\b"), "tel:")
}

/**
 * Returns true without touching textSize when the text fits at size 20; otherwise it sets a
 * smaller textSize and returns whether the text now fits. paint is the view's own TextPaint, so
 * the fill, colour and alignment set here also apply to the view.
 */
internal fun TextView.shrinkTextToFit(any: String, maxWidth: Float): Boolean {
    val scaledDensity = resources.displayMetrics.density

    val textBounds = Rect()
    val tempPaint = paint.apply {
        style = Paint.Style.FILL
        this.color = Color.BLACK
        textAlign = Paint.Align.LEFT
        textSize = 20 * scaledDensity
    }
    tempPaint.getTextBounds(any, 0, any.length, textBounds)

    if (textBounds.width() > maxWidth) {
        // textSize keeps this new value even if the recheck below fails; a size clamped at 13 can
        // still be too wide and then yields false.
        val fontSize = computeTextSize(20f, textBounds.width(), maxWidth)
        textSize = fontSize
        tempPaint.textSize = fontSize * scaledDensity
        tempPaint.getTextBounds(any, 0, any.length, textBounds)
        return textBounds.width() < maxWidth
    }
    return true
}

/**
 * Assumes width grows linearly with size. Example: 600 px at size 20 gives 30 px per unit, and a
 * 450 px limit gives 15, which is returned as 14.5; any result under 13 returns 13.
 */
private fun computeTextSize(startingFontSize: Float, startingFontWidth: Int, requiredWidth: Float): Float {
    val startingWidthToTextSizeRatio = startingFontWidth / startingFontSize
    val textSizeToShowFullName = requiredWidth / startingWidthToTextSizeRatio
    return if (textSizeToShowFullName >= 13f) textSizeToShowFullName - 0.5f else 13f
}

private fun TextView.getDefaultWidth(): Float { // 300 in DP
    val scaledDensity = resources.displayMetrics.density
    return 300 * scaledDensity
}

/**
 * width is 0 until layout, so a view that has not been measured falls back to 300 dp.
 */
private fun TextView.getViewWidthOrDefault(): Float = width.toFloat().let {
    if (it > 0) it
    else getDefaultWidth()
}

/**
 * Keeps the first name form that fits, in the order full, middle initial, then first and middle
 * initial; if none fits, it logs an error and shows the last form anyway. A size set while testing
 * an earlier form stays in place when a later form fits at 20 without rescaling.
 */
internal fun TextView.showMemberName(name: MemberName) {
    val widthConstraint = getViewWidthOrDefault()
    text = when {
        shrinkTextToFit(name.memberFullName, widthConstraint) -> name.memberFullName
        shrinkTextToFit(name.fullNameWithMiddleInitial, widthConstraint) -> name.fullNameWithMiddleInitial
        shrinkTextToFit(
            name.fullNameWithFirstAndMiddleInitial,
            widthConstraint
        ) -> name.fullNameWithFirstAndMiddleInitial
        else -> {
            KaiserLogComponentProvider.getKaiserDeviceLog().e(
                "dmc:MemberCheckInActivity",
                "Long name, displaying NameWithFirstAndMiddleInitial, some part of it will be truncated"
            )
            name.fullNameWithFirstAndMiddleInitial
        }
    }
}

/**
 * Matches an optional country code of up to three characters in optional parentheses, then 3, 3
 * and 4 digits with optional dash, dot or whitespace separators, so "(800) 555-1212" and
 * "1.800.555.1212" both become links.
 */
internal fun TextView.linkifyPhoneNumbers() {
    Linkify.addLinks(
        this,
        Pattern.compile("\\(?[\\d+]{0,3}\\)?[-.\\s]?\\(?[0-9]{3}\\)?[-.\\s]?[0-9]{3}[-.\\s]?[0-9]{4}"),
        "tel:"
    )
}

/* [SCREEN ORIENTATION HELPER METHODS]==========================================================
* These methods restore the user's orientation settings or lock the current screen orientation
* ===============================================================================================
 */
internal fun Activity.setScreenOrientationToUserSettings() {
    // Both orientation helpers write requestedOrientation only when it differs from the target
    // value.
    if (requestedOrientation != SCREEN_ORIENTATION_FULL_USER) {
        requestedOrientation = SCREEN_ORIENTATION_FULL_USER
    }
}

internal fun Activity.lockScreenOrientation() {
    if (requestedOrientation != SCREEN_ORIENTATION_LOCKED) {
        requestedOrientation = SCREEN_ORIENTATION_LOCKED
    }
}

/**
 * The message is the configured number itself. Call opens the dialer pre-filled with that number
 * through ACTION_DIAL, which does not place the call, and Cancel only dismisses.
 */
internal fun showErrorDialog(context: Context) {
    val phoneNumberToDial = context.getString(R.string.dmc_unavailable_call_phone_number)
    AlertDialog.Builder(ContextThemeWrapper(context, CommonsR.style.GlobalAlertDialogStyle))
        .setMessage(phoneNumberToDial)
        .setPositiveButton(
            context.getString(R.string.dmc_call)
        ) { _, _ ->
            val intent = Intent(Intent.ACTION_DIAL)
            val uri = Uri.parse("tel:$phoneNumberToDial")
            intent.data = uri
            context.startActivity(intent)
        }
        .setNegativeButton(
            context.getString(CommonsR.string.cancel)
        ) { dialog, _ -> dialog.dismiss() }
        .create()
        .show()
}
