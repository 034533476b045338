package com.brivitra.patientengagement.core.ui.buttons

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView

/**
 * Stateless helpers shared by the button views. The companion is named ButtonLayouts.
 */
internal abstract class ButtonLayoutHelper {
    companion object ButtonLayouts {

        /**
         * Intended to log an invalid button configuration; currently does nothing.
         * @param isValid A representation of the condition that is used to verify a valid configuration
         * @param message A message describing the configuration that is invalid
         */
        fun logInvalidConfig(isValid: Boolean, message: String) {
        }

        /**
         * Clears every child of the layout, so it must hold only the icon and text views. Any
         * other child would be dropped. Padding changes only when the icon has a drawable;
         * otherwise the text view's earlier padding is left in place.
         */
        fun applyIcon(
            iconView: ImageLoaderImageView,
            containingLinearLayout: LinearLayout,
            buttonOrientation: ButtonOrientation,
            buttonTextView: TextView,
            iconAfterText: Boolean,
            iconPadding: Int
        ) {
            // remove and re-add the icon and text views to ensure correct order
            containingLinearLayout.removeAllViews()

            if (iconAfterText) {
                containingLinearLayout.addView(buttonTextView)
                containingLinearLayout.addView(iconView)
            } else {
                containingLinearLayout.addView(iconView)
                containingLinearLayout.addView(buttonTextView)
            }

            // apply inner padding when accompanied with an icon
            if (iconView.drawable != null) applyInnerPadding(buttonOrientation, buttonTextView, iconAfterText, iconPadding)
        }

        /**
         * setPadding overwrites all four sides, so only the side facing the icon keeps a value.
         * For example, a horizontal button with the icon first gives (padding, 0, 0, 0).
         */
        fun applyInnerPadding(buttonOrientation: ButtonOrientation, buttonTextView: TextView, iconAfterText: Boolean, padding: Int) {
            // pad the text on the side facing the icon, according to the orientation
            if (buttonOrientation == ButtonOrientation.HORIZONTAL) {
                if (iconAfterText) {
                    buttonTextView.setPadding(0, 0, padding, 0)
                } else {
                    buttonTextView.setPadding(padding, 0, 0, 0)
                }
            } else {
                if (iconAfterText) {
                    buttonTextView.setPadding(0, 0, 0, padding)
                } else {
                    buttonTextView.setPadding(0, padding, 0, 0)
                }
            }
        }

        fun applyOrientation(
            containingLinearLayout: LinearLayout,
            buttonOrientation: ButtonOrientation,
            buttonTextView: TextView,
            applyPadding: Boolean,
            iconAfterText: Boolean,
            iconPadding: Int
        ) {
            if (buttonOrientation == ButtonOrientation.HORIZONTAL) {
                containingLinearLayout.orientation = LinearLayout.HORIZONTAL
            } else {
                containingLinearLayout.orientation = LinearLayout.VERTICAL
            }

            // setPadding resets the other sides, so skipping this keeps whatever padding the text
            // view already had.
            if (applyPadding)
                applyInnerPadding(buttonOrientation, buttonTextView, iconAfterText, iconPadding)

            // allow more lines for vertical buttons
            buttonTextView.maxLines = if (buttonOrientation == ButtonOrientation.HORIZONTAL) 2 else 3
        }

        /**
         * Hidden at first; indeterminate because no progress value is ever tracked.
         */
        fun initializeLoadingIndicator(loadingIndicator: ProgressBar) {
            loadingIndicator.isIndeterminate = true
            loadingIndicator.visibility = View.GONE
        }

        /**
         * Reads the replaced view's size from its last layout, so both values are 0 before that
         * view has been laid out.
         */
        fun layoutLoadingIndicator(loadingIndicator: ProgressBar, replacingView: View) {
            loadingIndicator.layoutParams.width = replacingView.width
            loadingIndicator.layoutParams.height = replacingView.height
        }
    }
}
