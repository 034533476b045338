/*
 * Data-binding adapters that turn layout attributes into calls on views: content descriptions,
 * plain, formatted, HTML, linkified and bulleted text, drawables, backgrounds, margins, padding,
 * enabled state and visibility. Data binding picks an adapter by attribute name and by the bound
 * value's type, so several functions share an attribute name with different parameter types. A
 * resource id of 0 or null counts as "nothing set": depending on the adapter, the value is
 * cleared, the view is hidden, or the view is left untouched. formatArgs, buildBulletText and
 * setClickableSpan are helpers that the adapters call.
 */
package org.kp.mobile.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.regex.Pattern
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.textresource.asString
import org.kp.m.core.util.AccessibilityLinkUtils
import org.kp.m.core.view.DEFAULT_LISTENER

// Content description

@BindingAdapter(
    value = [
        "formattedContentDescriptionOrEmpty",
        "formattedContentDescriptionOrEmptyString",
        "argForContentDescription",
        "argsForContentDescription"
    ],
    requireAll = false
)
/**
 * A non-zero resource id wins over the string, and either one goes through formatArgs; for
 * example, a resource "Page %s" with arg 5 gives "Page 5". When neither is set, the description
 * becomes "" rather than null.
 */
fun View.setFormattedContentDescriptionOrEmpty(resId: Int?, text: String?, arg: Any?, args: Array<out Any?>?) {
    contentDescription = when {
        resId != null && resId != 0 -> {
            formatArgs(context.getString(resId), arg, args)
        }
        !text.isNullOrEmpty() -> {
            formatArgs(text, arg, args)
        }
        else -> ""
    }
}

/**
 * A null or 0 id sets an empty description rather than leaving the old one in place.
 */
@BindingAdapter("contentDescriptionOrEmpty")
fun View.setContentDescriptionOrEmpty(resId: Int?) {
    contentDescription = when {
        resId != null && resId != 0 -> {
            context.getString(resId)
        }
        else -> ""
    }
}

@BindingAdapter("contentDescriptionTextResource")
fun TextView.setContentDescriptionFromTextResource(value: TextResource) {
    contentDescription = value.asString(resources)
}

@BindingAdapter(
    value = [
        "formattedContentDescriptionOrEmpty",
        "formattedContentDescriptionOrEmptyString",
        "argForContentDescription",
        "argsForContentDescription"
    ],
    requireAll = false
)
/**
 * Uses the same attribute names as the Int overload above; the bound type of
 * formattedContentDescriptionOrEmpty decides which one runs. A blank resolved resource string
 * falls through to the plain text.
 */
fun View.setFormattedContentDescriptionOrEmpty(textRes: TextResource, text: String?, arg: Any?, args: Array<out Any?>?) {
    val resourceText = textRes.asString(resources)

    contentDescription = when {
        !resourceText.isBlank() -> {
            formatArgs(resourceText, arg, args)
        }
        !text.isNullOrEmpty() -> {
            formatArgs(text, arg, args)
        }
        else -> ""
    }
}

/**
 * A non-empty args array wins and arg is ignored; otherwise arg, or "" when it is null, is the
 * only argument. For example, "%s of %s" with args [1, 3] gives "1 of 3". When arg is null the
 * format's first specifier must accept a string.
 */
fun formatArgs(format: String, arg: Any?, args: Array<out Any?>?): String {
    return if (args.isNullOrEmpty()) {
        String.format(format, arg ?: "")
    } else {
        String.format(format, *args)
    }
}

@BindingAdapter("autoLinkWithoutUnderline", "eventTitle")
fun TextView.autoLinkWithoutUnderline(clickListener: (String, String?) -> Unit, eventTitle: String?) {
    //Adds phone number link with parentheses
    val regex = Pattern.compile("\\(?[\\d+]{0,3}\\)?[-.\\s]?\\(?[0-9]{3}\\)?[-.\\s]?[0-9]{3}[-.\\s]?[0-9]{4}")
    // Every match of the pattern above gets a URLSpan whose URL is the matched text prefixed with
    // "tel:". Examples are "(800) 555-0100" and "+1 800.555.0100".
    Linkify.addLinks(this, regex, "tel:")

    // Links are only made clickable while accessibility is disabled
    if (!AccessibilityLinkUtils.isAccessibilityEnabled(context)) {
        //Make the link clickable
        movementMethod = LinkMovementMethod.getInstance()
    }
    // Copies the linkified text so the URLSpans added by addLinks can be swapped out before the
    // text is set back.
    val spannable = SpannableString(text)
    val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    for (urlSpan in urlSpans) {
        // Start and end are read before removeSpan, because a removed span no longer has a
        // position in the text.
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        spannable.removeSpan(urlSpan)
        val linkText = spannable.subSequence(start, end).toString()
        // With a custom listener, only tel: links react, passing the visible link text and
        // eventTitle. Other links then do nothing. With DEFAULT_LISTENER, the URLSpan default
        // opens the URL.
        val clickableSpan: ClickableSpan = object : URLSpan(urlSpan.url) {
            override fun onClick(widget: View) {
                if (clickListener != DEFAULT_LISTENER) {
                    if (url.contains("tel:")) {
                        clickListener.invoke(linkText, eventTitle)
                    }
                } else {
                    super.onClick(widget)
                }
            }

            // Keeps the default link colour but drops the underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(clickableSpan, start, end, 0)
    }
    // Assigning the rebuilt spannable replaces the text that addLinks produced.
    text = spannable
}


/**
 * Each bullet span covers its line plus the trailing newline, except on the last line. For ["ab",
 * "cde"], the text "ab\ncde" gets spans 0..3 and 3..6. An empty list gives an empty string with no
 * spans.
 */
fun buildBulletText(bullets: List<String>): CharSequence {
    val joinedBullets = bullets.joinToString("\n")
    val spannableBullets = SpannableString(joinedBullets)
    var startIndex = 0

    bullets.forEachIndexed { index, bullet ->
        val endIndex = startIndex + bullet.length + if (index == bullets.size - 1) 0 else 1
        spannableBullets.setSpan(
            BulletSpan(16),
            startIndex,
            endIndex,
            0
        )
        startIndex = endIndex
    }

    return spannableBullets
}

/**
 * Replaces urlSpan in builder with a ClickableSpan over the same range with the same flags. A
 * click runs action first and opens the URL only when callUrlOnClick is true. A null
 * underlineOverride keeps ClickableSpan's default look.
 */
fun setClickableSpan(
    callUrlOnClick: Boolean,
    underlineOverride: Boolean?,
    builder: SpannableStringBuilder,
    urlSpan: URLSpan,
    action: () -> Unit
) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
            if (callUrlOnClick) {
                urlSpan.onClick(widget)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            underlineOverride?.let {
                ds.isUnderlineText = it
            }
        }
    }
    // Range and flags must be read from urlSpan before it is removed.
    builder.setSpan(
        clickableSpan,
        builder.getSpanStart(urlSpan), builder.getSpanEnd(urlSpan),
        builder.getSpanFlags(urlSpan)
    )
    builder.removeSpan(urlSpan)
}

@BindingAdapter("enableAccessibilityHeader")
fun TextView.enableAccessibilityHeader(isHeading: Boolean) {
    // Installs a new delegate that replaces any existing one, so using this together with
    // enableDoubleTapToActivateReadout on one view leaves only whichever ran last.
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isHeading = isHeading
            }
        }
    )
}

@BindingAdapter("enableDoubleTapToActivateReadout")
fun View.enableDoubleTapToActivateReadout(isClickable: Boolean) {
    ViewCompat.setAccessibilityDelegate(
        this,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The click action is removed before the clickable flag is set from the argument,
                // so the node's clickable state follows isClickable.
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info.isClickable = isClickable
            }
        })
}

fun hasHTMLTags(htmlString: String?): Boolean {
    return htmlString?.let {
        // Looks for a '<' followed by quoted strings or characters other than quotes and '>', then
        // a '>'. "a <b>x</b>" matches, while "1 < 2" does not because no '>' follows. Null gives
        // false.
        Pattern.compile("<(\"[^\"]*\"|'[^']*'|[^'\">])*>").matcher(it).find()
    } ?: false
}

@BindingAdapter("spannableText", "spannableColor")
fun TextView.highlightText(highlightText: String, color: Int) {

    // An empty string returns early and leaves the current text as it is.
    if (highlightText.isEmpty()) {
        return
    }

    // HTML is parsed first so that match positions refer to the visible text, not the markup.
    val spannableString = SpannableString(
        if (hasHTMLTags(highlightText)) Html.fromHtml(highlightText, Html.FROM_HTML_MODE_LEGACY) else highlightText
    )
    // Matches digit groups with optional separators that end in four digit-or-plus characters,
    // such as "800-555-0100".
    val numberRegex =
        Pattern.compile("\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}").matcher(
            spannableString
        )

    // Only the first match is styled bold and coloured. The color argument is a colour int, not a
    // resource id.
    if (numberRegex.find()) {
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            numberRegex.start(),
            numberRegex.end(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(color),
            numberRegex.start(),
            numberRegex.end(),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    this.text = spannableString
}

@BindingAdapter("loadUrlImage")
fun ImageView.loadImage(url: String?) {
    // A null or empty URL does nothing, so the previous image and visibility remain.
    if (!url.isNullOrEmpty()) {
        Glide.with(this)
            .asBitmap()
            .load(glideUrlWithAcceptHeader(url))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // A loaded image shows the view.
                    setImageBitmap(resource)
                    visibility = View.VISIBLE
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
                // On failure the image is cleared, but the view is still made visible.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    setImageBitmap(null)
                    visibility = View.VISIBLE
                }
            })
    }
}

// Background

@BindingAdapter("backgroundDrawableResource")
fun View.setBackgroundDrawable(@DrawableRes resId: Int) {
    // An id of 0 keeps the current background.
    if(resId != 0) {
        background = ContextCompat.getDrawable(context, resId)
    }
}

@BindingAdapter("backgroundColorCompat")
fun View.setViewBackgroundColor(@ColorRes colorRes: Int) {
    // colorRes is a colour resource, resolved against the current theme. A value of 0 leaves the
    // background unchanged.
    if (colorRes != 0) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}

@BindingAdapter("foregroundDrawableResource")
fun View.setForegroundDrawable(@DrawableRes resId: Int?) {
    // Null or 0 leaves the foreground unchanged.
    if (resId != null && resId != 0) {
        foreground = ContextCompat.getDrawable(context, resId)
    }
}

@BindingAdapter("textBackground")
fun TextView.setImageBackground(@DrawableRes resId: Int) {
    if(resId != 0) {
        background = ContextCompat.getDrawable(context, resId)
    }
}

@BindingAdapter("imageSrc")
fun ImageView.setImageSrc(resId: Int?) {
    // Null or 0 hides the view with GONE, and any valid id shows it again.
    when {
        resId != null && resId != 0 -> {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            setImageResource(resId)
        }
        else -> {
            visibility = View.GONE
        }
    }
}

@BindingAdapter("android:src")
fun ImageView.setImageResource(resId: Int) {
    // Resolves to ImageView's own member setImageResource, because members win over extensions, so
    // this does not call itself.
    setImageResource(resId)
}

@BindingAdapter("imageBitmap")
fun ImageView.setBitmap(bitmap: Bitmap?) {
    setImageBitmap(bitmap)
}

// Padding and Layout margin

@BindingAdapter("layoutTopMargin")
fun View.setLayoutTopMargin(@DimenRes dimenRes: Int) {
    // The cast throws when the view's layout params are not MarginLayoutParams. Dimensions are
    // converted to pixels and truncated, so 12.6px becomes 12.
    val layoutParams = layoutParams as MarginLayoutParams
    // An id of 0 resets the margin to 0 rather than keeping it.
    layoutParams.topMargin = if (dimenRes != 0) {
        context.resources.getDimension(dimenRes).toInt()
    } else {
        0
    }
}

@BindingAdapter("layoutMarginTop")
fun View.setLayoutMarginTop(margin: Float) {
    val params = layoutParams as MarginLayoutParams
    // margin is taken as pixels and truncated toward zero.
    params.topMargin = margin.toInt()
    // Reassigning layoutParams makes the view request a new layout so that the margin takes
    // effect.
    layoutParams = params
}

@BindingAdapter("layoutBottomMargin")
fun View.setLayoutBottomMargin(@DimenRes dimenRes: Int) {
    val layoutParams = layoutParams as MarginLayoutParams
    layoutParams.bottomMargin = if (dimenRes != 0) {
        context.resources.getDimension(dimenRes).toInt()
    } else {
        0
    }
}

@BindingAdapter("layoutBottomPadding")
fun View.setLayoutBottomPadding(@DimenRes dimenRes: Int) {
    // Only the bottom padding changes, and the other three sides keep their current values. An id
    // of 0 sets the bottom padding to 0.
    if (dimenRes != 0) {
        setPadding(paddingLeft, paddingTop, paddingRight,
            context.resources.getDimension(dimenRes).toInt())
    } else {
        setPadding(paddingLeft, paddingTop, paddingRight, 0)
    }
}

@BindingAdapter("layoutStartEndMargin")
fun View.setLayoutStartEndMargin(@DimenRes dimenRes: Int) {
    val layoutParams = layoutParams as MarginLayoutParams
    // Start and end always receive the same value, and 0 clears both.
    if (dimenRes != 0) {
        layoutParams.marginStart = context.resources.getDimension(dimenRes).toInt()
        layoutParams.marginEnd = context.resources.getDimension(dimenRes).toInt()
    } else {
        layoutParams.marginStart = 0
        layoutParams.marginEnd = 0
    }
}

// Text

@BindingAdapter("textResource", "defaultText")
fun TextView.setTextOrDefault(@StringRes resId: Int?, defaultText: String) {
    // A null or 0 id shows defaultText.
    text = if (resId != null && resId != 0) {
        context.getString(resId)
    } else {
        defaultText
    }
}

@BindingAdapter("textOrEmpty")
fun TextView.setTextOrEmpty(resId: Int?) {
    // A null or 0 id shows an empty string.
    setTextOrDefault(resId, "")
}

@BindingAdapter("textOrEmpty")
fun TextView.setTextOrEmpty(text: String?) {
    // Passing null for the id forces the string branch, and a null text becomes "".
    setTextOrDefault(null, text ?: "")
}

@BindingAdapter(
    value = [
        "formattedTextOrEmpty",
        "formattedTextOrEmptyString",
        "argForText",
        "argsForText"
    ],
    requireAll = false
)
/**
 * Arguments are formatted in before HTML parsing, so markup inside an argument is rendered as HTML
 * too.
 */
fun TextView.setFormattedTextOrEmpty(@StringRes resId: Int?, text: String?, arg: Any?, args: Array<out Any?>?) {
    this.text = when {
        resId != null && resId != 0 -> {
            Html.fromHtml(formatArgs(context.getString(resId), arg, args), Html.FROM_HTML_MODE_LEGACY)
        }
        !text.isNullOrEmpty() -> {
            Html.fromHtml(formatArgs(text, arg, args), Html.FROM_HTML_MODE_LEGACY)
        }
        else -> ""
    }
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(html: String?) {
    // Null leaves the current text unchanged.
    html ?: return
    text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Uses the same span arithmetic as buildBulletText, but with a 40px gap and black bullets. A null
 * list leaves the text unchanged.
 */
@BindingAdapter("setBulletListText")
fun TextView.setBulletListText(items: List<String>?) {
    if (items != null) {
        val bulletListText = items.joinToString("\n")
        val spannableString = SpannableString(bulletListText)
        var startIndex = 0

        items.forEachIndexed { index, item ->
            val endIndex = startIndex + item.length + if (index == items.size - 1) 0 else 1
            spannableString.setSpan(
                BulletSpan(30 + 10, Color.BLACK),
                startIndex,
                endIndex,
                0
            )
            startIndex = endIndex
        }

        this.text = spannableString
    }
}

@BindingAdapter("bulletTextList")
fun TextView.setBulletText(items: List<String>?) {
    // A null list clears the text.
    text = items?.let { buildBulletText(it) } ?: ""
}

@BindingAdapter("setBulletTextResource")
fun TextView.setBulletTextResource(textResource: TextResource) {
    // The whole string becomes a single bullet, even if it contains line breaks.
    setBulletText(listOf(textResource.asString(context.resources)))
}

@BindingAdapter("android:text")
fun TextView.setTextResource(@StringRes resId: Int) {
    setText(resId)
}

@BindingAdapter("textColorCompat")
fun TextView.setTextColor(@ColorRes colorRes: Int) {
    // The inner call resolves to TextView's member setTextColor(int), not to this extension. An id
    // of 0 keeps the current colour.
    if (colorRes != 0) {
        setTextColor(ContextCompat.getColor(context, colorRes))
    }
}

@BindingAdapter("drawableTintColor")
fun TextView.setDrawableTint(@ColorRes colorRes: Int) {
    if (colorRes != 0) {
        // Tints whichever relative compound drawables are set at this moment and skips empty
        // slots. Drawables set later by another adapter are not tinted.
        compoundDrawablesRelative.forEach {
            it?.setTint(ContextCompat.getColor(context, colorRes))
        }
    }
}

@BindingAdapter("drawableStartResource")
fun TextView.setDrawableStart(@DrawableRes resId: Int) {
    if (resId != 0) {
        // Sets only the left drawable and clears the other three; an id of 0 removes all four.
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, resId), null, null, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}

@BindingAdapter("drawableEndResource")
fun TextView.setDrawableEnd(@DrawableRes resId: Int) {
    if (resId != 0) {
        // Sets only the right drawable and clears the other three; an id of 0 removes all four.
        setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, resId), null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}

@BindingAdapter("setStyleText")
fun TextView.setStyleText(isParagraph: Boolean) {
    // Chooses between two text appearances from the module's resources.
    setTextAppearance(
        if (isParagraph) R.style.Kp_TextAppearance_Paragraph_Inky else R.style.Kp_TextAppearance_Display4_Inky
    )
}

@BindingAdapter("startDrawable")
fun TextView.setDrawableStartCompat(@DrawableRes resId: Int?) {
    // Unlike setDrawableStart, null or 0 leaves the existing drawables in place.
    if (resId != null && resId != 0) {
        setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, resId), null, null, null)
    }
}

@BindingAdapter(
    value = [
        "htmlText",
        "onClickableSpan",
        "isUnderlineLink",
        "isLinkWillOpenWebpage",
        "showAdaDialog"
    ],
    requireAll = false
)
fun TextView.setClickEventOnText(
    htmlText: String?,
    onClickableSpan: (() -> Unit)?,
    isUnderlineLink: Boolean?,
    isLinkWillOpenWebpage: Boolean,
    showAdaDialog: Boolean,
) {
    // Null or empty HTML leaves the text, movement method and links as they were.
    if (!htmlText.isNullOrEmpty()) {
        val html = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(html)
        val urls = builder.getSpans(0, html.length, URLSpan::class.java)
        // URLSpans are replaced only when onClickableSpan is bound. Otherwise they stay, and
        // LinkMovementMethod lets them open their URLs as usual.
        urls.forEach { urlSpan ->
            onClickableSpan?.let {
                // isLinkWillOpenWebpage true also opens the URL after the callback runs.
                // isUnderlineLink null keeps the default underline.
                setClickableSpan(isLinkWillOpenWebpage, isUnderlineLink, builder, urlSpan,
                                 it)
            }
        }
        text = builder
        // Without this movement method, taps on the spans would not reach their onClick.
        movementMethod = LinkMovementMethod.getInstance()
        if (showAdaDialog && htmlText != null) {
            AccessibilityLinkUtils.openAccessibilityLinksDialog(this, htmlText)
        }
    }
}

// Visibility

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(isVisible: Boolean) {
    // false gives GONE, so the view also gives up its layout space.
    visibility = when {
        isVisible -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(lists: List<Any>) {
    visibility = when {
        // An empty list gives INVISIBLE, which keeps the view's space in the layout.
        lists.isEmpty() -> View.INVISIBLE
        else -> View.VISIBLE
    }
}

@BindingAdapter("visibleOrGone")
fun Group.setVisibleOrGone(visible: Boolean) {
    // Overload for ConstraintLayout Group, which passes its visibility on to its referenced views.
    visibility = when {
        visible -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("visibleOrInvisible")
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = when {
        visible -> View.VISIBLE
        else -> View.INVISIBLE
    }
}

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(text: String?) {
    visibility = when {
        // A blank string such as "  " also hides the view.
        text.isNullOrBlank() -> View.GONE
        else -> View.VISIBLE
    }
}

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(resId: Int?) {
    visibility = when {
        // Shows the view only for a non-null, non-zero id.
        resId != null && resId != 0 -> View.VISIBLE
        else -> View.GONE
    }
}

@BindingAdapter("visibleOrGone")
fun View.setVisibleOrGone(list: List<Any>?) {
    visibility = when {
        // Null and empty lists both hide the view.
        list.isNullOrEmpty() -> View.GONE
        else -> View.VISIBLE
    }
}

@BindingAdapter("visibleWithTextOrGone")
fun TextView.setVisibleWithTextOrGone(@StringRes resId: Int?) {
    when {
        // A null or 0 id hides the view but keeps its old text.
        resId != null && resId != 0 -> {
            setText(resId)
            visibility = View.VISIBLE
        }
        else -> {
            visibility = View.GONE
        }
    }
}

@BindingAdapter("visibleWithTextOrGone")
fun TextView.setVisibleWithTextOrGone(text: String?) {
    when {
        // Null or empty text hides the view and keeps the previous text.
        text.isNullOrEmpty() -> {
            visibility = View.GONE
        }
        else -> {
            this.text = text
            visibility = View.VISIBLE
        }
    }
}

@BindingAdapter("isEnableView")
fun View.setEnableView(enabled: Boolean?) {
    // Null leaves the enabled state unchanged.
    enabled?.let {
        isEnabled = it
    }
}
