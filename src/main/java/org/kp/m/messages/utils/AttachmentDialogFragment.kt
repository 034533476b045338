/*
 * Shows a dialog for choosing where an attachment comes from. The title and the option rows come
 * from resources, and the custom view is inflated through view binding. Each row tap is passed to
 * the listener given at construction.
 */
package org.kp.m.messages.utils

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.kp.app.messages.R
import org.kp.m.messages.databinding.CustomAlertDialogPdfBinding

class AttachmentDialogFragment constructor(val listener: DialogInterface.OnClickListener?) : DialogFragment() {

    /**
     * The framework uses this no-argument constructor when it recreates the fragment. The listener
     * is then null, so no callback receives row taps.
     */
    constructor() : this(null)

    lateinit var binding: CustomAlertDialogPdfBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Use the Builder class for convenient dialog construction
        val inflater = requireActivity().layoutInflater
        binding = CustomAlertDialogPdfBinding.inflate(inflater, null, false)
        val view = binding.root

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(view)
        // The listener gets the tapped row's index, so the order of the string array decides which
        // action each row triggers.
        builder.setTitle(getString(R.string.message_add_attachment_title))
            .setItems(R.array.message_add_attachment_from, listener)

        // Create the AlertDialog object and return it
        return builder.create()
    }
}
