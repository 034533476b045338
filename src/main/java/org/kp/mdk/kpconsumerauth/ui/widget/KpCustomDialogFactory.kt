/*
 * Builds an AlertDialog from a KpCustomDialogFactoryConfiguration. createDialog sets the title on
 * an AlertDialog.Builder, adds buttons, then picks a content helper by dialogType; most helpers
 * return builder.create(), which replaces the placeholder Dialog. The result is stored in
 * config.dialog, which the list click handler and config.dismissDialog() read later.
 */
package org.kp.mdk.kpconsumerauth.ui.widget

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

object KpCustomDialogFactory {

    // The first title becomes the negative button, the last the positive one, the rest neutral ones.
    private fun createButtons(dialog: Dialog, builder: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration): Dialog {
        // When numberOfButtons exceeds the titles given, no buttons are added at all; with 1
        // button only the negative one is set, with 2 a negative and a positive.
        if (config.numberOfButtons > config.buttonTitles.size) return dialog
        for (i in 0..(config.numberOfButtons - 1)) {
            if (i == 0) {
                createNegativeButton(builder, config, config.buttonTitles[i])
            } else if (i == config.numberOfButtons - 1) {
                createPositiveButton(builder, config, config.buttonTitles[i])
            } else {
                // The builder holds one neutral slot, so with four or more buttons each later
                // middle title replaces the earlier one.
                createNeutralButton(builder, config.buttonTitles[i])
            }
        }
        return dialog
    }

    private fun createDialogFromContent(dialogLocal: Dialog, builder: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration): Dialog {
        builder.setMessage(config.textContent)
        // Creating from the builder keeps the title and buttons already set on it.
        return builder.create()

    }

    private fun createDialogFromView(dialogLocal: Dialog, builder: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration): Dialog {
        builder.setView(config.contentView)
        builder.setTitle(config.title)
        return builder.create()
    }

    private fun createNegativeButton(builder: AlertDialog.Builder, configuration: KpCustomDialogFactoryConfiguration, s: String) {
        if (configuration.negativeListener == null) {
            builder.setNegativeButton(s) { _, _ -> }
        } else {
            builder.setNegativeButton(s, configuration.negativeListener)
        }
    }

    private fun createNeutralButton(builder: AlertDialog.Builder, s: String) {
        builder.setNeutralButton(s) { _, _ -> }
    }

    private fun createPositiveButton(builder: AlertDialog.Builder, configuration: KpCustomDialogFactoryConfiguration, s: String) {
        if (configuration.positiveListener == null) {
            builder.setPositiveButton(s) { _, _ -> }
        } else {
            builder.setPositiveButton(s, configuration.positiveListener)
        }
    }

    private fun createStringList(dialogLocal: Dialog, builder: AlertDialog.Builder, config: KpCustomDialogFactoryConfiguration): Dialog {
        when (config.dialogType) {
            KpCustomDialogFactoryConfiguration.DialogType.List -> {
                // Each element is turned into its string form for display; a null content list
                // gives an empty item array.
                builder.setItems(Array(config.content?.size ?: 0) { "${config.content?.get(it)}" }) { dialog_interface, which ->
                    config.selectedItem = config.mContent?.get(which)
                    if (config.finishWhenSelectionMade) {
                        // config.dialog is only set at the end of createDialog, so the listener
                        // receives the dialog created there.
                        config.positiveListener?.onClick(config.dialog, DialogInterface.BUTTON_POSITIVE)
                        config.dismissDialog()
                    }
                }
            }
            KpCustomDialogFactoryConfiguration.DialogType.MultiSelect -> {
                // Passing null for checked items starts every row unchecked; each toggle is
                // mirrored into config.selected at the same index.
                builder.setMultiChoiceItems(Array(config.content?.size ?: 0) { "${config.content?.get(it)}" }, null) { _, which, isChecked ->
                    run {
                        config.selected?.set(which, isChecked)
                    }
                }
            }else -> {}
        }
        return builder.create()
    }

    /**
     * Returns the given Dialog unchanged, so TitleBlockAndList yields the bare Dialog made in
     * createDialog, without the builder's title or buttons.
     */
    private fun createTitleAndList(dialog: Dialog) = dialog

    fun createDialog(config: KpCustomDialogFactoryConfiguration): Dialog? {
        var dialog: Dialog? = null
        // Without a context no dialog is built and null is returned; config.dialog is left as it
        // was.
        config.context?.let {
            dialog = Dialog(it)
            val builder = AlertDialog.Builder(it)
            builder.setTitle(config.title)
            dialog = dialog?.let { createButtons(it, builder, config) }
            // MultiLineList and a null dialogType fall to the else branch and keep the bare
            // placeholder Dialog.
            when (config.dialogType) {
                KpCustomDialogFactoryConfiguration.DialogType.List, KpCustomDialogFactoryConfiguration.DialogType.MultiSelect -> {
                    dialog = dialog?.let { createStringList(it, builder, config) }
                }
                KpCustomDialogFactoryConfiguration.DialogType.TitleBlockAndList -> {
                    dialog = dialog?.let { createTitleAndList(it) }
                }
                KpCustomDialogFactoryConfiguration.DialogType.Message -> {
                    dialog = dialog?.let { createDialogFromContent(it, builder, config) }
                }
                KpCustomDialogFactoryConfiguration.DialogType.View -> {
                    dialog = dialog?.let { createDialogFromView(it, builder, config) }
                }
                else -> {}
            }
            config.dialog = dialog
        }
        return dialog
    }
}
