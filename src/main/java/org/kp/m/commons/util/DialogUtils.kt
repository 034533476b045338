/*
 * Every createAlertDialog overload ends in build, which adds only the parts that have non-empty
 * text. Resource-id overloads first turn each id into text through textOrNull, so an id of 0
 * becomes null and that part is dropped. Overloads with one listener pass it as both the positive
 * and the other listener, so it must tell buttons apart by its which argument. The show and
 * phone-call methods call show before touching the buttons, because an AlertDialog's buttons exist
 * only once it has been shown.
 */
package org.kp.m.commons.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import org.kp.m.commons.R

/**
 * Builds the app's alert dialogs. A title, message or button given as 0 (resource) or as a null or
 * empty text is left out. The create methods return the dialog unshown; the show methods show it.
 */
object DialogUtils {

    /**
     * Passes a neutral id of 0, which textOrNull turns into null, so the dialog has at most a
     * positive and a negative button.
     */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        @StringRes titleId: Int,
        message: String?,
        @StringRes positiveButtonId: Int,
        @StringRes negativeButtonId: Int,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog = createAlertDialog(context, titleId, message, positiveButtonId, negativeButtonId, 0, listener)

    /**
     * One listener serves all three buttons. For example, a tap on the negative button calls it
     * with which equal to DialogInterface.BUTTON_NEGATIVE.
     */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        @StringRes titleId: Int,
        message: String?,
        @StringRes positiveButtonId: Int,
        @StringRes negativeButtonId: Int,
        @StringRes neutralButtonId: Int,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog = build(
        context, 0, context.textOrNull(titleId), message, context.textOrNull(positiveButtonId),
        context.textOrNull(negativeButtonId), context.textOrNull(neutralButtonId), listener, listener
    )

    /**
     * The message id is resolved here; messageId 0 gives a null message, and build then leaves the
     * message out.
     */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        @StringRes positiveButtonId: Int,
        @StringRes negativeButtonId: Int,
        @StringRes neutralButtonId: Int,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog = createAlertDialog(
        context, titleId, context.textOrNull(messageId), positiveButtonId, negativeButtonId, neutralButtonId, listener
    )

    /**
     * Text form of the overloads above, with titleColorId 0, so the title keeps the theme's
     * colour.
     */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        neutralButton: String?,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog = build(context, 0, title, message, positiveButton, negativeButton, neutralButton, listener, listener)

    /** As above, with the title drawn in [titleColorId] (0 keeps the theme's colour). */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        @ColorRes titleColorId: Int,
        title: String?,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        neutralButton: String?,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog = build(context, titleColorId, title, message, positiveButton, negativeButton, neutralButton, listener, listener)

    /** The positive and the other buttons each get their own listener. */
    @JvmStatic
    fun createAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        neutralButton: String?,
        positiveListener: DialogInterface.OnClickListener?,
        otherListener: DialogInterface.OnClickListener?
    ): AlertDialog = build(context, 0, title, message, positiveButton, negativeButton, neutralButton, positiveListener, otherListener)

    /**
     * The service error dialog. Its OK button closes [activity] when [finishActivityOnPositiveButtonClick].
     */
    @JvmStatic
    fun showErrorDialog(activity: Activity, finishActivityOnPositiveButtonClick: Boolean): AlertDialog =
        createAlertDialog(
            activity, R.string.general_service_error, activity.getString(R.string.general_service_error_body),
            R.string.ok, 0
        ) { dialog, _ ->
            dialog.dismiss()
            // The negative id passed above is 0, so OK is the only button. When the flag is false,
            // OK only closes the dialog and the activity stays.
            if (finishActivityOnPositiveButtonClick) activity.finish()
        }.also { it.show() }

    /** Shows an error with one button, drawn in [buttonColor]. */
    @JvmStatic
    fun showErrorDialog(
        context: Context,
        title: String?,
        message: String?,
        buttonText: String?,
        listener: DialogInterface.OnClickListener?,
        @ColorInt buttonColor: Int
    ): AlertDialog {
        // Negative and neutral are null, so only one button is added. The wrapper dismisses first
        // and then forwards the same which; with a null listener the tap only dismisses.
        val dialog = createAlertDialog(context, title, message, buttonText, null, null) { dialog, which ->
            dialog.dismiss()
            listener?.onClick(dialog, which)
        }
        // Must come before getButton: before show the button is not yet there, and the null-safe
        // call would then skip the colour without any error.
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(buttonColor)
        return dialog
    }

    /** Tells the member that the feature is not part of their account. */
    @JvmStatic
    fun showEntitlementDeniedDialog(context: Context): AlertDialog =
        createAlertDialog(
            context, R.string.no_entitlement_title, context.getString(R.string.no_entitlement_body),
            R.string.ok, 0, null
        ).also { it.show() }

    /** Asks whether to call [phoneNumber]; the call button opens the dialer with it. */
    @JvmStatic
    fun buildPhoneCallDialog(
        context: Context,
        phoneNumber: String,
        callButton: String?,
        cancelButton: String?,
        callAccessLabel: String?,
        cancelAccessLabel: String?
    ): AlertDialog = buildPhoneCallDialog(
        context, null, phoneNumber, phoneNumber, callButton, cancelButton, callAccessLabel, cancelAccessLabel
    )

    /**
     * The phone number is used both as the shown message and as the number dialled.
     */
    @JvmStatic
    fun buildPhoneCallDialog(
        context: Context,
        title: String?,
        phoneNumber: String?,
        callButton: String?,
        cancelButton: String?,
        callAccessLabel: String?,
        cancelAccessLabel: String?
    ): AlertDialog = buildPhoneCallDialog(
        context, title, phoneNumber, phoneNumber, callButton, cancelButton, callAccessLabel, cancelAccessLabel
    )

    /**
     * Shows [message] and, on the call button, dials [phoneNumber]. The access labels, when given,
     * are read out for the buttons.
     */
    @JvmStatic
    fun buildPhoneCallDialog(
        context: Context,
        title: String?,
        message: String?,
        phoneNumber: String?,
        callButton: String?,
        cancelButton: String?,
        callAccessLabel: String?,
        cancelAccessLabel: String?
    ): AlertDialog {
        // The call button is the positive button and the cancel button the negative one. The one
        // listener sees which button was tapped.
        val dialog = createAlertDialog(context, title, message, callButton, cancelButton, null) { dialog, which ->
            dialog.dismiss()
            // Only the positive button dials; cancel just dismisses. A null phoneNumber reaches
            // dial, which treats it as empty.
            if (which == DialogInterface.BUTTON_POSITIVE) dial(context, phoneNumber)
        }
        dialog.show()
        // Set after show for the same reason as the button colour above. A null label leaves the
        // button's own text as what is read out.
        callAccessLabel?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.contentDescription = it }
        cancelAccessLabel?.let { dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.contentDescription = it }
        return dialog
    }

    private fun dial(context: Context, phoneNumber: String?) {
        // Keeps only digits and '+'. For example "+1 (555) 010-0199" becomes "tel:+15550100199"; a
        // null number gives a bare "tel:".
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.orEmpty().filter { it.isDigit() || it == '+' }))
        // Starting an activity from a context that is not an Activity needs a new task, or the
        // platform rejects the start.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // With no app that handles ACTION_DIAL, the ActivityNotFoundException is caught, so
            // the tap does nothing instead of crashing.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No dialer on this device: nothing to open.
        }
    }

    /**
     * The 0 check keeps getString from being asked for a resource id that does not exist. Every
     * button, title and message id of 0 means "leave this part out".
     */
    private fun Context.textOrNull(@StringRes id: Int): String? = if (id == 0) null else getString(id)

    private fun build(
        context: Context,
        @ColorRes titleColorId: Int,
        title: String?,
        message: String?,
        positiveButton: String?,
        negativeButton: String?,
        neutralButton: String?,
        positiveListener: DialogInterface.OnClickListener?,
        otherListener: DialogInterface.OnClickListener?
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        if (!title.isNullOrEmpty()) {
            // A non-zero colour id wraps the whole title, from 0 to its length, in one foreground
            // colour span.
            if (titleColorId != 0) {
                val coloredTitle = SpannableString(title)
                coloredTitle.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, titleColorId)),
                    0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setTitle(coloredTitle)
            } else {
                builder.setTitle(title)
            }
        }
        if (!message.isNullOrEmpty()) builder.setMessage(message)
        // The positive button gets its own listener, while the negative and neutral buttons share
        // otherListener. A button whose listener is null still closes the dialog when tapped.
        if (!positiveButton.isNullOrEmpty()) builder.setPositiveButton(positiveButton, positiveListener)
        if (!negativeButton.isNullOrEmpty()) builder.setNegativeButton(negativeButton, otherListener)
        if (!neutralButton.isNullOrEmpty()) builder.setNeutralButton(neutralButton, otherListener)
        // Only built, not shown; callers decide when to show it.
        return builder.create()
    }
}
