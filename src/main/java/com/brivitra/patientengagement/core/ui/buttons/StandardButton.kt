package com.brivitra.patientengagement.core.ui.buttons

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.brivitra.patientengagement.core.R
import com.brivitra.patientengagement.core.ui.buttons.ButtonLayoutHelper.ButtonLayouts
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.ui.ImageLoaderImageView
import com.brivitra.patientengagement.core.utilities.AccessibilityUtil
import com.brivitra.patientengagement.core.utilities.UiHelpers

/**
 * Standard implementation for the button. This is a unified button for use across the app, though more flexibility is
 * maintained during transition.
 */
@Suppress("LargeClass")
class StandardButton : LinearLayout, ButtonView {
    /** Animator used to control transitions between states */
    private var animator: ObjectAnimator? = null

    /** Scroll listener for scroll views */
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * When true, the icon is laid out after the text.
     */
    private var putIconAfterTextValue: Boolean = false
    /**
     * When null, the icon keeps its own colors. Otherwise it is tinted with this color.
     */
    private var iconColorValue: Int? = null
    /**
     * This is only stored here and exposed through logStatementLock.
     */
    private var logStatementLockValue: Boolean = false

    /** Loading state value member */
    private var loadingValue: Boolean = false

    /** Current corner radius */
    private var outlineRadius: Float = 0f

    /** State bounded 0f-1f where 1f is fully expanded and 0f is fully collapsed. */
    private var animationFraction: Float = 0f

    /** Standard button orientation value member */
    private var buttonOrientationValue: ButtonOrientation = ButtonOrientation.HORIZONTAL

    /** Standard button tone value member */
    private var buttonToneValue: ButtonTone = ButtonTone.POSITIVE

    /** Standard button priority value member */
    private var buttonPriorityValue: ButtonPriority = ButtonPriority.PRIMARY

    /** The assigned tone color for PRIMARY and SECONDARY buttons */
    private var toneColorValue: Int = -1

    /** Text color value member */
    private var textColorValue: Int = -1

    /** The corner radius for this button, defaulting to the standard button corner radius. */
    private var cornerRadiusValue: Float = resources.getDimension(R.dimen.wp_general_button_corner_radius)

    /** IPETheme member. Default to SessionManager current organization */
    private var themeValue: IPETheme? = SessionManager.getThemeForCurrentOrganization()

    /** Vertical offset applied to primary buttons while pressed */
    private val pressOffset = 2.0f

    /** Width of stroke on secondary buttons */
    private val thinStrokeWidth: Float = UiHelpers.convertDPtoPX(context, 2f)

    /**
     * This stroke width replaces the thin stroke while a secondary button is pressed.
     */
    private val thickStrokeWidth: Float = UiHelpers.convertDPtoPX(context, 3f)

    /** Duration for animations between states */
    private val animationDuration: Long = 300

    /**
     * Each expand or collapse animation waits this many milliseconds before starting.
     */
    private val animationDelay: Long = 50

    /** Current drawable bounds for button */
    private val bounds: Rect = Rect()

    /** Indicates that our current state is expanded and the layout will show text next to the icon */
    private var expanded: Boolean = true

    /** Indicates that the button is disabled */
    private var disabledValue: Boolean = false

    /** Progress indicator for button load states */
    private val loadingIndicator: ProgressBar

    /** Half padding used between the icon and the text */
    private val halfPadding: Int

    /** Standard padding around the button content */
    private val padding: Int

    /** Raw paint object used for drawing the darker bottom edge of primary buttons. */
    private val fillPaint: Paint = Paint()

    /** Raw paint object used for drawing the outline on secondary and tertiary buttons. */
    private val strokePaint: Paint = Paint()

    /** Current background color drawn behind the button content. */
    private var backgroundColor = Color.WHITE

    /** Inner layout holding the icon and text. */
    private val containingLayout: LinearLayout

    /**
     * This decides which edge the button shrinks away from when collapsing.
     */
    private var rightToLeft: Boolean = false

    /** Indicates that the button is disabled. */
    val isDisabled: Boolean
        get() = disabledValue

    /**
     * The enabled state and colors are updated immediately.
     */
    fun setDisabled(value: Boolean) {
        disabledValue = value
        updateDisabledState()
    }

    /** Gets the orientation of the button. The button is vertical if text is below the icon and horizontal if text is
     * to the side of the icon. */
    override var buttonOrientation: ButtonOrientation
        get() = buttonOrientationValue
        set(value) {
            buttonOrientationValue = value
            // Whether an icon is present changes the arrangement.
            ButtonLayouts.applyOrientation(containingLayout, buttonOrientation, buttonTextView, iconView.drawable != null, putIconAfterText, halfPadding)
        }

    /** The priority level for this button. */
    override var buttonPriority: ButtonPriority
        get() = buttonPriorityValue
        set(value) {
            buttonPriorityValue = value
            applyToneColors()
        }

    /** The text assigned to the button label. */
    override var buttonText: String
        get() = buttonTextView.text.toString()
        set(value) {
            buttonTextView.text = value
        }

    /** The size of the button text, in pixels. */
    override var buttonTextSize: Float
        get() = buttonTextView.textSize
        set(value) {
            buttonTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }

    /** TextView for the Button text. */
    override val buttonTextView: TextView

    /** The tone level for this button. Tone specifies the overall UI style to imply the meaning and function of an
     * action. */
    override var buttonTone: ButtonTone
        get() = buttonToneValue
        set(value) {
            buttonToneValue = value
            applyToneColors()
        }

    /**
     * Gets the corner radius for this button in pixels.
     * @return [Float] The corner radius for this button in pixels.
     */
    val cornerRadius: Float
        get() = cornerRadiusValue

    /**
     * Set the corner radius for this button in pixels.
     * @param value [Float] The corner radius in pixels.
     */
    fun setCornerRadius(value: Float) {
        cornerRadiusValue = value
        invalidate()
    }

    /**
     * Setting this tints the icon and spinner right away.
     */
    override var iconColor: Int?
        get() = iconColorValue
        set(value) {
            iconColorValue = value
            refreshColors()
        }

    /** The height and width of the icon view, in pixels, before constraints are applied. */
    override var iconSize: Int
        get() = iconView.layoutParams.width
        set(value) {
            // Width and height are set together, so the icon stays square.
            iconView.layoutParams.width = value
            iconView.layoutParams.height = value
        }

    /** ImageView for the Button icon. */
    override val iconView: ImageLoaderImageView

    /** Indicates that the button is in a loading state. */
    override val isLoading: Boolean
        get() = loadingValue

    /**
     * Gets this button's value for log statement lock indicating whether or not its pushed and
     * released logs should be suppressed.
     */
    val logStatementLock: Boolean
        get() = logStatementLockValue

    /**
     * Sets this button's value for log statement lock indicating whether or not its pushed and
     * released logs should be suppressed.
     * @param logStatementLock [Boolean] to set.
     */
    fun setLogStatementLock(logStatementLock: Boolean) {
        logStatementLockValue = logStatementLock
    }

    /** Indicates that the button's icon follows the text. */
    override var putIconAfterText: Boolean
        get() = putIconAfterTextValue
        set(value) {
            putIconAfterTextValue = value
            ButtonLayouts.applyIcon(iconView, containingLayout, buttonOrientation, buttonTextView, putIconAfterText, halfPadding)
        }

    override val textIsEllipsized: Boolean
        get() {
            // Before the first layout there is no Layout, so this reports false. Only the last
            // line is checked.
            val layout: Layout = buttonTextView.layout ?: return false
            return buttonTextView.layout.getEllipsisCount(buttonTextView.lineCount - 1) > 0
        }

    override val textIsMultiline: Boolean
        get() {
            // Before the first layout there is no Layout, so this reports false.
            val layout: Layout = buttonTextView.layout ?: return false
            return buttonTextView.layout.lineCount > 1
        }

    /**
     * Gets the [IPETheme] instance for this button.
     */
    val theme: IPETheme?
        get() = themeValue

    /** The text color. */
    val textColor: Int
        get() = textColorValue

    /**
     * The stored color is repainted immediately, based on the current priority.
     */
    fun setTextColor(value: Int) {
        textColorValue = value
        refreshColors()
    }

    /** The tone color for Primary and Secondary buttons. This color is the
     * background color for primary buttons and the stroke color for Secondary buttons. */
    val toneColor: Int
        get() = toneColorValue

    /**
     * The stored color is repainted immediately. It is the fill for primary buttons and the
     * outline for secondary ones.
     */
    fun setToneColor(value: Int) {
        toneColorValue = value
        refreshColors()
    }

    /**
     * Recycler view consumer. Sets a scroll listener on the given recycler view, which expands or collapses the button
     * as the recycler view scrolls.
     * @param recyclerView [RecyclerView] to target when scrolling
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        // While TalkBack is on, no scroll listener is attached, so the button stays expanded with
        // its text.
        if (AccessibilityUtil.isTalkBackEnabled(context)) {
            return
        }
        
        if (recyclerView != null) {

            // The listener is not kept, so each call adds another one. RecyclerView passes the
            // real scroll delta as dy.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    handleScroll(dy, recyclerView.computeVerticalScrollOffset())
                }
            })
        }
    }

    /**
     * ScrollView consumer. Sets a scroll listener on the given scroll view, which expands or collapses the button
     * as the scroll view scrolls.
     * @param scrollView [ScrollView] to target when scrolling
     */
    fun setScrollView(scrollView: ScrollView?) {
        if (AccessibilityUtil.isTalkBackEnabled(context)) {
            return
        }

        if (scrollView != null) {
            // Only one scroll-changed listener is tracked, and both overloads share it. Before a
            // new one is added, the previous one is removed from this scroll view's observer.
            if (scrollListener != null) {
                scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }

            scrollListener = ViewTreeObserver.OnScrollChangedListener { onScrollViewScrolled(this, scrollView) }

            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
    }

    /**
     * NestedScrollView consumer. Sets a scroll listener on the given scroll view, which expands or collapses the button
     * as the nested scroll view scrolls.
     * @param scrollView [NestedScrollView] to target when scrolling
     */
    fun setScrollView(scrollView: NestedScrollView?) {
        if (AccessibilityUtil.isTalkBackEnabled(context)) {
            return
        }
        
        if (scrollView != null) {
            if (scrollListener != null) {
                scrollView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }

            scrollListener = ViewTreeObserver.OnScrollChangedListener { onNestedScrollViewScrolled(this, scrollView) }

            scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
    }

    /**
     * Handles a scroll for a ScrollView
     */
    private fun onScrollViewScrolled(button: StandardButton, scrollView: ScrollView) {
        // The scroll position is passed as both delta and offset. Any nonzero position therefore
        // counts as a downward scroll and collapses the button once past the threshold.
        button.handleScroll(scrollView.scrollY, scrollView.scrollY)
    }

    /**
     * Handles a scroll for a NestedScrollView
     */
    private fun onNestedScrollViewScrolled(button: StandardButton, scrollView: NestedScrollView) {
        button.handleScroll(scrollView.scrollY, scrollView.scrollY)
    }

    /**
     * Handle touch events in this view. Animate based on the MotionEvent.
     *
     * @param motionEvent [MotionEvent] that triggered the touch handling.
     */
    private fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        val action = motionEvent.action
        if (action == MotionEvent.ACTION_DOWN) {

            // Only presses inside the current drawn bounds change the pressed look. When
            // collapsed, this excludes the area outside the circle.
            if (bounds.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                when (buttonPriority) {
                    ButtonPriority.PRIMARY -> {
                        backgroundColor = ColorUtils.blendARGB(toneColor, Color.BLACK, 0.2f)
                        if (expanded) {
                            // The press shifts the whole view down by pressOffset pixels, and only
                            // while expanded. Release subtracts the same amount under the same
                            // condition.
                            translationY += pressOffset
                        }
                    }
                    ButtonPriority.SECONDARY -> {
                        backgroundColor = ColorUtils.blendARGB(toneColor, Color.WHITE, 0.9f)
                        strokePaint.strokeWidth = thickStrokeWidth
                    }
                    // Tertiary buttons show an outline and underline only while pressed. The
                    // outline is transparent at rest.
                    ButtonPriority.TERTIARY -> {
                        strokePaint.color = toneColor
                        backgroundColor = ColorUtils.blendARGB(toneColor, Color.WHITE, 0.9f)
                        buttonTextView.paintFlags = buttonTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    }
                    else -> {}
                }
                invalidate()
            }
        }

        // Release and cancel always restore the resting look, wherever the pointer ended.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            when (buttonPriority) {
                ButtonPriority.PRIMARY -> {
                    if (expanded) {
                        translationY -= pressOffset
                    }
                    backgroundColor = toneColor
                }
                ButtonPriority.SECONDARY -> {
                    backgroundColor = Color.WHITE
                    strokePaint.strokeWidth = thinStrokeWidth
                }
                ButtonPriority.TERTIARY -> {
                    backgroundColor = Color.TRANSPARENT
                    strokePaint.color = Color.TRANSPARENT
                    buttonTextView.paintFlags = buttonTextView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                }
                else -> {}
            }
            invalidate()

            // A click fires only when release happens inside the bounds. A cancelled gesture never
            // clicks.
            if (view != null && bounds.contains(motionEvent.x.toInt(), motionEvent.y.toInt()) && action != MotionEvent.ACTION_CANCEL) {
                view.performClick()
            }
        }

        // The return value decides whether this listener consumes the event. Touches outside the
        // bounds are not consumed.
        return bounds.contains(motionEvent.x.toInt(), motionEvent.y.toInt())
    }

    /**
     * Set the animation curve's position fraction.
     * @param value [Float] for the fraction point of the animation curve.
     */
    @SuppressLint("Unused")
    fun setAnimation(value: Float) {
        // ObjectAnimator.ofFloat(this, "animation", ...) finds this setter by reflection through
        // the property name, so it looks unused. Renaming it, or changing its single Float
        // parameter, silently stops the expand and collapse animation.
        setAnimationFraction(value, true)
    }

    /**
     * Configures the icon and text layouts to match isLoading state.
     * @param updateImageColor [Boolean] Indicates if the image should be given and updated color palette.
     */
    override fun configureIcon(updateImageColor: Boolean) {
        if (iconView.drawable == null) {
            iconView.visibility = GONE
            return
        }

        iconView.visibility = VISIBLE

        if (updateImageColor) {
            refreshColors()
        }

        ButtonLayouts.applyInnerPadding(buttonOrientation, buttonTextView, putIconAfterText, halfPadding)
    }

    /**
     * Update the background, icon and text colors based on button priority.
     */
    private fun refreshColors() {
        // Primary fills with the tone color and a 20% darker bottom strip. Secondary is white with
        // a tone-colored outline. Tertiary has no fill and an outline that is transparent until
        // pressed.
        when (buttonPriority) {
            ButtonPriority.PRIMARY -> {
                backgroundColor = toneColor
                fillPaint.color = ColorUtils.blendARGB(toneColor, Color.BLACK, 0.2f)
            }

            ButtonPriority.SECONDARY -> {
                backgroundColor = Color.WHITE
                strokePaint.color = toneColor
            }

            ButtonPriority.TERTIARY -> {
                backgroundColor = Color.TRANSPARENT
                strokePaint.color = Color.TRANSPARENT
            }
            else -> {}
        }
        buttonTextView.setTextColor(textColor)
        // An icon keeps its own colors unless iconColor is set.
        if (this.iconView.drawable != null && iconColor != null) {
            val drawable = iconView.drawable
            iconColor?.let {
                DrawableCompat.setTint(drawable, it)
            }
        }

        // The spinner follows the icon color, or the text color when the icon has none.
        loadingIndicator.indeterminateDrawable.setTint(iconColor ?: textColor)
        invalidate()
    }

    /**
     * Update the colors of the button based on the currently selected tone.
     */
    private fun applyToneColors() {
        // While disabled, tone changes are not applied, so the disabled colors set by
        // updateDisabledState stay in place.
        if (isDisabled) {return}

        when (buttonTone) {
            ButtonTone.POSITIVE -> {
                // The tone color is set first because non-primary buttons reuse toneColor as their
                // text color on the next line. The icon color is then copied from the resulting
                // text color. theme must not be null here, or the !! throws.
                setToneColor(theme!!.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_COLOR))
                setTextColor(if (buttonPriority == ButtonPriority.PRIMARY) theme!!.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BUTTON_TEXT_COLOR) else toneColor)
                iconColor = this.textColor
            }
            ButtonTone.NEGATIVE -> {
                setToneColor(theme!!.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_BUTTON_COLOR))
                setTextColor(if (buttonPriority == ButtonPriority.PRIMARY) theme!!.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_BUTTON_TEXT_COLOR) else toneColor)
                iconColor = this.textColor
            }
            ButtonTone.NEUTRAL -> {
                setToneColor(theme!!.getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_COLOR))
                setTextColor(if (buttonPriority === ButtonPriority.PRIMARY) theme!!.getBrandedColor(context, IPETheme.BrandedColor.NEUTRAL_BUTTON_TEXT_COLOR) else toneColor)
                iconColor = this.textColor
            }
            ButtonTone.CUSTOM -> {
                // CUSTOM keeps whatever tone and text colors were set directly and removes any
                // tint from the icon.
                iconColor = null
                val drawable = iconView.drawable
                if (drawable != null) {
                    drawable.setTintList(null)
                }
            }
            else -> {}
        }

        refreshColors()
    }

    /**
     * Animate between two [Float] fractional states, where 1.0f is fully expanded and 0.0f is fully collapsed.
     * @param from [Float] fractional state to start transition from.
     * @param to [Float] fractional state to transition toward.
     */
    private fun animateFraction(from: Float, to: Float) {
        // An equal start and end means nothing would change, so no animator is created.
        if (from == to)
            return

        // A running animator is cancelled first so two animators never write animationFraction at
        // once.
        if (animator != null && (animator as ObjectAnimator).isRunning) {
            (animator as ObjectAnimator).cancel()
        }

        // The property name "animation" resolves to setAnimation(Float), which redraws on every
        // frame. The animator starts from the current fraction, so reversing mid-animation
        // continues from where the button is.
        val anim = ObjectAnimator.ofFloat(this, "animation", from, to)
        anim.duration = animationDuration
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.startDelay = animationDelay
        anim.start()
        animator = anim
    }

    /**
     * Expands the button to fill its boundary completely.
     */
    fun expand() {
        if (expanded)
            return

        // The flag flips before the animation runs, so onDraw uses the target layout for the whole
        // transition.
        expanded = true
        animateFraction(animationFraction, 1.0f)
    }

    /**
     * Setting the theme re-resolves tone colors, unless the button is disabled.
     */
    fun setTheme(value: IPETheme?) {
        themeValue = value
        applyToneColors()
    }

    /**
     * Handle scrolling events by expanding or collapsing the button according to scroll position.
     */
    private fun handleScroll(dy: Int, computedYScrollOffset: Int) {
        // If there is no scroll offset, we are at top of the view, so we should animate the button expanding
        if (computedYScrollOffset == 0)
            // The button expands again only at offset 0, the very top. Scrolling up partway leaves
            // it collapsed.
            expand()
            // If the direction of the scroll change is positive, this indicates a scroll toward the bottom of the
            // View and the button should collapse
        else if (dy > 0 && computedYScrollOffset > resources.getDimensionPixelSize(R.dimen.wp_general_bottom_button_offset_threshold)) {
            // Collapse requires a positive delta and an offset beyond the threshold dimension, so
            // small scrolls near the top keep it expanded.
            collapse()
        }
    }

    /**
     * Setter for animationFraction
     * @param animationFraction [Float] Fraction of the animation to relay.
     * @param redrawButton [Boolean] Flag indicating that button should be redrawn.
     */
    private fun setAnimationFraction(animationFraction: Float, redrawButton: Boolean) {
        this.animationFraction = animationFraction
        updateBounds()
        // invalidateOutline makes the clip follow the new bounds and radius on each animation
        // frame.
        if (redrawButton) {
            invalidate()
            invalidateOutline()
        }
    }

    fun setLoading(isLoading: Boolean) {
        this.loadingValue = isLoading
        updateLoadingState()
    }

    /**
     * Updates the visuals related to disabled state.
     */
    private fun updateDisabledState() {
        // Disabling also turns off isEnabled. The stroke takes the fill color so the outline
        // blends in.
        this.isEnabled = !isDisabled
        if (isDisabled) {
            val disabledTextColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonTextColor)
            backgroundColor = ContextCompat.getColor(context, R.color.wp_DisabledButtonColor)
            strokePaint.color = backgroundColor
            buttonTextView.setTextColor(disabledTextColor)

            val iconDrawable = iconView.drawable
            if (iconDrawable != null) {
                DrawableCompat.setTint(iconDrawable, disabledTextColor)
            }
            loadingIndicator.indeterminateDrawable.setTint(disabledTextColor)
            invalidate()
        } else {
            // Re-enabling repaints from the stored tone and text colors rather than the theme.
            refreshColors()
        }
    }

    /**
     * Sets the visibility of views according to the state of isLoading
     */
    private fun updateLoadingState() {
        // Hide the interior layout when spinner displays
        containingLayout.visibility = if (isLoading) GONE else VISIBLE
        // A loading button is not enabled and hides its content, leaving only the spinner.
        this.isEnabled = !isLoading && !isDisabled

        // Set the layout position of the loading indicator view
        if (isLoading) {
            // The spinner is positioned before it is made visible.
            ButtonLayouts.layoutLoadingIndicator(loadingIndicator, containingLayout)
            invalidate()
        }
        loadingIndicator.visibility = if (isLoading) VISIBLE else GONE
    }

    /**
     * Clicks are raised from this listener by onTouch, because onTouchEvent returns false.
     */
    private fun attachTouchListener() {
        this.setOnTouchListener { view, motionEvent -> onTouch(view, motionEvent) }
    }

    /**
     * Dispatches the current state of this view to the specified canvas.
     * @param canvas The canvas onto which the background drawable modes should be dispatched.
     */
    override fun onDraw(canvas: Canvas) {
        // The darker strip along the bottom of expanded primary buttons is 2dp high.
        val PRIMARY_FOREGROUND_HEIGHT = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)

        // This fills the whole canvas, but clipToOutline limits what shows to the rounded bounds.
        canvas.drawColor(backgroundColor)

        if (expanded && this.buttonPriority === ButtonPriority.PRIMARY && !isDisabled) {
            canvas.drawRect(
                    bounds.left.toFloat(), bounds.top + bounds.height() - PRIMARY_FOREGROUND_HEIGHT,
                    bounds.right.toFloat(), bounds.bottom.toFloat(), fillPaint
            )
        } else if (this.buttonPriority === ButtonPriority.SECONDARY || this.buttonPriority === ButtonPriority.TERTIARY) {
                canvas.drawRoundRect(
                    bounds.left.toFloat(), bounds.top.toFloat(),
                    bounds.right.toFloat(), bounds.bottom.toFloat(),
                    outlineRadius, outlineRadius, strokePaint
                )
        }

        if (expanded) {
            // Reset padding to the standard state
            setPadding(padding, padding / 2, padding, padding / 2)
            buttonTextView.visibility = View.VISIBLE

            if (isLoading) {
                loadingIndicator.left = bounds.left
                loadingIndicator.right = bounds.right
            }
        } else {
            // Collapsed padding
            setPadding(padding / 2, padding / 2, padding / 2, padding / 2)
            // Once the shrinking edge reaches the icon, the text is hidden and the icon is
            // recentred. Example: bounds 240 to 300, icon 24, padding 16 gives a left of 30 + 240
            // - 12 - 8 = 250.
            if (bounds.left >= iconView.left || bounds.right <= iconView.right) {
                buttonTextView.visibility = View.INVISIBLE
                //center icon on collapsed button
                iconView.left = (bounds.right - bounds.left) / 2 + bounds.left - iconSize / 2 - padding / 2
                iconView.right = bounds.right

                loadingIndicator.left = bounds.left
                loadingIndicator.right = bounds.right
            }
        }

        // Background and outline are drawn first so the child content paints on top.
        super.onDraw(canvas)
    }

    /**
     * Measure the view and its content to determine the measured width and the measured height.
     * @param widthMeasureSpec An integer value indicating the preferred spec. The requirements are encoded in an integer, including a size and a mode.
     * @param heightMeasureSpec An integer value indicating the preferred spec. The requirements are encoded in an integer, including a size and a mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Bounds depend on the measured size, so they are recomputed after every measure pass.
        // Before the first measure they are empty.
        updateBounds()
    }

    /**
     * Implement this method to handle touch screen motion events. We are already handling this internally with our custom OnTouchListener, so returning false ignores the touch input to prevent double-handling.
     * @param event The motion event.
     * @return True if the event was handled, false otherwise.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Always handled by button's onTouch
        return false
    }

    /**
     * Animate collapse of this button's boundaries.
     */
    private fun collapse() {
        // Without an icon, a collapsed circle would have nothing to show, so such a button never
        // collapses.
        if (!expanded || iconView.drawable == null)
            return

        expanded = false
        animateFraction(animationFraction, 0.0f)
    }

    /**
     * Updates the drawable bounds while maintaining a rounded rect during transition. The width will expand until it
     * fills its component frame.
     */
    private fun updateBounds() {
        // Collapsed width equals the height, so a fully collapsed button is a square, drawn as a
        // circle. animationFraction scales only the extra width. Example: measured width 300,
        // height 60, fraction 0.5 gives 60 + 0.5 * 240 = 180.
        val collapsedWidth = measuredHeight.toFloat()
        val expandedWidth = measuredWidth - measuredHeight
        val widthValue = (collapsedWidth + (animationFraction * expandedWidth)).toInt()
        // The shrinking edge depends on direction. With a width of 180 in left-to-right, bounds
        // run from 120 to 300, so the button stays anchored to the right edge. In right-to-left
        // they run from 0 to 180.
        val left = if (rightToLeft) 0 else measuredWidth - widthValue
        val right = if (rightToLeft) widthValue else measuredWidth

        bounds.set(left, 0, right, measuredHeight)

        // The radius is half the height at fraction 0, making a circle, and shrinks linearly
        // toward 0. For example, a height of 60 at fraction 0.5 gives 15. From 0.95 upward it
        // switches to cornerRadius.
        outlineRadius = if (animationFraction < 0.95f) collapsedWidth / 2 * (1 - animationFraction) else cornerRadius
    }

    /**
     * Constructor.
     * @param context Context in which this class will run.
     */
    constructor(context: Context) : super(context, null, 0) {
        // The spinner must exist before setTheme, since that path ends in refreshColors, which
        // tints it.
        loadingIndicator = ProgressBar(getContext())
        halfPadding = resources.getDimensionPixelSize(R.dimen.wp_general_padding_half)
        padding = resources.getDimensionPixelSize(R.dimen.wp_general_padding_double)
        backgroundColor = Color.WHITE

        // Inflate layout
        View.inflate(getContext(), R.layout.wp_core_standard_button, this)

        containingLayout = findViewById(R.id.containing_linear_layout)!!
        buttonTextView = findViewById(R.id.button_text_view)!!
        iconView = findViewById(R.id.icon_view)!!
        setPadding(padding, padding / 2, padding, padding / 2)

        // Default theme if none supplied
        if (this.theme == null) {
            // This runs only when no organization theme was found when the field was initialized.
            val appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            if (appComponent != null)
                setTheme(appComponent.getDefaultTheme())
        }

        ButtonLayouts.initializeLoadingIndicator(loadingIndicator)

        addView(loadingIndicator)

        iconView.setVisibility(View.GONE)
        this.iconSize = resources.getDimensionPixelSize(R.dimen.wp_standard_button_image_size)
        this.buttonTextSize = resources.getDimension(R.dimen.wp_standard_button_text_size)

        // A theme must be available by here, because the default POSITIVE tone dereferences it.
        this.applyToneColors()
        this.attachTouchListener()

        this.background = GradientDrawable()

        rightToLeft = context.resources.getBoolean(R.bool.wp_is_right_to_left)

        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = thinStrokeWidth

        // The outline follows the animated bounds and radius rather than the view's full
        // rectangle.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, outlineRadius)
            }
        }

        clipToOutline = true

        this.expanded = true
        // The button starts fully expanded. No redraw is requested because nothing has been
        // measured yet.
        setAnimationFraction(1f, false)
    }

    /**
     * Constructor with defStyleAttr
     * @param context [Context] in which this class will run.
     * @param attrs [AttributeSet] of XML attributes for this View.
     * @param defStyleAttr [Int] representing style attributes to apply to this View.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadingIndicator = ProgressBar(getContext())
        halfPadding = resources.getDimensionPixelSize(R.dimen.wp_general_padding_half)
        padding = resources.getDimensionPixelSize(R.dimen.wp_general_padding_double)
        backgroundColor = Color.WHITE

        // Inflate layout
        View.inflate(getContext(), R.layout.wp_core_standard_button, this)

        containingLayout = findViewById(R.id.containing_linear_layout)!!
        buttonTextView = findViewById(R.id.button_text_view)!!
        iconView = findViewById(R.id.icon_view)!!
        setPadding(padding, padding / 2, padding, padding / 2)

        // Default theme if none supplied
        if (this.theme == null) {
            val appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            if (appComponent != null)
                setTheme(appComponent.getDefaultTheme())
        }

        ButtonLayouts.initializeLoadingIndicator(loadingIndicator)


        addView(loadingIndicator)

        iconView.visibility = View.GONE
        this.iconSize = resources.getDimensionPixelSize(R.dimen.wp_standard_button_image_size)
        this.buttonTextSize = resources.getDimension(R.dimen.wp_standard_button_text_size)

        this.applyToneColors()
        this.attachTouchListener()

        this.background = GradientDrawable()

        rightToLeft = context.resources.getBoolean(R.bool.wp_is_right_to_left)

        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = thinStrokeWidth

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, outlineRadius)
            }
        }

        clipToOutline = true

        this.expanded = true
        setAnimationFraction(1f, false)
    }

    /**
     * Constructor with attrs only.
     * @param context Context in which this class will run.
     * @param attrs [AttributeSet] provided to the constructor
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        loadingIndicator = ProgressBar(getContext())
        halfPadding = resources.getDimensionPixelSize(R.dimen.wp_general_padding_half)
        padding = resources.getDimensionPixelSize(R.dimen.wp_general_padding_double)
        backgroundColor = Color.WHITE

        // Inflate layout
        View.inflate(getContext(), R.layout.wp_core_standard_button, this)

        containingLayout = findViewById(R.id.containing_linear_layout)!!
        buttonTextView = findViewById(R.id.button_text_view)!!
        iconView = findViewById(R.id.icon_view)!!
        setPadding(padding, padding / 2, padding, padding / 2)

        // Default theme if none supplied
        if (this.theme == null) {
            val appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            if (appComponent != null)
                setTheme(appComponent.getDefaultTheme())
        }

        ButtonLayouts.initializeLoadingIndicator(loadingIndicator)


        addView(loadingIndicator)

        iconView.visibility = View.GONE
        this.iconSize = resources.getDimensionPixelSize(R.dimen.wp_standard_button_image_size)
        this.buttonTextSize = resources.getDimension(R.dimen.wp_standard_button_text_size)

        this.applyToneColors()
        this.attachTouchListener()

        this.background = GradientDrawable()

        rightToLeft = context.resources.getBoolean(R.bool.wp_is_right_to_left)

        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = thinStrokeWidth

        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, outlineRadius)
            }
        }

        clipToOutline = true

        this.expanded = true
        setAnimationFraction(1f, false)
    }

}
