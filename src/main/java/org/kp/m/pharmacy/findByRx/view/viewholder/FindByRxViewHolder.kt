/*
 * Drives a search row with two fields, one for an Rx number and one for an MRN. Gaining focus sets
 * the field and title colors, and losing focus validates the entry, turning both red when
 * PharmacyFieldValidator rejects it. A trailing cancel icon clears the field. Each bind stores the
 * item state, re-fires focus on the focused field, resets colors of empty fields and, when the
 * state asks, plays an invalid-character message through a shared show/hide AnimatorSet pair. With
 * accessibility on, focus moves to that message and is announced back to the earlier field once
 * the message hides.
 */
package org.kp.m.pharmacy.findByRx.view.viewholder

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatTextView
import org.kp.mobile.core.BindingViewHolder
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.pharmacy.BR
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.databinding.SearchRxOrderItemBinding
import org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel
import org.kp.m.pharmacy.findByRx.viewmodel.itemstate.SearchOrderByRxItemState
import org.kp.m.pharmacy.presentation.widget.KPPharmacyEditText
import org.kp.m.pharmacy.utils.PharmacyFieldValidator
import org.kp.m.widget.IKPEditTextActionHandler

class FindByRxViewHolder(val binding: SearchRxOrderItemBinding, val viewModel: OrderByRxViewModel) : BindingViewHolder<Any?>(binding) {

    /**
     * Taken from the root view once so the color and string lookups below share it.
     */
    val resources: Resources = binding.root.resources
    /**
     * Both animators are assigned in init, so they are ready before any bind; the same two sets
     * are reused for every message shown by this holder.
     */
    lateinit var showAnimator: AnimatorSet
    lateinit var hideAnimator: AnimatorSet

    init {
        binding.setVariable(BR.viewModel, viewModel)
        // initViews runs before the animators are loaded; none of its work touches them.
        initViews()
        showAnimator = AnimatorInflater.loadAnimator(binding.root.context, R.animator.fade_in_slide_up) as AnimatorSet
        hideAnimator = AnimatorInflater.loadAnimator(binding.root.context, R.animator.fade_out_slide_down) as AnimatorSet
        // Keeps the message on screen for 2000 ms after the show animation ends before fading it
        // out.
        hideAnimator.startDelay = 2000
    }

    override fun bindData(dataModel: Any?) {
        // Throws ClassCastException when the model is null or not a ViewTypeItem.
        bindData(dataModel as ViewTypeItem)
    }

    fun bindData(dataModel: ViewTypeItem) {
        binding.setVariable(BR.itemState, dataModel)
        // The item is expected to be a SearchOrderByRxItemState; any other ViewTypeItem fails this
        // cast.
        val searchItem = dataModel as SearchOrderByRxItemState
        refocusFocusedFields()
        updateFieldColors(searchItem)
        handleInvalidCharacters(searchItem)
        // Applies the new itemState at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * Highlighting runs before the reset, and both set the same colors, so an empty field always
     * ends up in the normal colors even if it was red.
     */
    fun updateFieldColors(searchItem: SearchOrderByRxItemState) {
        if (binding.rxEditText.hasFocus()) {
            highlightFocusedField(binding.rxEditText, binding.digitRxTextview)
        }
        if (binding.mrnEditText.hasFocus()) {
            highlightFocusedField(binding.mrnEditText, binding.digitMrnTextview)
        }
        if (searchItem.enteredRxNumber.isEmpty()) {
            resetFieldColors(binding.rxEditText, binding.digitRxTextview)
        }
        if (searchItem.enteredMRNNumber.isEmpty()) {
            resetFieldColors(binding.mrnEditText, binding.digitMrnTextview)
        }
    }

    /**
     * Clearing and requesting focus fires the focus listener twice: first with false, which
     * validates the field, then with true, which restores the focused colors.
     */
    fun refocusFocusedFields() {
        if (binding.mrnEditText.hasFocus()) {
            binding.mrnEditText.clearFocus()
            binding.mrnEditText.requestFocus()
        }
        if (binding.rxEditText.hasFocus()) {
            binding.rxEditText.clearFocus()
            binding.rxEditText.requestFocus()
        }
    }

    /**
     * Colors match resetFieldColors; the extra step is refreshing the clear icon when the field
     * has text.
     */
    fun highlightFocusedField(enteredNumberText: KPPharmacyEditText, title: AppCompatTextView) {
        title.setTextColor(resources.getColor(CoreR.color.text_dolphin, null))
        enteredNumberText.setTextColor(resources.getColor(CoreR.color.text_inky, null))
        if (enteredNumberText.text?.isEmpty() != true) {
            updateClearIcon(enteredNumberText)
        }
    }

    fun showInvalidField(enteredNumberText: KPPharmacyEditText, title: AppCompatTextView) {
        enteredNumberText.setTextColor(resources.getColor(R.color.invalid_text_red, null))
        title.setTextColor(resources.getColor(R.color.invalid_text_red, null))
    }

    /**
     * Runs when the MRN field loses focus, so the clear icon is removed first. An empty field is
     * never marked invalid.
     */
    fun validateMrn() {
        updateClearIcon(binding.mrnEditText)
        if (binding.mrnEditText.text?.isEmpty() != true && !PharmacyFieldValidator.isMrnValid(binding.mrnEditText.text.toString())) {
            showInvalidField(binding.mrnEditText, binding.digitMrnTextview)
        }
    }

    /**
     * Same flow as validateMrn, but for the Rx field and its validator.
     */
    fun validateRx() {
        updateClearIcon(binding.rxEditText)
        if (binding.rxEditText.text?.isEmpty() != true && !PharmacyFieldValidator.isRxNumberValid(binding.rxEditText.text.toString())) {
            showInvalidField(binding.rxEditText, binding.digitRxTextview)
        }
    }

    /**
     * The cancel icon shows only while the field is focused and its text is not empty. In every
     * other case all compound drawables are removed.
     */
    fun updateClearIcon(editText: KPPharmacyEditText) {
        if (!editText.isFocused) {
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            val containsText = editText.text?.isEmpty() ?: false
            if (containsText) {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.signin_cancel_icon, 0)
            }
        }
    }

    fun resetFieldColors(enteredNumberText: KPPharmacyEditText, title: AppCompatTextView) {
        title.setTextColor(resources.getColor(CoreR.color.text_dolphin, null))
        enteredNumberText.setTextColor(resources.getColor(CoreR.color.text_inky, null))
    }

    /**
     * Each field gets its own handler, which holds that field and this holder.
     */
    fun attachActionHandler(editText: KPPharmacyEditText) {
        editText.setActionHandler(ClearActionHandler(editText, this))
    }

    fun initViews() {
        setFocusListeners()

        updateClearIcon(binding.rxEditText)
        updateClearIcon(binding.mrnEditText)

        attachActionHandler(binding.rxEditText)
        attachActionHandler(binding.mrnEditText)

        setMrnContentDescription()
        setRxContentDescription()

        setMrnAccessibilityDelegate()
    }

    /**
     * Overrides the text reported to accessibility services for the MRN field only; an empty field
     * keeps the default node text.
     */
    fun setMrnAccessibilityDelegate() {
        binding.mrnEditText.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (!binding.mrnEditText.text.isNullOrEmpty()) {
                    val enteredMrn = binding.mrnEditText.text.toString()
                    // Space out the characters so screen readers read the MRN digit by digit
                    info.text = enteredMrn.replace(Regex("."), "$0 ")
                }

            }
        }
    }

    /**
     * Cuts the span from the minimum count to the end of the maximum count out of the helper text.
     * For example, with helper text "Use 6-12 digits", a minimum of 6 and a maximum of 12, it
     * gives "6-12". Both counts must appear in the text, or the substring call throws.
     */
    fun setMrnContentDescription() {
        val minCharacterStartIndex = PharmacyFieldValidator.mrnHelperText().indexOf(PharmacyFieldValidator.mrnMinCount().toString())
        val maxCharacterEndIndex = PharmacyFieldValidator.mrnHelperText().indexOf(PharmacyFieldValidator.mrnMaxCount().toString())
        val mrnHelperText = PharmacyFieldValidator.mrnHelperText().substring(minCharacterStartIndex, maxCharacterEndIndex + PharmacyFieldValidator.mrnMaxCount().toString().length)
        binding.digitMrnTextview.contentDescription = resources.getString(R.string.ada_input_validation_mrn, mrnHelperText)
    }

    /**
     * Same extraction as setMrnContentDescription, using the Rx helper text and counts.
     */
    fun setRxContentDescription() {
        val minCharacterStartIndex = PharmacyFieldValidator.rxHelperText().indexOf(PharmacyFieldValidator.rxMinCount().toString())
        val maxCharacterEndIndex = PharmacyFieldValidator.rxHelperText().indexOf(PharmacyFieldValidator.rxMaxCount().toString())
        val helperText = PharmacyFieldValidator.rxHelperText().substring(minCharacterStartIndex, maxCharacterEndIndex + PharmacyFieldValidator.rxMaxCount().toString().length)
        binding.digitRxTextview.contentDescription = resources.getString(R.string.ada_input_validation_rx, helperText)
    }

    /**
     * The listeners delegate to companion functions, passing this holder explicitly.
     */
    fun setFocusListeners() {
        binding.rxEditText.setOnFocusChangeListener { v, hasFocus ->
            run {
                onRxFocusChanged(this@FindByRxViewHolder, v, hasFocus)
            }
        }
        binding.mrnEditText.setOnFocusChangeListener { v, hasFocus ->
            run {
                onMrnFocusChanged(this@FindByRxViewHolder, v, hasFocus)
            }
        }
    }

    /**
     * Does nothing unless the state sets wantToShowInvalidCharacterView. The keyboard is hidden
     * each time the flag is set, even if the message is already showing.
     */
    fun handleInvalidCharacters(searchItem: SearchOrderByRxItemState) {
        if (searchItem.wantToShowInvalidCharacterView) {
            val noSpaceTxt = binding.invalidTextView
            hideKeyboard(noSpaceTxt)
            // 1: the Rx field had focus, 2: the MRN field had focus
            var focusedField = 0

            // Clearing focus here also triggers the field's validation through its focus listener.
            // MRN is checked before Rx, so Rx wins if both report focus.
            if (AccessibilityLinkUtils.isAccessibilityEnabled(binding.root.context)) {
                if (binding.mrnEditText.hasFocus()) {
                    binding.mrnEditText.clearFocus()
                    focusedField = 2
                }
                if (binding.rxEditText.hasFocus()) {
                    binding.rxEditText.clearFocus()
                    focusedField = 1
                }
                binding.invalidTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
            // A message that is still visible is not restarted, so repeated binds during the
            // animation leave it running.
            if (binding.invalidTextView.visibility == View.GONE) {
                showInvalidCharacterAnimation(searchItem, focusedField)
            }
        }
    }

    fun showInvalidCharacterAnimation(searchItem: SearchOrderByRxItemState, focusedField: Int) {
        // Insets the message by an eighth of the Rx field width on each side; a 800 px field gives
        // 100 px per side.
        val padding = binding.rxEditText.width / 8
        binding.invalidTextView.setPadding(padding, binding.invalidTextView.paddingTop, padding, binding.invalidTextView.paddingBottom)
        binding.invalidTextView.visibility = View.VISIBLE
        // Show the invalid message, then fade it out after the hide animator's start delay
        if (showAnimator.listeners != null)
            // Drops listeners left by an earlier show so only the one added below reacts.
            showAnimator.listeners.clear()
        // Earlier hide listeners are dropped first, because cancel() still calls them.
        hideAnimator.removeAllListeners()
        hideAnimator.cancel()
        showAnimator.setTarget(binding.invalidTextView)
        showAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // The hide animation starts after its 2000 ms delay, and this listener removes
                // itself so a later start adds a fresh one.
                hideAnimator.setTarget(binding.invalidTextView)
                hideAnimator.start()
                showAnimator.listeners.clear()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

                if (animator.isRunning) {
                    animator.end()
                }
            }
        })

        hideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Hiding the message also lets the next invalid-character state start the
                // animation again, through the GONE check in handleInvalidCharacters.
                binding.invalidTextView.visibility = View.GONE
                if (AccessibilityLinkUtils.isAccessibilityEnabled(binding.root.context)) {
                    // focusedField is the value captured when this run began: 1 for Rx, 2 for MRN,
                    // 0 for neither, which announces nothing.
                    when (focusedField) {
                        1 -> binding.rxEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        2 -> binding.mrnEditText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })
        showAnimator.start()
    }

    fun hideKeyboard(view: AppCompatTextView) {
        val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the message view's window token; the flag 0 requests no special hiding behavior.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    internal class ClearActionHandler(private val text: KPPharmacyEditText, private val holder: FindByRxViewHolder) : IKPEditTextActionHandler {

        override fun performLeftButtonAction(): Any? = null

        override fun performNormalAction(event: MotionEvent): Any? = null

        override fun performRightButtonAction(): Any? {
            // Since && binds tighter than ||, the text is cleared only when the field is not
            // flipped and either its right drawable is present or accessibility is on.
            if (!text.isFlipped && text.compoundDrawables[2] != null || (!text.isFlipped && AccessibilityLinkUtils.isAccessibilityEnabled(holder.binding.root.context))) {
                text.setText(null)
                // Refreshing right after clearing removes the cancel icon, because the field is
                // now empty.
                holder.updateClearIcon(text)
            }
            return null
        }
    }
    companion object {
        /**
         * Gaining focus sets the normal colors, and losing it validates the Rx entry.
         */
        fun onRxFocusChanged(holder: FindByRxViewHolder, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                holder.highlightFocusedField(holder.binding.rxEditText, holder.binding.digitRxTextview)
            } else {
                holder.validateRx()
            }
        }

        /**
         * Same as onRxFocusChanged, applied to the MRN field.
         */
        fun onMrnFocusChanged(holder: FindByRxViewHolder, v: View?, hasFocus: Boolean) {
            if (hasFocus) {
                holder.highlightFocusedField(holder.binding.mrnEditText, holder.binding.digitMrnTextview)
            } else {
                holder.validateMrn()
            }
        }
    }
}
