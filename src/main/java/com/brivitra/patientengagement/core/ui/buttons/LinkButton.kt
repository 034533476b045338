/*
 * A link-styled button view that implements IButton. It inflates a layout holding a text view and
 * an icon view, then adds a progress bar of its own. Text, icon and tone colors live in fields,
 * and refreshColors pushes them onto the child views. Construction takes a theme from the session,
 * or else the application component's default, and derives the link color from it. The disabled
 * and loading states override the normal colors and the enabled flag. A touch listener darkens and
 * underlines the text while pressed, restores it on release, and clicks only when the release
 * lands inside the view.
 */
package com.brivitra.patientengagement.core.ui.buttons

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.ui.buttons.ButtonLayoutHelper.ButtonLayouts
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView

open class LinkButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int,
                      layoutResource: Int) : LinearLayout(context, attrs, defStyleAttr), IButton {
    //#region private members
    private lateinit var buttonTextView: TextView

    private var putIconAfterText: Boolean = false
    private lateinit var iconView: ImageLoaderImageView
    private var disabled: Boolean = false
    private var loading: Boolean = false
    /**
     * When null, refreshColors leaves the icon drawable untinted, and onTouchUp clears any tint
     * list.
     */
    private var iconColor: Int? = null

    /**
     * Passed with every message to ButtonLayouts.logInvalidConfig by setCornerRadius and
     * setButtonPriority.
     */
    private var logStatementLock: Boolean = false
    lateinit var containingLinearLayout: LinearLayout
    private var buttonOrientation = ButtonOrientation.HORIZONTAL
    private var buttonTone: ButtonTone = ButtonTone.NEUTRAL
    /**
     * Set through setToneColor, which copies the same value into textColor and iconColor.
     */
    private var toneColor: Int = Color.WHITE
    private var textColor: Int = Color.WHITE
    /**
     * Stays null if the session has no theme and no application component is registered, because
     * setTheme ignores null.
     */
    private var theme: IPETheme?
    private val progressBar: ProgressBar
    private val innerPadding: Int
    //#endregion

    //#region constructor and init
    constructor(context: Context) : this(context, null, 0, R.layout.wp_core_link_button)

    init {
        theme = SessionManager.getThemeForCurrentOrganization()

        progressBar = ProgressBar(context)
        innerPadding = resources.getDimensionPixelSize(R.dimen.wp_general_padding_half)

        // Inflation must run before the findViewById calls below, which search the inflated
        // children of this view.
        View.inflate(context, layoutResource, this)

        // The non-null assertions throw during construction if the given layout lacks any of these
        // ids.
        containingLinearLayout = findViewById(R.id.containing_linear_layout)!!
        buttonTextView = findViewById(R.id.button_text_view)!!
        iconView = findViewById(R.id.icon_view)!!

        // setTheme also sets the tone color, so the text and icon take the default theme's link
        // color.
        if (theme == null) {
            ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)?.let { setTheme(it.defaultTheme) }
        }
        ButtonLayouts.initializeLoadingIndicator(progressBar)

        // Added after inflation, so the progress bar is the last child, after the content row.
        addView(progressBar)

        iconView.visibility = View.GONE

        setIconSize(resources.getDimensionPixelSize(R.dimen.wp_link_button_image_size))
        setButtonTextSize(resources.getDimension(R.dimen.wp_link_button_text_size))
        // Falls back to white when no theme was found. setToneColor reaches refreshColors twice,
        // through setTextColor and setIconColor.
        setToneColor(theme?.getBrandedColor(context, IPETheme.BrandedColor.LINK_COLOR) ?: Color.WHITE)

        setupTouchListener()
    }
    //#endregion

    //#region refresh and validation methods
    fun refreshColors() {
        // Returning early keeps the disabled gray in place; updateDisabledState calls this again
        // once the button is re-enabled.
        if (isDisabled()) {
            return
        }

        buttonTextView.setTextColor(textColor)

        if (iconView.getDrawable() != null && iconColor != null) {
            DrawableCompat.setTint(iconView.getDrawable(), iconColor!!)
        }

        // Without an icon color, the spinner matches the text color.
        progressBar.getIndeterminateDrawable().setTint(iconColor ?: textColor)
    }

    fun isTouchInside(v: View, event: MotionEvent): Boolean {
        // Coordinates are relative to the view, and the edges count as inside. With a measured
        // width of 200, x = 200 is inside and x = 201 is outside.
        if (event.x < 0 || event.y < 0
                || event.x > v.measuredWidth || event.y > v.measuredHeight) {
            return false
        }

        return true
    }

    fun updateLoadingState() {
        containingLinearLayout.visibility = if (isLoading()) View.GONE else View.VISIBLE
        // The button is clickable only when it is neither loading nor disabled.
        isEnabled = !isLoading() && !isDisabled()

        if (isLoading()) {
            ButtonLayouts.layoutLoadingIndicator(progressBar, containingLinearLayout)
            invalidate()
        }

        progressBar.visibility = if (isLoading()) View.VISIBLE else View.GONE
    }

    //#endregion

    //#region button interface methods
    override fun setButtonOrientation(value: ButtonOrientation) {
        buttonOrientation = value
        // Whether a drawable is present decides the layout, so call this again after the icon
        // image changes.
        ButtonLayouts.applyOrientation(containingLinearLayout, buttonOrientation, buttonTextView, iconView.getDrawable() != null, putIconAfterText, innerPadding)
    }

    override fun getButtonOrientation(): ButtonOrientation {
        return buttonOrientation
    }

    override fun getButtonTextSize(): Float {
        return buttonTextView.textSize
    }

    override fun setButtonTextSize(value: Float) {
        // Uses pixel units. getButtonTextSize also returns pixels, so a value read from it can be
        // passed back unchanged.
        buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
    }

    override fun getButtonText(): String {
        return buttonTextView.text.toString()
    }

    override fun setButtonText(value: String) {
        buttonTextView.text = value
    }

    override fun getButtonTextView(): TextView {
        return buttonTextView
    }

    /**
     * Replaces only the reference. Size, colors and layout are not reapplied to the new view.
     */
    open fun setButtonTextView(value: TextView) {
        buttonTextView = value
    }

    override fun getIconView(): ImageLoaderImageView {
        return iconView
    }

    open fun setIconView(value: ImageLoaderImageView) {
        iconView = value
    }

    override fun getIconSize(): Int {
        // The icon is kept square by setIconSize, so the width stands for both sides.
        return iconView.layoutParams.width
    }

    override fun setIconSize(value: Int) {
        iconView.layoutParams.width = value
        iconView.layoutParams.height = value
    }

    override fun getIconColor(): Int? {
        return iconColor
    }

    override fun setIconColor(value: Int?) {
        iconColor = value
        refreshColors()
    }

    override fun getPutIconAfterText(): Boolean {
        return putIconAfterText
    }

    override fun setPutIconAfterText(value: Boolean) {
        putIconAfterText = value
        // Reorders or pads the icon against the text according to the current orientation.
        ButtonLayouts.applyIcon(iconView, containingLinearLayout, buttonOrientation, buttonTextView, putIconAfterText, innerPadding)
    }

    override fun configureIcon(shouldRefreshColors: Boolean) {
        // Call this after the icon drawable is set. Without a drawable, the icon is hidden and no
        // padding is applied.
        if (iconView.getDrawable() == null) {
            iconView.visibility = View.GONE
            return
        }

        iconView.visibility = View.VISIBLE

        if (shouldRefreshColors) {
            refreshColors()
        }

        ButtonLayouts.applyInnerPadding(buttonOrientation, buttonTextView, putIconAfterText, innerPadding)
    }

    open fun getCornerRadius(): Float {
        return 0F
    }

    override fun setCornerRadius(value: Float) {
        // Corner radius is fixed at 0 for this type; the value is ignored.
        ButtonLayouts.logInvalidConfig(logStatementLock, "ButtonType LINK does not support setting corner radius.")
    }

    open fun isDisabled(): Boolean {
        return disabled
    }

    override fun setDisabled(value: Boolean) {
        disabled = value
        updateDisabledState()
    }

    fun updateDisabledState() {
        // Enabled here follows the disabled flag alone.
        isEnabled = !isDisabled()

        if (isDisabled()) {
            // Text, icon and spinner all take the same disabled color resource.
            @ColorInt val disabledColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonTextColor)
            buttonTextView.setTextColor(disabledColor)
            val iconDrawable = iconView.getDrawable()

            if (iconDrawable != null) {
                DrawableCompat.setTint(iconDrawable, disabledColor)
            }

            progressBar.getIndeterminateDrawable().setTint(disabledColor)
        } else {
            refreshColors()
        }
    }

    override fun getButtonTone(): ButtonTone {
        return buttonTone
    }

    override fun setButtonTone(value: ButtonTone) {
        // Only stored; no code in this class reads the tone for drawing.
        buttonTone = value
    }


    override fun isLoading(): Boolean {
        return loading
    }

    override fun setLoading(value: Boolean) {
        loading = value
        updateLoadingState()
    }

    override fun getTextIsEllipsized(): Boolean {
        // Checks only the last line for ellipsis. Before layout, getLayout() is null, so this
        // yields false.
        return (buttonTextView.getLayout()?.getEllipsisCount(buttonTextView.lineCount - 1) ?: 0) > 0
    }

    override fun getTextIsMultiline(): Boolean {
        return buttonTextView.lineCount > 1
    }
    //#endregion

    //#region properties and touch handling methods

    override fun getButtonPriority(): ButtonPriority {
        // Priority is fixed at TERTIARY, and the setter below only logs.
        return ButtonPriority.TERTIARY
    }

    override fun setButtonPriority(value: ButtonPriority) {
        ButtonLayouts.logInvalidConfig(logStatementLock, "ButtonType LINK does not support changing priority.")
    }

    open fun getTheme(): IPETheme? {
        return theme
    }

    override fun setTheme(value: IPETheme?) {
        // A null theme is ignored and the previous theme is kept.
        if (value != null) {
            theme = value
            setToneColor(value.getBrandedColor(context, IPETheme.BrandedColor.LINK_COLOR))
        }
    }

    open fun getToneColor(): Int {
        return toneColor
    }

    override fun setToneColor(value: Int) {
        toneColor = value
        setTextColor(value)
        setIconColor(value)
    }

    open fun getTextColor(): Int {
        return textColor
    }

    override fun setTextColor(value: Int) {
        textColor = value
        refreshColors()
    }

    open fun onTouchDown() {
        // Blends 20% toward black. For example, white (255,255,255) becomes about (204,204,204).
        @ColorInt val lightTextColor = ColorUtils.blendARGB(textColor, Color.BLACK, 0.2f)
        // An icon with no color is darkened from white instead.
        @ColorInt val lightBackgroundColor = ColorUtils.blendARGB(iconColor ?: Color.WHITE, Color.BLACK, 0.2f)
        buttonTextView.setTextColor(lightTextColor)

        val iconDrawable = iconView.getDrawable()
        if (iconDrawable != null) {
            DrawableCompat.setTint(iconDrawable, lightBackgroundColor)
        }

        // ORs in the underline bit so that other paint flags are preserved.
        buttonTextView.setPaintFlags(buttonTextView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
    }

    open fun onTouchUp() {
        buttonTextView.setTextColor(textColor)

        // Handle reset icon color
        if (iconColor != null) {
            // Restores the configured tint, undoing the darkening from onTouchDown.
            val iconDrawable = iconView.getDrawable()

            if (iconDrawable != null) {
                DrawableCompat.setTint(iconDrawable, iconColor!!)
            }
        } else {
            val iconDrawable = iconView.getDrawable()

            if (iconDrawable != null) {
                DrawableCompat.setTintList(iconDrawable, null)
            }
        }

        // Clears only the underline bit set on press.
        buttonTextView.setPaintFlags(buttonTextView.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
    }

    fun setupTouchListener() {
        // Sets the listener on the button itself, so v here is this view.
        this.setOnTouchListener(View.OnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // A press that starts outside the bounds gets no pressed styling.
                    if (isTouchInside(v, event)) {
                        onTouchDown()
                        invalidate()
                    }
                }
                // Both release and cancel restore the normal style, but only a release inside the
                // bounds counts as a click.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    onTouchUp()

                    if (v != null) {
                        if (isTouchInside(v, event) && event?.action != MotionEvent.ACTION_CANCEL) {
                            v.performClick()
                        }
                    }

                    invalidate()
                }
            }

            // Events are consumed only inside the bounds. When ACTION_DOWN returns false, Android
            // sends the rest of that gesture elsewhere. Moves are not handled, so the pressed
            // style lasts until up or cancel.
            return@OnTouchListener isTouchInside(v, event)
        })
    }
    //#endregion

    //#region log statement lock methods

    open fun getLogStatementLock(): Boolean {
        return logStatementLock
    }

    override fun setLogStatementLock(value: Boolean) {
        // Only stored here and read by the logging calls above.
        logStatementLock = value
    }
    //#endregion

}
