package org.kp.mdk.kpconsumerauth.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaEdittextLayoutBinding

/**
 * EditText with optional left and right icons. Icons assigned in the Android XML keep working
 * with the TalkBack feature: when touch exploration is enabled they are moved into separate
 * image views next to the text.
 */
class KPEditText : AppCompatEditText {
    // Drawable of the left side icon, set from an XML attribute
    private var mLeftIconImage: Drawable? = null

    // Boolean to flip the right icon image drawable using xml.
    private var mFlipRightImage = false

    // Drawable of right side icon use to display when drawable should flip image
    private var mRightIconImageFlip: Drawable? = null
    // Drawable of right side icon use to display when drawable should not flip image
    private var mRightIconImage: Drawable? = null
    // Drawable of current right side icon, this icon can be active image
    // defined from xml (mRightIconImage) or from inverted image
    // (mRightIconImageFlip)
    private var mRightIconImageCurrent: Drawable? = null

    // Shared property to listen for right and left icons actions
    internal var actionHandler: IKPEditTextActionHandler? = null

    private var mEditText: KPEditText? = null

    /**
     * Touch area of the left icon, computed on each touch.
     */
    private var mLeftRectangle: Rect? = null
    /**
     * Touch area of the right icon, computed on each touch.
     */
    private var mRightRectangle: Rect? = null

    private var leftImage: ImageView? = null
    private var mRightImage: ImageView? = null
    private var defaultPaddingRight = -1
    private var defaultPaddingLeft = -1

    // Rotate right icon for flippable drawable, when text is existing.
    var isFlipped: Boolean = false
        internal set

    private var mParentLayout: RelativeLayout? = null
    lateinit var binding: KpcaEdittextLayoutBinding

    enum class PopupType {
        Keyboard, NumberBoard, DatePicker;
    }

    /**
     * KPEditText constructor.
     *
     * @param context Context reference.
     */
    @JvmOverloads
    constructor(context: Context) : super(context) {
        this.init()
        mEditText = this
    }

    /**
     * KPEditText constructor.
     *
     * @param context Context reference.
     * @param attrs The attributes of the XML tag that is inflating the view
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.fillLocalVariables(context, attrs)
        this.init()
        mEditText = this
    }

    /**
     * KPEditText constructor.
     *
     * @param context Context reference.
     * @param attrs   The attributes of the XML tag that is inflating the view
     * @param defStyle An attribute in the current theme that contains a
     * reference to a style resource that supplies default values for
     * the view. Can be 0 to not look for defaults
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        this.fillLocalVariables(context, attrs)
        this.init()
        mEditText = this
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isAccessibilityEnabled()) {
            this.resetLayoutForADA()
        }
    }

    /**
     * With flipping enabled, empty text shows the flip drawable and any text shows the regular
     * one. init() runs only when the current drawable actually changes, so draws that need no swap
     * do not reset the compound drawables again.
     */
    override fun onDraw(canvas: Canvas) {
        if (mFlipRightImage) {
            val text = super.getText()
            if (text == null || text.length == 0) {
                this.flipIsFlippedBooleanIfFalse(this.isFlipped)
                if (mRightIconImageCurrent !== mRightIconImageFlip) {
                    mRightIconImageCurrent = mRightIconImageFlip
                    this.init()
                }
            } else {
                this.flipIsFlippedBooleanIfTrue(this.isFlipped)
                if (mRightIconImageCurrent !== mRightIconImage) {
                    mRightIconImageCurrent = mRightIconImage
                    this.init()
                }
            }
        }
        super.onDraw(canvas)
    }

    private fun flipIsFlippedBooleanIfTrue(flippedCondition: Boolean){
        if(flippedCondition){this.isFlipped = false}
    }

    private fun flipIsFlippedBooleanIfFalse(flippedCondition: Boolean){
        if(!flippedCondition){this.isFlipped = true}
    }

    /**
     * Wraps this view, once, in the inflated layout that holds the icon image views. The
     * mParentLayout check stops a second wrap when the view is detached and attached again.
     */
    private fun resetLayoutForADA() {
        try {
            if (mParentLayout != null) {
                return
            }

            // The original position is read before this view is removed, so the wrapper can take
            // that same slot.
            val oldParent = this.parent as ViewGroup
            val rootIndex = oldParent.indexOfChild(this)
            val inflater: LayoutInflater = LayoutInflater.from(this.context)
            binding = KpcaEdittextLayoutBinding.inflate(inflater)
            mParentLayout = binding.editBoxLayout
            initImageViews(mParentLayout)
            // The inflated layout holds its own edit text as a placeholder. This view is inserted
            // at the placeholder's index after the placeholder is removed.
            val index = mParentLayout?.indexOfChild(binding.editText)

            oldParent.removeView(mEditText)
            mParentLayout?.removeView(binding.editText)

            // Must run before this view is added to the wrapper. The wrapper inherits this view's
            // original layout params, and this view then gets new ones.
            setPropertiesToParent()
            if (index != null) {
                mParentLayout?.addView(mEditText, index)
            }
            oldParent.addView(mParentLayout, rootIndex)
            this.init()
        } catch (e: Exception) {
        }
    }

    private fun setPropertiesToParent() {
        mParentLayout?.layoutParams = this.layoutParams

        val properParent = mParentLayout
        // Full width, the wrapper's height, centered vertically. When the wrapper has no params,
        // this view's params become null.
        val params = if (properParent != null && mParentLayout?.layoutParams != null) {
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, mParentLayout?.layoutParams?.height ?: 0
            )
        } else null
        params?.addRule(RelativeLayout.CENTER_VERTICAL)
        this.layoutParams = params

        leftImage?.setPadding(
            this.paddingLeft,
            this.paddingTop,
            this.paddingRight,
            this.paddingBottom
        )
        mRightImage?.setPadding(
            this.paddingLeft,
            this.paddingTop,
            this.paddingRight,
            this.paddingBottom
        )

        // Records the padding before any icon widens it. setLeftImage and setRightImage build on
        // these values, so they stay -1 until the wrapper is built.
        defaultPaddingRight = this.paddingRight
        defaultPaddingLeft = this.paddingLeft
    }

    private fun isAccessibilityEnabled(): Boolean {
        val manager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return (manager.isEnabled && manager.isTouchExplorationEnabled)
    }

    private fun initImageViews(parentLayout: RelativeLayout?) {
        leftImage = parentLayout?.findViewById(R.id.left_icon)
        mRightImage = parentLayout?.findViewById(R.id.right_icon)
        leftImage?.setOnClickListener {
            actionHandler?.performLeftButtonAction()
            mEditText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        mRightImage?.setOnClickListener {
            val handler = actionHandler
            handler?.performRightButtonAction(this)
            mEditText?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        return true
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        // Under touch exploration, the icons are moved out of the text and into separate image
        // views so TalkBack can focus them. Top and bottom drawables are dropped in that case.
        if (!isAccessibilityEnabled()) {
            super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
        } else {
            super.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            setRightImage(right)
            setLeftImage(left)
        }
    }

    private fun setLeftImage(left: Drawable?) {
        if(leftImage != null){
            leftImage!!.visibility = if (left != null) View.VISIBLE else View.GONE
            leftImage!!.setImageDrawable(left)
            // Leaves room for the icon view: twice the original padding plus the icon width. For
            // example, padding 16 with a 24 px icon gives 16 * 2 + 24 = 56.
            this.setPadding(
                if (left != null) this.defaultPaddingLeft *2 + left.intrinsicWidth else this.defaultPaddingLeft,
                this.paddingTop,
                this.paddingRight,
                this.paddingBottom
            )
            leftImage!!.bringToFront()
            leftImage!!.invalidate()
        }
    }

    private fun setRightImage(right: Drawable?) {
        if(mRightImage != null){
            mRightImage!!.visibility = if (right != null) View.VISIBLE else View.GONE
            mRightImage!!.setImageDrawable(right)
            this.setPadding(
                this.paddingLeft,
                this.paddingTop,
                if (right != null) this.defaultPaddingRight *2 + right.intrinsicWidth else this.defaultPaddingRight,
                this.paddingBottom
            )
            mRightImage!!.bringToFront()
            mRightImage!!.invalidate()
        }
    }

    /**
     * Requires a right icon from XML or setRightDrawable. If mRightIconImage is null, this throws.
     */
    fun getRightDrawableHeight(): Int {
        init()
        return mRightIconImage!!.intrinsicHeight
    }

    fun getRightDrawableWidth(): Int {
        init()
        return mRightIconImage!!.intrinsicWidth
    }

    fun setLeftDrawable(d: Drawable) {
        this.mLeftIconImage = d
        this.init()
    }

    fun setRightDrawable(d: Drawable) {
        this.mRightIconImage = d
        if (!mFlipRightImage) {
            this.mRightIconImageCurrent = d
        }
        this.init()
    }

    /**
     * This sets the left and right-side icon and the image drawables.
     */
    private fun init() {
        setCompoundDrawablesWithIntrinsicBounds(
            mLeftIconImage,
            null,
            mRightIconImageCurrent,
            null
        )
    }

    /**
     * Sets the handler for the left and right icon actions and for normal touches.
     *
     * @param handler Handler for the left and right icon actions and for normal touches.
     */
    fun setActionHandler(handler: IKPEditTextActionHandler) {
        this.actionHandler = handler
    }

    /**
     * Reads the kpca_KPEditText XML attributes into the icon fields.
     *
     * @param context This is the context reference
     * @param attrs This is the XML attribute.
     */
    private fun fillLocalVariables(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.kpca_KPEditText, 0, 0)
        try {
            // Read the icon attributes of kpca_KPEditText.
            mLeftIconImage = a.getDrawable(R.styleable.kpca_KPEditText_kpca_left_icon_image) ?: null

            mFlipRightImage = a.getBoolean(R.styleable.kpca_KPEditText_kpca_flip_right_icon_image, false)
            mRightIconImage = a.getDrawable(R.styleable.kpca_KPEditText_kpca_right_button_icon_image)
            mRightIconImageFlip = a.getDrawable(R.styleable.kpca_KPEditText_kpca_right_button_icon_image_flip)

            val flipImage = mRightIconImageFlip
            // With flipping enabled, the starting icon is the flip drawable, which matches the
            // empty-text state that onDraw enforces.
            mRightIconImageCurrent = if (mFlipRightImage) flipImage else mRightIconImage
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a handler, touches get plain EditText behaviour and icon taps are not detected.
        if (actionHandler == null) {
            return super.onTouchEvent(event)
        }

        // Only the finger release is inspected for icon taps. Other actions always go straight to
        // super.
        if (event.action == MotionEvent.ACTION_UP) {
            val eventHandled: Boolean

            // Under touch exploration, the icons are separate views with their own click
            // listeners. Every release is therefore a normal action, and the hit tests are
            // skipped.
            checkIsAccessibilityEnabled(event)?.let { eventResult ->
                return eventResult
            }

            val x = event.x.toInt()
            val y = event.y.toInt()

            val drawableCurrent = mRightIconImageCurrent

            // If hand over right icon or finger taps on right icon
            if (x >= width / 2 && drawableCurrent != null) {
                val bounds = drawableCurrent.bounds

                val top = -(Math.round(bounds.bottom.toFloat()) * 2) // From top (minus because drawable is on top of view above)
                val left = -(Math.round(bounds.right.toFloat()) * 1) // From left
                val bottom = Math.round((bounds.bottom * 2).toFloat()) // From top
                val right = Math.round((bounds.right * 1).toFloat()) // From left
                // Only the rectangle's width is used below. It is twice bounds.right, so a 24 px
                // icon at bounds 0..24 gives 48.
                mRightRectangle = Rect(left, top, right, bottom)


                if (x >= (width - mRightRectangle!!.width()) && x <= (width - paddingRight)
                    && (y >= paddingTop && y <= (height - paddingBottom))
                ) {
                    // Marking the release as cancelled before super runs keeps the base EditText
                    // from treating an icon tap as an ordinary tap.
                    event.action = MotionEvent.ACTION_CANCEL
                    actionHandler!!.performRightButtonAction(this)
                    eventHandled = true
                } else {
                    eventHandled = false
                }
            } else if (x <= width / 2 && mLeftIconImage != null
            ) { //If hand over left icon or finger taps on left icon
                val bounds = mLeftIconImage!!.bounds
                val top = -Math.round(bounds.bottom.toFloat()) // From top (minus because drawable is on top of view above)
                val left = -Math.round(bounds.right.toFloat()) // From left
                // Math.round on a Double returns Long, hence toInt. For bounds.right 24, the width
                // is round(24 * 1.25) + 24 = 30 + 24 = 54, measured from paddingLeft.
                val bottom = Math.round(bounds.bottom * ROUND_COEFFICIENT).toInt() // From top
                val right = Math.round(bounds.right * ROUND_COEFFICIENT).toInt() // From left
                mLeftRectangle = Rect(left, top, right, bottom)

                if (x >= paddingLeft && x <= (mLeftRectangle!!.width() + paddingLeft)
                    && (y >= paddingTop && y <= (height - paddingBottom))
                ) {
                    event.action = MotionEvent.ACTION_CANCEL
                    actionHandler!!.performLeftButtonAction()
                    eventHandled = true
                } else {
                    eventHandled = false
                }
            } else {
                eventHandled = false
            }
            // Any release that hit neither icon goes to performNormalAction exactly once.
            performActionIfNotExecutedYet(eventHandled, event)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Returns the super result when touch exploration is on, and null otherwise, so the caller
     * knows to continue with hit testing.
     */
    private fun checkIsAccessibilityEnabled(event: MotionEvent): Boolean? {
        if (isAccessibilityEnabled()) {
            actionHandler!!.performNormalAction(event)
            return super.onTouchEvent(event)
        }
        return null
    }

    private fun performActionIfNotExecutedYet(eventHandled: Boolean, event: MotionEvent) {
        if (!eventHandled) {
            actionHandler!!.performNormalAction(event)
        }
    }

    companion object {
        private const val ROUND_COEFFICIENT = 1.25
    }
}
