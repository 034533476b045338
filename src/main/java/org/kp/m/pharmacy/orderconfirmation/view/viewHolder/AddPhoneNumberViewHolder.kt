/*
 * Binds a banner row with a phone-number field and sends every edit to OrderConfirmationViewModel
 * for formatting and validation. bindData sets the binding variables and attaches the text watcher
 * only when the item state marks the mobile-number layout visible. It then wires keyboard, focus
 * and touch handling on the same EditText. The watcher detaches itself while the view model
 * handles the input and reattaches afterward. On focus, the field shows either a right-side icon
 * or, for screen-reader users, a footer text, and a tap on the icon area sends an empty string to
 * the view model.
 */
package org.kp.m.pharmacy.orderconfirmation.view.viewHolder

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import org.kp.mobile.commons.extensions.hideKeyBoard
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.databinding.AutoRefillBannerBinding
import org.kp.m.pharmacy.orderconfirmation.viewmodel.OrderConfirmationViewModel

class AddPhoneNumberViewHolder(private val binding: AutoRefillBannerBinding, private val orderConfirmationViewModel: OrderConfirmationViewModel,
                               private val parent: ViewGroup) :
    BindingViewHolder<ViewTypeItem>(binding) {

    init {
        // Set once in init because the same view model serves every item this holder binds.
        binding.setVariable(BR.viewModel, orderConfirmationViewModel)
    }

    override fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        binding.setVariable(BR.dataModel, dataModel)
        binding.setVariable(BR.orderConfirmationViewModel, orderConfirmationViewModel)
        binding.executePendingBindings()

        // Removing first keeps the watcher registered at most once, since bindData runs again each
        // time a recycled holder is rebound.
        binding.bannerLayout.editText.removeTextChangedListener(phoneNumberTextWatcher)
        // Comparing with true treats a null itemState as hidden, so no watcher is attached in that
        // case.
        if (binding.itemState?.isMobileNumberLayoutVisible == true) {
            binding.bannerLayout.editText.addTextChangedListener(phoneNumberTextWatcher)
        }

        // Returns true for every editor action, so all of them are consumed, but only Done or
        // Enter hides the keyboard; event is null for plain IME actions, hence the safe call.
        binding.bannerLayout.editText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.bannerLayout.editText.hideKeyBoard(parent.context)
            }
            true
        }

        binding.bannerLayout.editText.setOnFocusChangeListener { _, hasFocus ->
            updateRightDrawable(binding, hasFocus)
        }
        binding.bannerLayout.editText.onRightDrawableClicked {
        orderConfirmationViewModel.formatAndValidateInputPhoneNumber("")
        }
    }

    /**
     * This function is used to update the drawable as per the focus state of EditText.
     */

    private fun updateRightDrawable(itemBinding: AutoRefillBannerBinding, hasFocus: Boolean) {
        val screenReaderEnabled = AccessibilityLinkUtils.isAccessibilityEnabled(binding.root.context)
        // Reset to GONE on each focus change so the footer stays visible only while focused with a
        // screen reader on.
        binding.bannerLayout.footerText.visibility = View.GONE
        // Three cases: focused with a screen reader shows the footer and leaves the drawables
        // alone; focused without one sets the item state's icon; unfocused clears all compound
        // drawables.
        if (hasFocus && screenReaderEnabled) {
            binding.bannerLayout.footerText.visibility = View.VISIBLE
        } else if (hasFocus) {
            val drawable =  itemBinding.itemState?.let {
                ContextCompat.getDrawable(
                    binding.root.context,
                    it.editTextIcon
                )
            }
            // The item state's icon, when there is one, becomes the right compound drawable
            if (drawable != null) {
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.bannerLayout.editText.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    drawable,
                    null
                )
            }
        } else {
            binding.bannerLayout.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
    /**
     * Hit test example: width 600 with totalPaddingRight 80 makes any touch at x 520 or more
     * count, and the listener consumes every such event but calls onClicked only on ACTION_UP;
     * touches elsewhere return false so normal editing continues.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun EditText.onRightDrawableClicked(onClicked: (target: EditText) -> Unit) {
        this.setOnTouchListener { view, event ->
            var hasConsumed = false
            if (view is EditText) {
                if (event.x >= view.width - view.totalPaddingRight) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked(this)
                    }
                    hasConsumed = true
                }
            }
            hasConsumed
        }
    }

    private val phoneNumberTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(text: CharSequence?, i: Int, _before: Int, _count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            editable?.apply {
                // Detaching before the view model call keeps the watcher from firing on its own
                // changes if the formatted value is written back; the cursor then moves to the end
                // before reattaching.
                binding.bannerLayout.editText.removeTextChangedListener(this@AddPhoneNumberViewHolder.phoneNumberTextWatcher)
                orderConfirmationViewModel.formatAndValidateInputPhoneNumber(editable)
                binding.bannerLayout.editText.setSelection(editable.length)
                binding.bannerLayout.editText.addTextChangedListener(this@AddPhoneNumberViewHolder.phoneNumberTextWatcher)
            }
        }
    }

    /**
     * Focus and accessibility focus go to the field's title, not to the EditText.
     */
    fun performEditTextRequestFocus() {
        binding.bannerLayout.titleText.requestFocus()
        binding.bannerLayout.titleText.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)

    }
}
