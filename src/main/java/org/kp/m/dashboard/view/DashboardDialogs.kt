/*
 * Builds the dashboard's alert dialogs: two phone-call prompts, a device-ownership confirmation,
 * and five custom-layout dialogs for flu shot, booster and care-gap flows. The phone and ownership
 * dialogs come from DialogUtils.createAlertDialog with a click lambda that routes to one of the
 * private handle functions; they are then shown with both buttons recolored. The create functions
 * instead inflate a data-binding layout, set its variables and wrap its root view in an
 * AlertDialog. They return that dialog unshown, so the caller must call show().
 */
package org.kp.m.dashboard.view

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import org.kp.app.R
import org.kp.m.commons.R as CommonsR
import org.kp.m.commons.util.DialogUtils
import org.kp.mobile.core.aem.AlreadyReceivedFluShot
import org.kp.mobile.core.aem.DontWantFluShot
import org.kp.mobile.core.aem.ScheduleBooster
import org.kp.mobile.core.aem.ScheduleFluShot
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDialogUIModel
import org.kp.m.databinding.AlertDialogBinding
import org.kp.m.databinding.AlertDialogBinding2
import org.kp.m.databinding.AlertDialogBinding3
import org.kp.m.databinding.CareGapsDialogBinding
import org.kp.m.databinding.DashboardDialogBinding
import org.kp.m.commons.IntentFactory
import org.kp.app.messages.R as MessagesR
import org.kp.m.pharmacy.R as PharmacyR

// The numeric ids passed to setVariable are the generated data binding variable ids.
object DashboardDialogs {

    /**
     * Buttons other than positive and negative are ignored; positive places the call through
     * IntentFactory before closing.
     */
    private fun handlePhoneCallChoice(context: Context, number: String, di: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> di.dismiss()
            DialogInterface.BUTTON_POSITIVE -> {
                context.startActivity(IntentFactory.buildIntentForPhoneCall(number))
                di.dismiss()
            }
        }
    }

    private fun handlePhoneCallCallbackChoice(
        positiveButtonHandler: () -> Unit,
        negativeButtonHandler: () -> Unit,
        di: DialogInterface,
        which: Int
    ) {
        // Negative closes the dialog before running its handler, while positive runs its handler
        // first and then closes.
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> {
                di.dismiss()
                negativeButtonHandler()
            }
            DialogInterface.BUTTON_POSITIVE -> {
                positiveButtonHandler()
                di.dismiss()
            }
        }
    }

    /**
     * Each button reports the choice to the listener and then dismisses; any other button value
     * does nothing.
     */
    private fun handleDeviceOwnershipChoice(listener: OwnershipDialogListener, dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.confirmedOwnership()
            dialog.dismiss()
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            listener.deniedOwnership()
            dialog.dismiss()
        }
    }

    /**
     * Treats a cancel as a denial, the same report the negative button makes.
     */
    private fun handleDeviceOwnershipCancel(listener: OwnershipDialogListener, di: DialogInterface) {
        listener.deniedOwnership()
    }

    /**
     * Shows the number itself as the message, with a call button and a cancel button.
     */
    fun buildPhoneCallDialog(context: Context, number: String) {
        val dialog = DialogUtils.createAlertDialog(
                context,
                0,
                number,
                PharmacyR.string.call,
                MessagesR.string.cancel
            ) { di: DialogInterface, which: Int ->
                handlePhoneCallChoice(context, number, di, which)
            }

        // A back press can cancel this prompt, and then neither branch of the click handler runs.
        dialog.setCancelable(true)
        dialog.show()
        // The buttons are recolored only after show(), since the dialog creates its button views
        // when it is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
    }

    fun buildPhoneCallDialogCallBack(
        context: Context,
        phoneNumber: String,
        positiveButtonHandler: () -> Unit,
        negativeButtonHandler: () -> Unit
    ) {
        val dialog = DialogUtils.createAlertDialog(
                context,
                0,
                phoneNumber,
                PharmacyR.string.call,
                MessagesR.string.cancel
            ) { di: DialogInterface, which: Int ->
                handlePhoneCallCallbackChoice(positiveButtonHandler, negativeButtonHandler, di, which)
            }

        // As in buildPhoneCallDialog, cancelling leaves both callbacks uncalled.
        dialog.setCancelable(true)
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
    }

    fun createDismissFluShotAlertDialog(
        context: Context,
        dontWantFluShot: DontWantFluShot,
        listener: CareGapActionListener
    ): AlertDialog {
        val binding = DataBindingUtil.inflate<AlertDialogBinding>(
            LayoutInflater.from(context),
            R.layout.view_three_option_custom_dialog,
            null,
            false
        )
        // Unlike the other create functions, the click listener arrives as a parameter instead of
        // being cast from context.
        binding.setVariable(40, listener)
        binding.setVariable(68, dontWantFluShot)
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setView(binding.root)
        builder.setCancelable(true)
        // The dialog is built before the last binding variable is set, because that variable
        // receives this AlertDialog instance itself.
        val alertDialog = builder.create()
        binding.setVariable(66, alertDialog)
        return alertDialog
    }

    fun createAlreadyReceivedFluShotAlertDialog(
        context: Context,
        alreadyReceivedFluShot: AlreadyReceivedFluShot
    ): AlertDialog {
        val binding = DataBindingUtil.inflate<DashboardDialogBinding>(
            LayoutInflater.from(context),
            R.layout.include_already_received_flu_shot_dialog,
            null,
            false
        )
        // context must implement AlreadyReceivedFluShotDialogListener, or this cast throws
        // ClassCastException.
        binding.setVariable(40, context as AlreadyReceivedFluShotDialogListener)
        binding.setVariable(12, alreadyReceivedFluShot)
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setView(binding.root)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        binding.setVariable(66, alertDialog)
        return alertDialog
    }

    fun createReturnBackConfirmationAlertDialog(
        context: Context,
        dynamicCareGapsDialogUIModel: DynamicCareGapsDialogUIModel
    ): AlertDialog {
        val binding = DataBindingUtil.inflate<CareGapsDialogBinding>(
            LayoutInflater.from(context),
            R.layout.include_return_back_confirmation_dialog,
            null,
            false
        )
        // Same precondition here: context must implement DynamicCareGapDialogListener.
        binding.setVariable(40, context as DynamicCareGapDialogListener)
        binding.setVariable(168, dynamicCareGapsDialogUIModel)
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setView(binding.root)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        binding.setVariable(66, alertDialog)
        return alertDialog
    }

    fun createScheduleFluShotAlertDialog(context: Context, scheduleFluShot: ScheduleFluShot): AlertDialog {
        val binding = DataBindingUtil.inflate<AlertDialogBinding3>(
            LayoutInflater.from(context),
            R.layout.include_schedule_flu_shot_confirmation_dialog,
            null,
            false
        )
        // context must implement FluShotDialogListener; the booster dialog below uses the same
        // listener type.
        binding.setVariable(40, context as FluShotDialogListener)
        binding.setVariable(238, scheduleFluShot)
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setView(binding.root)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        binding.setVariable(66, alertDialog)
        return alertDialog
    }

    /**
     * Same inflate, bind and build steps as the flu-shot dialog, but with the booster layout and
     * model.
     */
    fun createScheduleBoosterAlertDialog(context: Context, scheduleCovidBooster: ScheduleBooster): AlertDialog {
        val binding = DataBindingUtil.inflate<AlertDialogBinding2>(
            LayoutInflater.from(context),
            R.layout.include_schedule_booster_confirmation_dialog,
            null,
            false
        )
        binding.setVariable(40, context as FluShotDialogListener)
        binding.setVariable(237, scheduleCovidBooster)
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        builder.setView(binding.root)
        builder.setCancelable(true)
        val alertDialog = builder.create()
        binding.setVariable(66, alertDialog)
        return alertDialog
    }

    fun showDeviceOwnershipAlert(context: Context, messageRes: Int, listener: OwnershipDialogListener) {
        // Title and button labels are string resource ids, while the message is resolved from
        // messageRes before the dialog is built.
        val dialog = DialogUtils.createAlertDialog(
                context,
                R.string.reregistration_dialog_login_title,
                context.getString(messageRes),
                R.string.reregistration_dialog_confirm,
                R.string.reregistration_dialog_cancel
            ) { dialog, which ->
                handleDeviceOwnershipChoice(listener, dialog, which)
            }

        // Any cancel() call on this dialog is reported as a denial.
        dialog.setOnCancelListener { di -> handleDeviceOwnershipCancel(listener, di) }
        // Neither outside touches nor back presses can close this dialog, so the user must pick
        // one of the two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, CommonsR.color.kp_interactive_blue))
    }
}
