/*
 * Supplies data-binding adapters that pharmacy layouts reach by XML attribute name to set text,
 * images, accessibility flags and input behavior on views. Each adapter is @JvmStatic inside an
 * object, so generated binding code calls it without an instance, and each touches only the view
 * it is given. Several adapters share one fallback: a null or blank value shows the
 * content_not_available string. Phone links and images are handed to shared helpers
 * (SpannableTextUtils, AccessibilityLinkUtils, Glide, RoundedCornerImageBindings), while the
 * instructions field gets its own watcher that caps input.
 */
package org.kp.m.pharmacy

import org.kp.m.domain.isNotKpBlank
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.m.commons.util.StringClickListener
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.pharmacy.deliveryaddresslist.viewmodel.itemstate.AddressOptionItemState
import org.kp.m.pharmacy.prescriptiondetails.view.RoundedCornerImageBindings
import org.kp.m.pharmacy.utils.TextChangeListener
import org.kp.m.pharmacy.view.getActivity

object PharmacyBindingAdapters {
    @BindingAdapter("isImportantForAccessibility")
    @JvmStatic
    fun isImportantForAccessibility(view: View, value: String?) {
        // Both settings come from the same isNotKpBlank check, so a view is either announced and
        // focusable or skipped by accessibility and not focusable.
        view.importantForAccessibility =
            if (value.isNotKpBlank()) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        view.isFocusable = value.isNotKpBlank()
    }

    @BindingAdapter("adaOrContentUnavailable")
    @JvmStatic
    fun adaOrContentUnavailable(view: View, contentDescription: String?) {
        // Null, empty or whitespace-only descriptions fall back to the content_not_available
        // string, so the view is not announced without a description.
        view.contentDescription = when {
            contentDescription.isNullOrBlank() -> view.context.getString(R.string.content_not_available)
            else -> contentDescription
        }
    }

    @BindingAdapter("textOrContentUnavailable")
    @JvmStatic
    fun textOrContentUnavailable(view: TextView, text: String?) {
        // This adapter is also called by autoPhoneLink when its input is null, so that path shows
        // the same fallback string.
        view.text = when {
            text.isNullOrBlank() -> view.context.getString(R.string.content_not_available)
            else -> text
        }
    }

    @BindingAdapter("htmlTextOrContentUnavailable")
    @JvmStatic
    fun setHtmlTextOrContentUnavailable(view: TextView, text: String?) {
        view.text = when {
            text.isNullOrBlank() -> view.context.getString(R.string.content_not_available)
            else -> {
                // The blank check runs first, so fromHtml only receives non-blank input; LEGACY
                // mode turns the markup into styled spans.
                val spannedText: Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                spannedText
            }
        }
    }

    @BindingAdapter(requireAll = true, value = ["drawableStartResourceId", "drawableEndResourceId"])
    @JvmStatic
    fun setStartAndEndDrawable(
        view: TextView,
        drawableStartResourceId: Int,
        drawableEndResourceId: Int
    ) {
        // If either id is 0, nothing is set and the existing drawables stay. When both are set,
        // the top and bottom drawables are cleared to null.
        if (drawableStartResourceId != 0 && drawableEndResourceId != 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(view.context, drawableStartResourceId),
                null,
                ContextCompat.getDrawable(view.context, drawableEndResourceId),
                null
            )
        }
    }

    @BindingAdapter("setDescTextStyle")
    @JvmStatic
    fun setStyle(view: TextView, @StyleRes style: Int) {
        view.setTextAppearance(style)
    }

    @BindingAdapter("loadDrugImage")
    @JvmStatic
    fun loadDrugImage(
        drugImageView: ImageView,
        drugImageUrl: String?
    ) {
        // With a blank URL, no Glide request is made and the ImageView keeps its current drawable.
        // Otherwise the placeholder shows while loading and again if loading fails.
        if (drugImageUrl.isNotKpBlank()) {
            Glide.with(drugImageView.context)
                .load(drugImageUrl)
                .apply(RequestOptions())
                .placeholder(R.drawable.ic_pharmacy_drug_image_placeholder)
                .error(R.drawable.ic_pharmacy_drug_image_placeholder)
                .into(drugImageView)
        }
    }

    @BindingAdapter(requireAll = false, value = ["autoPhoneLink", "isUnderlineRequired", "spanClickListener"])
    @JvmStatic
    fun autoPhoneLink(textView: TextView, autoPhoneLink: String?, isUnderlineRequired: Boolean, spanClickListener: StringClickListener?) {
        // Only null takes the fallback; an empty or blank string continues and is parsed as HTML.
        if (autoPhoneLink == null) {
            textOrContentUnavailable(textView, autoPhoneLink)
            return
        }

        val context = textView.context
        // Link styling and the accessibility dialog both need an Activity. If the context does not
        // resolve to one, the method returns before the text is set.
        val activity = context.getActivity() ?: return

        // The HTML text is set first because the styling helper receives the TextView rather than
        // the string and works on its current text.
        textView.text = Html.fromHtml(autoPhoneLink, Html.FROM_HTML_MODE_LEGACY)
        SpannableTextUtils.setStylingToTextViewLinks(
            activity,
            textView,
            org.kp.m.commons.R.style.link_medium,
            true,
            false,
            isUnderlineRequired,
            spanClickListener
        )

        // With accessibility on, links are offered through a dialog built from the plain text.
        // Otherwise LinkMovementMethod makes the link spans tappable in place.
        if (AccessibilityLinkUtils.isAccessibilityEnabled(activity)) {
            AccessibilityLinkUtils.openAccessibilityLinksDialogWithContext(textView, textView.text.toString(), activity)
        } else {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @BindingAdapter(value = ["onTextChangeListener"], requireAll = true)
    @JvmStatic fun textChangeListenerForInstructions(editText: EditText, onTextChangeListener: TextChangeListener) {
        // Only onTextChanged does work; the other two callbacks are empty to satisfy the
        // TextWatcher interface.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The listener receives the text capped at 255 characters, matching what is shown.
                onTextChangeListener.onTextChange(s.toString().take(255))
                // Cap the input at 255 characters without re-triggering this watcher
                if (s.toString().length > 255) {
                    // Example: pasting 300 characters sends the first 255 to the listener. The
                    // text is then cut to 255 characters and the cursor is placed at index 255.
                    // The watcher is re-added after that.
                    editText.removeTextChangedListener(this)
                    editText.setText(s.toString().take(255))
                    editText.setSelection(editText.text.toString().length)
                    editText.addTextChangedListener(this)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    @BindingAdapter(requireAll = true, value = ["loadImageWithRoundedCornersOrDefault", "roundRadius", "defaultImage"])
    @JvmStatic
    fun loadImageWithRoundedCornersOrDefault(
        image: ImageView,
        imageUrl: String?,
        roundRadius: Float,
        @DrawableRes defaultImage: Int
    ) {
        // A null or empty URL loads defaultImage with the same corners. The radius is truncated to
        // an int, so 8.7f becomes 8 px.
        if (!imageUrl.isNullOrEmpty()) {
            RoundedCornerImageBindings.loadImageWithRoundedCorners(image, imageUrl, roundRadius)
        } else {
            Glide.with(image)
                .load(defaultImage)
                .apply(RequestOptions().transform(RoundedCorners(roundRadius.toInt())))
                .into(image)
        }
    }

    @BindingAdapter("setUpPhoneNumber")
    @JvmStatic
    fun setUpPhoneNumber(editText: EditText, phoneNumber: String?) {
        // The cursor goes after the last character so typing appends. With null, the field is
        // cleared and no selection is set.
        editText.setText(phoneNumber)
        phoneNumber?.let { editText.setSelection(it.length) }
    }

    @BindingAdapter(requireAll = true, value = ["boldText", "mainText", "boldTextColor"])
    @JvmStatic
    fun setPartialBoldText(
        view: TextView,
        boldText: String?,
        mainText: String?,
        @ColorRes boldTextColor: Int
    ) {
        var text: CharSequence? = mainText
        // Only the first match is bolded and colored. Example: mainText "Pick up at store" with
        // boldText "store" gives index 11, so the spans cover 11 to 16. If there is no match,
        // mainText is shown plain.
        if (mainText.isNotKpBlank() && boldText != null) {
            val startIndex = mainText?.indexOf(boldText) ?: -1
            if (startIndex != -1) {
                val spannable = SpannableStringBuilder(mainText)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match from
                // taking on the bold or the color.
                spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, startIndex + boldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, boldTextColor)), startIndex, startIndex + boldText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = spannable
            }
        }
        view.text = text
    }

    @BindingAdapter("addressOptionAppearance")
    @JvmStatic
    fun setAddressOptionAppearance(view: TextView, isSelected: Boolean) {
        // Selected options use the inky body style. Unselected options use the disabled style and
        // also get a grey highlight color, which the selected branch does not reset.
        if (isSelected) {
            view.setTextAppearance(org.kp.m.commons.R.style.body_book_inky)
        } else {
            view.setTextAppearance(org.kp.m.commons.R.style.body_book_disabled)
            view.setHighlightColor(
                ContextCompat.getColor(view.context, org.kp.m.commons.R.color.grey_text_color)
            )
        }
    }

    @BindingAdapter("addressOptionDescription")
    @JvmStatic
    fun setAddressOptionDescription(view: RadioButton, item: AddressOptionItemState) {
        // The description follows isChecked, so screen readers hear the matching selected or
        // not-selected text from the item state.
        if (item.isChecked)
            view.contentDescription = item.optionSelectedAda
        else
            view.contentDescription = item.optionNotSelectedAda
    }
}
