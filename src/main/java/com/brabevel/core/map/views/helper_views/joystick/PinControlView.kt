/*
 * Overlays a pin joystick with four corner buttons that move the joystick between levels and
 * buildings. All children are built in code in `init`. Level buttons read the selected building's
 * levels through a weakly held `MapFocusController` and pass the chosen level to the joystick. As
 * the joystick's listener, this view reports the controller's selected level and the map
 * fragment's rotation. Detaching removes the joystick and attaching adds it back, and attaching
 * also makes the panel visible when a sibling `MapView` exists.
 */
package com.brabevel.core.map.views.helper_views.joystick

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.mapbox.mapboxsdk.maps.MapView
import com.brabevel.MapFocusController
import com.brabevel.core.R
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.helpers.UnitUtil
import com.brabevel.core.map.models.JoystickListener
import com.brabevel.core.nativecore.wrappers.Plog
import java.lang.ref.WeakReference

class PinControlView @JvmOverloads constructor(context: Context,
                     attrs: AttributeSet? = null,
                     defStyleAttr: Int = 0):
    RelativeLayout(context, attrs, defStyleAttr),
    JoystickListener {

    /**
     * Created only in `init`. The field keeps the instance while it is detached from this layout,
     * so it can be added back later.
     */
    private var pinJoystickView: PinJoystickView? = null
    private val toUpperButton: Button
    private val toLowerButton: Button
    private val toUpperBuildingButton: Button
    private val toLowerBuildingButton: Button
    /**
     * A weak reference, so this view does not keep the worker alive. It is kept across detach.
     */
    internal var mapDataWorker : WeakReference<MapFocusController>? = null

    companion object {
        private const val DEFAULT_FLOOR_CHANGE_BUTTON_SIZE = 40
        private const val DEFAULT_PIN_PANEL_SIZE = 150
        /**
         * Logged by `bindPinControls` when no sibling `MapView` is found.
         */
        const val NO_MAP_ERROR = "There should be a PointrTileMap in the same hierarchy level with DebugConsole"
    }

    init {
        val metrics = context.resources.displayMetrics
        // The screen density in dpi, used to convert each dp size below into pixels.
        val dpi = metrics.densityDpi

        //Initialize joystick view
        pinJoystickView = PinJoystickView(context)
        pinJoystickView?.addListener(this)
        pinJoystickView?.id = View.generateViewId()
        // The joystick is a square 150 dp wide, centred horizontally at the parent's bottom.
        val size = UnitUtil.convertDpToPixel(DEFAULT_PIN_PANEL_SIZE.toFloat(), dpi.toFloat()).toInt()

        val pinJoystickParams = LayoutParams(size, size)
        pinJoystickParams.addRule(CENTER_HORIZONTAL)
        pinJoystickParams.addRule(ALIGN_PARENT_BOTTOM)
        pinJoystickView?.layoutParams = pinJoystickParams
        pinJoystickView?.let { addView(it) }

        val floorChangeButtonSize = UnitUtil.convertDpToPixel(DEFAULT_FLOOR_CHANGE_BUTTON_SIZE.toFloat(), dpi.toFloat()).toInt()

        //Initialize floor up button
        val drawable = GradientDrawable()
        drawable.setColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
        drawable.cornerRadius = 30f

        toUpperButton = Button(context)
        toUpperButton.text = "▲"
        toUpperButton.tag = "levelUp"
        toUpperButton.setTextColor(ContextCompat.getColor(context, R.color.blue))
        toUpperButton.id = View.generateViewId()
        toUpperButton.background = drawable
        val toUpperButtonLayoutParams = LayoutParams(floorChangeButtonSize, floorChangeButtonSize)
        pinJoystickView?.let {
            // The up button is aligned to the joystick's top-left corner. The other buttons take
            // the top-right (down), bottom-left (b+) and bottom-right (b-) corners.
            toUpperButtonLayoutParams.addRule(ALIGN_START, it.id)
            toUpperButtonLayoutParams.addRule(ALIGN_TOP, it.id)
        }
        toUpperButton.layoutParams = toUpperButtonLayoutParams
        addView(toUpperButton)

        //Initialize floor down button
        toLowerButton = Button(context)
        toLowerButton.text = "▼"
        toLowerButton.tag = "levelDown"
        toLowerButton.setTextColor(ContextCompat.getColor(context, R.color.blue))
        toLowerButton.id = View.generateViewId()
        toLowerButton.background = drawable
        val toLowerButtonLayoutParams = LayoutParams(floorChangeButtonSize, floorChangeButtonSize)
        pinJoystickView?.let { pinJoystick ->
            toLowerButtonLayoutParams.addRule(ALIGN_END, pinJoystick.id)
            toLowerButtonLayoutParams.addRule(ALIGN_TOP, pinJoystick.id)
        }
        toLowerButton.layoutParams = toLowerButtonLayoutParams
        addView(toLowerButton)

        // Initializing building up button
        toUpperBuildingButton = Button(context)
        toUpperBuildingButton.text = "b+"
        toUpperBuildingButton.id = View.generateViewId()
        toUpperBuildingButton.setTextColor(ContextCompat.getColor(context, R.color.blue))
        toUpperBuildingButton.background = drawable
        val toUpperBuildingButtonLayoutParams = LayoutParams(floorChangeButtonSize, floorChangeButtonSize)
        pinJoystickView?.let {
            toUpperBuildingButtonLayoutParams.addRule(ALIGN_START, it.id)
            toUpperBuildingButtonLayoutParams.addRule(ALIGN_BOTTOM, it.id)
        }
        toUpperBuildingButton.layoutParams = toUpperBuildingButtonLayoutParams
        addView(toUpperBuildingButton)

        //Initialize building down button
        toLowerBuildingButton = Button(context)
        toLowerBuildingButton.text = "b-"
        toLowerBuildingButton.id = View.generateViewId()
        toLowerBuildingButton.setTextColor(ContextCompat.getColor(context, R.color.blue))
        toLowerBuildingButton.background = drawable
        val toLowerBuildingButtonLayoutParams = LayoutParams(floorChangeButtonSize, floorChangeButtonSize)
        pinJoystickView?.let { pinJoystick ->
            toLowerBuildingButtonLayoutParams.addRule(ALIGN_END, pinJoystick.id)
            toLowerBuildingButtonLayoutParams.addRule(ALIGN_BOTTOM, pinJoystick.id)
        }
        toLowerBuildingButton.layoutParams = toLowerBuildingButtonLayoutParams
        addView(toLowerBuildingButton)

        // Padding
        setPadding(0, 0, 0, UnitUtil.convertDpToPixel(100f, dpi.toFloat()).toInt())

        // Runs after all four buttons are assigned, because the listeners refer to them.
        functionalizeLevelButtons()
    }

    /**
     * Searches only this view's direct siblings and returns the first `MapView`. The cast throws
     * if this view has no parent or the parent is not a `ViewGroup`.
     */
    private fun findMap() : MapView? {
        val parent = parent as ViewGroup

        repeat(parent.childCount) {
            val child = parent.getChildAt(it)
            if (child is MapView) {
                return child
            }
        }

        return null
    }

    private fun functionalizeLevelButtons() {
        toUpperButton.setOnClickListener {
            // Null when the joystick has no position or level, in which case no level matches
            // below.
            val currentLevelId = pinJoystickView?.getPosition()?.level?.index
            val selectedBuilding = mapDataWorker?.get()?.selectedBuilding ?: return@setOnClickListener
            val levels = selectedBuilding.levels ?: return@setOnClickListener

            // Is -1 when the current level is not in the list.
            val selectedIndex = levels.indexOfFirst { it.index == currentLevelId }

            // Cycles upward with wraparound. For levels indexed 0, 1 and 2, the last one wraps to
            // the first. An unmatched current level (-1) moves to the first level.
            val nextLevel = if (selectedIndex >= levels.size - 1) {
                levels.first()
            } else {
                levels[selectedIndex + 1]
            }

            pinJoystickView?.setJoystickLevel(nextLevel)
        }

        toLowerButton.setOnClickListener {
            val currentLevelId = pinJoystickView?.getPosition()?.level?.index
            val selectedBuilding = mapDataWorker?.get()?.selectedBuilding ?: return@setOnClickListener
            val levels = selectedBuilding.levels ?: return@setOnClickListener

            val selectedIndex = levels.indexOfFirst { it.index == currentLevelId }

            // Cycles downward with wraparound. The first level, or an unmatched one (-1), goes to
            // the last level.
            val nextLevel = if (selectedIndex <= 0) {
                levels.last()
            } else {
                levels[selectedIndex - 1]
            }

            pinJoystickView?.setJoystickLevel(nextLevel)
        }

        toUpperBuildingButton.setOnClickListener {
            // Building changes are delegated to the joystick with a direction string of "up" or
            // "down".
            pinJoystickView?.changeBuilding("up")
        }

        toLowerBuildingButton.setOnClickListener {
            pinJoystickView?.changeBuilding("down")
        }
    }

    /**
     * Without a sibling `MapView`, it only logs a warning and returns, leaving visibility as it
     * was.
     */
    fun bindPinControls(isEnabled: Boolean) {
        if (findMap() == null) {
            Plog.w(NO_MAP_ERROR + ", pin controls won't work")
            return
        }

        visibility = if (isEnabled) {
            VISIBLE
        } else {
            GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pinJoystickView?.let {
            // Re-adds the joystick only if an earlier detach removed it. Index 0 puts it first in
            // drawing order, beneath the buttons. Its listener is re-registered because detaching
            // removed it.
            if (it.parent == null) {
                it.addListener(this)
                addView(it, 0)
            }
        }
        // Called after attachment, so `findMap` can reach the parent.
        bindPinControls(true)
    }

    /**
     * Only init creates the joystick. It and the worker are used again when the view is attached
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is removed before the view, and the instance stays in `pinJoystickView` for
        // the next attach.
        pinJoystickView?.removeListener()
        removeView(pinJoystickView)
    }

    override fun onJoystickRequestedDisplayedLevel(): Level? {
        // Returns null once the controller has been garbage-collected or was never set.
        return mapDataWorker?.get()?.selectedLevel
    }

    override fun onJoystickRequestedDisplayedRotation(): Double? {
        // Follows two weak references, controller then fragment, and returns null if either is
        // gone.
        val fragment = mapDataWorker?.get()?.fragmentRef?.get()
        return fragment?.mapFragment?.rotationalDirection
    }
}
