/*
 * Shows a floating button whose icon follows the map tracking mode. Setting state refreshes the
 * icon and notifies listeners through advertise only when the mode actually changes, and clicks
 * are passed on to the listeners' onClick. Icons come from a per-mode table filled in the
 * constructor, and each refresh is posted to the view's queue instead of running inline.
 */
package com.brabevel.core.map.views.tracking_mode

import com.brabevel.core.map.models.visibleNameResourceId

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.View
import androidx.annotation.UiThread
import com.brabevel.core.R
import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.models.MapTrackingMode.LOCATION_TRACKING
import com.brabevel.core.map.models.MapTrackingMode.LOCATION_TRACKING_WITH_ROTATION
import com.brabevel.core.map.models.MapTrackingMode.NOT_AVAILABLE
import com.brabevel.core.map.models.MapTrackingMode.NO_TRACKING
import com.brabevel.core.map.models.MapTrackingMode.PATH_TRACKING
import com.brabevel.core.map.views.helper_views.PTRFloatingActionButton

@UiThread
class PTRMapTrackingModeButton : PTRFloatingActionButton<PTRMapTrackingModeButton.Listener> {

    /**
     * Filled once by populateIcons; updateUi needs an entry for every state it shows.
     */
    private val iconResources: MutableMap<MapTrackingMode, Int> = ArrayMap()
    var state = MapTrackingMode.NOT_AVAILABLE
        set(value) {
            // Listeners receive both the old and the new value; setting the current mode again,
            // for example NO_TRACKING twice, does nothing.
            val previousState = field
            field = value
            if (previousState != value) {
                updateUi()
                advertise {
                    onMapTrackingModeButtonStateChanged(this@PTRMapTrackingModeButton, previousState, value)
                }
            }
        }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defAttrStyle: Int = 0) : super(
        context,
        attributeSet,
        defAttrStyle
    ) {
        populateIcons()
        updateUi()
        /**
         * Called when user touch the button. Dispatching the event to the listener.
         */
        setOnClickListener {
            advertise {
                onClick()
            }
        }
    }

    private fun populateIcons() {
        iconResources[NOT_AVAILABLE] = R.drawable.ic_tracking_mode_not_available
        iconResources[NO_TRACKING] = R.drawable.ic_tracking_mode_no_tracking_new
        iconResources[LOCATION_TRACKING] = R.drawable.ic_tracking_mode_location_tracking
        iconResources[LOCATION_TRACKING_WITH_ROTATION] = R.drawable.ic_tracking_mode_rotational_tracking
        iconResources[PATH_TRACKING] = R.drawable.ic_tracking_mode_rotational_tracking
    }

    /**
     * Refreshs the button appereance according to the internal state.
     */
    internal fun updateUi(isNavigationActive: Boolean = false) {
        // The posted block reads state when it runs, not when updateUi is called, and !! throws if
        // that mode has no icon entry.
        post {
            // Refresh the icon based on the current tracking mode
            tag = state.visibleNameResourceId
            setImageResource(iconResources[state]!!)
            // While navigation is active, NO_TRACKING shows the PATH_TRACKING icon instead; every
            // other mode keeps its own icon.
            if (isNavigationActive && state == NO_TRACKING) {
                setImageResource(iconResources[PATH_TRACKING]!!)
            }
            // Only a visible button is hidden and then shown again after the change; otherwise
            // just the tag and icon change.
            if (visibility == View.VISIBLE) {
                hide()
                show()
            }
        }
    }

    /**
     * Both callbacks have empty defaults, so a listener overrides only the callbacks it needs.
     */
    interface Listener {

        /**
         * Called when internal state is changed.
         *
         * @param button        triggered button
         * @param previousState value of previous state
         * @param newState      value of currently set state
         */
        fun onMapTrackingModeButtonStateChanged(
            button: PTRMapTrackingModeButton,
            previousState: MapTrackingMode,
            newState: MapTrackingMode
        ) {
        }

        /**
         * Called when button is clicked.
         */
        fun onClick() {
        }
    }
}
