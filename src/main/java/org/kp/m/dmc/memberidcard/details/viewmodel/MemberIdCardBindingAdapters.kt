/*
 * Data binding adapters for the member ID card screens: they add clickable links to text views,
 * turn swiping on a ViewPager2 on or off, show the member photo or a placeholder avatar, set value
 * alignment, and render the member name once the text view has a layout. One plain helper,
 * setMiddleCardContainerContentDescription, reads the visible fields of the front card binding and
 * joins them into one spoken description that the caller then applies. setBitmap and that helper
 * use the same photo description strings, so both describe the photo the same way.
 */
@file:JvmName("MemberIdCardBindingAdapters")

package org.kp.m.dmc.memberidcard.details.viewmodel

import android.graphics.Bitmap
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import org.kp.m.commons.util.SpannableTextUtils
import org.kp.m.core.util.AccessibilityLinkUtils.openAccessibilityLinksDialog
import org.kp.m.core.view.textLinkify
import org.kp.m.dmc.R
import org.kp.m.dmc.databinding.FragmentDmcFrontCardBinding
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MemberName
import org.kp.m.dmc.memberidcard.view.addEmergencyPhoneNumberLinks
import org.kp.m.dmc.memberidcard.view.linkifyPhoneNumbers
import org.kp.m.dmc.memberidcard.view.showMemberName

/**
 * Binding calls this only when both attributes are set. The value of "enableAutoLinks" is the
 * phone click listener and "urlClickListener" is the URL one. Links are added in this order: web
 * URLs and email addresses, then phone numbers, then emergency numbers.
 */
@BindingAdapter("enableAutoLinks", "urlClickListener")
fun enableAutoLinks(textView: TextView, phoneListener: (String) -> Unit, urlListener: (String) -> Unit) {
    textView.textLinkify(
        linkifyAction = {
            Linkify.addLinks(textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
            textView.linkifyPhoneNumbers()
            textView.addEmergencyPhoneNumberLinks()
        },
        phoneListener = phoneListener,
        urlListener = urlListener,
    )
    // Hands the view and its text, read as a plain string at this point, to the accessibility
    // links dialog helper.
    openAccessibilityLinksDialog(textView, textView.text.toString())
}

@BindingAdapter("enableSwipe")
fun enableSwipe(view: ViewPager2, enable: Boolean) {
    // False blocks user swipes between pages; programmatic page changes still work.
    view.isUserInputEnabled = enable
}

@BindingAdapter("bitmapOrPlaceholder", "photoContentDesc")
fun setBitmap(view: ImageView, bitmap: Bitmap?, photoContentDesc: String?) {
    // A null bitmap shows the placeholder avatar drawable. In both branches photoContentDesc,
    // which may be null, fills the format argument of the content description string.
    if (bitmap != null) {
        view.setImageBitmap(bitmap)
        view.contentDescription = view.context.getString(R.string.ada_member_photo_available, photoContentDesc)
    } else {
        view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.dmc_member_photo_avatar))
        view.contentDescription = view.context.getString(R.string.ada_member_photo_not_available, photoContentDesc)
    }
}

/**
 * This is not a binding adapter: it returns the description and leaves setting it to the caller.
 * Each visible field adds "label value," in this order: photo, name, MRN, Medicaid ID, center
 * code, gender, birth date, Medicare eligibility, group info, group effective date, benefit ID,
 * region. For example, a visible name "A" and MRN label "MRN" with value "123" give "A,MRN 123,".
 * Hidden views are skipped, so a card with no visible fields gives an empty string.
 */
fun setMiddleCardContainerContentDescription(
    binding: FragmentDmcFrontCardBinding,
    memberPhoto: Bitmap?,
    formattedFullName: String,
): String {
    val stringBuilder = StringBuilder()
    with(binding.frontCardTop) {
        // The photo wording depends on whether memberPhoto is non-null, not on what the view
        // currently shows, and formattedFullName is the format argument.
        if (memberPhotoView.isVisible) {
            if (memberPhoto != null) {
                val memberPhotoAvailable = memberPhotoView.context.getString(R.string.ada_member_photo_available, formattedFullName)
                stringBuilder.append(memberPhotoAvailable)
            } else {
                val memberPhotoNotAvailable = memberPhotoView.context.getString(R.string.ada_member_photo_not_available, formattedFullName)
                stringBuilder.append(memberPhotoNotAvailable)
            }
            stringBuilder.append(",")
        }
        if (memberNameText.isVisible) {
            stringBuilder.append(memberNameText.text)
            stringBuilder.append(",")
        }
        if (mrnLabelText.isVisible) {
            stringBuilder.append(mrnLabelText.text)
            stringBuilder.append(" ")
            stringBuilder.append(mrnText.text)
            stringBuilder.append(",")
        }
        if (medicaidIdLabelText.isVisible) {
            stringBuilder.append(medicaidIdLabelText.text)
            stringBuilder.append(" ")
            stringBuilder.append(medicaidValueText.text)
            stringBuilder.append(",")
        }
        // headerLabel is paired with the Medicaid center code value.
        if (headerLabel.isVisible) {
            stringBuilder.append(headerLabel.text)
            stringBuilder.append(" ")
            stringBuilder.append(medicaidCenterCodeText.text)
            stringBuilder.append(",")
        }
        if (genderLabel.isVisible) {
            stringBuilder.append(genderLabel.text)
            stringBuilder.append(" ")
            stringBuilder.append(genderText.text)
            stringBuilder.append(",")
        }
        if (birthDateValueLabel.isVisible) {
            stringBuilder.append(birthDateValueLabel.text)
            stringBuilder.append(" ")
            stringBuilder.append(birthDateText.text)
            stringBuilder.append(",")
        }
        if (medicareEligibilityLabel.isVisible) {
            stringBuilder.append(medicareEligibilityLabel.text)
            stringBuilder.append(" ")
            stringBuilder.append(medicareEligibilityText.text)
            stringBuilder.append(",")
        }
        if (groupInfoLabel.isVisible) {
            stringBuilder.append(groupInfoLabel.text)
            stringBuilder.append(" ")
            stringBuilder.append(groupInfoText.text)
            stringBuilder.append(",")
        }
        if (groupEffectiveDateLabel.isVisible) {
            stringBuilder.append(groupEffectiveDateLabel.text)
            stringBuilder.append(" ")
            stringBuilder.append(groupEffectiveDateText.text)
            stringBuilder.append(",")
        }
        if (benefitIdLabel.isVisible) {
            stringBuilder.append(benefitIdLabel.text)
            stringBuilder.append(" ")
            stringBuilder.append(benefitIdText.text)
            stringBuilder.append(",")
        }
        // Region is the only entry with no trailing comma, so the string ends in a comma whenever
        // the region label is hidden.
        if (regionNameLabel.isVisible) {
            stringBuilder.append(regionNameLabel.text)
            stringBuilder.append(" ")
            stringBuilder.append(regionNameText.text)
        }
    }
    return stringBuilder.toString()
}

@BindingAdapter("payerIdSpannable")
fun setPayerIDSpannable(textView: TextView, payerIdSpannable: Boolean) {
    if (payerIdSpannable) {
        // Auto-linking runs only when the flag is true, while the accessibility dialog hookup
        // below runs in either case.
        SpannableTextUtils.enableAutoLink(textView.context, textView, 5)
    }
    openAccessibilityLinksDialog(textView, textView.text.toString())
}

@BindingAdapter("valueGravityWhenLabelEmpty")
fun setValueGravityWhenLabelEmpty(textView: TextView, valueGravityWhenLabelEmpty: Boolean) {
    // True aligns the text to the start, false to the end.
    if (valueGravityWhenLabelEmpty) {
        textView.gravity = Gravity.START
    } else {
        textView.gravity = Gravity.END
    }
}

@BindingAdapter("showMemberName")
fun showMemberName(textView: TextView, memberName: MemberName?) {
    // A null name leaves the view untouched.
    memberName?.let {
        // The name is rendered at once only when the view has been laid out and has no pending
        // layout request; otherwise it waits for the next layout change.
        if (ViewCompat.isLaidOut(textView) && !textView.isLayoutRequested) {
            textView.showMemberName(memberName)
        } else {
            // Wait for the first layout pass before rendering the name
            textView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // The listener removes itself first, so the name captured at binding time is
                    // rendered once rather than on every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    (v as TextView).showMemberName(memberName)
                }
            })
        }
    }
}
