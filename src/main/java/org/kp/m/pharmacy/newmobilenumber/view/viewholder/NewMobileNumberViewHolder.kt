/*
 * Drives the phone-number input row. Display state comes from an item state, while typing, focus
 * and a clear action are sent back to the view model. Each bind re-runs setup, which replaces the
 * text watcher, focus listener and touch listener on the EditText. Typing goes through
 * MobileNumberTextWatcher to formatAndValidateInputPhoneNumber. A focus change updates the view
 * model and switches the clear control, which is either a separate image view under accessibility
 * or a right-hand drawable that the touch listener treats as a button clearing the number.
 */
package org.kp.m.pharmacy.newmobilenumber.view.viewholder

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.kp.mobile.core.getExhaustive
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.NewMobileNumberAddViewBinding
import org.kp.m.pharmacy.newmobilenumber.viewmodel.NewMobileNumberViewModel
import org.kp.m.pharmacy.newmobilenumber.viewmodel.itemstate.NewMobileNumberItemState

class NewMobileNumberViewHolder(
    val binding: NewMobileNumberAddViewBinding,
    val newMobileNumberViewModel: NewMobileNumberViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the watcher now attached to the EditText, so the next bind can detach it before adding
     * a new one.
     */
    private var mobileNumberTextWatcher: MobileNumberTextWatcher? = null

    init {
        // Set once because the view model stays the same for the holder's life; only the item
        // state changes per bind.
        binding.setViewModel(newMobileNumberViewModel)
    }

    fun bind(newMobileNumberItemState: NewMobileNumberItemState) {
        binding.apply {
            setItemState(newMobileNumberItemState)
            setupMobileNumberField(
                mobileNumberEditText,
                mobileNumberEditText,
                binding
            )
            // Applies the new item state now instead of on the next frame, so a recycled row does
            // not briefly show the previous row's values.
            executePendingBindings()
        }
    }

    fun setupMobileNumberField(
        mobileNumberEditText: EditText,
        editText: EditText,
        binding: NewMobileNumberAddViewBinding,
    ) {
        // Detaching the old watcher first keeps a recycled holder from stacking one watcher per
        // bind, which would send each keystroke through formatting several times.
        mobileNumberTextWatcher?.let { editText.removeTextChangedListener(it) }
        mobileNumberTextWatcher = MobileNumberTextWatcher(editText, this).also {
            editText.addTextChangedListener(it)
        }
        editText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onFocusChanged(
                this@NewMobileNumberViewHolder,
                binding,
                v,
                hasFocus
            )
        }
        editText.onRightDrawableClicked {
            // A tap on the clear drawable sends an empty number through the same formatting and
            // validation path as typing.
            newMobileNumberViewModel.formatAndValidateInputPhoneNumber("")
        }
    }

    fun updateClearIcon(binding: NewMobileNumberAddViewBinding, hasFocus: Boolean) {
        val accessibilityEnabled =
            AccessibilityLinkUtils.isAccessibilityEnabled(this.binding.root.context)
        // Hidden first, so only the accessibility branch leaves the image view shown.
        binding.clearImageView.visibility = View.GONE
        when {
            // Show icon view or clear text icon
            hasFocus && accessibilityEnabled -> {
                // With accessibility on, the clear control is the separate image view rather than
                // a drawable inside the text field.
                binding.clearImageView.visibility = View.VISIBLE
            }
            hasFocus -> {
                val drawable = ContextCompat.getDrawable(
                    this.binding.root.context,
                    R.drawable.ic_icon_clear
                )
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.mobileNumberEditText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawable, null
                )
            }
            else -> {
                // Remove icon/drawable
                binding.mobileNumberEditText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
            }
        }.getExhaustive
    }

    /**
     * The drawable tap is detected from raw touch events, so the lint warning about clickable
     * views is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
        this.setOnTouchListener { view, event ->
            onRightDrawableTouch(onClicked, this, view, event)
        }
    }

    private fun onRightDrawableTouch(
        onClicked: (EditText) -> Unit,
        editText: EditText,
        view: View,
        event: MotionEvent,
    ): Boolean {
        var result = false
        // The hit zone is everything right of width minus totalPaddingRight, which covers the
        // drawable plus its padding. For example, with width 600 and totalPaddingRight 80, any
        // touch with x of 520 or more counts.
        if (view is EditText && event.x >= (view.width - view.totalPaddingRight)) {
            // Only ACTION_UP fires the callback, so one tap clears once; the down and move events
            // in the zone are still consumed.
            if (event.action == MotionEvent.ACTION_UP) {
                onClicked(editText)
            }
            // Returning true keeps the EditText's own touch handling, such as cursor placement,
            // from running for touches on the drawable.
            result = true
        }
        return result
    }

    private fun onFocusChanged(
        viewHolder: NewMobileNumberViewHolder,
        binding: NewMobileNumberAddViewBinding,
        v: View?,
        hasFocus: Boolean,
    ) {
        // The view model learns of the focus change first, and then the icon is updated from the
        // same flag.
        viewHolder.newMobileNumberViewModel.updateFocusChanged(hasFocus)
        viewHolder.updateClearIcon(binding, hasFocus)
    }

    /**
     * Sends every finished edit to the view model and keeps the cursor at the end of the text.
     */
    internal class MobileNumberTextWatcher(
        private val editText: EditText,
        private val viewHolder: NewMobileNumberViewHolder,
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit

        override fun afterTextChanged(editable: Editable?) {
            // The watcher is detached while it runs, so any text change made during formatting
            // does not call afterTextChanged again recursively.
            editText.removeTextChangedListener(this)
            editable?.let {
                with(viewHolder) {
                        newMobileNumberViewModel.formatAndValidateInputPhoneNumber(it)
                    // Moves the cursor to the end of the text as it stands after the view model
                    // call.
                    editText.setSelection(it.length)
                }
            }
            // Re-attached so the next keystroke is seen again.
            editText.addTextChangedListener(this)
        }
    }
}
