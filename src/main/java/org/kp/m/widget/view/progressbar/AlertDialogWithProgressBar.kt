/*
 * Builds modal AlertDialogs whose only content is a data-bound progress layout. Each factory
 * inflates its own binding with no parent. It applies the optional text, style, color and content
 * description overrides only when they are non-null. It then hands the root to an
 * AlertDialog.Builder and returns the created dialog without showing it. The two transparent
 * variants also paint the dialog window with a color resource.
 */
package org.kp.m.widget.view.progressbar

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import org.kp.m.widget.R
import org.kp.m.widget.databinding.ViewAppointmentProgressBarDialogBinding
import org.kp.m.widget.databinding.ViewCustomProgressBarDialogBinding
import org.kp.m.widget.databinding.ViewFullScreenTransperentProgreesBarBinding
import org.kp.m.widget.databinding.ViewTransparentProgressBackgroundBinding

@JvmOverloads
fun createTransparentBackgroundAlertDialog(
    context: Context,
    contentDescription: String,
    backgroundColor: Int,
    cancelable: Boolean = false
): AlertDialog {
    // Inflated with a null parent and attachToParent false, so the dialog becomes the only owner
    // of the root view.
    val progressBarBinding = DataBindingUtil.inflate<ViewTransparentProgressBackgroundBinding>(
        LayoutInflater.from(context),
        R.layout.view_transparent_progress_background, null, false
    )

    val progressBar = progressBarBinding.transparentProgressBar
    progressBarBinding.root.contentDescription = contentDescription

    val dialogBuilder = AlertDialog.Builder(context)
        .setView(progressBarBinding.root)
        .setCancelable(cancelable)

    // The safe call skips the background when window is null, leaving the theme's default.
    return dialogBuilder.create().apply {
        window?.setBackgroundDrawable(ColorDrawable(context.getColor(backgroundColor)))
    }
}

/**
 * Every color argument is a resource id. trackColor and indicatorColors leave the layout's own
 * colors in place when they are null.
 */
@JvmOverloads
fun createTransparentScreenAlertDialog(
    context: Context,
    contentDescription: String,
    backgroundColor: Int,
    cancelable: Boolean = false,
    trackColor: Int? = null,
    indicatorColors: Int? = null,
    onCancelListener: DialogInterface.OnCancelListener? = null,
    @StyleRes dialogStyle: Int? = null
): AlertDialog {
    val progressBarBinding = DataBindingUtil.inflate<ViewFullScreenTransperentProgreesBarBinding>(
        LayoutInflater.from(context),
        R.layout.view_full_screen_transperent_progrees_bar, null, false
    )

    val progressBar = progressBarBinding.transparentProgressBar
    progressBarBinding.root.contentDescription = contentDescription

    // indicatorColors holds one color resource, resolved and applied as the single indicator
    // color.
    indicatorColors?.let {
        progressBarBinding.transparentProgressBar.setIndicatorColor(
            ContextCompat.getColor(
                context,
                indicatorColors
            )
        )
    }

    trackColor?.let {
        progressBarBinding.transparentProgressBar.trackColor =
            ContextCompat.getColor(context, trackColor)
    }

    // A non-null dialogStyle is passed as the builder's theme. Otherwise the context's default
    // alert dialog theme applies.
    val dialogBuilder = if (dialogStyle != null) AlertDialog.Builder(context, dialogStyle)
                        else AlertDialog.Builder(context)

    // A null onCancelListener is accepted and means nothing runs on cancel.
    dialogBuilder.setView(progressBarBinding.root)
        .setCancelable(cancelable)
        .setOnCancelListener(onCancelListener)

    return dialogBuilder.create().apply {
        window?.setBackgroundDrawable(ColorDrawable(context.getColor(backgroundColor)))
    }
}

fun createAlertDialogWithProgressBar(
    context: Context,
    message: String? = null,
    contentDescription: String? = null,
    @StyleRes dialogStyle: Int? = null,
    @StyleRes textStyle: Int? = null
): AlertDialog {
    val progressBarBinding = DataBindingUtil.inflate<ViewAppointmentProgressBarDialogBinding>(
        LayoutInflater.from(context),
        R.layout.view_appointment_progress_bar_dialog, null, false
    )

    // With a null message, the TextView keeps whatever text the layout defines.
    message?.let {
        progressBarBinding.progressbarTextview.text = message
    }

    // The single-argument setTextAppearance overload needs API 23 or higher.
    textStyle?.let {
        progressBarBinding.progressbarTextview.setTextAppearance(textStyle)
    }

    contentDescription?.let {
        progressBarBinding.root.contentDescription = contentDescription
    }

    val dialogBuilder = if (dialogStyle != null) AlertDialog.Builder(context, dialogStyle)
    else AlertDialog.Builder(context)
    dialogBuilder.setView(progressBarBinding.root)
        .setCancelable(false)
    return dialogBuilder.create()
}

/**
 * Mirrors createAlertDialogWithProgressBar, but uses its own layout and a cancelable flag that
 * defaults to false.
 */
fun createCustomProgressBar(
    context: Context,
    message: String? = null,
    contentDescription: String? = null,
    @StyleRes dialogStyle: Int? = null,
    @StyleRes textStyle: Int? = null,
    cancelable: Boolean = false
): AlertDialog {
    val progressBarBinding = DataBindingUtil.inflate<ViewCustomProgressBarDialogBinding>(
        LayoutInflater.from(context),
        R.layout.view_custom_progress_bar_dialog, null, false
    )

    message?.let {
        progressBarBinding.customProgressbarTextview.text = message
    }

    textStyle?.let {
        progressBarBinding.customProgressbarTextview.setTextAppearance(textStyle)
    }

    contentDescription?.let {
        progressBarBinding.root.contentDescription = contentDescription
    }

    val dialogBuilder = if (dialogStyle != null) AlertDialog.Builder(context, dialogStyle)
    else AlertDialog.Builder(context)
    // Passing cancelable true lets back press cancel the dialog, though no cancel listener is
    // attached here.
    dialogBuilder.setView(progressBarBinding.root)
        .setCancelable(cancelable)
    return dialogBuilder.create()
}
