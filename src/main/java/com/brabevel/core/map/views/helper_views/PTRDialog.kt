/*
 * Shows a dialog whose icon, two text lines and up to two buttons are filled from a
 * PtrDialogModel. The constructor inflates the binding, sets its root as the content, applies the
 * model through setModel and then clears the window background. Each button passes the dialog and
 * the positive or negative button code to its model's listener. When a button has no listener, the
 * click dismisses the dialog instead.
 */
package com.brabevel.core.map.views.helper_views

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.brabevel.PtrDialogBinding
import com.brabevel.core.map.helpers.extensions.setMargins
import com.brabevel.core.map.helpers.extensions.setViewVisible

class PTRDialog(context: Context, ptrDialogModel: PtrDialogModel) : Dialog(context) {
    /**
     * Inflated without a parent; init makes its root the dialog content before setModel touches
     * any of its views.
     */
    private val binding = PtrDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * An icon id of 0 hides the image, and a null text hides its text view.
     */
    data class PtrDialogModel(
        @DrawableRes val iconDrawableResId: Int = 0,
        val bigTextString: String? = null,
        val smallTextString: String? = null,
        val primaryButton: PtrDialogButtonModel? = null,
        val secondaryButton: PtrDialogButtonModel? = null
    )

    data class PtrDialogButtonModel(
        val buttonText: String?,
        val clickListener: DialogInterface.OnClickListener? = null
    )

    init {
        setContentView(binding.root)

        setModel(ptrDialogModel)

        // Clears the window's default background so only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun setModel(model: PtrDialogModel) {
        with(binding) {
            image.setViewVisible(model.iconDrawableResId != 0)
            if (model.iconDrawableResId != 0) {
                image.setImageResource(model.iconDrawableResId)
            }

            bigText.setViewVisible(model.bigTextString != null)
            bigText.text = model.bigTextString

            smallText.setViewVisible(model.smallTextString != null)
            smallText.text = model.smallTextString

            // A missing secondaryButton model counts the same as null text. The button is hidden
            // and the primary button's margins are zeroed, so the primary button takes the freed
            // space.
            if (model.secondaryButton?.buttonText == null) {
                secondaryButton.visibility = View.GONE
                primaryButton.setMargins(0, 0, 0, 0)
            } else {
                secondaryButton.text = model.secondaryButton.buttonText
            }

            if (model.primaryButton?.buttonText == null) {
                primaryButton.visibility = View.GONE
            } else {
                primaryButton.text = model.primaryButton.buttonText
            }

            // onClick returns Unit, so the elvis branch runs only when no listener is set. With a
            // listener, the dialog stays open unless the listener dismisses it.
            primaryButton.setOnClickListener {
                val primaryClickListener = model.primaryButton?.clickListener
                primaryClickListener?.onClick(this@PTRDialog, DialogInterface.BUTTON_POSITIVE)
                    ?: dismiss()
            }

            secondaryButton.setOnClickListener {
                val secondaryClickListener = model.secondaryButton?.clickListener
                secondaryClickListener?.onClick(this@PTRDialog, DialogInterface.BUTTON_NEGATIVE)
                    ?: dismiss()
            }
        }
    }
}
