/*
 * Builds a circular shortcut button: the inflated layout supplies a circle frame holding the icon
 * and a loading spinner, plus a text view, all inside a linear layout. Property setters
 * immediately re-run helpers: tone and theme go through applyTone, which sets toneColor, textColor
 * and iconColor, and each of those setters calls applyColors to paint the circle, text, icon and
 * spinner. Disabled and loading states override the colors and enabled flags. Touches and clicks
 * are handled on the circle frame rather than on the outer frame.
 */
package com.brivitra.patientengagement.core.ui.buttons

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.ui.buttons.ButtonLayoutHelper.ButtonLayouts as ButtonUtils
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.core.utilities.UiHelpers

/**
 * View for a button of type SHORTCUT: an icon inside a circular background, with text aligned
 * either vertically or horizontally.
 */
internal class ShortcutButton : FrameLayout, ButtonView {

    override lateinit var iconView : ImageLoaderImageView
    override lateinit var buttonTextView : TextView
    private lateinit var containingLayout : LinearLayout
    private lateinit var circleBackground : FrameLayout

    /**
     * Created during property initialization; the constructor configures it and adds it inside the
     * circle frame, so it shows in the icon's place while loading.
     */
    private val loadingIndicator: ProgressBar = ProgressBar(context)
    override var isLoading: Boolean = false
        set(value) {
            field = value
            applyLoadingState()
        }

    private val paddingHalf: Int = resources.getDimensionPixelSize(R.dimen.wp_general_padding_half)
    private val padding: Int = resources.getDimensionPixelSize(R.dimen.wp_general_padding)
    /**
     * Resting elevation of the circle, restored when a press ends; pressedElevation replaces it
     * while a press is held.
     */
    private val elevation = resources.getDimension(R.dimen.wp_shortcut_button_elevation)
    private val pressedElevation = 3f

    override var iconColor: Int? = null
        set(value) {
            field = value
            applyColors()
        }

    /**
     * Passed to every ButtonUtils.logInvalidConfig call this class makes.
     */
    var logStatementLock: Boolean = false

    var isDisabled : Boolean = false
        set(value) {
            field = value
            applyDisabledState()
        }

    override var buttonOrientation : ButtonOrientation = ButtonOrientation.VERTICAL
        set(value) {
            field = value
            layoutContent()
        }

    override var buttonTone: ButtonTone = ButtonTone.POSITIVE
        set(value) {
            field = value
            applyTone()
        }

    override var buttonPriority: ButtonPriority = ButtonPriority.PRIMARY
        set(value) {
            field = value
            // The TERTIARY value is still stored, but colors are not reapplied; applyColors and
            // applyDisabledState then fall into their TERTIARY branches.
            if (field == ButtonPriority.TERTIARY) {
                ButtonUtils.logInvalidConfig(logStatementLock, "ButtonType SHORTCUT does not support TERTIARY priority.")
            } else {
                applyTone()
            }
        }
    /**
     * Color of the button's tone; fills the circle for PRIMARY buttons. */
    var toneColor : Int = Color.WHITE
        set(value) {
            field = value
            applyColors()
        }
    var textColor : Int = Color.WHITE
        set(value) {
            field = value
            applyColors()
        }

    // Nullable; the constructor falls back to the default theme
    var theme = SessionManager.getThemeForCurrentOrganization()
        set(value) {
            field = value
            applyTone()
        }

    // Fill color of the circle background
    private var backgroundColor =
        Color.WHITE


    private var circleDrawable: Drawable? = null

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr) {
        inflate(context, R.layout.wp_core_shortcut_button, this)
        circleBackground = findViewById(R.id.wp_shortcut_circle)!!
        iconView = findViewById(R.id.wp_shortcut_icon)!!
        buttonTextView = findViewById(R.id.wp_shortcut_text)!!
        containingLayout = findViewById(R.id.containing_linear_layout)!!
        // The circle background is recolored in place through circleDrawable by applyColors,
        // applyDisabledState and onTouch.
        circleDrawable = ContextCompat.getDrawable(context,R.drawable.wp_core_circle_background)
        UiHelpers.colorifyDrawable(circleDrawable, backgroundColor)
        circleBackground.background = circleDrawable

        // Assigning theme here runs its setter, so applyTone already runs once before the loading
        // indicator and default sizes are set up.
        if(theme == null){
            val ref = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.MyChartRef, ApplicationComponent::class.java)
            if(ref != null){
                theme = ref.getDefaultTheme()
            }
        }

        ButtonUtils.initializeLoadingIndicator(loadingIndicator)
        circleBackground.addView(loadingIndicator)

        // Default sizes
        iconSize = resources.getDimensionPixelSize(R.dimen.wp_shortcut_button_icon_size)
        buttonTextSize = resources.getDimension(R.dimen.wp_shortcut_button_text_size)

        // Final color pass after sizes are set; applyTone returns early if the button is disabled.
        applyTone()
        setupTouchListener()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    ///////////////////////////////////////////////////////////////////////////
    // Touch Listener and Methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Handles touches on the circle background: highlights it while pressed and clicks when
     * released inside its bounds.
     */
    private fun onTouch(button : ShortcutButton, v: View?, event: MotionEvent): Boolean {
        // getHitRect overwrites this rect with the circle's bounds in parent coordinates; the
        // offset then moves it to the circle's own coordinates to match event.x and event.y. For a
        // 60 px circle at left 10 and top 20, r becomes (0, 0, 60, 60).
        val r = Rect(circleBackground.left, circleBackground.top, circleBackground.right,
            circleBackground.bottom)
        circleBackground.getHitRect(r)
        r.offset(-circleBackground.left, -circleBackground.top)
        val isInBounds = r.contains(event.x.toInt(), event.y.toInt())

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if(isInBounds) {
                    // Lightens the fill 10% toward white; a black fill becomes about 25 per color
                    // channel.
                    val color = ColorUtils.blendARGB(button.backgroundColor, Color.WHITE, 0.1f)
                    UiHelpers.colorifyDrawable(button.circleDrawable, color)
                    button.circleBackground.elevation = button.pressedElevation
                    button.buttonTextView.paintFlags = (button.buttonTextView.getPaintFlags()
                                or Paint.UNDERLINE_TEXT_FLAG)
                    button.invalidate()
                }
            }
            // Restores the resting look whether the gesture ends or is cancelled. Only a release
            // inside the circle triggers the clicks.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                v?.let {
                    UiHelpers.colorifyDrawable(button.circleDrawable, button.backgroundColor)
                    button.circleBackground.elevation = button.elevation
                    button.buttonTextView.paintFlags = button.buttonTextView.getPaintFlags() and
                            Paint.UNDERLINE_TEXT_FLAG.inv()

                    if(isInBounds) {
                        // Fires the circle's click listener, which setOnClickListener below
                        // installs, and then the outer frame's own click handling.
                        it.performClick()
                        button.callOnClick()
                    }
                }
                button.invalidate()
            }
        }
        // Returning false for a down outside the circle leaves the gesture unconsumed. Other
        // actions such as moves fall past the when and only report whether they are inside.
        return isInBounds
    }

    ///////////////////////////////////////////////////////////////////////////
    // Views and View Groups
    ///////////////////////////////////////////////////////////////////////////

    private fun setupTouchListener() {
        // Attached to the circle, so only the circle reacts to touches and shows the pressed
        // state.
        circleBackground.setOnTouchListener { view: View?, event: MotionEvent ->
            onTouch(this@ShortcutButton, view, event)
        }
    }

    private fun layoutContent() {
        // The helper gets whether an icon drawable is present and the icon position, so
        // orientation changes also reflow spacing. Text sizing is then recomputed for the new
        // orientation.
        ButtonUtils.applyOrientation(containingLayout,buttonOrientation,
            buttonTextView, iconView.drawable != null, putIconAfterText, paddingHalf)
        updateTextSize()
    }

    /**
     * Sizes the text view from the icon size: its width for [ButtonOrientation.VERTICAL], its
     * height for [ButtonOrientation.HORIZONTAL]; the other dimension wraps content.
     */
    private fun updateTextSize(){
        // Sized as 1.2 times the icon: a 40 px icon gives a 48 px text width (vertical) or height
        // (horizontal).
        buttonTextView.layoutParams.width = if(buttonOrientation == ButtonOrientation.VERTICAL) {
            (iconSize * 1.2).toInt()
        }else {
            LinearLayout.LayoutParams.WRAP_CONTENT
        }
        buttonTextView.layoutParams.height = if(buttonOrientation == ButtonOrientation.HORIZONTAL) {
            (iconSize * 1.2).toInt()
        }else {
            LinearLayout.LayoutParams.WRAP_CONTENT
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // Coloring Methods
    ///////////////////////////////////////////////////////////////////////////

    private fun applyColors() {

        // PRIMARY fills the circle with the tone color, SECONDARY uses white, and TERTIARY keeps
        // whatever fill was set before.
        when (buttonPriority){
            ButtonPriority.PRIMARY ->{
                backgroundColor = toneColor
            }
            ButtonPriority.SECONDARY ->{
                backgroundColor = Color.WHITE
            }
            ButtonPriority.TERTIARY -> {}
        }

        UiHelpers.colorifyDrawable(circleDrawable, backgroundColor)
        buttonTextView.setTextColor(textColor)
       iconView.drawable?.let{
            // A null iconColor, as CUSTOM tone sets, leaves the drawable's existing tint alone.
            if(iconColor != null) {
                DrawableCompat.setTint(it, iconColor!!)
            }
        }
        // The spinner follows the icon color, or the text color when no icon color is set.
        loadingIndicator.indeterminateDrawable.setTint(iconColor ?: textColor)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Layout Methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Rearranges the views of the button. When put icon after text is true, the
     * shortcut image is moved to the end of the button.
     */
    private fun rearrangeViews() {
        // All children are removed and re-added so the order follows putIconAfterText: the text
        // comes first when it is true, otherwise the circle.
        containingLayout.removeAllViews()
        if (putIconAfterText) {
            containingLayout.addView(buttonTextView)
            containingLayout.addView(circleBackground)
        } else {
            containingLayout.addView(circleBackground)
            containingLayout.addView(buttonTextView)
        }
        ButtonUtils.applyInnerPadding(buttonOrientation, buttonTextView, putIconAfterText,
            paddingHalf)
        invalidate()
    }

    private fun applyTone(){
        // While disabled, tone changes are stored but not painted. applyDisabledState reapplies
        // the tone when the button is re-enabled.
        if(isDisabled){
            return
        }
        when(buttonTone){
            ButtonTone.POSITIVE ->{
                toneColor = theme!!.getBrandedColor(context,
                    IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR)
                textColor = Color.BLACK
                // PRIMARY buttons tint the icon with the branded text color so it shows on the
                // filled circle. SECONDARY buttons reuse the tone color on the white circle.
                iconColor = if(buttonPriority == ButtonPriority.PRIMARY){
                    theme?.getBrandedColor(context,
                        IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR)!!
                }else{
                    toneColor
                }
            }
            ButtonTone.NEUTRAL ->{
                toneColor = theme!!.getBrandedColor(context,
                    IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR)
                textColor = Color.BLACK
                iconColor = if(buttonPriority == ButtonPriority.PRIMARY){
                    theme?.getBrandedColor(context,
                        IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR)!!
                }else{
                    toneColor
                }
            }
            ButtonTone.NEGATIVE ->{
                // Unlike POSITIVE and NEUTRAL, a null theme here falls back to white for the tone
                // color.
                toneColor = theme?.getBrandedColor(context,
                    IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR) ?: Color.WHITE
                textColor = Color.BLACK
                iconColor = if(buttonPriority == ButtonPriority.PRIMARY){
                    theme?.getBrandedColor(context,
                        IPETheme.BrandedColor.NEGATIVE_BUTTON_TEXT_COLOR)!!
                }else{
                    toneColor
                }
            }
            // CUSTOM keeps the caller's toneColor and textColor and clears the icon tint, so
            // colors come from direct property assignments.
            ButtonTone.CUSTOM ->{
                iconColor = null
                iconView.drawable?.setTintList(null)
            }
        }

        // Each earlier assignment already triggered applyColors through its setter; this call
        // repaints again after all values are set.
        applyColors()

    }

    private fun applyDisabledState(){
        // The circle's enabled flag tracks disabled, while the outer frame's tracks loading only.
        circleBackground.isEnabled = !isDisabled
        this.isEnabled = !isLoading

        if (isDisabled) {
            // Disabled colors come from resources and are painted directly, without going through
            // the tone properties, so the stored tone colors stay unchanged.
            val textColor : Int = ContextCompat.getColor(context, R.color.wp_DisabledButtonTextColor)
            val bkgColor : Int = ContextCompat.getColor(context, R.color.wp_DisabledButtonColor)

            backgroundColor = bkgColor
            UiHelpers.colorifyDrawable(circleDrawable, bkgColor)
            buttonTextView.setTextColor(textColor)
            iconView.drawable?.let{
                DrawableCompat.setTint(it, textColor)
            }
            loadingIndicator.indeterminateDrawable.setTint(textColor)
        }else {

            // CUSTOM tone skips applyTone so caller-set colors survive re-enabling.
            if (buttonTone != ButtonTone.CUSTOM) {
                applyTone()
            }
            backgroundColor = when(buttonPriority){
                ButtonPriority.PRIMARY ->{
                    toneColor
                }
                ButtonPriority.SECONDARY ->{
                    Color.WHITE
                }
                // Only this path gives TERTIARY a transparent fill, because applyColors leaves
                // TERTIARY's background untouched.
                ButtonPriority.TERTIARY -> Color.TRANSPARENT
            }
            applyColors()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////

    override var buttonText: String
        get() = buttonTextView.text.toString()
        set(value) {
            buttonTextView.text = value
        }

    override var buttonTextSize: Float
        get() = buttonTextView.textSize
        set(value) {
            // Values are always treated as pixels, matching the getter, which returns textSize in
            // pixels.
            buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    @SuppressLint("GetContentDescriptionOverride")
    override fun getContentDescription(): CharSequence {
        // Content description lives on the circle, the view that receives touches and clicks; an
        // unset description is returned as an empty string.
        return circleBackground.contentDescription ?: ""
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        circleBackground.contentDescription = contentDescription
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener goes on the circle, which onTouch clicks through performClick on release
        // inside its bounds.
        circleBackground.setOnClickListener(listener)
    }

    /**
     * Always reads 0; setting it only logs through ButtonUtils.
     */
    var cornerRadius : Float
        get() = 0f
        set(value) {
           ButtonUtils.logInvalidConfig(logStatementLock, "ButtonType SHORTCUT does not support setting corner radius.")
        }

    override var iconSize: Int
        get() = iconView.layoutParams.width
        set(value) {
            applyIconSize(value)
        }

    override var putIconAfterText: Boolean = false
        set(value) {
            field = value
            rearrangeViews()
        }

    private fun applyIconSize(iconSize: Int) {
        iconView.layoutParams.width = iconSize
        iconView.layoutParams.height = iconSize
        // The circle is the icon size plus padding in each dimension: a 40 px icon with 16 px
        // padding gives a 56 px circle.
        circleBackground.layoutParams.width = padding + iconSize
        circleBackground.layoutParams.height = iconSize + padding
        updateTextSize()
    }

    /**
     * Reapplies the button colors when an icon is present.
     * @param hasIcon whether the button has an icon.
     */
    override fun configureIcon(hasIcon: Boolean) {
           // Without an icon nothing is recolored; with one, applyColors tints the newly set
           // drawable.
           if(hasIcon) {
            applyColors()
        }
    }

     /**
     * Checks if the text is ellipsized.
     * Returns `true` if the text is ellipsized, `false` if it is not.
     */
    override val textIsEllipsized: Boolean
        get() = buttonTextView.layout != null && buttonTextView.layout.getEllipsisCount(
            buttonTextView.lineCount - 1
        ) > 0

    /**
     * Checks if the text is multiline.
     * Returns `true` if the text is multiline, `false` if it is not.
     */
    override val textIsMultiline: Boolean
        get() = buttonTextView.lineCount > 1

    private fun applyLoadingState(){
        // Loading or disabled each disable the circle, while the outer frame tracks loading only.
        // The spinner replaces the icon by visibility, so the circle keeps its size.
        circleBackground.isEnabled = !isLoading && !isDisabled
        this.isEnabled = !isLoading
        iconView.visibility = if(isLoading) View.GONE else View.VISIBLE
        loadingIndicator.visibility = if(isLoading) View.VISIBLE else View.GONE
        invalidate()
    }

}
